/*
 * Declares a Throwable with no message or cause, so only its type identifies it.
 */
package com.cylara.identity.text

class MissingFormatArgumentException : Throwable()
