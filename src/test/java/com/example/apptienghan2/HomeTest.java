/*
 * Exercises the home screen under Robolectric against canned server replies: the rotating image
 * slider fed by the ad list, the coin button, the bottom bar and login button that premium users
 * lose, the saved-login check that can revoke premium, and the drawer's outbound links. Each test
 * registers its route bodies before start, because the activity requests them while starting, then
 * polls with waitFor for asynchronous results. The "mua" preference flag stands for premium
 * throughout; tests set it before start and assert it afterwards.
 */
package com.example.apptienghan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;
import org.robolectric.RuntimeEnvironment;

import com.example.apptienghan2.activity.WebviewActivity;
import com.example.apptienghan2.model.LoginResponse;
import com.example.apptienghan2.util.Const;
import com.example.apptienghan2.util.SharePreferenceUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestCase {
    /**
     * Three keyed entries, so the slider reports a total of 3. The ids 11 to 13 are what a tap
     * looks up; the tap test relies on the second id, 12.
     */
    private static final String SLIDES = "{\"-a\":{\"id\":\"11\",\"linkAnh\":\"http://127.0.0.1:8765/a.png\"},"
            + "\"-b\":{\"id\":\"12\",\"linkAnh\":\"http://127.0.0.1:8765/b.png\"},"
            + "\"-c\":{\"id\":\"13\",\"linkAnh\":\"http://127.0.0.1:8765/c.png\"}}";
    /**
     * Application context handed to the preference helpers, so set-up and assertions read the same
     * stored values the app uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Routes the three slides before start and returns once the slider's content description is
     * non-null; the poll treats that as the sign the slides were bound, since the assertions read
     * that description.
     */
    private MainActivity startWithSlides() throws Exception {
        routes.put("/quangCao.json", SLIDES);
        final MainActivity activity = start(MainActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.imageSlider).getContentDescription() != null;
            }
        });
        return activity;
    }

    @Test
    public void homeShowsBalanceSlidesAndBottomBar() throws Exception {
        MainActivity activity = startWithSlides();
        assertEquals("Slide 1/3", activity.findViewById(R.id.imageSlider).getContentDescription());
        // The slider starts on the first of three entries; idling the main looper for 3 seconds
        // moves it on by exactly one, giving "Slide 2/3".
        idleFor(Duration.ofMillis(3000));
        assertEquals("Slide 2/3", activity.findViewById(R.id.imageSlider).getContentDescription());
        // Without a saved coin balance the button shows 10 coins, the starting amount the lesson
        // tests spend from.
        assertEquals("10 Xu", ((Button) activity.findViewById(R.id.btn_xu)).getText().toString());
        // Non-premium layout: bottom bar and login visible, logout hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_bottom).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void twoEntriesMakeTwoSlides() throws Exception {
        // Only two entries, so the total in the description follows the list size rather than a
        // fixed count.
        routes.put("/quangCao.json", "{\"-a\":{\"id\":\"11\",\"linkAnh\":\"http://127.0.0.1:8765/a.png\"},"
                + "\"-b\":{\"id\":\"12\",\"linkAnh\":\"http://127.0.0.1:8765/b.png\"}}");
        MainActivity activity = start(MainActivity.class);
        waitFor(() -> activity.findViewById(R.id.imageSlider).getContentDescription() != null);
        assertEquals("Slide 1/2", activity.findViewById(R.id.imageSlider).getContentDescription());
    }

    @Test
    public void premiumHidesBottomBarAndLogin() {
        // The flag must be stored before start because the screen reads it while starting.
        SharePreferenceUtils.insertBooleanData(context, "mua", true);
        MainActivity activity = start(MainActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_bottom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void sliderTapOpensTheTappedEntrysPost() throws Exception {
        // Routed for id 12, the second entry: after one 3-second step the slider shows slide 2, so
        // the tap has to resolve the entry currently shown, not the first one.
        routes.put("/posts/12", "{\"data\":[" + post("Sách mới", "<p>Sách</p>") + "]}");
        MainActivity activity = startWithSlides();
        idleFor(Duration.ofMillis(3000));
        click(activity, R.id.imageSlider);
        waitForRequest("/posts/12");
        // The post arrives asynchronously, so the started WebviewActivity is polled for before it
        // is taken.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = nextStarted(activity);
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Sách mới", intent.getStringExtra(Const.KEY_TITLE));
        assertEquals("<p>Sách</p>", intent.getStringExtra(Const.key_content));
    }

    @Test
    public void sliderTapOfflineShowsTheConnectionError() throws Exception {
        MainActivity activity = startWithSlides();
        // Dropping the active network only after the slides loaded means just the tap sees the
        // offline state; it shows the check-internet dialog and starts nothing.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(activity, R.id.imageSlider);
        assertEquals(context.getString(R.string.check_internet), lastDialogMessage());
        assertNull(nextStarted(activity));
    }

    /**
     * Builds a login reply with one user whose created_at lies monthsAgo months before now, in the
     * server's date format, and whose package is "3"; e.g. 0 gives the current timestamp, 3 gives
     * one exactly three months back.
     */
    private String userCreated(int monthsAgo) {
        Calendar created = Calendar.getInstance();
        created.add(Calendar.MONTH, -monthsAgo);
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(created.getTime());
        return "{\"data\":{\"users\":[{\"name\":\"an\",\"password\":\"123\",\"created_at\":\"" + date + "\",\"package\":\"3\"}]}}";
    }

    /** Starts the home screen with a saved user whose login the server answers with users. */
    private void startLoggedIn(String users) throws Exception {
        // Saving a user before start makes the home screen replay that login by itself; the
        // awaited request body shows it sends the saved name and password.
        SharePreferenceUtils.saveUserInfor(context, new Gson().fromJson(
                "{\"name\":\"an\",\"password\":\"123\"}", LoginResponse.User.class));
        routes.put("/users/login", users);
        start(MainActivity.class);
        waitForRequest("/users/login username=an&password=123");
        // Waits for either outcome, a toast on refusal or expiry or the premium flag on success,
        // so one helper serves all three login tests.
        waitFor(() -> ShadowToast.getLatestToast() != null || SharePreferenceUtils.getBooleanData(context, "mua"));
    }

    @Test
    public void packageBoughtTodayIsPremium() throws Exception {
        // A package of "3" created now counts as running, so the flag is set and the user kept.
        startLoggedIn(userCreated(0));
        assertTrue(SharePreferenceUtils.getBooleanData(context, "mua"));
        assertEquals("an", SharePreferenceUtils.getUserInfo(context).getName());
    }

    @Test
    public void packageEndingTodayHasExpired() throws Exception {
        // Premium is preset so the test proves that a package of "3" created three months ago
        // clears it, together with the saved user.
        SharePreferenceUtils.insertBooleanData(context, "mua", true);
        startLoggedIn(userCreated(3));
        assertFalse(SharePreferenceUtils.getBooleanData(context, "mua"));
        assertNull(SharePreferenceUtils.getUserInfo(context));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gói của bạn đã hết hạn"));
    }

    @Test
    public void refusedSavedLoginClearsTheUser() throws Exception {
        SharePreferenceUtils.insertBooleanData(context, "mua", true);
        // An empty users array counts as refused credentials; the saved user and the preset
        // premium flag are both dropped.
        startLoggedIn("{\"data\":{\"users\":[]}}");
        assertFalse(SharePreferenceUtils.getBooleanData(context, "mua"));
        assertNull(SharePreferenceUtils.getUserInfo(context));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bạn đã nhập sai thông tin"));
    }

    @Test
    public void drawerLinksStartTheirIntents() {
        MainActivity activity = start(MainActivity.class);
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // Open the drawer and let its animation finish before tapping Home, which must close it;
        // the second idle lets the close run.
        drawer.openDrawer(Gravity.START);
        idleFor(Duration.ofSeconds(1));
        click(activity, R.id.tv_home);
        idleFor(Duration.ofSeconds(1));
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        // Each link is checked straight after its click, so each assertion reads the intent that
        // click produced.
        click(activity, R.id.tv_facebook);
        assertEquals("https://www.facebook.com/examplepage", nextStarted(activity).getDataString());
        click(activity, R.id.tv_youtube);
        Intent youtube = nextStarted(activity);
        // The video link is pinned to its app's package rather than left to any handler.
        assertEquals("com.google.android.youtube", youtube.getPackage());
        assertEquals("https://www.youtube.com/channel/UCexamplechannel", youtube.getDataString());
        click(activity, R.id.tv_share);
        Intent share = nextStarted(activity);
        // Share goes through a chooser; the wrapped intent's text must contain this app's package
        // id.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("com.example.thisapp"));
        // This button opens a store listing for another app.
        click(activity, R.id.btn_apphqlt);
        assertEquals("market://details?id=com.example.otherapp", nextStarted(activity).getDataString());
    }
}
