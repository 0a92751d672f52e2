/*
 * Registers the Aquatika object graph with the base application: addApplicationModules appends
 * AquatikaModule, which builds on DefaultBindingsModule and swaps in AquatikaWebViewClient
 * wherever a TelroliaWebViewClient is injected. The injects list names the main screen and
 * AppRaterService_ as the classes the graph may fill in.
 */
package com.telrolia.aquatika_new;

import android.content.Context;

import com.telrolia.aquatika_new.activity.AquatikaMainScreenActivity_;
import com.telrolia.aquatika_new.helpers.AquatikaWebViewClient;
import com.telrolia.framework.TelroliaApplication;
import com.telrolia.framework.activity.AppRaterService_;
import com.telrolia.framework.helpers.TelroliaWebViewClient;
import com.telrolia.framework.helpers.webview.UrlLoadInterceptManager;
import com.telrolia.framework.inject.Activity;
import com.telrolia.framework.inject.DefaultBindingsModule;

import java.util.List;

import dagger.Module;
import dagger.Provides;

public class AquatikaApplication extends TelroliaApplication {

	@Override
	protected void addApplicationModules(List<Object> modules) {
		modules.add(new AquatikaModule());
	}

	/**
	 * With overrides set, this module's binding replaces the web view client bound elsewhere; with
	 * complete set, every dependency these classes need must be resolvable within the graph.
	 */
	@Module(
			injects = {
							AquatikaMainScreenActivity_.class,
							AppRaterService_.class
	                },
			includes = {
							DefaultBindingsModule.class,
	                },
	        overrides = true,complete = true
	)
	static class AquatikaModule
	{
	    @Provides
	    TelroliaWebViewClient provideWebViewClient(@Activity Context context,UrlLoadInterceptManager urlLoadInterceptManager)
	    {
	    	return new AquatikaWebViewClient(context,urlLoadInterceptManager);
	    }
	}
}
