/*
 * Holds the onboarding screen's view pager, button, page indicator and root layout as
 * late-initialized references, so code can reach all of them through one object.
 */
package com.cylara.news.onboarding

import android.annotation.SuppressLint
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator

class BindingFacade {
    /**
     * Reading any field before it is assigned throws UninitializedPropertyAccessException.
     */
    @SuppressLint("NonConstantResourceId")
    lateinit var viewPager: ViewPager2

    @SuppressLint("NonConstantResourceId")
    lateinit var button: Button

    @SuppressLint("NonConstantResourceId")
    lateinit var pageIndicator: ArticlePageIndicator

    @SuppressLint("NonConstantResourceId")
    lateinit var onboarding: ConstraintLayout
}
