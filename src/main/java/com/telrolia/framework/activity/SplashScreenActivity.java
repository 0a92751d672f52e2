/*
 * After a fixed two-second delay on the main thread, starts the intent a subclass supplies and
 * finishes, so Back from the next screen does not return here.
 */
package com.telrolia.framework.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.telrolia.framework.R;

/**
 * Shows the app's name, then starts the next activity and finishes.
 */
public abstract class SplashScreenActivity extends Activity
{
	private static final long SPLASH_DELAY = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				startActivity(getNextActivityIntent());
				finish();
			}
		}, SPLASH_DELAY);
	}

	/**
	 * Called once, when the delay runs out.
	 */
	protected abstract Intent getNextActivityIntent();
}
