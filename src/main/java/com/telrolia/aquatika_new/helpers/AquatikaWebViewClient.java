/*
 * Accepts a web view page as authorized when its URL begins with the Aquatika authorized URL from
 * string resources, using the context the base client keeps.
 */
package com.telrolia.aquatika_new.helpers;

import android.content.Context;

import com.telrolia.aquatika_new.R;
import com.telrolia.framework.helpers.TelroliaWebViewClient;
import com.telrolia.framework.helpers.webview.UrlLoadInterceptManager;

public class AquatikaWebViewClient extends TelroliaWebViewClient
{

	public AquatikaWebViewClient(Context context,UrlLoadInterceptManager urlLoadInterceptManager)
	{
		super(context,urlLoadInterceptManager);
	}
	
	@Override
	protected boolean checkIfUserIsAuthorized(String url)
	{
		// A plain prefix test, so query strings or further path segments after the configured URL
		// still count; url must be non-null.
		return url.startsWith(mContext.getString(R.string.telrolia_webview_token_authorized_url));
	}

}
