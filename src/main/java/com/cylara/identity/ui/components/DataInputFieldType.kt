package com.cylara.identity.ui.components

/**
 * The data input fields the forms label and validate; each has a label and an invalid-value
 * message in the strings.
 */
enum class DataInputFieldType {
    /**
     * A new entry needs its own label and invalid-value message in the strings.
     */
    FIRST_NAME,
    LAST_NAME,
    ZIPCODE,
    CITY,
    STATE,
    ADDRESS2,
    POSTAL_ADDRESS,
    TELEPHONE_NUMBER,
    GENDER,
    BIRTH_YEAR,
    BIRTH_DATE,
}
