/*
 * Sends the shared splash screen on to the Aquatika main screen, using the subclass intent so its
 * wiring runs.
 */
package com.telrolia.aquatika_new.activity;

import android.content.Intent;

import com.telrolia.framework.activity.SplashScreenActivity;

public class AquatikaSplashScreenActivity extends SplashScreenActivity
{
	@Override
	protected Intent getNextActivityIntent()
	{
		return AquatikaMainScreenActivity_.intent(this).get();
	}
	
}
