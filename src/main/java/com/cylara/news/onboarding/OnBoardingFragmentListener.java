package com.cylara.news.onboarding;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.NbcFragment;
import com.cylara.news.OnBoardingWeatherFragment;
import com.cylara.news.data.room.model.Tag;
import com.cylara.news.news.notifications.TagListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Sends page and tag events back to the owning fragment. The casts assume the type of the
 * fragment. advancePage needs an OnBoardingFragment and onTagSelected needs an
 * OnBoardingAlertFragment; otherwise a ClassCastException is thrown.
 */
public final class OnBoardingFragmentListener implements TagListener, OnBoardingWeatherFragment.PermissionListener {
    public final NbcFragment fragment;

    public OnBoardingFragmentListener(NbcFragment nbcFragment) {
        this.fragment = nbcFragment;
    }

    public void advancePage() {
        OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.fragment;
        // The binding exists only while the view does. Without this check, a late permission
        // callback would touch a destroyed view.
        if (onBoardingFragment.hasBinding()) {
            ViewPager2 viewPager = onBoardingFragment.getBinding().getViewPager();
            // Setting an index past the last page is clamped by ViewPager2.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    public void onTagSelected(Tag tag) {
        // A null tag is ignored.
        if (tag != null) {
            OnBoardingAlertFragment onBoardingAlertFragment = (OnBoardingAlertFragment) this.fragment;
            LifecycleCoroutineScopeImpl scope = LifecycleOwnerKt.a(onBoardingAlertFragment);
            DefaultScheduler defaultScheduler = Dispatchers.a;
            // Tag handling runs on the IO dispatcher inside the fragment's lifecycle scope, so it
            // is cancelled when the fragment is destroyed.
            BuildersKt.c(scope, DefaultIoScheduler.b, null, new OnBoardingAlertFragment$adapter$2$1$1$1(onBoardingAlertFragment, tag, tag, null), 2);
        }
    }
}
