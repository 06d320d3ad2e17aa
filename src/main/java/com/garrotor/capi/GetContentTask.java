/*
 * Gets a content listing for a display block, either from the local content model or over HTTP,
 * and hands the result or a VerveError to the listener. call() returns stored items at once for
 * the saved-stories and saved-videos blocks. It also does so for page 0 when the last request for
 * that block and locale is under a minute old. Otherwise it builds a content-list URL, issues a
 * GET, falls back to stored items on failure when offline use is allowed, and parses the "channel"
 * XML.
 */
package com.garrotor.capi;

import android.net.Uri;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.xmlpull.v1.XmlPullParser;

/**
 * This task is used to fetch content from the server (Verve Content API)
 *
 */
public class GetContentTask extends AbstractVerveTask<ContentResponse> {

	/**
	 * Cache lifetime in milliseconds, 60 * 1000 = 60,000; a first page requested 45,000 ms after
	 * the last one is served from the model.
	 */
	private static final int CACHE_TIMEOUT = 60 * 1000;
	
	private final ContentListener listener;
	private final ContentRequest request;
	private String baseUrl;

	/**
	 * Creates new task.
	 * 
	 * @param listener listener that will be informed about content retrieval results
	 * @param baseUrl base URL of the content server
	 * @param request request specifying content
	 */
	public GetContentTask(ContentListener listener, String baseUrl, ContentRequest request) {
		this.listener = listener;
		this.request = request;
		this.baseUrl = baseUrl;
	}
	
	@Override
	public void finishedSuccessfully(ContentResponse result) {
		listener.onContentRecieved(result);
	}

	@Override
	public void failed(Exception cause) {
		listener.onContentFailed(VerveError.createFromException(cause));
	}

	@Override
	public ContentResponse call() throws Exception {
		
		ContentModel contentModel = getContentModel();
		DisplayBlock block = request.getDisplayBlock();
		Locale currentLocale = api.getLocale();
		
		if(block.getId() == DisplayBlock.SAVED_STORIES_ID || block.getId() == DisplayBlock.SAVED_VIDEOS_ID){
			// read saved stories
			return contentModel.getContentItems(currentLocale, block);
		}
		// we provide DB only for first page
		if(request.getPageNum() == 0) {

			long currentTimeMillis = System.currentTimeMillis();
			Date lastRequest = contentModel.getLastContentRequest(currentLocale, block);
			// A null lastRequest means no recorded request for this block and locale, which forces
			// a network fetch.
			if(lastRequest != null && (currentTimeMillis - lastRequest.getTime()) < CACHE_TIMEOUT){
				Logger.logDebug("Cache not yet expired, ttl:" + (currentTimeMillis - lastRequest.getTime()) + " ms");
				
				return contentModel.getContentItems(currentLocale, block);
			}
		}
		
		Uri.Builder u = Uri.parse(baseUrl).buildUpon();
		u.appendEncodedPath("contentlist/");
		u.appendPath("db_" + block.getId());
		// A negative item count or page number leaves that parameter out; block 42 with itemCount
		// 10 and pageNum 0 gives "contentlist/db_42?itemCount=10&pageNum=0" under the base URL.
		if(request.getItemCount() >= 0){
			u.appendQueryParameter("itemCount", String.valueOf(request.getItemCount()));
		}
		if(request.getPageNum() >= 0){
			u.appendQueryParameter("pageNum", String.valueOf(request.getPageNum()));
		}
		
		if(DisplayBlock.LOCAL_NEWS_TYPE.equals(block.getType()) && VerveUtils.isValid(request.getPostalCode())){ // it's local news so we should add postal code
			Logger.logDebug("Requesting local news for postal code:" + request.getPostalCode());
			u.appendQueryParameter("postal_code", request.getPostalCode());
		}
		
		HttpResponse response = null;
		try{
			try{
			
				response = getRequestDisptacher().doGet(u.toString());
				
				StatusLine statusLine = response.getStatusLine();
				// A non-200 status becomes an IOException so that the same offline fallback below
				// handles it.
				if(statusLine.getStatusCode() != HttpStatus.SC_OK){
					Logger.debugDump("Failed", getStream(response));
					throw new IOException("Request failed with " + statusLine.getStatusCode());
				}

			}catch(IOException e){
				Logger.logDebug("Failed to request data from " + u.toString(), e);
				if(request.isAllowOffline() && request.getPageNum() == 0){
					Logger.logDebug("Requesting data from cache");
					ContentResponse cachedData = contentModel.getContentItems(currentLocale, block);
					// An empty stored listing counts as no cache, so the original exception is
					// rethrown.
					if(cachedData.getItemCount() != 0){ // there are some cached data
						Logger.logDebug("Returning cached data:" + u.toString());
						return cachedData;
					}
					Logger.logDebug("No data in cache for:" + u.toString());
				}
				throw e;
			}
			InputStream stream = getStream(response);
			stream = Logger.debugDump("Content response for "+block.getId() +":", stream); // wrap if we are debugging
			
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(stream, null);
			
			VerveUtils.skipToTag(parser, "channel");
			
			Channel feed = new Channel();
			feed.parse(parser);
			ContentResponse response2;
			// Only page 0 goes through the model, which stores the items and builds the response;
			// later pages only get their saved state checked and are marked as not cached with
			// their page number.
			if(request.getPageNum() == 0){
				response2 = contentModel.updateContentItems(getApi().getLocale(), block, feed.getItems());
			} else { // update current listing
				contentModel.checkSavedContentItems(feed.getItems());
				response2 = new ContentResponse(block, feed.getItems(), new Date());
				response2.setPageNum(request.getPageNum());
				response2.setCached(false);
			}
			reportApiStatus(feed.getApiStatus());
			return response2;
		}finally{
			// Runs on every exit from the try, including when response is still null after a
			// failed request.
			VerveUtils.finished(response);
		}
	}
}
