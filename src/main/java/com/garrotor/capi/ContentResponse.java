package com.garrotor.capi;

import java.util.Date;
import java.util.List;

/**
 * Holds one page of items for a display block. The flags default to a cached first page; the
 * network path in GetContentTask clears cached and sets the page number for later pages.
 */
public class ContentResponse {

	private final DisplayBlock block;
	private final List<ContentItem> items;
	private Date lastUpdate;
	
	/**
	 * Defaults to true, so a response counts as cached unless something calls setCached(false).
	 */
	private boolean cached = true;
	private int pageNum = 0;
	
	public ContentResponse(DisplayBlock block, List<ContentItem> items, Date lastUpdate) {
		this.block = block;
		this.items = items;
		this.lastUpdate = lastUpdate;
	}

	public Date getLastUpdate() {
		return lastUpdate;
	}

	/**
	 * @return the block
	 */
	public DisplayBlock getDisplayBlock() {
		return block;
	}

	/**
	 * @return the items
	 */
	public List<ContentItem> getItems() {
		return items;
	}
	
	/**
	 * Gets the number of items in the response
	 * 
	 * @return Number of items
	 */
	public int getItemCount(){
		// Throws NullPointerException if the response was built with a null item list.
		return items.size();
	}
	
	/**
	 * Gets the ContentItem at specified 0-based index
	 * 
	 * @param index 0-based index of the item
	 * @return ContentItem instance at the index
	 */
	public ContentItem getItemAt(int index){
		// Throws IndexOutOfBoundsException when the index is negative or not below getItemCount().
		return items.get(index);
	}

	/**
	 * @return <code>false</code> if data was loaded from the server otherwise <code>true</code>
	 */
	public boolean isCached() {
		return cached;
	}

	public void setCached(boolean cached) {
		this.cached = cached;
	}

	/**
	 * @return page number of this response
	 */
	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	
}
