/*
 * Declares an empty public singleton object with no members.
 */
package com.cylara.identity

public object GPMHelperKt
