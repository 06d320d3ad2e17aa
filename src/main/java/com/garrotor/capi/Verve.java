package com.garrotor.capi;

import android.location.Location;

import com.garrotor.advert.VerveAdApi;

/**
 * Entry point of the content API. The content, media, search and locale calls are asynchronous and
 * report back through the listener they are given.
 */
public interface Verve {

	boolean isRegistered();

	/**
	 * The default locale is used until the user picks another one.
	 */
	void registerWithVerve(Locale defaultLocale, RegistrationListener regListener);

	void registerWithVerve(RegistrationListener regListener);

	Locale getLocale();

	void getContetHierarchy(HierarchyListener hierarchyListener);

	void setPrefrences(UserPreferences uiPrefrences);

	void getContent(ContentRequest request, ContentListener contentListener);

	VerveAdApi getAdApi();

	void getMedia(MediaListener mediaListener, boolean isSyndicated);

	void isMediaSaved(IsMediaSavedListener mediaListener, String itemId);

	void saveMedia(MediaItem item, int width, int height, int x, int y);

	void unsaveMedia(MediaItem item);

	/**
	 * The saved item path and size are passed to the listener along with the full image path.
	 */
	void getFullImagePath(MediaListener mediaListener, String saveItemPath, int len, int height);

	void save(ContentItem item, boolean saveVideo);

	void unsave(ContentItem item, boolean saveVideo);

	void setLocation(Location location);

	/**
	 * Lookup by coordinates; the result is delivered to the listener.
	 */
	void queryLocation(QueryLocationListener locationListener, double lattitude, double longitude);

	void queryLocation(QueryLocationListener locationListener, String postalCode);

	/**
	 * Reports a new Content request to the ContentAPI. It is up to caller
	 * to invoke this for every single request.
	 * 
	 * @param dBlock block (content) for which listing takes place.
	 */
	void reportContentListing(DisplayBlock dBlock);

	/**
	 * Reports a custom event. This is useful when content is not coming from Verve API but from any other source, but the content
	 * is currently viewed by the user and should be reported (e.g. weather station note).
	 * 
	 * @param eventName name of an event that is happening
	 * @param positionInList position of the item in the list (should be 1-based)
	 * @param itemsPerPage how many items are on the page
	 */
	void reportCustomView(String eventName, Integer positionInList, Integer itemsPerPage);

	/**
	 * Reports an event when user selects a {@link ContentItem} (e.g. ranks stories). For every item that has been displayed to user this
	 * method should be called.
	 * 
	 * @param fromDblock block (content) for which view takes place.
	 * @param selectedItem item that was selected by the user (can not be <code>null</code>).
	 */
	void reportContentView(DisplayBlock fromDblock, ContentItem selectedItem);

	/**
	 * Reports a view of a media item.
	 * 
	 * @param selectedImage content item the media belongs to
	 * @param viewSource media item that was viewed
	 */
	void reportMediaView(ContentItem selectedImage, MediaItem viewSource);

	/**
	 * Sends the page views reported so far.
	 */
	void flushPageviews();

	void search(SearchRequest request, SearchListener searchListener);
	
	/**
	 * After close the instance should not be used for further requests.
	 */
	void close();

	/**
	 * Use this method to reset stored data. If you call it while CAPI is working then results will be unspecified.
	 */
	void reset();

	/**
	 * Gives access to current API state
	 * @return current API state
	 */
	ApiInfo getApiInfo();

	/**
	 * Sets a listener to be called anytime when some CAPI request is completed.
	 * 
	 * @param capiStatusListener instance to notify
	 */
	void setCapiStatusListener(CapiStatusListener capiStatusListener);

	/**
	 * Gets device id used by Verve. Can be used for debugging
	 * @return device id
	 */
	String getDeviceId();

	/**
	 * Gets all Verve provided locales
	 * @param listener listener that will be notified when locale list is downloaded
	 */
	void getLocales(LocaleListener listener);

	/**
	 * Gets user preferences.
	 * 
	 * @return instance of some user preferences
	 */
	UserPreferences getUserPreferences();
}
