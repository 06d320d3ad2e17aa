/*
 * Lists the rule kinds that a Condition can report as passed or failed.
 */
package com.cylara.identity.validator

enum class ConditionType {
    CANNOT_BE_EMPTY,
    CANNOT_CONTAIN_EMAIL,
    CANNOT_CONTAIN_FORBIDDEN_CHAR,
    CANNOT_CONTAIN_PASSWORD,
    CANNOT_EXCEED_MAX_LENGTH,
    MUST_CONTAIN_LETTER,
    MUST_CONTAIN_NUMBER,
    MUST_CONTAIN_AT_LEAST_TEN_CHARS
}
