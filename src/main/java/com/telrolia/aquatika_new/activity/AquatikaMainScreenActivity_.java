/*
 * Subclass of AquatikaMainScreenActivity that fills in what its annotated parent expects: game
 * preferences at creation, the debug log view and afterViews once content is set, dispatch of menu
 * clicks, and UI-thread delivery of login and loading-screen callbacks. The Android lifecycle
 * drives onCreate and setContentView, callbacks arriving from other threads go through handler_,
 * and IntentBuilder_ is how other screens, such as the splash screen, build the launch intent.
 */
package com.telrolia.aquatika_new.activity;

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
import com.telrolia.aquatika_new.R;
import com.telrolia.framework.helpers.GamePreferences_;
import com.telrolia.framework.widget.TelroliaDebugLog;

public final class AquatikaMainScreenActivity_
    extends AquatikaMainScreenActivity
{

    /**
     * Created while the activity is constructed, so it uses that thread's looper, which is the
     * main thread for activities the system launches; everything posted below runs there in
     * posting order.
     */
    private Handler handler_ = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Preferences are set before super.onCreate so they already exist for whatever the
        // parent's onCreate does, including any setContentView call it makes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
        mGamePreferences = new GamePreferences_(this);
    }

    /**
     * Runs after every setContentView overload, because the debug log lookup needs the layout in
     * place; the field is null if the layout has no debugLog view, and setting content twice runs
     * afterViews twice.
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
        // Acts only below SDK level 5 and only on the first event of a press, so holding the key
        // does not repeat it; the event still reaches super afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // before Eclair the back key does not call onBackPressed
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static AquatikaMainScreenActivity_.IntentBuilder_ intent(Context context) {
        return new AquatikaMainScreenActivity_.IntentBuilder_(context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        // A true from the parent means it handled the item, so none of the click handlers below
        // run.
        boolean superValue = super.onOptionsItemSelected(item);
        if (superValue) {
            return true;
        }
        switch (item.getItemId()) {
            case R.id.menu_home:
                onHomeMenuClicked(item);
                break;
            case R.id.menu_exit:
                onExitMenuClicked(item);
                break;
            case R.id.menu_policy:
                onPolicyMenuClicked(item);
                break;
            case R.id.menu_support:
                onSupportMenuClicked(item);
                break;
            case R.id.menu_otherGames:
                onOtherGamesMenuClicked(item);
                break;
            case R.id.menu_about:
                onAboutMenuClicked(item);
                break;
            // Unknown ids return false so Android keeps looking for another handler.
            default:
                returnValue = false;
                break;
        }
        return returnValue;
    }

    @Override
    public void showLoadingScreenTimeOutToast() {
        // Each of the five callbacks returns to its caller at once and runs the parent's version
        // later on the handler's thread; a RuntimeException there is logged and dropped instead of
        // ending the app.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                try {
                    AquatikaMainScreenActivity_.super.showLoadingScreenTimeOutToast();
                } catch (RuntimeException e) {
                    Log.e("AquatikaMainScreenActivity_", "A runtime exception was thrown while executing code in a runnable", e);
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
                    AquatikaMainScreenActivity_.super.removeLoadingScreenOnUiThread();
                } catch (RuntimeException e) {
                    Log.e("AquatikaMainScreenActivity_", "A runtime exception was thrown while executing code in a runnable", e);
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
                    AquatikaMainScreenActivity_.super.onLoginCancelled();
                } catch (RuntimeException e) {
                    Log.e("AquatikaMainScreenActivity_", "A runtime exception was thrown while executing code in a runnable", e);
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
                    AquatikaMainScreenActivity_.super.onLoginFailed(validationFailed, message);
                } catch (RuntimeException e) {
                    Log.e("AquatikaMainScreenActivity_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    @Override
    public void onLoginSuccessful(final boolean connPerformed, final String message) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                try {
                    AquatikaMainScreenActivity_.super.onLoginSuccessful(connPerformed, message);
                } catch (RuntimeException e) {
                    Log.e("AquatikaMainScreenActivity_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Holds a single Intent aimed at this subclass rather than the parent, so the wiring above
     * runs when it starts; get, flags and start all act on that same instance.
     */
    public static class IntentBuilder_ {

        private final Intent intent_;
        private Context context_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context, AquatikaMainScreenActivity_.class);
        }

        public Intent get() {
            return intent_;
        }

        /**
         * setFlags replaces any flags already set instead of adding to them; returns this for
         * chaining.
         */
        public AquatikaMainScreenActivity_.IntentBuilder_ flags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            context_.startActivity(intent_);
        }

        /**
         * Only an Activity can ask for a result; from any other context the intent starts plainly,
         * requestCode is ignored and no result comes back.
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
