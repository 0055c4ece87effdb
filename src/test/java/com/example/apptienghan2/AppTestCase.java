package com.example.apptienghan2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.apptienghan2.customview.NavigationBar;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the screen tests: a server of the test's own JSON on the port the app's settings name,
 * and helpers that let the main looper run until the app has what it waits for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected MockWebServer server;
    /** Answers by request path (with its query), e.g. "/terms/quangcao". */
    protected final Map<String, String> routes = new HashMap<>();
    protected final List<String> requests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                synchronized (requests) {
                    requests.add(request.getMethod().equals("POST") ? path + " " + request.getBody().readUtf8() : path);
                }
                String body = routes.get(path);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 8765);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds, for at most 10 s of real time. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    protected void waitForRequest(final String request) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (requests) {
                    return requests.contains(request);
                }
            }
        });
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until a dialog other than the progress dialog is the latest. */
    protected void waitForErrorDialog() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
    }

    /**
     * On a lesson list whose term lookup failed (term id 0): a search shows its matches, and a
     * search that the server refuses closes the progress dialog.
     */
    protected void searchWithoutALoadedList(Activity activity) throws Exception {
        routes.put("/posts/term/0/serch?title=B%C3%A0i&page=1", page(1, 1, post("Bài 3", "c")));
        NavigationBar bar = activity.findViewById(R.id.nv_bar);
        bar.getEdtSearch().setText("Bài");
        bar.getEdtSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> items(activity) == 1);
        bar.getEdtSearch().setText("Bài 9");
        bar.getEdtSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Rows in a lesson list (rcv_translate). */
    protected static int items(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rcv_translate);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps a row of a lesson list; the screen it starts, if any. */
    protected static Intent clickItem(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rcv_translate);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return nextStarted(activity);
    }

    protected static void idleFor(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The message of the latest android.app or androidx AlertDialog shown. */
    protected static String lastDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        }
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Presses a button of the latest android.app or androidx AlertDialog. */
    protected static void pressDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String post(String title, String content) {
        return "{\"post_title\":\"" + title + "\",\"post_content\":\"" + content + "\"}";
    }

    /** One page of a term's posts, in TranslateModel's form. */
    protected static String page(int current, int last, String... posts) {
        String next = current < last ? "\"http://127.0.0.1:8765/posts/term/7?page=" + (current + 1) + "\"" : "null";
        return "{\"data\":{\"posts\":{\"current_page\":" + current + ",\"last_page\":" + last
                + ",\"next_page_url\":" + next + ",\"data\":[" + String.join(",", posts) + "]}}}";
    }

    /** A term lookup answer, in TranslateId's form. */
    protected static String terms(String... ids) {
        List<String> items = new ArrayList<>();
        for (String id : ids) {
            items.add("{\"term_id\":\"" + id + "\"}");
        }
        return "{\"data\":{\"terms\":{\"data\":[" + String.join(",", items) + "]}}}";
    }
}
