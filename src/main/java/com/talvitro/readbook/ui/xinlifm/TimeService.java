package com.talvitro.readbook.ui.xinlifm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.talvitro.readbook.model.event.EventTimeBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The sleep timer of the FM player. "com.play.ACTION_START" with the extra "time" (minutes)
 * starts a countdown, replacing any running one; "com.play.ACTION_STOP" ends it and the service.
 * Every second a sticky EventTimeBean of type 0 carries the time left; when the time is up, one of
 * type 1 tells XinLiDetailActivity to close, and the service stops.
 */
public class TimeService extends Service {

    public static final String ACTION_START = "com.play.ACTION_START";
    public static final String ACTION_STOP = "com.play.ACTION_STOP";

    private static final String CHANNEL_ID = "fm_timer";
    private static final int NOTIFICATION_ID = 1001;

    private CountDownTimer timer;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // XinLiDetailActivity starts this with startForegroundService from Android O on, for a
        // stop as well, so the service goes to the foreground before anything else.
        startForeground(NOTIFICATION_ID, buildNotification());
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_START.equals(action)) {
            startTimer(intent.getIntExtra("time", 0));
        } else {
            cancelTimer();
            stopForeground(true);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void startTimer(int minutes) {
        cancelTimer();
        timer = new CountDownTimer(minutes * 60 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                EventBus.getDefault().postSticky(new EventTimeBean(0,
                        new EventTimeBean.TimeBean(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                timer = null;
                EventBus.getDefault().postSticky(new EventTimeBean(1, new EventTimeBean.TimeBean(0)));
                stopForeground(true);
                stopSelf();
            }
        };
        timer.start();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "定时关闭",
                    NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle("心理FM")
                .setContentText("定时关闭")
                .build();
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }
}
