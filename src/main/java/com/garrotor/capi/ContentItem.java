/*
 * Holds one feed article and fills it from one of two sources: an RSS "item" element read by
 * parse, or any ValueSource passed to load. Both routes end in load, which copies the fields and
 * derives the plain-text body and the sponsored flag from the HTML body. Deriving the body also
 * strips style and script blocks and keeps the first "adcelannotate" object found in a script, and
 * checkSponsored reads that object. save writes the persisted fields back under the same keys that
 * load reads.
 */
package com.garrotor.capi;

import android.content.ContentValues;
import android.text.Html;
import android.text.Spanned;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ContentItem {

    private static final String RATING_COUNT = "ratingCount";
    private static final String TITLE = "title";
    static final String PUB_DATE = "pubDate";
    private static final String LINK = "link";
    private static final String CREATOR = "creator";
    private static final String ENCODED = "encoded";
    private static final String EXTERNAL_ID = "externalId";
    private static final String RATING = "rating";
    private static final String AD_CATEGORY_ID = "adCategoryId";
    private static final String PARTNER_MODULE_ID = "partnerModuleId";
    private static final String PARTNER_MODULE_NAME = "partnerModuleName";
    static final String GUID = "guid";
    private static final String SOURCE_NAME = "sourceName";
    private static final String SOURCE_SITE_URL = "sourceSiteUrl";
    private static final String SOURCE_IMAGE_URL = "sourceImageUrl";

    private String title;
    private String link;
    private Date pubDate;
    private String creator;
    private String body;
    private String plainBody;
    private String externalId;
    private String guid;
    private double rating;
    private int ratingCount;
    private int categoryId;
    private int partnerModuleId;
    private String partnerModuleName;
    private String sourceName;
    private String sourceSiteUrl;
    private String sourceImageUrl;

    private JsObject adCelAnnotateObject;

    private List<MediaItem> mediaItems = new ArrayList<MediaItem>(0);

    private boolean saved = false;
    private boolean isSponsored = false;

    /**
     * Missing values fall back to defaults: null for most strings, an empty body, zero for the
     * counters and the current time for pubDate.
     */
    void load(ValueSource values) {
        title = values.getValue(TITLE, null);
        link = values.getValue(LINK, null);
        pubDate = values.getDate(PUB_DATE, new Date());
        creator = values.getValue(CREATOR, null);
        body = values.getValue(ENCODED, "");
        // Plain body is the body text without markup, style and script tags
        plainBody = extractPlainBody(body);
        externalId = values.getValue(EXTERNAL_ID, null);

        ratingCount = values.getInt(RATING_COUNT, 0);
        rating = values.getFloat(RATING, 0f);
        categoryId = values.getInt(AD_CATEGORY_ID, 0);
        guid = values.getValue(GUID, null);

        partnerModuleId = values.getInt(PARTNER_MODULE_ID, 0);
        partnerModuleName = values.getValue(PARTNER_MODULE_NAME, null);
        sourceName = values.getValue(SOURCE_NAME, null);
        sourceSiteUrl = values.getValue(SOURCE_SITE_URL, null);
        sourceImageUrl = values.getValue(SOURCE_IMAGE_URL, null);

        isSponsored = checkSponsored();

    }

    /**
     * Writes the columns that load reads back. pubDate is stored as epoch milliseconds and left
     * out when null. The plain body, the sponsored flag, the saved flag and the media items are
     * not written; the first two are derived again from the body on load.
     */
    void save(ContentValues values) {
        values.put(TITLE, title);
        values.put(LINK, link);
        if (pubDate != null) {
            values.put(PUB_DATE, pubDate.getTime());
        }
        values.put(CREATOR, creator);
        values.put(ENCODED, body);
        values.put(EXTERNAL_ID, externalId);

        values.put(RATING_COUNT, ratingCount);
        values.put(RATING, rating);
        values.put(AD_CATEGORY_ID, categoryId);
        values.put(GUID, guid);
        values.put(PARTNER_MODULE_ID, partnerModuleId);
        values.put(PARTNER_MODULE_NAME, partnerModuleName);
        values.put(SOURCE_NAME, sourceName);
        values.put(SOURCE_SITE_URL, sourceSiteUrl);
        values.put(SOURCE_IMAGE_URL, sourceImageUrl);

    }

    /**
     * Precondition: the parser sits on the START_TAG of "item". Each child tag's value goes into a
     * map keyed by tag name, and the loop ends at the matching END_TAG of "item".
     */
    void parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        Logger.assertTrue(parser.getName().equals("item") && parser.getEventType() == XmlPullParser.START_TAG);
        StringMap map = new StringMap();
        while (parser.getEventType() != XmlPullParser.END_TAG || !parser.getName().equals("item")) {
            int eventType = parser.nextTag();
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // Titles may carry HTML entities or markup; Html.fromHtml turns them into plain
                // text.
                if (name.equals("title")) {
                    String t = parser.nextText().trim();
                    Spanned span = Html.fromHtml(t);
                    map.put(name, span.toString());
                } else if (name.equals("rating")) {
                    map.put("rating", parser.getAttributeValue(null, "rating"));
                    map.put("ratingCount", parser.getAttributeValue(null, "ratingCount"));
                } else if (name.equals("group")) {
                    MediaGroup group = new MediaGroup();
                    group.parse(parser);
                    mediaItems.add(group.getItem());
                } else if (name.equals("content")
                        && "http://search.yahoo.com/mrss/".equals(parser.getNamespace())) {
                    MediaItem mi = new MediaItem();
                    mi.parse(parser);
                    mediaItems.add(mi);
                } else if (name.equals("source")) {
                    map.put(SOURCE_NAME, parser.getAttributeValue(null, "name"));
                    map.put(SOURCE_SITE_URL, parser.getAttributeValue(null, "siteUrl")); 
                    map.put(SOURCE_IMAGE_URL, parser.getAttributeValue(null, "imageUrl"));
                } else {
                    // Any other tag is stored as trimmed text under its own name, which is how
                    // "link", "creator", "encoded", "guid" and the rest reach load. If a tag
                    // repeats, the later value replaces the earlier one.
                    map.put(parser.getName(), parser.nextText().trim());
                }
            }
        }
        // The collected map is passed to load, so parsed and loaded items get the same defaults
        // and derived fields.
        load(map);
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public void setPubDate(Date d) {
        this.pubDate = d;
    }

    public Date getPubDate() {
        return pubDate;
    }

    public String getCreator() {
        return creator;
    }

    /**
     * Returns full HTML content (including css and scripts)
     */
    public String getBody() {
        return body;
    }

    public String getPlainBody() {
        return plainBody;
    }

    public String getExternalId() {
        return externalId;
    }

    public int getAdCategoryId() {
        return categoryId;
    }

    public void setAdCategoryId(int value) {
        categoryId = value;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * @return rating for current item
     */
    public double getRating() {
        return rating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    /**
     * Sets the title of the content item.
     * 
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the link of the content item.
     * 
     * @param link
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Sets the creator of the content item.
     * 
     * @param creator
     */
    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Sets the body in html format of the content item and updates the plain
     * body and sponsored flag.
     * 
     * @param body
     */
    public void setBody(String body) {
        this.body = body;
        plainBody = extractPlainBody(this.body);
        isSponsored = checkSponsored();

    }

    /**
     * Sets the external id of the content item.
     * 
     * @param externalId
     */
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * Sets the guid of the content item.
     * 
     * @param guid
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Sets the rating of the content item.
     * 
     * @param rating
     */
    public void setRating(double rating) {
        this.rating = rating;
    }

    /**
     * Sets the rating count of the content item.
     * 
     * @param ratingCount
     */
    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    /**
     * Returns all media items for content item
     * 
     * @return list of MediaItem pojo
     */
    public List<MediaItem> getMediaItems() {
        return mediaItems;
    }

    public int getPartnerModuleId() {
        return partnerModuleId;
    }
    
    public String getPartnerModuleName() {
        return partnerModuleName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceSiteUrl() {
        return sourceSiteUrl;
    }

    public String getSourceImageUrl() {
        return sourceImageUrl;
    }
    /**
     * Sets the saved flag for the content item.
     * 
     * @param saved
     */
    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    /**
     * Returns true if the content item has been saved.
     * 
     * @return true if the content item has been saved.
     */
    public boolean isSaved() {
        return saved;
    }

    public boolean isSponsored() {
        return isSponsored;
    }

    /**
     * The first JsParam with key "contentdisplay" decides the result: true only when its value
     * equals "vervetemplatesponsored". No annotation object, or no such key, gives false.
     */
    private boolean checkSponsored() {
        boolean t = false;

        if (adCelAnnotateObject != null) {
            iterate_members: for (Object m : adCelAnnotateObject.getMembers()) {
                if (m instanceof JsParam) {
                    JsParam p = (JsParam) m;
                    if (p.getKey().equals("contentdisplay")) {
                        t = p.getValue().equals("vervetemplatesponsored");
                        break iterate_members;
                    }
                }
            }
        }

        return t;
    }

    public JsObject getAdCelAnnotateObject() {
        return adCelAnnotateObject;
    }

    /**
     * Extracts plain text (without HTML markup) from html representation
     * 
     * @param html
     * @return plain text
     */
    private String extractPlainBody(String html) {
        // Cleared first so an object from a previous body does not survive when the new body has
        // no annotation script.
        adCelAnnotateObject = null;

        String b = null;
        if (html != null) {
            // Style blocks are cut before scripts are scanned, and both are removed before
            // Html.fromHtml, so CSS and script text do not leak into the plain body.
            b = processScriptTags(removeStyleTags(html));
            b = Html.fromHtml(b).toString();
            // Non-breaking spaces become ordinary spaces before trimming, because String.trim does
            // not remove U+00A0.
            b = b.replace('\u00A0', ' ').trim();
        }

        return b;
    }

    /**
     * Drops each block from "<style" up to its "</style>". For example "a<style>p{}</style>b"
     * gives "ab". If any opening tag has no closing tag, the whole input is returned unchanged.
     */
    private String removeStyleTags(String html) {

        // remove style tags first
        String style_tag = "<style";
        String style_tag_end = "</style>";

        StringBuffer retval = new StringBuffer();

        int idxstartold = 0;
        int idxstart = html.indexOf(style_tag);
        while (idxstart >= 0) {

            retval.append(html.substring(idxstartold, idxstart));

            // find end
            int idxend = html.indexOf(style_tag_end, idxstart + style_tag.length());
            if (idxend >= 0) {
                idxstartold = idxend + style_tag_end.length();
                idxstart = html.indexOf(style_tag, idxend + style_tag_end.length());
            } else {
                Logger.logDebug("html not valid!!! </style> tag not found!");
                return html;
            }
        }

        retval.append(html.substring(idxstartold, html.length()));
        html = retval.toString();

        return html;
    }

    /**
     * Same scan as removeStyleTags, but each removed "<script"…"</script>" block is also collected
     * and searched for an annotation object. For example "x<script>s</script>y" gives "xy" with
     * one collected script. On an unclosed tag the original HTML is returned, but the scripts
     * already collected are still parsed.
     */
    private String processScriptTags(String html) {

        List<String> scripts = new ArrayList<String>();

        String script_tag = "<script";
        String script_tag_end = "</script>";

        StringBuffer retval = new StringBuffer();

        int idxstartold = 0;
        int idxstart = html.indexOf(script_tag);
        while (idxstart >= 0) {

            retval.append(html.substring(idxstartold, idxstart));

            // find end
            int idxend = html.indexOf(script_tag_end, idxstart + script_tag.length());
            if (idxend >= 0) {

                String sc = html.substring(idxstart, idxend + script_tag_end.length());
                scripts.add(sc);

                idxstartold = idxend + script_tag_end.length();
                idxstart = html.indexOf(script_tag, idxend + script_tag_end.length());

            } else {
                if (scripts.size() > 0) {
                    parseAdcelannotate(scripts);
                }
                return html;
            }
        }

        retval.append(html.substring(idxstartold, html.length()));

        if (scripts.size() > 0) {
            parseAdcelannotate(scripts);
        }

        html = retval.toString();

        return html;
    }

    /**
     * Scripts are tried in document order, and the first one that yields an "adcelannotate" object
     * wins. If none does, the field is set to null.
     */
    private void parseAdcelannotate(List<String> scripts) {

        JsObject res = null;

        JsObjectParser p = new JsObjectParser();

        for (String sc : scripts) {

            p.setScript(sc);

            res = p.parseObject("adcelannotate");
            if (res != null) {
                break;
            }
        }

        adCelAnnotateObject = res;
    }

}
