/*
 * Typed access to the private "GamePreferences" store; launchCount reads and writes the int kept
 * under "launchCount", which is 0 until first written.
 */
package com.telrolia.framework.helpers;

import android.content.Context;

import com.googlecode.androidannotations.api.sharedpreferences.IntPrefField;
import com.googlecode.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public final class GamePreferences_
    extends SharedPreferencesHelper
{

    public GamePreferences_(Context context) {
        super(context.getSharedPreferences("GamePreferences", 0));
    }

    public IntPrefField launchCount() {
        return intField("launchCount", 0);
    }

}
