/*
 * Handles exam reminder alarms. A boot broadcast makes Exam_Utility register every exam alarm
 * again. Any other broadcast posts one notification naming the exam subject, which opens
 * MainActivity on the exam view. Unlike the class receiver, it books no follow-up alarm, so each
 * delivery produces exactly one reminder.
 */
package com.zaltelio.abela.teachertkit.NotificationHandlers;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zaltelio.abela.teachertkit.MainActivity;
import com.zaltelio.abela.teachertkit.R;
import com.zaltelio.abela.teachertkit.Utilities.Exam_Utility;

public class ExamNotificationHandler extends BroadcastReceiver {
    /**
     * Static reference handed to Exam_Utility on boot; it is not assigned in this class.
     */
    public static Application application;

    @Override
    public void onReceive(Context context, Intent intent) {

        // To make sure alarm receive after reboot again
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {

            // Alarms do not survive a reboot, so ReSetAllAlarms books them again; both zero
            // arguments are passed as given.
            Exam_Utility exam_utility = new Exam_Utility(application, context, 0,0);
            exam_utility.ReSetAllAlarms();

        } else {

            Bundle extras = intent.getExtras();
            int notification_id = extras.getInt("NotificationID");
            // If the key is absent, getString yields null, and string concatenation then prints it
            // as "null" in the text.
            String subject = extras.getString("subject");

            NotificationManagerCompat manager = NotificationManagerCompat.from(context);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentTitle(context.getString(R.string.get_exam_ready));
            String text = context.getString(R.string.you_have) + " " + subject + " " +
                    context.getString(R.string.exam_last_sentence);

            builder.setContentText(text);

            Intent activity_intent = new Intent(context, MainActivity.class);
            activity_intent.putExtra("current", "exam");
            activity_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The notification ID doubles as request code, so each exam gets its own pending
            // intent; FLAG_UPDATE_CURRENT refreshes that intent's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notification_id, activity_intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);


            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setVibrate(new long[]{3000, 3000});
            builder.setSmallIcon(R.drawable.logo);
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setCategory(NotificationCompat.CATEGORY_REMINDER);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);



            // Posting with an ID already on screen replaces that notification instead of adding a
            // second one.
            manager.notify(notification_id, builder.build());

        }
    }
}
