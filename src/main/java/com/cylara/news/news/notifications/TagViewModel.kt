/*
 * Carries the tag bound to one switch row, plus an optional listener.
 */
package com.cylara.news.news.notifications

import com.cylara.news.data.room.model.Tag
import com.cylara.news.onboarding.OnBoardingFragmentListener

class TagViewModel(val listener: OnBoardingFragmentListener?) {
    var tag: Tag? = null
}
