/*
 * Each inject call builds a new graph, injects the given screen from it and then drops it, so no
 * bound object is shared between screens or kept after the call.
 */
package com.telrolia.framework;

import android.app.Application;
import android.content.Context;

import com.telrolia.framework.inject.DefaultBindingsModule;

import java.util.ArrayList;
import java.util.List;

import dagger.ObjectGraph;

/**
 * Application that injects each screen from a graph of the framework's bindings for that screen
 * and the modules the app adds.
 */
public abstract class TelroliaApplication extends Application
{
	/**
	 * Called on every inject call, after the framework's module is already in the list; add to the
	 * list, don't replace it.
	 */
	protected abstract void addApplicationModules(List<Object> modules);

	public void inject(Context component)
	{
		List<Object> modules = new ArrayList<Object>();
		modules.add(new DefaultBindingsModule(component));
		addApplicationModules(modules);
		ObjectGraph.create(modules.toArray()).inject(component);
	}
}
