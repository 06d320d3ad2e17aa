/*
 * Navigation click handler that opens a menu item's link through DiscoverFragment.handleLink,
 * passing the item's label and the link it chose.
 */
package com.cylara.news.news.discover;

import com.cylara.news.ui.model.NavigationMenu;

public final class DiscoverNavigationClickListener implements TrendingClickListener, NavigationAdapter.NavigationListener {
    public final DiscoverFragment fragment;

    public DiscoverNavigationClickListener(final DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    public void onNavigationItemClick(final NavigationMenu navigationMenu) {
        final String subtitle = navigationMenu.subtitle;
        String url;
        // The subtitle is preferred when it has text. A subtitle of null or "" falls back to url,
        // and any non-empty subtitle is used as the link itself.
        if (subtitle == null || subtitle.length() == 0) {
            url = navigationMenu.url;
        }
        else {
            url = subtitle;
        }
        final String label = navigationMenu.label;
        this.fragment.handleLink(label, url);
    }
}
