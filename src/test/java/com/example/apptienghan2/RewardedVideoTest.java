/*
 * Checks the rewarded-video coin flow. Tapping the watch button raises a confirm dialog, and
 * answering it with the negative button, labelled Có, plays an ad that runs straight through to
 * its reward. The reward adds 5 coins under the RUBY key, counts the day's views in a SaveAds
 * record, and hides the button behind a two-minute countdown. Other tests seed SharedPreferences
 * to check the daily limit of five views and the reset on a new date. The last test repeats the
 * flow on every screen that carries the button.
 */
package com.example.apptienghan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.apptienghan2.activity.DanhSachHocActivity;
import com.example.apptienghan2.activity.DetailTopikActivity;
import com.example.apptienghan2.activity.DifferenceActivity;
import com.example.apptienghan2.activity.GrammarActivity;
import com.example.apptienghan2.activity.KiipActivity;
import com.example.apptienghan2.activity.TitleActivity;
import com.example.apptienghan2.activity.TopikActivity;
import com.example.apptienghan2.activity.VocabularyActivity;
import com.example.apptienghan2.model.SaveAds;
import com.example.apptienghan2.util.SharePreferenceUtils;
import com.example.apptienghan2.util.Util;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RewardedVideoTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The watch question is set as the dialog's title rather than its message, so it is read from
     * the title.
     */
    private static String lastDialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /** Taps the watch button and answers "Có" (the dialog's negative button). */
    private static void watch(Activity activity) {
        click(activity, R.id.btn_watch_video);
        assertEquals("Bạn có muốn xem video để được cộng thêm 5 xu không?", lastDialogTitle());
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
    }

    @Test
    public void watchingAddsFiveCoinsThenWaitsTwoMinutes() {
        MainActivity activity = start(MainActivity.class);
        watch(activity);
        // Coins start at 10 here, so one reward gives 10 + 5 = 15. The saved value and the label
        // on the button must agree.
        assertEquals(15, SharePreferenceUtils.getIntData(context, "RUBY"));
        assertEquals("15 Xu", ((TextView) activity.findViewById(R.id.btn_xu)).getText().toString());
        assertEquals(1, SharePreferenceUtils.getNumberAds(context).getNumber());
        // The limit is five a day, so one view leaves 4.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bạn còn 4 lượt"));
        assertEquals(View.GONE, activity.findViewById(R.id.llWatch).getVisibility());
        // The wait is shown as mm:ss, starting at the full two minutes.
        assertEquals("02:00", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());

        // Tapping during the wait only explains the delay in a dialog; the coin count stays at 15.
        click(activity, R.id.btn_watch_video);
        assertTrue(lastDialogMessage().startsWith("Quảng cáo sẽ xuất hiện sau 2 phút"));
        assertEquals(15, SharePreferenceUtils.getIntData(context, "RUBY"));

        // After 61 of 120 seconds, 59 seconds remain, shown as "00:59".
        idleFor(Duration.ofSeconds(61));
        assertEquals("00:59", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());
        // 121 seconds in total passes the two minutes. The countdown stops, the button returns and
        // the time label hides.
        idleFor(Duration.ofSeconds(60));
        assertTrue(Util.isStop());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llWatch).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvTime).getVisibility());
    }

    @Test
    public void fiveVideosADayAtMost() {
        // A record for today that already holds 5 views makes the tap refused with a toast, before
        // any dialog is built.
        SharePreferenceUtils.saveAds(context, new SaveAds(Util.getDate(), 5));
        MainActivity activity = start(MainActivity.class);
        click(activity, R.id.btn_watch_video);
        assertEquals("Bạn đã hết lượt xem quảng cáo nhận thưởng trong hôm nay!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNewDayStartsTheCountAgain() {
        // A record from a past date with the full count of 5 does not block. After one view the
        // record holds today's date and a count of 1.
        SharePreferenceUtils.saveAds(context, new SaveAds("2000-01-01", 5));
        watch(start(MainActivity.class));
        SaveAds saved = SharePreferenceUtils.getNumberAds(context);
        assertEquals(Util.getDate(), saved.getDate());
        assertEquals(1, saved.getNumber());
        // Runs out the two-minute countdown started by the view before the test ends.
        idleFor(Duration.ofMinutes(2));
    }

    @Test
    public void everyScreenWithTheButtonRewards() {
        // Each intent carries the extras its screen needs to open, such as lop and type, or
        // position.
        Intent[] screens = {
                new Intent(context, DanhSachHocActivity.class).putExtra("lop", 1).putExtra("type", "dich"),
                new Intent(context, TitleActivity.class).putExtra("position", 8),
                new Intent(context, TopikActivity.class),
                new Intent(context, DetailTopikActivity.class).putExtra("position", 1),
                new Intent(context, KiipActivity.class),
                new Intent(context, GrammarActivity.class),
                new Intent(context, VocabularyActivity.class),
                new Intent(context, DifferenceActivity.class)};
        int coins = 10;
        for (Intent screen : screens) {
            // Eight screens are more than the five views allowed per day. Deleting the save_ads
            // record restarts the count, so every screen gets its first view.
            SharePreferenceUtils.deleteKeySave(context, "save_ads");
            Activity activity = start(classOf(screen), screen);
            watch(activity);
            // Coins are not reset between screens, so they grow by 5 each time: 15 after the first
            // screen and 50 after the eighth.
            coins += 5;
            // The screen's short class name is the failure message, so a failing screen is named.
            assertEquals(screen.getComponent().getShortClassName(), coins, SharePreferenceUtils.getIntData(context, "RUBY"));
            assertEquals(1, SharePreferenceUtils.getNumberAds(context).getNumber());
            assertEquals(View.GONE, activity.findViewById(R.id.llWatch).getVisibility());
            // Runs out this screen's two-minute wait before the next screen starts.
            idleFor(Duration.ofMinutes(2));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> classOf(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an assertion error, not as a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
