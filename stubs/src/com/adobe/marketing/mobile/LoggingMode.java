/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's log levels (the SDK is not served by the
 * registry).
 */
package com.adobe.marketing.mobile;

/**
 * The SDK's enum also has ERROR, DEBUG and VERBOSE.
 */
public enum LoggingMode {
    WARNING
}
