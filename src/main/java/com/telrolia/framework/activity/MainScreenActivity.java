/*
 * onCreate injects the web view client, counts launches and may start the rate reminder;
 * afterViews then points the web view at the start page and arms a timeout. The client reports
 * back through the @UiThread methods. The loading screen's visibility is the shared state: it
 * stays VISIBLE until the first finished page hides it, and both the timeout and Back read it to
 * tell loading from loaded.
 */
package com.telrolia.framework.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.OptionsItem;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;
import com.telrolia.framework.R;
import com.telrolia.framework.TelroliaApplication;
import com.telrolia.framework.helpers.GamePreferences_;
import com.telrolia.framework.helpers.TelroliaWebViewClient;
import com.telrolia.framework.widget.TelroliaDebugLog;

import javax.inject.Inject;

/**
 * The game's screen: a web view with a loading screen over it, a debug log and the app's menu.
 */
@EActivity()
public class MainScreenActivity extends SherlockActivity
{
	private static final long LOADING_SCREEN_TIMEOUT = 30000;
	private static final int RATE_REMINDER_LAUNCH = 5;

	@Pref
	protected GamePreferences_ mGamePreferences;

	@ViewById(R.id.debugLog)
	protected TelroliaDebugLog mDebugLog;

	@Inject
	TelroliaWebViewClient mWebViewClient;

	private WebView mWebView;
	private View mLoadingScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((TelroliaApplication) getApplication()).inject(this);
		// Runs after injection, so mWebViewClient is already set when afterViews hands it to the
		// web view.
		setContentView(R.layout.main_screen);

		// The stored count defaults to 0, so the first launch stores 1.
		int launchCount = mGamePreferences.launchCount().get() + 1;
		mGamePreferences.launchCount().put(launchCount);
		// Equality, not >=, so the reminder goes out on the fifth launch only; later launches keep
		// counting past it.
		if (launchCount == RATE_REMINDER_LAUNCH)
		{
			AppRaterService_.intent(this).start();
		}
	}

	@AfterViews
	protected void afterViews()
	{
		mLoadingScreen = findViewById(R.id.loadingScreen);
		mWebView = (WebView) findViewById(R.id.webView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(mWebViewClient);
		mWebView.loadUrl(getString(R.string.telrolia_webview_url));
		// A main-thread Handler checks once, 30 seconds later; it only shows a toast and never
		// hides the loading screen itself.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if (mLoadingScreen.getVisibility() == View.VISIBLE)
				{
					showLoadingScreenTimeOutToast();
				}
			}
		}, LOADING_SCREEN_TIMEOUT);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSupportMenuInflater().inflate(R.menu.main_menu, menu);
		// Subclasses hide items here, after the full menu is inflated.
		customizeMenu(menu);
		return true;
	}

	/**
	 * Keeps every item. Apps override it to hide theirs.
	 */
	protected void customizeMenu(Menu menu)
	{
	}

	@OptionsItem(R.id.menu_home)
	protected void onHomeMenuClicked(MenuItem item)
	{
		// Home reloads the start page inside the web view; the other link items leave the app.
		mWebView.loadUrl(getString(R.string.telrolia_webview_url));
	}

	@OptionsItem(R.id.menu_otherGames)
	protected void onOtherGamesMenuClicked(MenuItem item)
	{
		openUrl(R.string.telrolia_other_games_url);
	}

	@OptionsItem(R.id.menu_policy)
	protected void onPolicyMenuClicked(MenuItem item)
	{
		openUrl(R.string.telrolia_policy_url);
	}

	@OptionsItem(R.id.menu_support)
	protected void onSupportMenuClicked(MenuItem item)
	{
		openUrl(R.string.telrolia_support_url);
	}

	@OptionsItem(R.id.menu_exit)
	protected void onExitMenuClicked(MenuItem item)
	{
		finish();
	}

	@OptionsItem(R.id.menu_about)
	protected void onAboutMenuClicked(MenuItem item)
	{
		new AlertDialog.Builder(this)
				.setTitle(R.string.app_name)
				.setMessage(R.string.about_text)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	/**
	 * urlSetting is a string resource id; the resolved URL is opened by whichever app handles
	 * ACTION_VIEW.
	 */
	private void openUrl(int urlSetting)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlSetting))));
	}

	@UiThread
	public void showLoadingScreenTimeOutToast()
	{
		Toast.makeText(this, R.string.loading_timeout, Toast.LENGTH_LONG).show();
	}

	@UiThread
	public void removeLoadingScreenOnUiThread()
	{
		// Once GONE, the timeout finds nothing to report and Back takes the normal path.
		mLoadingScreen.setVisibility(View.GONE);
	}

	@UiThread
	public void onLoginSuccessful(boolean connPerformed, String message)
	{
		mDebugLog.log("Login successful: " + message);
	}

	@UiThread
	public void onLoginFailed(boolean validationFailed, String message)
	{
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		mDebugLog.log("Login failed: " + message);
	}

	@UiThread
	public void onLoginCancelled()
	{
		mWebView.stopLoading();
		mDebugLog.log("Login cancelled");
		finish();
	}

	/**
	 * While the page is still loading, Back cancels the login.
	 */
	@Override
	public void onBackPressed()
	{
		// The loading screen stays visible until the first finished page, so its visibility is the
		// only test of whether a login is still in progress.
		if (mLoadingScreen.getVisibility() == View.VISIBLE)
		{
			onLoginCancelled();
		}
		else
		{
			super.onBackPressed();
		}
	}
}
