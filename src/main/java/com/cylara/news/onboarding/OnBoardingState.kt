package com.cylara.news.onboarding

import com.cylara.news.network.ApiResult

/**
 * The data class to capture alert selection in onboarding
 */

data class OnBoardingState(
    val alertSelectionState: ApiResult<*> = ApiResult.Loading
)
