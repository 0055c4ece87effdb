/*
 * Follows the first class's translation list from the home screen through the menu to a paid
 * lesson, then checks its paging, coin charging, search and error recovery against canned server
 * replies. The @Before routes make the term lookup lead to term 7 and serve two pages of posts,
 * two then one, so a fully loaded list holds three items. Tests start DanhSachHocActivity with the
 * same extras the menu passes and poll the adapter count before acting. Coins live in the "RUBY"
 * preference; premium arrives as the "mua" extra.
 */
package com.example.apptienghan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apptienghan2.activity.DanhSachHocActivity;
import com.example.apptienghan2.activity.ThuMucActivity;
import com.example.apptienghan2.activity.WebviewActivity;
import com.example.apptienghan2.customview.NavigationBar;
import com.example.apptienghan2.util.Const;
import com.example.apptienghan2.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LessonListTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void lessons() {
        // Every post route below uses term id 7, so the lookup reply has to lead there;
        // pagingStopsAtTheLastPage expects no third page request after these two.
        routes.put("/terms/dich/lop1/0h", terms("1", "7"));
        routes.put("/posts/term/7?page=1", page(1, 2, post("Bài 1", "<p>감사합니다</p>"), post("Bài 2", "<p>안녕</p>")));
        routes.put("/posts/term/7?page=2", page(2, 2, post("Bài 3", "<p>물</p>")));
    }

    /** The first class's translation list, as its menu opens it. */
    private Intent listIntent() {
        return new Intent(context, DanhSachHocActivity.class).putExtra("lop", 1).putExtra("type", "dich");
    }

    /**
     * Waits for all three posts, meaning both pages loaded, before returning the screen; premium
     * is passed as the "mua" extra.
     */
    private DanhSachHocActivity startList(boolean premium) throws Exception {
        DanhSachHocActivity activity = start(DanhSachHocActivity.class, listIntent().putExtra("mua", premium));
        waitFor(() -> items(activity) == 3);
        return activity;
    }

    @Test
    public void classButtonLeadsToAPaidLesson() throws Exception {
        MainActivity home = start(MainActivity.class);
        // Walks the real navigation so the intent extras come from the buttons instead of being
        // built by hand.
        click(home, R.id.btn_lop1);
        Intent toMenu = nextStarted(home);
        assertEquals(1, toMenu.getIntExtra("lop", 0));
        ThuMucActivity menu = start(ThuMucActivity.class, toMenu);
        click(menu, R.id.btn_dich);
        Intent toList = nextStarted(menu);
        assertEquals("dich", toList.getStringExtra("type"));
        assertEquals(1, toList.getIntExtra("lop", 0));

        DanhSachHocActivity list = start(DanhSachHocActivity.class, toList);
        waitFor(() -> items(list) == 3);
        assertEquals("10 Xu", ((android.widget.Button) list.findViewById(R.id.btn_xu)).getText().toString());
        // Opening a lesson without premium spends one coin, 10 down to 9, and says so in a toast.
        Intent lesson = clickItem(list, 0);
        assertEquals(9, SharePreferenceUtils.getIntData(context, "RUBY"));
        assertEquals("Bạn đã bị trừ 1 xu để học bài", ShadowToast.getTextOfLatestToast());
        assertEquals(WebviewActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("Bài 1", lesson.getStringExtra(Const.KEY_TITLE));
        assertEquals("<p>감사합니다</p>", lesson.getStringExtra(Const.key_content));
    }

    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        DanhSachHocActivity activity = startList(false);
        RecyclerView list = activity.findViewById(R.id.rcv_translate);
        // Scrolling to the last item would ask for more if another page existed; after idling the
        // count stays 3 and no page 3 was requested.
        list.scrollToPosition(2);
        idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(3, items(activity));
        assertFalse(requests.contains("/posts/term/7?page=3"));
    }

    @Test
    public void lessonCostsACoinUnlessPremium() throws Exception {
        // With zero coins the tap is refused: nothing starts and the balance stays 0. The premium
        // list then opens the same item without charging.
        SharePreferenceUtils.insertIntData(context, "RUBY", 0);
        DanhSachHocActivity activity = startList(false);
        assertNull(clickItem(activity, 1));
        assertEquals("Bạn vui lòng kiếm xu để học bài", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SharePreferenceUtils.getIntData(context, "RUBY"));

        DanhSachHocActivity premium = startList(true);
        assertEquals("Bài 2", clickItem(premium, 1).getStringExtra(Const.KEY_TITLE));
        assertEquals(0, SharePreferenceUtils.getIntData(context, "RUBY"));
    }

    @Test
    public void searchShowsMatchesAndClearingReloads() throws Exception {
        // The query is URL-encoded in the route key, so the typed title must match it exactly; the
        // empty-title route is what clearing the search requests.
        routes.put("/posts/term/7/serch?title=B%C3%A0i%203&page=1", page(1, 1, post("Bài 3", "<p>물</p>")));
        routes.put("/posts/term/7/serch?title=&page=1", page(1, 1, post("Bài 1", "a"), post("Bài 2", "b"), post("Bài 3", "c")));
        DanhSachHocActivity activity = startList(false);
        NavigationBar bar = activity.findViewById(R.id.nv_bar);
        bar.getEdtSearch().setText("Bài 3");
        // Firing the IME search action runs the query without a keyboard.
        bar.getEdtSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> items(activity) == 1);
        assertEquals("Bài 3", clickItem(activity, 0).getStringExtra(Const.KEY_TITLE));

        // Clearing reloads through the empty-title search and hides the clear icon again.
        bar.getImgClear().performClick();
        waitFor(() -> items(activity) == 3);
        assertEquals(android.view.View.GONE, bar.getImgClear().getVisibility());
    }

    @Test
    public void searchWorksWhenTheLookupFailed() throws Exception {
        // Without the lookup route the term stays unknown; the test waits until the lookup was
        // attempted, then checks search still works.
        routes.remove("/terms/dich/lop1/0h");
        DanhSachHocActivity activity = start(DanhSachHocActivity.class, listIntent());
        waitForRequest("/terms/dich/lop1/0h");
        searchWithoutALoadedList(activity);
    }

    @Test
    public void failedLoadMoreDropsTheLoadingRow() throws Exception {
        // An unparsable second page must raise the error dialog and drop the loading row, leaving
        // only page 1's two posts.
        routes.put("/posts/term/7?page=2", "x");
        DanhSachHocActivity activity = start(DanhSachHocActivity.class, listIntent());
        waitForRequest("/posts/term/7?page=2");
        waitForErrorDialog();
        assertEquals(2, items(activity));
    }

    @Test
    public void offlineStartRetriesTheLookup() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the real network can be restored before retrying.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        DanhSachHocActivity activity = start(DanhSachHocActivity.class, listIntent());
        // An offline start shows the check-internet dialog and sends no lookup.
        assertEquals(context.getString(R.string.check_internet), lastDialogMessage());
        assertFalse(requests.contains("/terms/dich/lop1/0h"));
        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network back, the dialog's positive button retries the lookup and the list
        // fills.
        pressDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> items(activity) == 3);
    }
}
