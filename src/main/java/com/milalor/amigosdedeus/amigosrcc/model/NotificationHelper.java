/*
 * Wraps a Context to build the app's reminder notification. On API 26 and up, construction
 * registers a high-importance channel and plays the default notification sound; it then decodes
 * the two bitmaps the notification uses. getManager fetches the system NotificationManager on
 * first use and caches it. getChannelNotification returns a builder on that channel whose tap
 * opens MilAmigosHomeActivity with its parent back stack, and the caller builds and posts it.
 */
package com.milalor.amigosdedeus.amigosrcc.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.amigosrcc.MilAmigosHomeActivity;

public class NotificationHelper extends ContextWrapper {
        public static final String channelID = "AmigosDeDeuschannelID";
        public static final String channelName = "Channel Amigos de Deus";
        /**
         * Filled on the first getManager call, including the one made inside createChannel.
         */
        private NotificationManager mManager;
        public Bitmap icoMilAmigosColorido;
        public Bitmap icoMilAmigos;

        public NotificationHelper(Context base) {
            super(base);

            // Channels exist only from API 26, and there a notification on an unregistered channel
            // is not shown, so the channel is registered before any builder uses channelID.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                createChannel();

                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone ring = RingtoneManager.getRingtone(base, uri);
                ring.play();
            }

            // Decoded on every construction; the builder uses the colored logo as the big picture
            // and the other bitmap as the large icon.
            icoMilAmigosColorido = BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.logomilamigoscolorido);
            icoMilAmigos = BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.ic_mil_amigos);
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        private void createChannel() {

            // Creating a channel whose id already exists does not reset it, so running this on
            // each construction keeps the user's changes to importance or sound.
            NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);

            getManager().createNotificationChannel(notificationChannel);
        }

        public NotificationManager getManager() {
            if (mManager == null) {
                mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            return mManager;
        }

        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public NotificationCompat.Builder getChannelNotification() {

            Intent resultIntentEbooks = new Intent(this, MilAmigosHomeActivity.class);
            TaskStackBuilder stackBuilderEbooks = TaskStackBuilder.create(this);
            stackBuilderEbooks.addNextIntentWithParentStack(resultIntentEbooks);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
            // notifications and refreshes its extras.
            PendingIntent pendingIntentEbooks = stackBuilderEbooks.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            // Later setSmallIcon and setStyle calls replace earlier ones, so the icon shown is
            // ic_amigosdedeusnotificacao and the expanded view is the big picture, where
            // bigLargeIcon(null) hides the large icon. setPriority matters only below API 26,
            // where channels do not apply.
            return new NotificationCompat.Builder(getApplicationContext(), channelID)
                    .setContentTitle("Hoje, é dia de salvar almas.")
                    .setContentText("Ajude a RCC Curitiba a evangelizar.")
                    .setSmallIcon(R.drawable.logomilamigoscolorido)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText("Much longer text that cannot fit one line..."))
                    .setSmallIcon(R.drawable.ic_amigosdedeusnotificacao)
                    .setLargeIcon(icoMilAmigos)
                    .setContentIntent(pendingIntentEbooks)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(icoMilAmigosColorido)
                            .bigLargeIcon(null));
        }
    }
