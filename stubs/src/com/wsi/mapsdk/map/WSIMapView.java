// Stand-in for the radar map SDK's map view: not served by the registry. Only the members the app
// calls. It draws nothing but a plain background; no map renderer is rebuilt.
package com.wsi.mapsdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WSIMapView extends View {

  private static String apiKey = "";

  public WSIMapView(Context context) {
    super(context);
  }

  public WSIMapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Keeps the key the map would be created with. */
  public static void setApiKey(Context context, String key) {
    apiKey = key;
  }

  /** The SDK's one-time set-up before a map view is created; nothing to set up here. */
  public static void initBeforeCreate(Context context) {
  }
}
