/*
 * Declares an empty class with no members and no behaviour.
 */
package com.cylara.identity

class Platform {
}
