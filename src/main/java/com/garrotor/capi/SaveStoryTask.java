package com.garrotor.capi;

/**
 * Saves a story to or removes it from the local DB, in the Saved Stories or Saved Videos block.
 * 
 */
class SaveStoryTask extends AbstractVerveTask<Boolean> {

	private final boolean save;
	private final ContentItem item;
	private final boolean saveVideo;

	public SaveStoryTask(ContentItem item, boolean save, boolean useSaveVideo){
		this.save = save;
		this.item = item;
		this.saveVideo = useSaveVideo;
	}
	
	/**
	 * Uses a throwaway block that carries only the id, to pick the saved-stories or saved-videos
	 * module. Unsaving ignores that choice and passes only the item.
	 */
	@Override
	public Boolean call() throws Exception {
		
		// db_8951 - Saved Stories Module
		// db_8952 - Camera Roll Module
		// db_8953 - Save Videos Module
		DisplayBlock saveBlock = new DisplayBlock();
		if(saveVideo){
			saveBlock.setId(DisplayBlock.SAVED_VIDEOS_ID);
		}else{
			saveBlock.setId(DisplayBlock.SAVED_STORIES_ID);
		}
		ContentModel model = getContentModel();
		if(save){
			// The -1 is passed through to ContentModel as is.
			model.saveContentItem(saveBlock , item, -1);
		}else{
			model.unsaveContentItem(item);
		}
		// Always true; any failure comes out as an exception and goes to failed(), which only logs
		// it.
		return true;
	}
	
	@Override
	public void finishedSuccessfully(Boolean result) {
		Logger.logDebug("Story saved successfully");
	}
	
	@Override
	public void failed(Exception cause) {
		Logger.logWarning("Failed to save the story", cause);
	}
}
