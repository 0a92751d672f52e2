/*
 * Robolectric tests of the main screen through its injected web view client: each test starts from
 * a freshly set-up activity, drives the client's callbacks by hand and reads the results from
 * views, toasts, started intents and the menu. Work posted by the @UiThread methods only shows
 * after the main looper idles, which debugLog does before reading.
 */
package com.telrolia.aquatika_new;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telrolia.aquatika_new.activity.AquatikaMainScreenActivity_;
import com.telrolia.framework.activity.MainScreenActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
	private Activity screen;
	private WebView webView;
	private WebViewClient client;
	private String startUrl;

	@Before
	public void openScreen()
	{
		// Also records the client and start URL that the tests feed back into the callbacks.
		screen = Robolectric.setupActivity(AquatikaMainScreenActivity_.class);
		webView = (WebView) screen.findViewById(R.id.webView);
		client = shadowOf(webView).getWebViewClient();
		startUrl = screen.getString(R.string.telrolia_webview_url);
	}

	private View loadingScreen()
	{
		return screen.findViewById(R.id.loadingScreen);
	}

	private String debugLog()
	{
		// Runs the queued @UiThread log calls first, or the text would lag behind them.
		ShadowLooper.idleMainLooper();
		return ((TextView) screen.findViewById(R.id.debugLog)).getText().toString();
	}

	private Menu menu(Activity activity)
	{
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	private static int visibleItems(Menu menu)
	{
		int visible = 0;
		for (int i = 0; i < menu.size(); i++)
		{
			visible += menu.getItem(i).isVisible() ? 1 : 0;
		}
		return visible;
	}

	@Test
	public void opensStartPageBehindLoadingScreen()
	{
		assertEquals(startUrl, shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertEquals(View.VISIBLE, loadingScreen().getVisibility());
		// Nothing has finished or failed yet, so nothing is logged.
		assertEquals("", debugLog());
	}

	@Test
	public void finishedPageRemovesLoadingScreenAndNoTimeoutToastFollows()
	{
		client.onPageFinished(webView, startUrl);
		// Passes the full 30000 ms timeout; the check runs, but the loading screen is already
		// gone, so no toast.
		ShadowLooper.idleMainLooper(30000, MILLISECONDS);
		assertEquals(View.GONE, loadingScreen().getVisibility());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void pageStillLoadingAtTimeoutShowsToast()
	{
		// 29900 + 100 = 30000 ms, so the toast must appear only at the second step.
		ShadowLooper.idleMainLooper(29900, MILLISECONDS);
		assertNull(ShadowToast.getLatestToast());
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		assertEquals(screen.getString(R.string.loading_timeout), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void authorizedPageLogsLogin()
	{
		// A page the app does not treat as authorized: the loading screen goes, the log stays
		// empty.
		client.onPageFinished(webView, startUrl + "games");
		assertEquals("", debugLog());
		// Built from the app's authorized-URL resource with a path added; the logged message is
		// the URL itself.
		String authorizedUrl = screen.getString(R.string.telrolia_webview_token_authorized_url) + "/home";
		client.onPageFinished(webView, authorizedUrl);
		assertTrue(debugLog().contains(authorizedUrl));
	}

	@Test
	public void loadErrorShowsItsMessage()
	{
		// The description text becomes both the toast and the log entry.
		client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "Host not found", startUrl);
		assertTrue(debugLog().contains("Host not found"));
		assertEquals("Host not found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backCancelsLoginOnlyWhileLoading()
	{
		// The loading screen is still visible, so Back cancels and finishes.
		screen.onBackPressed();
		assertTrue(debugLog().contains("cancelled"));
		assertTrue(screen.isFinishing());

		// A fresh screen, whose first finished page hides the loading screen so Back takes the
		// normal path.
		openScreen();
		client.onPageFinished(webView, startUrl);
		ShadowLooper.idleMainLooper();
		screen.onBackPressed();
		assertFalse(debugLog().contains("cancelled"));
	}

	@Test
	public void nonWebLinksOpenOutsideTheWebView()
	{
		// Non-http schemes must be consumed and reopened as ACTION_VIEW with the same URL.
		for (String url : new String[] {"market://details?id=game", "mailto:player@localhost"})
		{
			assertTrue(client.shouldOverrideUrlLoading(webView, url));
			Intent opened = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(url, opened.getDataString());
		}
		// Uses the start page's scheme, so the web view keeps it and no activity starts.
		assertFalse(client.shouldOverrideUrlLoading(webView, startUrl + "next"));
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void appMenuHidesAboutAndRunsItsItems()
	{
		Menu menu = menu(screen);
		assertFalse(menu.findItem(R.id.menu_about).isVisible());
		// About is hidden, leaving five visible items; the framework screen below shows all six.
		assertEquals(5, visibleItems(menu));

		// Moves the web view off the start page so the home item's reload can be seen.
		webView.loadUrl("about:blank");
		shadowOf(screen).clickMenuItem(R.id.menu_home);
		assertEquals(startUrl, shadowOf(webView).getLastLoadedUrl());

		// Parallel arrays: each menu item must open the URL resource at the same index.
		int[] items = {R.id.menu_otherGames, R.id.menu_policy, R.id.menu_support};
		int[] urls = {R.string.telrolia_other_games_url, R.string.telrolia_policy_url, R.string.telrolia_support_url};
		for (int i = 0; i < items.length; i++)
		{
			shadowOf(screen).clickMenuItem(items[i]);
			Intent opened = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(screen.getString(urls[i]), opened.getDataString());
		}

		shadowOf(screen).clickMenuItem(R.id.menu_exit);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void frameworkScreenShowsAboutDialog()
	{
		// The framework screen keeps customizeMenu's empty default, so all six items show.
		Activity frameworkScreen = Robolectric.setupActivity(MainScreenActivity_.class);
		assertEquals(6, visibleItems(menu(frameworkScreen)));
		shadowOf(frameworkScreen).clickMenuItem(R.id.menu_about);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.app_name), shadowOf(about).getTitle());
		assertEquals(screen.getString(R.string.about_text), shadowOf(about).getMessage());
	}
}
