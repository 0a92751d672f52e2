/*
 * Sits between the web view and MainScreenActivity: link loads go to UrlLoadInterceptManager,
 * while finished pages and load errors become calls on the activity's @UiThread methods.
 * Subclasses only decide which finished URLs mean the player is logged in.
 */
package com.telrolia.framework.helpers;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrolia.framework.activity.MainScreenActivity;
import com.telrolia.framework.helpers.webview.UrlLoadInterceptManager;

/**
 * Reports the game page's loading and login to the MainScreenActivity it was built for.
 */
public abstract class TelroliaWebViewClient extends WebViewClient
{
	/**
	 * Cast to MainScreenActivity in the callbacks, so it must be one or they throw
	 * ClassCastException.
	 */
	protected Context mContext;
	private final UrlLoadInterceptManager mUrlLoadInterceptManager;

	public TelroliaWebViewClient(Context context, UrlLoadInterceptManager urlLoadInterceptManager)
	{
		mContext = context;
		mUrlLoadInterceptManager = urlLoadInterceptManager;
	}

	protected abstract boolean checkIfUserIsAuthorized(String url);

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		return mUrlLoadInterceptManager.interceptUrlLoad(url);
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		MainScreenActivity activity = (MainScreenActivity) mContext;
		// Every finished page hides the loading screen, authorized or not; only an authorized URL
		// also reports a login.
		activity.removeLoadingScreenOnUiThread();
		if (checkIfUserIsAuthorized(url))
		{
			activity.onLoginSuccessful(true, url);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		((MainScreenActivity) mContext).onLoginFailed(false, description);
	}
}
