/*
 * Pairs one validation rule type with whether the input passed it.
 */
package com.cylara.identity.validator

data class Condition(
    val type: ConditionType,
    val passed: Boolean,
)
