/*
 * Covers the login screen and logout against a canned /users/login reply: refused credentials keep
 * the user on the screen with a toast, accepted ones save the user and move to home, and logout
 * from home clears the saved user and the premium flag. logIn registers the reply, fills the form,
 * taps login and waits until the request was sent, leaving the reply's effects for each test to
 * poll.
 */
package com.example.apptienghan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.example.apptienghan2.login.LoginActivity;
import com.example.apptienghan2.model.LoginResponse;
import com.example.apptienghan2.util.SharePreferenceUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();

    private LoginActivity logIn(String users) throws Exception {
        routes.put("/users/login", users);
        LoginActivity activity = start(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.edt_username)).setText("an ");
        ((EditText) activity.findViewById(R.id.edt_password)).setText("123");
        // The name was typed with a trailing space; the awaited request body shows it is trimmed
        // before sending.
        click(activity, R.id.btn_dang_nhap);
        waitForRequest("/users/login username=an&password=123");
        return activity;
    }

    @Test
    public void refusedLoginShowsTheToast() throws Exception {
        LoginActivity activity = logIn("{\"data\":{\"users\":[]}}");
        // The toast appears only after the reply is handled, so it is polled for.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Bạn đã nhập sai thông tin,Liên hệ Admin nếu gặp khó khăn", ShadowToast.getTextOfLatestToast());
        assertNull(SharePreferenceUtils.getUserInfo(context));
        // A refused login keeps the screen open for another try.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void acceptedLoginSavesTheUserAndGoesHome() throws Exception {
        LoginActivity activity = logIn("{\"data\":{\"users\":[{\"name\":\"an\",\"password\":\"123\","
                + "\"created_at\":\"2026-01-01 08:00:00\",\"package\":\"12\"}]}}");
        // Finishing signals the reply was accepted and home was started.
        waitFor(activity::isFinishing);
        assertEquals("an", SharePreferenceUtils.getUserInfo(context).getName());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheUserAndPremium() {
        // A stored user and premium are set first so logout has both to clear.
        SharePreferenceUtils.saveUserInfor(context, new Gson().fromJson("{\"name\":\"an\"}", LoginResponse.User.class));
        SharePreferenceUtils.insertBooleanData(context, "mua", true);
        MainActivity home = start(MainActivity.class);
        click(home, R.id.tv_logout);
        Intent intent = nextStarted(home);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(SharePreferenceUtils.getUserInfo(context));
        assertFalse(SharePreferenceUtils.getBooleanData(context, "mua"));
    }
}
