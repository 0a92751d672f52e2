/*
 * Subclass of the framework's MainScreenActivity that supplies what the parent leaves open: it
 * creates game preferences on start, binds the debug log view and calls afterViews whenever
 * content is set, routes menu clicks to their handlers using the framework's resource ids, and
 * moves login and loading-screen callbacks onto the thread that created the activity. The
 * lifecycle calls onCreate and setContentView; IntentBuilder_ builds intents that launch this
 * subclass.
 */
package com.telrolia.framework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.SdkVersionHelper;
import com.telrolia.framework.R;
import com.telrolia.framework.helpers.GamePreferences_;
import com.telrolia.framework.widget.TelroliaDebugLog;

public final class MainScreenActivity_
    extends MainScreenActivity
{

    /**
     * Bound to the looper of the constructing thread, normally the main thread, so the callbacks
     * posted below touch views from that thread and run in the order posted.
     */
    private Handler handler_ = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first so mGamePreferences is already set when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
        mGamePreferences = new GamePreferences_(this);
    }

    /**
     * Called after each setContentView variant because findViewById only sees views once a layout
     * is attached; a layout without debugLog leaves mDebugLog null, and each call reruns
     * afterViews.
     */
    private void afterSetContentView_() {
        mDebugLog = ((TelroliaDebugLog) findViewById(R.id.debugLog));
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView_();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Limited to SDK levels below 5 and to a press's first event (repeat count 0) so a held
        // key fires once; super still gets the event.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // before Eclair the back key does not call onBackPressed
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static MainScreenActivity_ .IntentBuilder_ intent(Context context) {
        return new MainScreenActivity_ .IntentBuilder_(context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        // Items the parent already handled return true right away and skip the switch below.
        boolean superValue = super.onOptionsItemSelected(item);
        if (superValue) {
            return true;
        }
        switch (item.getItemId()) {
            case R.id.menu_home:
                onHomeMenuClicked(item);
                break;
            case R.id.menu_otherGames:
                onOtherGamesMenuClicked(item);
                break;
            case R.id.menu_exit:
                onExitMenuClicked(item);
                break;
            case R.id.menu_about:
                onAboutMenuClicked(item);
                break;
            case R.id.menu_policy:
                onPolicyMenuClicked(item);
                break;
            case R.id.menu_support:
                onSupportMenuClicked(item);
                break;
            // Returning false for any other id lets Android pass the selection on to other
            // handlers.
            default:
                returnValue = false;
                break;
        }
        return returnValue;
    }

    @Override
    public void onLoginSuccessful(final boolean connPerformed, final String message) {
        // All five callbacks hand the parent's version to the handler and return at once, so
        // callers on other threads never touch views directly; a RuntimeException inside is logged
        // under this class name and swallowed.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                try {
                    MainScreenActivity_.super.onLoginSuccessful(connPerformed, message);
                } catch (RuntimeException e) {
                    Log.e("MainScreenActivity_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    @Override
    public void removeLoadingScreenOnUiThread() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                try {
                    MainScreenActivity_.super.removeLoadingScreenOnUiThread();
                } catch (RuntimeException e) {
                    Log.e("MainScreenActivity_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    @Override
    public void onLoginFailed(final boolean validationFailed, final String message) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                try {
                    MainScreenActivity_.super.onLoginFailed(validationFailed, message);
                } catch (RuntimeException e) {
                    Log.e("MainScreenActivity_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    @Override
    public void showLoadingScreenTimeOutToast() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                try {
                    MainScreenActivity_.super.showLoadingScreenTimeOutToast();
                } catch (RuntimeException e) {
                    Log.e("MainScreenActivity_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    @Override
    public void onLoginCancelled() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                try {
                    MainScreenActivity_.super.onLoginCancelled();
                } catch (RuntimeException e) {
                    Log.e("MainScreenActivity_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Wraps one Intent targeting this subclass, so starting it runs the preference, view and
     * threading setup above; later calls to flags change the same Intent that get returns.
     */
    public static class IntentBuilder_ {

        private final Intent intent_;
        private Context context_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context, MainScreenActivity_.class);
        }

        public Intent get() {
            return intent_;
        }

        /**
         * Overwrites every existing flag with the given value; returns the builder so calls can
         * chain.
         */
        public MainScreenActivity_ .IntentBuilder_ flags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            context_.startActivity(intent_);
        }

        /**
         * startActivityForResult exists only on Activity, so other contexts fall back to a plain
         * start and never deliver a result for requestCode.
         */
        public void startForResult(int requestCode) {
            if (context_ instanceof Activity) {
                ((Activity) context_).startActivityForResult(intent_, requestCode);
            } else {
                context_.startActivity(intent_);
            }
        }

    }

}
