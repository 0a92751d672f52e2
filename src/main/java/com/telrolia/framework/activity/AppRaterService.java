/*
 * Posts one notification when started, then stops itself at once; tapping the notification opens
 * the market page for this package and dismisses it.
 */
package com.telrolia.framework.activity;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.googlecode.androidannotations.annotations.EService;
import com.telrolia.framework.R;

/**
 * Reminds the player to rate the app: a notification that opens its market page.
 */
@EService
public class AppRaterService extends Service
{
	/**
	 * A fixed id, so a second reminder replaces the first instead of stacking.
	 */
	private static final int NOTIFICATION_ID = 1;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
				.setSmallIcon(android.R.drawable.star_on)
				.setContentTitle(getString(R.string.rate_title))
				.setContentText(getString(R.string.rate_text))
				.setContentIntent(PendingIntent.getActivity(this, 0, marketIntent, 0))
				.setAutoCancel(true);
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.getNotification());
		// All the work is done in this call, so the service stops itself and asks not to be
		// restarted.
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
