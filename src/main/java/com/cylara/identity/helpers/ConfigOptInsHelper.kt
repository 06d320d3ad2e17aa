/*
 * Declares the ConfigOptInsHelper class, which has no members or body.
 */
package com.cylara.identity.helpers

class ConfigOptInsHelper
