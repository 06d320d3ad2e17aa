/*
 * Runs a cleanup on pre-API-19 devices that reaches into hidden WebView internals by reflection
 * and clears static references left behind by video playback or configuration callbacks. API 14 to
 * 18 use the HTML5 video path and older versions use the configuration-callback path. Every
 * reflective failure is swallowed, so on devices where the internals differ the task does nothing
 * further.
 */
package com.veldato.nbcots.nbcwashington.android.v2.webvideo;

import android.os.Build;
import android.webkit.WebView;

import com.veldato.nbcots.nbcwashington.android.common.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class VideoWebViewCleanMemoryTask
{
	public void process()
	{
		Logger.logDebug("Cleaning memory");
		
		// On API 19 and later nothing is done.
		if (Build.VERSION.SDK_INT < 19)
		{
			if (Build.VERSION.SDK_INT >= 14)
			{
				cleanMemory14();
			}
			else
			{
				cleanMemory8();
			}
		}
	}
	
	private void cleanMemory14()
	{
		try
		{
			Class<?> html5VideoViewClass = Class.forName("android.webkit.HTML5VideoView");
			Class<?> html5VideoViewProxyClass = Class.forName("android.webkit.HTML5VideoViewProxy");
			Class<?> videoPlayerClass = Class.forName("android.webkit.HTML5VideoViewProxy$VideoPlayer");
			
			Field currentProxyField = videoPlayerClass.getDeclaredField("mCurrentProxy");
			currentProxyField.setAccessible(true);
			
			// mCurrentProxy and mHTML5VideoView are static fields, so they are read with a null
			// receiver.
			Object mCurrentProxy = currentProxyField.get(null);
			
			Field html5VideoViewField = videoPlayerClass.getDeclaredField("mHTML5VideoView");
			html5VideoViewField.setAccessible(true);
			
			Object mHTML5VideoView = html5VideoViewField.get(null);
			
			if (mHTML5VideoView != null)
			{
				// Each call has its own NoSuchMethodException catch so a missing method does not
				// skip the next one. Any other exception jumps to the outer catch and abandons the
				// rest of the cleanup.
				try
				{
					Method m1 = html5VideoViewClass.getDeclaredMethod("pauseAndDispatch", html5VideoViewProxyClass);
					m1.invoke(mHTML5VideoView, mCurrentProxy);
				}
				catch (NoSuchMethodException nsme)
				{
				}

				try
				{
					Method m2 = html5VideoViewClass.getDeclaredMethod("release");
					m2.invoke(mHTML5VideoView);
				}
				catch (NoSuchMethodException nsme)
				{
				}
				
				try
				{
					Method m2 = html5VideoViewClass.getDeclaredMethod("reset");
					m2.invoke(mHTML5VideoView);
				}
				catch (NoSuchMethodException nsme)
				{
				}
		
				// Only after pausing and releasing is the static video view reference cleared.
				html5VideoViewField.set(null, null);
			}
			
			if (mCurrentProxy != null)
			{
				Field webViewField = html5VideoViewProxyClass.getDeclaredField("mWebView");
				webViewField.setAccessible(true);
				
				// Detaches the WebView from the proxy before the static proxy reference is
				// cleared.
				webViewField.set(mCurrentProxy, null);
				
				currentProxyField.set(null, null);
			}
		}
		catch (Exception e)
		{
		}
	}
	
	private void cleanMemory8()
	{
		try
		{
			// Reaches the static sConfigCallback by following declared field types: the WebView's
			// mWebViewCore, then its mBrowserFrame. No instance of either is read.
			Field webViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
			Field browserFrameField = webViewCoreField.getType().getDeclaredField("mBrowserFrame");
			Field configCallbackField = browserFrameField.getType().getDeclaredField("sConfigCallback");
	
			configCallbackField.setAccessible(true);
	
			Object sConfigCallback = configCallbackField.get(null);
	
			if (sConfigCallback != null)
			{
				Field handlersField = configCallbackField.getType().getDeclaredField("mHandlers");
				handlersField.setAccessible(true);
				Object mHandlers = handlersField.get(sConfigCallback);
				// The handler list is emptied in place through an ArrayList cast; a different type
				// raises an exception that the outer catch absorbs.
				if (mHandlers != null)
				{
					((ArrayList<?>) mHandlers).clear();
				}
	
				Field windowManagerField = configCallbackField.getType().getDeclaredField("mWindowManager");
				windowManagerField.setAccessible(true);
				// The window manager reference is cleared before the static callback itself is
				// nulled.
				windowManagerField.set(sConfigCallback, null);
	
				configCallbackField.set(null, null);
			}
		}
		catch (Exception e)
		{
		}
	}
}
