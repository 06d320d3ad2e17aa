/*
 * Lists the first-party profile fields, each with the serial name that fromSerialName matches
 * exactly, case included. Any other name maps to UNKNOWN.
 */
package com.cylara.identity.model

import co.touchlab.skie.configuration.annotations.EnumInterop

/**
 * Entries are declared alphabetically, so display order comes from DataInputHelper's fieldOrder,
 * not from ordinal.
 */
@EnumInterop.Disabled
public enum class FirstPartyDataInputField(public val inputFieldSerialName: String) {
    BIRTH_DATE("birthDate"),
    BIRTH_YEAR("birthYear"),
    FIRST_NAME("firstName"),
    GENDER("gender"),
    LAST_NAME("lastName"),
    STATE("state"),
    TELEPHONE_NUMBER("telephoneNumber"),
    UNKNOWN("unknown"),
    ZIPCODE("zipcode"),
    ;

    public companion object {
        /**
         * Resolves a serial name to its enum value, falling back to [UNKNOWN].
         */
        public fun fromSerialName(serialName: String): FirstPartyDataInputField =
            entries.find { it.inputFieldSerialName == serialName } ?: UNKNOWN
    }
}
