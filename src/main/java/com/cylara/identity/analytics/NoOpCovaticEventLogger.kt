/*
 * Implements CovaticEventLogger with an empty body, since the interface declares no members.
 */
package com.cylara.identity.analytics

public class NoOpCovaticEventLogger : CovaticEventLogger
