package com.cylara.news.onboarding

/**
 * The on-boarding ui state to inflate the compose page
 */
data class OnBoardingPageState(
    val backgroundImage: Int? = null,
    val playerImage: String? = null,
    val pageNo: Int,
    val header: Int,
    val description: Int,
)
