/*
 * Drives the product grid screen end to end: the term lookup yields id 9, page 1 brings 15
 * products into a 3-column grid, scrolling the outer scroll view to its bottom loads page 2,
 * refreshing reloads page 1, and taps open a product's page. ad builds one post with title,
 * content and featured image; adPage wraps posts with a current-page string and a total of 2
 * pages.
 */
package com.example.apptienghan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.apptienghan2.activity.QuangCaoActivity;
import com.example.apptienghan2.activity.WebviewActivity;
import com.example.apptienghan2.util.Const;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class QuangCaoTest extends AppTestCase {
    private static String ad(String title) {
        return "{\"title\":{\"rendered\":\"" + title + "\"},\"content\":{\"rendered\":\"<p>" + title + "</p>\"},"
                + "\"_embedded\":{\"wp:featuredmedia\":[{\"source_url\":\"http://127.0.0.1:8765/p.png\"}]}}";
    }

    private static String adPage(int page, String... ads) {
        return "{\"current_page\":\"?term=9&page=" + page + "\",\"total_pages\":[\"2\"],\"data\":["
                + String.join(",", ads) + "]}";
    }

    @Test
    public void productGridPagesRefreshesAndOpens() throws Exception {
        routes.put("/terms/quangcao", terms("9"));
        // Fifteen products on page 1; that count is what the first poll waits for.
        String[] firstPage = new String[15];
        for (int i = 0; i < 15; i++) {
            firstPage[i] = ad("Sách " + i);
        }
        routes.put("/posts/term/get-ad/9/1", adPage(1, firstPage));
        // Page 2 adds two items, one with no featured image and empty content, so the grid must
        // take an entry without an image; 15 + 2 = 17.
        routes.put("/posts/term/get-ad/9/2", adPage(2, ad("Sách 4"), "{\"title\":{\"rendered\":\"Không ảnh\"},\"content\":{\"rendered\":\"\"}}"));
        QuangCaoActivity activity = start(QuangCaoActivity.class);
        RecyclerView grid = activity.findViewById(R.id.rcv_shop_follow);
        waitFor(() -> grid.getAdapter().getItemCount() == 15);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        NestedScrollView scroll = activity.findViewById(R.id.nestedScrollView);
        // Child height minus viewport height is the bottom scroll offset, which triggers loading
        // page 2.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitFor(() -> grid.getAdapter().getItemCount() == 17);
        // Position 15 is the first item from page 2, "Sách 4".
        grid.findViewHolderForAdapterPosition(15).itemView.performClick();
        assertEquals("Sách 4", nextStarted(activity).getStringExtra(Const.KEY_TITLE));

        // Clearing the recorded requests lets the wait below prove refresh sent a fresh page-1
        // request.
        requests.clear();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swiprefresh);
        // onRefresh is called directly, then the main looper is idled 2 seconds before polling.
        activity.onRefresh();
        ShadowLooper.idleMainLooper(Duration.ofSeconds(2).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        waitForRequest("/posts/term/get-ad/9/1");
        // Refresh replaces the list, so the count drops from 17 back to 15 and the spinner must be
        // off.
        waitFor(() -> grid.getAdapter().getItemCount() == 15);
        assertTrue(!refresh.isRefreshing());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WebviewActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // The back image finishes the screen.
        click(activity, R.id.img_back);
        assertTrue(activity.isFinishing());
    }
}
