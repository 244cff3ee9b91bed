/*
 * Handles weekly class reminder alarms. A boot broadcast hands off to ClassSchedule_Utility to
 * register the alarms again. Any other broadcast posts a reminder that opens MainActivity on the
 * class view, then books the same broadcast again seven days after the time it carried. The
 * incoming notification ID is reused as the notification ID and as the request code of both
 * pending intents. Each class slot therefore keeps one visible reminder and one pending alarm, and
 * each new booking replaces the old one.
 */
package com.zaltelio.abela.teachertkit.NotificationHandlers;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zaltelio.abela.teachertkit.MainActivity;
import com.zaltelio.abela.teachertkit.R;
import com.zaltelio.abela.teachertkit.Utilities.ClassSchedule_Utility;

import java.util.Calendar;

public class ClassNotificationHandler extends BroadcastReceiver {

    /**
     * Static reference that is passed to ClassSchedule_Utility on boot; nothing in this class
     * assigns it, so it holds whatever other code last stored there.
     */
    public static Application application;

    @Override
    public void onReceive(Context context, Intent intent) {

        // To make sure alarm receive after reboot again
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {

            // The system drops registered alarms at reboot, so ResetAlarms has to book the
            // schedule's alarms again; the 0 argument is passed as given.
            ClassSchedule_Utility classSchedule_utility = new ClassSchedule_Utility(application, context, 0);
            classSchedule_utility.ResetAlarms();

        } else {

            // getInt and getLong fall back to 0 when a key is absent; "time" is the
            // epoch-millisecond moment this alarm was booked for, not when it was delivered.
            Bundle extras = intent.getExtras();
            int notification_id = extras.getInt("NotificationID");
            long time = extras.getLong("time");

            NotificationManagerCompat manager = NotificationManagerCompat.from(context);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentTitle(context.getString(R.string.get_exam_ready));
            String text = context.getString(R.string.class_you_have) + " " + context.getString(R.string.class_after30);
            builder.setContentText(text);

            Intent activity_intent = new Intent(context, MainActivity.class);
            activity_intent.putExtra("current", "class");
            activity_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Using the notification ID as request code gives each class its own pending intent,
            // and FLAG_UPDATE_CURRENT refreshes the "current" extra of one that already exists.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notification_id, activity_intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentIntent(pendingIntent);


            builder.setSmallIcon(R.drawable.logo);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setVibrate(new long[]{3000, 3000});
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setCategory(NotificationCompat.CATEGORY_REMINDER);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            manager.notify(notification_id, builder.build());


            // Reschedule alarm for next week same time: seven calendar days on, so the local
            // time stays the same across a daylight-saving change.
            Calendar calendar = Calendar.getInstance();
            // The step starts from the booked time, not from now, so a late delivery does not
            // shift the slot; an alarm booked for Monday 08:00 is booked again for the next Monday
            // 08:00.
            calendar.setTimeInMillis(time);
            calendar.add(Calendar.DAY_OF_MONTH, 7);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent intent_schedule = new Intent(context, ClassNotificationHandler.class);
            intent_schedule.putExtra("NotificationID", notification_id);
            intent_schedule.putExtra("time", calendar.getTimeInMillis()); // Reschedule alarm for next week
            intent_schedule.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

            // Same receiver, same request code and FLAG_UPDATE_CURRENT mean this replaces, rather
            // than adds to, any pending alarm for this class.
            PendingIntent pendingIntent_schedule = PendingIntent.getBroadcast(context, notification_id, intent_schedule,
                        PendingIntent.FLAG_UPDATE_CURRENT);


            // From API 23 setExactAndAllowWhileIdle lets the alarm fire during Doze; on API 19 to
            // 22 setExact is needed because plain set became inexact from API 19, while below that
            // set is already exact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                            pendingIntent_schedule);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                            pendingIntent_schedule);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                            pendingIntent_schedule);
            }
        }
    }
}
