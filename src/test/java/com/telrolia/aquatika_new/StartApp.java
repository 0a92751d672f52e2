/*
 * Prints rather than asserts: the test walks the splash-to-main-screen handoff and writes the
 * screen's class, loaded URL, loading-screen text and state, visible menu titles and debug log to
 * standard output.
 */
package com.telrolia.aquatika_new;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import com.telrolia.aquatika_new.activity.AquatikaSplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start. Robolectric stands in for the device: it launches the splash screen from the
 * manifest's application, lets the splash delay pass, opens the screen that the splash started
 * and prints what it shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		Activity splash = Robolectric.setupActivity(AquatikaSplashScreenActivity.class);
		// Two seconds equals the splash delay, so its handoff has run.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The screen class comes from the splash's intent, so whatever activity the splash names
		// is the one opened.
		Class<? extends Activity> screenClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		// Built with that same intent, as the system would launch it.
		Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
		// Lets posted main-thread work run before anything is read.
		ShadowLooper.idleMainLooper();

		System.out.println("Screen: " + screen.getClass().getSimpleName());
		System.out.println("Web view URL: " + shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
		TextView loadingScreen = (TextView) screen.findViewById(R.id.loadingScreen);
		// isShown also needs every parent visible, so this reports what the player would see.
		System.out.println("Loading screen: " + loadingScreen.getText() + (loadingScreen.isShown() ? " (showing)" : " (hidden)"));
		// Filled through onCreateOptionsMenu, so items the app hides are skipped below.
		Menu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
		{
			if (menu.getItem(i).isVisible())
			{
				System.out.println("Menu: " + menu.getItem(i).getTitle());
			}
		}
		System.out.println("Debug log: " + ((TextView) screen.findViewById(R.id.debugLog)).getText());
	}
}
