/*
 * Robolectric tests of the app as a whole: that its application and web view client are the
 * injected ones, that the splash hands over to the main screen exactly at its delay, and that the
 * rate reminder fires on the fifth launch and yields a market notification. Launch counts live in
 * shared preferences, so repeated setups within one test accumulate.
 */
package com.telrolia.aquatika_new;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.telrolia.aquatika_new.activity.AquatikaMainScreenActivity_;
import com.telrolia.aquatika_new.activity.AquatikaSplashScreenActivity;
import com.telrolia.aquatika_new.helpers.AquatikaWebViewClient;
import com.telrolia.framework.activity.AppRaterService_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AquatikaAppTest
{
	@Test
	public void appStartInjectsAquatikaWebViewClient()
	{
		Activity screen = Robolectric.setupActivity(AquatikaMainScreenActivity_.class);
		assertTrue(screen.getApplication() instanceof AquatikaApplication);
		WebView webView = (WebView) screen.findViewById(R.id.webView);
		assertTrue(shadowOf(webView).getWebViewClient() instanceof AquatikaWebViewClient);
	}

	@Test
	public void splashStartsMainScreenAfterItsDelay()
	{
		Activity splash = Robolectric.setupActivity(AquatikaSplashScreenActivity.class);
		// 1900 ms is just short of the 2000 ms splash delay, so nothing may have started yet; the
		// next 100 ms reaches it.
		ShadowLooper.idleMainLooper(1900, MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(AquatikaMainScreenActivity_.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void fifthLaunchRemindsToRate()
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent reminder = null;
		// Preferences persist across the six setups in this test, so the counter runs from 1 to 6
		// and only the fifth setup queues a service.
		for (int launch = 1; launch <= 6; launch++)
		{
			Robolectric.setupActivity(AquatikaMainScreenActivity_.class);
			Intent started = shadowOf(app).getNextStartedService();
			assertEquals("launch " + launch, launch == 5, started != null);
			// Keeps the fifth launch's intent for the checks below.
			reminder = launch == 5 ? started : reminder;
		}
		assertEquals(AppRaterService_.class.getName(), reminder.getComponent().getClassName());

		// Runs the service with the captured intent, as the system would after startService.
		Service service = Robolectric.buildService(AppRaterService_.class, reminder).create().startCommand(0, 1).get();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		Intent market = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// Must equal the test app's package name, since the service builds the link from
		// getPackageName.
		assertEquals("market://details?id=com.telrolia.aquatika_new", market.getDataString());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
