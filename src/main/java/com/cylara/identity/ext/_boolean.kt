package com.cylara.identity.ext

/**
 * Infix versions of the && and || operators.  Useful so that one can use "and"/"or" instead of "&&"/"||"
 */

public infix fun Boolean.and(second: Boolean): Boolean {
    // Unlike a plain infix call, && and || skip the right side, but here both arguments are
    // evaluated before the call.
    return this && second
}
public infix fun Boolean.or(second: Boolean): Boolean {
    return this || second
}
