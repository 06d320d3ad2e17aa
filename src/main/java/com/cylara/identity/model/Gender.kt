package com.cylara.identity.model

import co.touchlab.skie.configuration.annotations.EnumInterop

/**
 * Unlike FirstPartyDataInputField, lookup here ignores case, so "MAN" resolves to MAN.
 */
@EnumInterop.Disabled
public enum class Gender(public val genderSerialName: String) {
    MAN("man"),
    NONE_ABOVE("none-of-the-above"),
    PREFER_NOT_TO_SAY("prefer-not-to-say"),
    /**
     * Any non-null unmatched name, including an empty one, maps to UNKNOWN; only null gives null.
     */
    UNKNOWN("unknown"),
    WOMAN("woman"),
    ;

    public companion object {
        /**
         * Resolves a serial name (ignoring case) to its enum value, falling back to [UNKNOWN].
         * Returns null for a null name.
         */
        public fun fromSerialName(serialName: String?): Gender? =
            serialName?.let {
                entries.find { gender ->
                    gender.genderSerialName.equals(serialName, true)
                } ?: UNKNOWN
            }
    }
}
