/*
 * PageView subtype with no members beyond those of PageView.
 */
package com.cylara.news.analytics.adobe.pageviews

class VerticalVideoPageView: PageView(){
    companion object
}
