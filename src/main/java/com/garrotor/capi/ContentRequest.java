/*
 * Parameters for one content fetch for a display block: page size, page number, an optional postal
 * code and whether offline results are allowed.
 */
package com.garrotor.capi;

public class ContentRequest {
    private DisplayBlock displayBlock;
    /**
     * Defaults: offline results allowed, 20 items per page, first page (0). The postal code stays
     * null unless set.
     */
    private boolean allowOffline = true;
    private int itemCount = 20;
    private int pageNum = 0;
    private String postalCode;

    /**
     * Keeps the default page size and page number.
     */
    public ContentRequest(DisplayBlock displayBlock) {
        super();
        this.displayBlock = displayBlock;
    }

    public ContentRequest(DisplayBlock displayBlock, int itemCount, int pageNum) {
        super();
        this.displayBlock = displayBlock;
        this.itemCount = itemCount;
        this.pageNum = pageNum;
    }

    public DisplayBlock getDisplayBlock() {
        return displayBlock;
    }

    public boolean isAllowOffline() {
        return allowOffline;
    }

    public void setAllowOffline(boolean allowOffline) {
        this.allowOffline = allowOffline;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

}
