/*
 * Declares a class that has no fields, methods or constructors of its own.
 */
package com.iab.omid.library.freewheeltv.internal;

public class Errors {
}
