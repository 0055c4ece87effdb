/*
 * Checks the static menu screens by tapping each button and reading which screen the started
 * intent targets and which "position" extra it carries, plus the lesson page and lesson text
 * screens that render content passed in. opens joins the short class name and position into one
 * string so each expectation fits a single assertEquals; a missing position reads as 0. title
 * reads the navigation bar title these screens show.
 */
package com.example.apptienghan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.apptienghan2.activity.DetailLessionActivity;
import com.example.apptienghan2.activity.DetailTopikActivity;
import com.example.apptienghan2.activity.DifferenceActivity;
import com.example.apptienghan2.activity.GrammarActivity;
import com.example.apptienghan2.activity.KiipActivity;
import com.example.apptienghan2.activity.LuyenVietDetailActivity;
import com.example.apptienghan2.activity.TitleActivity;
import com.example.apptienghan2.activity.TopikActivity;
import com.example.apptienghan2.activity.VocabularyActivity;
import com.example.apptienghan2.activity.WebviewActivity;
import com.example.apptienghan2.activity.WriteActivity;
import com.example.apptienghan2.util.Const;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Taps a menu button; the screen it starts and the position it hands on. */
    private static String opens(Activity menu, int button) {
        click(menu, button);
        Intent intent = nextStarted(menu);
        // Short class names are relative to the app package, hence the leading dot, e.g.
        // ".activity.TitleActivity 4".
        return intent.getComponent().getShortClassName() + " " + intent.getIntExtra("position", 0);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_nav_title)).getText().toString();
    }

    @Test
    public void topikMenusLeadToTheirLists() {
        TopikActivity topik = start(TopikActivity.class);
        assertEquals(".activity.DetailTopikActivity 1", opens(topik, R.id.btn_topik1));
        assertEquals(".activity.DetailTopikActivity 2", opens(topik, R.id.btn_topik2));
        // The detail menu is started directly with the position the first button handed on, so the
        // chain is checked one screen at a time.
        DetailTopikActivity first = start(DetailTopikActivity.class, new Intent(context, DetailTopikActivity.class).putExtra("position", 1));
        assertEquals("Topik I", title(first));
        assertEquals(".activity.TitleActivity 1", opens(first, R.id.btn_grammar));
        assertEquals(".activity.TitleActivity 1000", opens(first, R.id.btn_exam));
        // Writing practice hands on no position, so it reads as 0.
        assertEquals(".activity.LuyenVietDetailActivity 0", opens(first, R.id.btn_write));
        DetailTopikActivity second = start(DetailTopikActivity.class, new Intent(context, DetailTopikActivity.class).putExtra("position", 2));
        // The exam button's extra depends on the detail screen's own position: 1000 from the
        // first, 2000 from the second.
        assertEquals(".activity.TitleActivity 2000", opens(second, R.id.btn_exam));
        LuyenVietDetailActivity writing = start(LuyenVietDetailActivity.class);
        assertEquals(".activity.TitleActivity 200", opens(writing, R.id.btn_maucau));
        assertEquals(".activity.TitleActivity 201", opens(writing, R.id.btn_baithamkhao));
    }

    @Test
    public void grammarVocabularyTopicAndKiipMenus() {
        GrammarActivity grammar = start(GrammarActivity.class);
        assertEquals(".activity.TitleActivity 4", opens(grammar, R.id.btn_grammar_socap));
        assertEquals(".activity.TitleActivity 5", opens(grammar, R.id.btn_grammar_trungcap));
        assertEquals(".activity.TitleActivity 400", opens(grammar, R.id.btn_tracnghiem));
        VocabularyActivity vocabulary = start(VocabularyActivity.class);
        assertEquals(".activity.TitleActivity 8", opens(vocabulary, R.id.btn_vocabulary_socap));
        assertEquals(".activity.TitleActivity 9", opens(vocabulary, R.id.btn_vocabulary_trungcap));
        DifferenceActivity other = start(DifferenceActivity.class);
        assertEquals(".activity.TitleActivity 10", opens(other, R.id.btn_duhoc));
        assertEquals(".activity.TitleActivity 11", opens(other, R.id.btn_dulich));
        assertEquals(".activity.TitleActivity 12", opens(other, R.id.btn_sinhhoat));
        KiipActivity kiip = start(KiipActivity.class);
        assertEquals(".activity.TitleActivity 13", opens(kiip, R.id.btn_huong_dan));
        // This button leaves the app for a store listing instead of a local list.
        click(kiip, R.id.btn_dich);
        assertEquals("market://details?id=dich.tieng.viet.kiip", nextStarted(kiip).getDataString());
    }

    @Test
    public void lessonPageShowsHtmlTitleAndBanner() {
        Intent intent = new Intent(context, WebviewActivity.class)
                .putExtra(Const.KEY_TITLE, "Bài 1").putExtra(Const.key_content, "<p>안녕하세요</p>");
        WebviewActivity page = start(WebviewActivity.class, intent);
        assertEquals("Bài 1", title(page));
        // The WebView receives the HTML unchanged through loadDataWithBaseURL.
        assertEquals("<p>안녕하세요</p>", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
        // Non-premium readers see the banner; the back arrow then closes the page.
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.adView).getVisibility());
        click(page, R.id.img_left);
        assertTrue(page.isFinishing());

        // The same intent with "mua" set hides the banner.
        WebviewActivity premium = start(WebviewActivity.class, intent.putExtra("mua", true));
        assertEquals(android.view.View.GONE, premium.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void lessonTextAndWritingScreens() throws Exception {
        DetailLessionActivity lesson = start(DetailLessionActivity.class, new Intent(context, DetailLessionActivity.class)
                .putExtra(Const.KEY_TITLE, "Chào hỏi").putExtra(Const.key_content, "<b>Xin chào</b>\r\n안녕하세요<img src=\"http://127.0.0.1:8765/a.png\">"));
        // The content holds an image served locally; waiting for its request shows the image is
        // fetched. The text view then shows the HTML as plain text, tags stripped and the CRLF
        // turned into one newline.
        waitForRequest("/a.png");
        assertEquals("Chào hỏi", title(lesson));
        assertTrue(((TextView) lesson.findViewById(R.id.tv_content)).getText().toString().startsWith("Xin chào\n안녕하세요"));
        WriteActivity write = start(WriteActivity.class);
        // The writing screen's only check is the text of the first child of its content view.
        TextView shown = (TextView) ((android.view.ViewGroup) write.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Luyện viết", shown.getText().toString());
    }
}
