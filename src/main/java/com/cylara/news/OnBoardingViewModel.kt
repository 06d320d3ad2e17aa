/*
 * Mutable text fields and a selection index for one onboarding page.
 */
package com.cylara.news

class OnBoardingViewModel {
    var title = ""
    var subtitle = ""
    var buttonLabel: String  = ""
    var selectedIndex = -1
}
