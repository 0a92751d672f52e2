/*
 * Decides for each link whether the web view loads it: http and https stay inside, and any other
 * scheme goes out as an ACTION_VIEW intent through the injected activity Context.
 */
package com.telrolia.framework.helpers.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telrolia.framework.inject.Activity;

import javax.inject.Inject;

/**
 * Opens links that are not web pages (market:, mailto:, ...) outside the web view.
 */
public class UrlLoadInterceptManager
{
	private final Context mContext;

	@Inject
	public UrlLoadInterceptManager(@Activity Context context)
	{
		mContext = context;
	}

	/**
	 * Returns true when the URL was handed to another app, false when the web view should load it.
	 */
	public boolean interceptUrlLoad(String url)
	{
		Uri uri = Uri.parse(url);
		// The scheme match ignores case, so HTTPS links stay in; a URL with no scheme matches
		// neither and is sent out.
		if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
		{
			return false;
		}
		mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		return true;
	}
}
