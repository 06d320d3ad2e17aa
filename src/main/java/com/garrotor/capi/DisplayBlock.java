package com.garrotor.capi;

import android.content.ContentValues;
import android.text.Html;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Class representing single content type in Verve API
 * 
 */
public class DisplayBlock implements Cloneable {

	public static String LOCALE = "locale";
	
	/**
	 * This is a constant for DB id of Camera Roll block.
	 * It allows to check whether a gallery is Camera Roll or not
	 */
	public static final int SAVED_PICTURES_ID = 8952;
	
	/**
	 * This is a constant for DB id of Saved Videos block.
	 * It allows to check whether a videos gallery is Saved Videos or not
	 */
	public static final int SAVED_VIDEOS_ID = 8953;
	
	/**
	 * Content id for saved stories
	 */
	public static final int SAVED_STORIES_ID = 8951;

	/**
	 * Content id for Settings
	 */
	public static final int SETTINGS_ID = 8954;
	
	public static final String LAST_CONTENT_REQUEST = "lastContentRequest";
	
	/**
	 * Content type of location new module
	 */
	public static final String LOCAL_NEWS_TYPE = "localNewsModule";
	
	static final String ID = "id";
	private static final String PARENT_ID = "parentDbId";
	private static final String NAME = "name";
	private static final String AD_CATEGORY_ID = "adCategoryId";
	private static final String TYPE = "type";
	static final String CONTENT_TYPE = "contentType";
	private static final String ICON_STYLE = "iconStyle";
	private static final String ICON_URL = "iconUrl";
	static final String DISPLAY_ORDER = "displayOrder";
	private static final String DISPLAY_DEFAULT = "displayDefault";
	private static final String XML_URL = "xmlUrl";
	private static final String PARTNER_MODULE_ID = "partnerModuleId";
	private static final String HEADLINE = "headline";
	private static final String BREAKING = "breaking";
	private static final String FEATURED = "featured";
	private static final String SPONSORED = "sponsored";
	private static final String SUMMARY_COUNT = "summaryCount";
	private static final String BLOCK_BG_COLOR = "blockBgColor";
	private static final String BLOCK_TEXT_COLOR = "blockTextColor";
	
	private String name;
	private int id;
	private int parentId;
	private int adCategoryId;
	private String type;
	private String contentType;
	private String iconStyle;
	private String iconUrl;
	private int displayOrder = -1;
	private boolean displayDefault;
	private String xmlUrl;
	private int partnerModuleId;
	private boolean headline;
	private boolean breaking;
	private boolean featured;
	private boolean sponsored;
	private int summaryCount = -1;
	private String blockBackgroundColor;
	private String blockTextColor;
	
	private List<DisplayBlock> displayBlocks;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getIconStyle() {
		return iconStyle;
	}

	public void setIconStyle(String iconStyle) {
		this.iconStyle = iconStyle;
	}

	public int getAdCategoryId() {
		return adCategoryId;
	}

	public void setAdCategoryId(int adCategoryId) {
		this.adCategoryId = adCategoryId;
	}

	/**
	 * Gets optional display order. If not set by user then returns -1
	 * @return display order
	 */
	public int getDisplayOrder() {
		return displayOrder;
	}

	/**
	 * Sets the display order. This is for a private use.
	 * 
	 * @param displayOrder new value of the display order
	 */
	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public boolean isDisplayDefault() {
		return displayDefault;
	}

	public void setDisplayDefault(boolean displayDefault) {
		this.displayDefault = displayDefault;
	}

	public String getXmlUrl() {
		return xmlUrl;
	}

	public void setXmlUrl(String xmlUrl) {
		this.xmlUrl = xmlUrl;
	}

	public int getPartnerModuleId() {
		return partnerModuleId;
	}

	public void setPartnerModuleId(int partnerModuleId) {
		this.partnerModuleId = partnerModuleId;
	}

	public boolean isHeadline() {
		return headline;
	}

	public void setHeadline(boolean headline) {
		this.headline = headline;
	}

	public boolean isBreaking() {
		return breaking;
	}

	public void setBreaking(boolean breaking) {
		this.breaking = breaking;
	}

	/**
	 * An explicit content type from XML or the DB wins. Otherwise it is derived from the module
	 * type: "contentModule" gives "Editorial", "savedPhotos" gives "Photo". Unknown or null types
	 * give null.
	 */
	public String getContentType() {
		if(this.contentType != null){
			return contentType;
		}

		// A null type is mapped to an empty string so the equals checks below simply fail and the
		// method returns null.
		String explicit = getType() == null ? "" : getType();
		if("contentModule".equals(explicit) || "apNewsModule".equals(explicit) || "alertsModule".equals(explicit)
				|| "localNewsModule".equals(explicit) || "savedNewsModule".equals(explicit)){
			return "Editorial";
		}
		if("photoGalleryModule".equals(explicit) || "savedPhotos".equals(explicit)){
			return "Photo";
		}
		if("videoGalleryModule".equals(explicit) || "savedVideos".equals(explicit)){
			return "Video";
		}
		if("ratedNewsModule".equals(explicit) || "mostSharedModule".equals(explicit) || "multiSourceModule".equals(explicit)){
			return "Synthetic";
		}
		if("curatedArtwork".equals(explicit)){
			return "Photo";
		}
		return null;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public int getSummaryCount() {
		return summaryCount;
	}

	public void setSummaryCount(int summaryCount) {
		this.summaryCount = summaryCount;
	}

	/**
	 * Gets a color in hexadecimal RGB format without Alfa channel. This color is for a Verve text label
	 * @return a color in hexadecimal RGB format or <code>null</code> if there is no color defined.
	 */
	public String getBlockTextColor() {
		return blockTextColor;
	}

	public void setBlockTextColor(String blockTextColor) {
		this.blockTextColor = blockTextColor;
	}

	/**
	 * Gets a color in hexadecimal RGB format without Alfa channel. This color is for a Verve background
	 * @return a color in hexadecimal RGB format or <code>null</code> if there is no color defined.
	 */
	public String getBlockBackgroundColor() {
		return blockBackgroundColor;
	}

	public void setBlockBackgroundColor(String blockBackgroundColor) {
		this.blockBackgroundColor = blockBackgroundColor;
	}

	public boolean isFeatured() {
		return featured;
	}

	public void setFeatured(boolean featured) {
		this.featured = featured;
	}

	public boolean isSponsored() {
		return sponsored;
	}

	public void setSponsored(boolean sponsored) {
		this.sponsored = sponsored;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	
	//////////////////////////////////////////////////////////////////
	
	void save(ContentValues value) {
		value.put(ID, id);
		if (parentId != 0) {
			value.put(PARENT_ID, parentId);
		}
		
		value.put(NAME, name);
		value.put(AD_CATEGORY_ID, adCategoryId);
		value.put(TYPE, type);
		value.put(DISPLAY_DEFAULT, displayDefault);
		value.put(ICON_STYLE, iconStyle);
		value.put(ICON_URL, iconUrl);
		value.put(DISPLAY_ORDER, displayOrder);
		value.put(XML_URL, xmlUrl);
		value.put(PARTNER_MODULE_ID, partnerModuleId);
		value.put(HEADLINE, headline);
		value.put(BREAKING, breaking);
		value.put(FEATURED, featured);
		value.put(SPONSORED, sponsored);
		value.put(CONTENT_TYPE, contentType);
		value.put(SUMMARY_COUNT, summaryCount);
		value.put(BLOCK_BG_COLOR, blockBackgroundColor);
		value.put(BLOCK_TEXT_COLOR, blockTextColor);
	}

	/**
	 * Reads fields with defaults that differ from the field initializers. A missing id gives -1, a
	 * missing ad category gives 999 and a missing partner module gives -1. Colors are normalized
	 * on the way in.
	 */
	void load(ValueSource source) {
		name = source.getValue(NAME, null);
		id = source.getInt(ID, -1);
		parentId = source.getInt(PARENT_ID, 0);
		adCategoryId = source.getInt(AD_CATEGORY_ID, 999);
		type = source.getValue(TYPE, null);
		contentType = source.getValue(CONTENT_TYPE, null);
		iconStyle = source.getValue(ICON_STYLE, null);
		iconUrl = source.getValue(ICON_URL, null);
		displayOrder = source.getInt(DISPLAY_ORDER, -1);
		displayDefault = source.getBoolean(DISPLAY_DEFAULT, false);
		xmlUrl = source.getValue(XML_URL, null);
		partnerModuleId = source.getInt(PARTNER_MODULE_ID, -1);
		headline = source.getBoolean(HEADLINE, false);
		breaking = source.getBoolean(BREAKING, false);
		featured = source.getBoolean(FEATURED, false);
		sponsored = source.getBoolean(SPONSORED, false);
		summaryCount = source.getInt(SUMMARY_COUNT, -1);
		// Throws IllegalArgumentException when a color uses neither the "#" nor the "0x" prefix,
		// which aborts the whole load.
		blockBackgroundColor = getColor(source.getValue(BLOCK_BG_COLOR, null));
		blockTextColor = getColor(source.getValue(BLOCK_TEXT_COLOR, null));
	}

	/**
	 * Parses a single XML tag representing content type info.
	 * 
	 * @param parser XmlPullParser pointed to the parsed tag
	 * @throws XmlPullParserException instance of parser
	 * @throws IOException underlying IO error
	 */
	void parse(XmlPullParser parser) throws XmlPullParserException, IOException {
		
		parser.require(XmlPullParser.START_TAG, null, "outline"); 
		
		// Attributes must be read while the parser still sits on this start tag; once next() is
		// called they are gone.
		load(new AttributeValueResolver(parser));
		
		for(int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.getEventType()){
			int type = event;
			if(type == XmlPullParser.END_TAG){
				// Steps past this outline's own end tag, so the caller sees the following event.
				event = parser.next(); // move to next event
				break; // end of this outline
			}
			if(type == XmlPullParser.TEXT){
				parser.next();
				continue; // just skip text - probably new line tag
			}
			if(type == XmlPullParser.START_TAG && parser.getName().equals("outline")){ // nested outline
				DisplayBlock ct = new DisplayBlock();
				ct.parse(parser);
				// Set after the child parses, because the child's load would otherwise overwrite
				// parentId with its attribute or 0.
				ct.setParentId(getId());
				addDisplayBlock(ct);
			} else {
				// Leaves the parser on the unexpected start tag, not past it.
				return; // any other event stops parsing
			}
		}
	}

	/**
	 * Adds a new sub-block
	 * 
	 * @param ct sub-block
	 */
	public void addDisplayBlock(DisplayBlock ct) {
		if(displayBlocks == null){
			displayBlocks = new ArrayList<DisplayBlock>(5);
		}
		displayBlocks.add(ct);
	}
	
	/**
	 * Returns all sub-blocks of this block
	 * 
	 * @return list of sub-blocks
	 */
	public List<DisplayBlock> getDisplayBlocks(){
		// Callers always get a non-null list they cannot modify. The empty case does not allocate.
		if(displayBlocks == null || displayBlocks.isEmpty()){
			return Collections.emptyList();
		}
		return Collections.unmodifiableList(displayBlocks);
	}

	/**
	 * Normalizes "0xRRGGBB" to "#RRGGBB", for example "0xFF0000" becomes "#FF0000". A "#" value
	 * passes through unchanged and null stays null.
	 */
	private String getColor(String color){
		if(color == null){
			return null;
		}
		if(!color.startsWith("#")){
			if(!color.startsWith("0x")){
				throw new IllegalArgumentException("Unsupported color format:" + color);
			}
			color = "#" + color.substring(2);
		}
		return color;
	}

	/**
	 * Shallow copy of all scalar fields, but the copy starts with an empty child list instead of
	 * sharing this block's children.
	 */
	public DisplayBlock duplicate() {
		try {
			DisplayBlock ret = (DisplayBlock) super.clone();
			ret.displayBlocks = new ArrayList<DisplayBlock>();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException();
		}
	}
	
	@Override
	public String toString() {
		return getName();
	}
	
	/**
	 * Exposes the parser's current attributes as a ValueSource. The name attribute is
	 * HTML-decoded, so entities such as "&amp;" become plain text.
	 */
	private static class AttributeValueResolver extends AbstractValueSource {

		private XmlPullParser parser;
		
		public AttributeValueResolver(XmlPullParser parser) {
			this.parser = parser;
		}
		
		@Override
		public String getValue(String name, String defValue) {
			String ret = parser.getAttributeValue(null, name);
			if(NAME.equals(name) && ret != null){
				ret = Html.fromHtml(ret).toString();
			}
			return ret != null ? ret : defValue;
		}
		
	}
}
