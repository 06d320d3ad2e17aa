package com.cylara.news.utils

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.cylara.news.OnBoardingViewModel
import com.cylara.news.shared.databinding.FragmentOnboardingBinding

/**
 * Fills an onboarding page from its model: the title, the subtitle (hidden when empty), the
 * description (the model's buttonLabel) and the feature image, whose drawable id the pages keep in
 * selectedIndex (0 or less leaves the image as the layout has it).
 */
fun FragmentOnboardingBinding.bindOnboarding(viewModel: OnBoardingViewModel) {
    title.text = viewModel.title
    subtitle.text = viewModel.subtitle
    // An empty subtitle is hidden rather than left as a blank line.
    subtitle.isVisible = viewModel.subtitle.isNotEmpty()
    description.text = viewModel.buttonLabel
    // selectedIndex is treated as a drawable id here, so 0 or less never reaches setImageResource.
    if (viewModel.selectedIndex > 0) {
        featureImage.setImageResource(viewModel.selectedIndex)
    }
}

/**
 * This view if it is a ConstraintLayout, else the first one among its descendants, depth first;
 * the onboarding pages re-apply their constraint set to it on rotation.
 */
fun View.findConstraintLayout(): ConstraintLayout {
    // With no ConstraintLayout anywhere, this fails with the class name of the view it started
    // from.
    return findConstraintLayoutOrNull()
        ?: throw IllegalStateException("No ConstraintLayout in ${javaClass.simpleName}")
}

private fun View.findConstraintLayoutOrNull(): ConstraintLayout? {
    // The view itself is checked before any of its children.
    if (this is ConstraintLayout) {
        return this
    }
    if (this is ViewGroup) {
        // Depth first: the first child's whole subtree is searched before its next sibling.
        for (child in children) {
            child.findConstraintLayoutOrNull()?.let { return it }
        }
    }
    return null
}
