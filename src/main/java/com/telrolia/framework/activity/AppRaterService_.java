/*
 * Subclass of AppRaterService with a fluent starter: intent(context).start() builds an explicit
 * Intent aimed at this subclass and passes it to startService.
 */
package com.telrolia.framework.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class AppRaterService_
    extends AppRaterService
{

    public static AppRaterService_.IntentBuilder_ intent(Context context) {
        return new AppRaterService_.IntentBuilder_(context);
    }

    public static class IntentBuilder_ {

        private final Intent intent_;
        /**
         * Kept so that start uses the same Context that built the Intent.
         */
        private Context context_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context, AppRaterService_.class);
        }

        public ComponentName start() {
            return context_.startService(intent_);
        }

    }

}
