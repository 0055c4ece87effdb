/*
 * Static helpers shared by the screens: one app-wide progress dialog, a network check, a retry
 * dialog, date text in yyyy-MM-dd form with month and day arithmetic, and the countdown between
 * rewarded videos. The progress dialog and the countdown are held in static fields, so a new one
 * replaces the old. The countdown reports to whichever listener setListener set last. isStop tells
 * callers whether a wait is running.
 */
package com.example.apptienghan2.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;

import com.example.apptienghan2.interfaces.OnTryAgainClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Util {
    /**
     * Day pattern shared by getDate, addMonths and getDayDifference, so a date written by one of
     * them can be read by the others.
     */
    private static final String DAY = "yyyy-MM-dd";
    /**
     * Wait between two rewarded videos.
     */
    private static final long WAIT_MILLIS = 2 * 60 * 1000;
    /**
     * Holds the Context of the screen that showed it; dismissProgressDialog drops the reference.
     */
    private static ProgressDialog progressDialog;
    private static CountDownTimer countDownTimer;
    private static ListenerTime listenerTime;
    /**
     * Starts as true: no wait is running until time() is called.
     */
    private static boolean stop = true;

    public interface ListenerTime {
        void onStart(String time);

        void onStop();
    }

    public static void showProgressDialog(Context context) {
        // Closing any dialog still on screen keeps only one progress dialog at a time.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Đang tải...");
        // The user cannot dismiss the dialog, so every caller must reach dismissProgressDialog on
        // each outcome, success or failure.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later call does nothing.
        progressDialog = null;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network, which counts as offline.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showDialogErrors(Context context, String message, boolean cancelable, final OnTryAgainClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("Thử lại", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog closes before the retry runs, so a retry that fails again can
                        // open a new dialog.
                        listener.onClick();
                    }
                })
                .create().show();
    }

    /**
     * Today, as the rewarded-video count is kept by.
     */
    public static String getDate() {
        // Locale.US keeps Western digits whatever the device language, so the same day always
        // gives the same string.
        return new SimpleDateFormat(DAY, Locale.US).format(new Date());
    }

    public static String getDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * The day that lies the given months after date (read from its leading yyyy-MM-dd).
     */
    public static String addMonths(String date, int months) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.US);
        Calendar calendar = Calendar.getInstance();
        // parse reads the leading year-month-day and ignores trailing text such as a time. It
        // throws ParseException if the start does not match. Calendar.add clamps the day to the
        // target month's length, so a date on the 31st plus one month lands on the last day of a
        // 30-day month.
        calendar.setTime(format.parse(date));
        calendar.add(Calendar.MONTH, months);
        return format.format(calendar.getTime());
    }

    /**
     * Whole days from the day of from to the day of to, negative when to lies before.
     */
    public static String getDayDifference(String from, String to) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.US);
        // Both days are read at local midnight. Rounding the division by 86400000 ms absorbs an
        // hour gained or lost across a clock change; for example, 23 hours rounds to 1 day.
        long millis = format.parse(to).getTime() - format.parse(from).getTime();
        // Returned as text; for example, "-3" when to is three days before from.
        return String.valueOf(Math.round(millis / (24 * 60 * 60 * 1000.0)));
    }

    /**
     * Starts the wait before the next rewarded video, telling the listener the time left each
     * second and when it ends.
     */
    public static void time() {
        // A running wait is cancelled first, so calling time() again restarts the full wait
        // instead of leaving two timers running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // isStop reads false from here until onFinish runs.
        stop = false;
        // With 120000 ms total and a tick every 1000 ms, the first tick shows 02:00.
        countDownTimer = new CountDownTimer(WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds. For example, 119400 ms left gives 120 and shows
                // 02:00, and 59001 ms gives 60 and shows 01:00.
                long seconds = (millisUntilFinished + 999) / 1000;
                // The listener is read at every tick, so one set after the wait has started still
                // gets the remaining ticks.
                if (listenerTime != null) {
                    listenerTime.onStart(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
                }
            }

            @Override
            public void onFinish() {
                // Set before the listener is notified, so a listener that calls isStop inside
                // onStop sees true.
                stop = true;
                if (listenerTime != null) {
                    listenerTime.onStop();
                }
            }
        }.start();
    }

    public static void setListener(ListenerTime listener) {
        // Only one listener is held, so a later call replaces the earlier one. Passing null stops
        // the updates without stopping the timer.
        listenerTime = listener;
    }

    public static boolean isStop() {
        return stop;
    }
}
