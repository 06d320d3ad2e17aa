/*
 * Declares URLBuilder, a class with no properties or methods.
 */
package com.cylara.identity.helpers

class URLBuilder
