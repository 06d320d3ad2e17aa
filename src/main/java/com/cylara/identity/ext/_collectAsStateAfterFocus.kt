/*
 * Both return the state's current value; FocusValidationLambda uses them.
 */
package com.cylara.identity.ext

import androidx.compose.runtime.MutableState

fun MutableState<Boolean>.readValidationFlag(): Boolean = value
fun MutableState<Boolean>.readFocusFlag(): Boolean = value
