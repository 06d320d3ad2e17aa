/*
 * Click handler for a recent-search row: a click passes the query it was built with to the
 * adapter's search view model through setQuery.
 */
package com.cylara.news.news.discover.search;

import android.view.View;

public final class RecentSearchClickListener implements View.OnClickListener {
    public final RecentSearchAdapter adapter;
    public final String query;

    public RecentSearchClickListener(RecentSearchAdapter adapter, String query) {
        this.adapter = adapter;
        this.query = query;
    }

    @Override
    public final void onClick(View v) {
        adapter.getSearchViewModel().setQuery(this.query);
    }
}
