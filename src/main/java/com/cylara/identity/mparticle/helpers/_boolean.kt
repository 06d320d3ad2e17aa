/*
 * Turns a Boolean into the capitalized strings "True" or "False".
 */
package com.cylara.identity.mparticle.helpers

fun Boolean.toTrueFalseString(): String {
	return if (this) "True" else "False"
}
