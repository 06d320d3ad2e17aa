/*
 * Declares a marker interface with no members, which NoOpCovaticEventLogger implements.
 */
package com.cylara.identity.analytics

public interface CovaticEventLogger
