/*
 * Launches the home screen with real content loading and prints what it shows. Output is one line
 * per visible view: its text if non-empty, otherwise its content description in brackets. Before
 * printing, it polls up to 200 times at 50 ms (about 10 seconds) for the image slider to report a
 * slide. Each poll drains the main looper so that posted load results reach the views.
 */
package com.example.apptienghan2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example (README): the host's part only. It launches MainActivity against the content
 * server that runs on this machine, and prints what the home screen shows once it has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View slider = activity.findViewById(R.id.imageSlider);
        // The slider's content description stays null until a first slide is shown, which marks
        // the home data as loaded. After 200 tries the tree is printed anyway.
        for (int i = 0; i < 200 && slider.getContentDescription() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getString(R.string.app_name) + " ==");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Non-empty text wins over a content description; a view with neither prints nothing but
        // still has its children walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
