/*
 * Tab configuration strategy for a TabLayoutMediator. Each tab takes its tag and text from the
 * TopNavItem at the same position, and the alerts tab also starts a badge update in the fragment's
 * lifecycle scope.
 */
package com.cylara.news.news;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cylara.news.network.model.config.TopNavItem;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TopNavTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ArrayList<TopNavItem> topNavItems;
    public final NewsFragment fragment;
    public final TabLayout tabLayout;

    public TopNavTabConfigurator(ArrayList<TopNavItem> topNavItems, NewsFragment fragment, TabLayout tabLayout) {
        this.topNavItems = topNavItems;
        this.fragment = fragment;
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes topNavItems directly, so the list must cover every tab the mediator
        // asks for; the tag may be null.
        tab.setTag(topNavItems.get(position).getUriValue());
        String uriValue = topNavItems.get(position).getUriValue();
        if (StringsKt.contains(uriValue == null ? "" : uriValue, "://tab/news?filter=alerts", false)) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> fragment.updateTabBadge$app(tab, tabLayout, continuation));
        }
        tab.setText(topNavItems.get(position).getTitle());
    }
}
