/*
 * After boot, schedules the repeating reminder alarm again, because AlarmManager alarms do not
 * survive a restart. It reads the stored alarm time, interval and on/off flag from the default
 * SharedPreferences and records boot-time values. Only if the flag is "SIM" does it schedule
 * AlarmReceiver again with those values.
 */
package com.milalor.amigosdedeus.amigosrcc.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;
import java.util.Date;

public class SampleBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Values are kept as strings, and the empty default marks a key that was never
            // written.
            String alarmSetado = prefs.getString("AlarmeSetado", "");
            String alarmIsSet = prefs.getString("AlarmeAgendado", "");
            String repeat = prefs.getString("Repeat", "");

            // no alarm has ever been stored
            if (alarmSetado.isEmpty()) {
                return;
            }

            // Throws NumberFormatException if the stored text is not a plain millisecond count.
            long dateAlarm = Long.parseLong(alarmSetado);

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dateAlarm);
            // getTime returns a separate Date, so data keeps this stored instant even if cal
            // changes later.
            Date data = cal.getTime();

            cal.add(Calendar.SECOND, 1);
            cal.add(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.MONTH));
            data.getTime();

            SharedPreferences.Editor preferences = prefs.edit();
            preferences.putString("dataAlmBoot", String.valueOf(data.getTime()));
            preferences.putString("repeatBoot", String.valueOf(data.getTime()));
            preferences.apply();

            if (alarmIsSet.equals("SIM")) {

                Intent alarm = new Intent(context, AlarmReceiver.class);
                // setRepeating with a matching PendingIntent replaces any earlier alarm registered
                // for it.
                PendingIntent pIntent = PendingIntent.getBroadcast(context, 1, alarm, 0);
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // repeat is the interval in milliseconds; an empty value makes parseLong throw.
                am.setRepeating(AlarmManager.RTC_WAKEUP, data.getTime(), Long.parseLong(repeat), pIntent);

                // Overwrites the repeatBoot value written above with the interval, saved by a
                // second apply.
                preferences.putString("repeatBoot", String.valueOf(Long.parseLong(repeat)));
                preferences.apply();

            }
        }


    }
}
