/*
 * WebView used for inline video that, before API 19, installs its own chrome client and builds on
 * a MutableContextWrapper. The wrapper lets the view's base context be swapped with setBaseContext
 * and restored to the context given to the constructor with resetBaseContext. pause, resume and
 * destroy wrap the WebView lifecycle calls. pause is skipped while the chrome client reports
 * fullscreen video.
 */
package com.veldato.nbcots.nbcwashington.android.v2.webvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.veldato.nbcots.nbcwashington.android.common.Logger;

public class VideoWebView extends WebView
{
	private Context context;

	private MutableContextWrapper contextWrapper;

	private VideoWebChromeClient videoWebChromeClient;

	/**
	 * Evaluated once per process; on API 19 and later no wrapper or custom chrome client is used.
	 */
	private static final boolean SDK_19 = Build.VERSION.SDK_INT >= 19;

	public VideoWebView(Context context)
	{
		// Below API 19 the supplied context is wrapped so that getContext later returns a
		// swappable wrapper.
		super(SDK_19 ? context : new MutableContextWrapper(context));
		init(context);
	}

	public VideoWebView(Context context, AttributeSet attrs)
	{
		super(SDK_19 ? context : new MutableContextWrapper(context), attrs);
		init(context);
	}

	public VideoWebView(Context context, AttributeSet attrs, int defStyle)
	{
		super(SDK_19 ? context : new MutableContextWrapper(context), attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		this.context = context;
		// The cast holds because the constructor passed a MutableContextWrapper on these versions.
		// On API 19 and later the wrapper field stays null, which turns setBaseContext and
		// resetBaseContext into no-ops.
		this.contextWrapper = SDK_19 ? null : (MutableContextWrapper) getContext();

		if (Build.VERSION.SDK_INT < 19)
		{
			if (Build.VERSION.SDK_INT >= 11)
			{
				videoWebChromeClient = new VideoWebChromeClient11(this);
			}
			else
			{
				videoWebChromeClient = new VideoWebChromeClient8(this);
			}
		}

		// Calls the superclass directly because this class's own override always throws. On API 19
		// and later the client is null.
		super.setWebChromeClient(videoWebChromeClient);
	}

	@Override
	public final void setWebChromeClient(WebChromeClient client)
	{
		// VideoWebView has its own videoWebChromeClient,
		// so replacing it is not allowed.

		throw new IllegalStateException("VideoWebView is using VideoWebChromeClient. Don't override it!");
	}

	public void setBaseContext(Context context)
	{
		if (contextWrapper != null)
		{
			contextWrapper.setBaseContext(context);
		}
	}

	public void resetBaseContext()
	{
		if (contextWrapper != null)
		{
			contextWrapper.setBaseContext(this.context);
		}
	}

	@SuppressLint("NewApi")
	public void resume()
	{
		// Below API 11 onResume is reached by reflection, and any failure is silently ignored.
		if (Build.VERSION.SDK_INT >= 11)
		{
			onResume();
		}
		else
		{
			try
			{
				WebView.class.getMethod("onResume").invoke(this);
			}
			catch (Exception e)
			{
			}
		}
	}

	@SuppressLint("NewApi")
	public void pause()
	{
		// A video playing in fullscreen mode is not paused
		if ((videoWebChromeClient != null) && videoWebChromeClient.isInFullscreenVideoMode())
		{
			Logger.logDebug("Pausing video web view " + hashCode() + " - CANCELED!!!");
			return;
		}

		if (Build.VERSION.SDK_INT >= 11)
		{
			onPause();
		}
		else
		{
			try
			{
				WebView.class.getMethod("onPause").invoke(this);
			}
			catch (Exception e)
			{
			}
		}
	}

	public void destroy()
	{
		// References are dropped before the superclass destroy so the view no longer holds the
		// original context or the chrome client.
		context = null;
		contextWrapper = null;

		if (videoWebChromeClient != null)
		{
			videoWebChromeClient.destroy();
			videoWebChromeClient = null;
		}

		super.destroy();
	}


}
