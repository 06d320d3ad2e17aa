/*
 * Passes tag-selection and weather-permission callbacks back to the hosting fragment. Each method
 * casts the stored fragment to the type it needs, OnBoardingFragment or OnBoardingAlertFragment,
 * so a host of another type throws ClassCastException.
 */
package com.cylara.news.onboarding;

import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.NbcFragment;
import com.cylara.news.OnBoardingWeatherFragment;
import com.cylara.news.data.room.model.Tag;
import com.cylara.news.news.notifications.TagListener;

public final class OnBoardingFragmentListener implements TagListener, OnBoardingWeatherFragment.PermissionListener {
    public final NbcFragment fragment;

    public OnBoardingFragmentListener(NbcFragment nbcFragment) {
        this.fragment = nbcFragment;
    }

    public void advancePage() {
        OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.fragment;
        // Without a binding, nothing happens and the page stays where it is.
        if (onBoardingFragment.hasBinding()) {
            ViewPager2 viewPager = onBoardingFragment.getBindingFacade().getViewPager();
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    public void onTagSelected(Tag tag) {
        // A null tag is ignored. A non-null tag is passed as both arguments.
        if (tag != null) {
            OnBoardingAlertFragment onBoardingAlertFragment = (OnBoardingAlertFragment) this.fragment;
            onBoardingAlertFragment.onTagSelected(tag, tag);
        }
    }
}
