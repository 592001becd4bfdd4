/*
 * Handles an alarm broadcast by building the app's reminder notification through
 * NotificationHelper and posting it.
 */
package com.milalor.amigosdedeus.amigosrcc.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.milalor.amigosdedeus.R;

public class AlarmReceiver extends BroadcastReceiver {
    public Bitmap image;
    public Bitmap bmp;

    @Override
    public void onReceive(Context context, Intent intent) {
        // the notification will be shown here.
        BitmapFactory.decodeResource(context.getResources(), R.drawable.amigosdedeus);

        // Constructing the helper on API 26 and up also creates the channel and plays the default
        // notification sound.
        NotificationHelper notificationHelper = new NotificationHelper(context);
        NotificationCompat.Builder nb = notificationHelper.getChannelNotification();
        // The fixed id 1 means each alarm replaces the previous notification rather than adding
        // another.
        notificationHelper.getManager().notify(1, nb.build());

    }
}
