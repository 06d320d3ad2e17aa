/*
 * Declares the storage operations for the content layer: lookups and searches for content items,
 * the display-block hierarchy and item lists per locale, saved items and media, page views grouped
 * into sessions, and user preferences. Implementations own the storage behind it; clear and close
 * are declared alongside the data operations.
 */
package com.garrotor.capi;

import android.location.Location;

import java.util.Date;
import java.util.List;

interface ContentModel {

    List<ContentItem> contentLookup(DisplayBlock parent, String key);

    List<ContentItem> search(DisplayBlock parent, String searchTerm);

    void addMediaItem(MediaItem mi, int adId, int pageViewId, int thumb, int media);

    int addPageView(PageView pageView);

    boolean isMediaSaved(String mediaUrl);

    void removePageViewSession(long pageViewSessionId);

    UserPreferences getPreferences();

    void setPreferences(UserPreferences prefs);

    /**
     * Page views are read by a long session id here and removed by a long id below, while
     * updatePageViewSession identifies a session by a String.
     */
    List<PageView> getPageViews(long sessionId);

    PageViewSession createPageViewSession(String referrer);

    List<PageViewSession> getPageViewSessions();

    List<MediaItem> getAllMediaItems(boolean bThumbs);

    ContentResponse getContentItems(Locale locale, DisplayBlock displayBlock);

    void updateContentHierachy(Locale locale, DisplayBlock root);

    DisplayBlock getContentHierachy(Locale locale);

    ContentResponse updateContentItems(Locale locale, DisplayBlock target, List<ContentItem> items);

    void clear();

    void close();

    ContentItem getContentItem(String externalId);

    void removeMediaItem(MediaItem smi);

    Date getLastContentRequest(Locale locale, DisplayBlock displayBlock);

    String getFullImagePath(String url, int height, int width);

    void checkSavedContentItems(List<ContentItem> items);

    void saveContentItem(DisplayBlock displayBlock, ContentItem contentItem,
            int position);

    void unsaveContentItem(ContentItem item);

    void updatePageViewSession(String sessionId, Location location);

}
