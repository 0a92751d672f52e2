/*
 * Supplies the calling screen's own Context wherever an @Activity Context is injected, so each
 * graph's objects are tied to the screen that built it.
 */
package com.telrolia.framework.inject;

import android.content.Context;

import com.telrolia.framework.activity.MainScreenActivity_;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the Context of the component being injected as the @Activity Context.
 */
@Module(injects = MainScreenActivity_.class)
public class DefaultBindingsModule
{
	private final Context mContext;

	public DefaultBindingsModule(Context context)
	{
		mContext = context;
	}

	@Provides
	@Activity
	Context provideActivityContext()
	{
		return mContext;
	}
}
