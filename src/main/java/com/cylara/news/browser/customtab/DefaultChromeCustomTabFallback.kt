/*
 * Implements the Custom Tab fallback interface without adding any behavior.
 */
package com.cylara.news.browser.customtab

class DefaultChromeCustomTabFallback(): CustomTabServiceController.ChromeCustomTabFallback {
}
