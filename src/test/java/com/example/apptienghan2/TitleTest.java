/*
 * Exercises the lesson list screen. It turns an int position extra into a search hint and a term
 * slug, looks up the term's id, then pages posts for that id. Each request is answered from the
 * routes table, which maps a request path to a response body. Tests cover the slug for each
 * position, retries that repeat only the failed page, search and clearing it, and the quizzes
 * built from post bodies. Opening an item costs one coin (10 becomes 9), and with no coins the
 * item is refused with a toast.
 */
package com.example.apptienghan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apptienghan2.activity.ThiActivity;
import com.example.apptienghan2.activity.ThiNgheActivity;
import com.example.apptienghan2.activity.TitleActivity;
import com.example.apptienghan2.customview.NavigationBar;
import com.example.apptienghan2.model.Test;
import com.example.apptienghan2.util.Const;
import com.example.apptienghan2.util.SharePreferenceUtils;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TitleTest extends AppTestCase {
    /**
     * A quiz body starts with a time limit such as "30s" before "%". Questions are separated by
     * "@", and each one is the question text, an ordered list of four options and "Đáp án:"
     * followed by the answer text.
     */
    private static final String READING = "30s%Quả nho<ol><li>사과</li><li>바나나</li><li>포도</li><li>딸기</li></ol>Đáp án:포도"
            + "@Xin chào<ol><li>안녕하세요</li><li>감사합니다</li><li>미안해요</li><li>잘 가요</li></ol>Đáp án:안녕하세요";
    /**
     * A listening body also carries the embed between "%" and "$", before the questions.
     */
    private static final String LISTENING = "20s%<iframe src=x></iframe>$Đi đâu<ol><li>역</li><li>병원</li><li>학교</li><li>시장</li></ol>Đáp án:학교"
            + "@Giá<ol><li>천 원</li><li>만 원</li><li>오천 원</li><li>십만 원</li></ol>Đáp án:만 원";
    private final Context context = RuntimeEnvironment.getApplication();

    private TitleActivity startList(int position, String term, String... posts) throws Exception {
        // The term lookup answers id 5, and page 1 of 1 for that id holds the given posts.
        routes.put("/terms/" + term, terms("5"));
        routes.put("/posts/term/5?page=1", page(1, 1, posts));
        TitleActivity activity = start(TitleActivity.class, new Intent(context, TitleActivity.class).putExtra("position", position));
        // Waits until every post is listed, so clickItem can reach any of them.
        waitFor(() -> items(activity) == posts.length);
        return activity;
    }

    @org.junit.Test
    public void categoryListOpensPaidLessons() throws Exception {
        TitleActivity activity = startList(8, "tuvungtheochude", post("Gia đình", "<p>가족</p>"), post("Trường học", "<p>학교</p>"));
        assertEquals("TỪ VỰNG THEO CHỦ ĐỀ", ((NavigationBar) activity.findViewById(R.id.nv_bar)).getEdtSearch().getHint().toString());
        // Opening item 1 passes its title on and takes one coin, 10 to 9.
        Intent lesson = clickItem(activity, 1);
        assertEquals("Trường học", lesson.getStringExtra(Const.KEY_TITLE));
        assertEquals(9, SharePreferenceUtils.getIntData(context, "RUBY"));
    }

    @org.junit.Test
    public void everyPositionAsksForItsOwnTerm() throws Exception {
        // Each row holds a position, its expected hint and the slug it looks up. Positions 1 and 6
        // share a slug, as do 2 and 7, and the positions are not consecutive past 13.
        String[][] positions = {{"1", "TOPIK 1", "nguphaptopik1"}, {"2", "TOPIK 2", "nguphaptopik2"},
                {"3", "LUYỆN VIẾT TOPIK 2", "luyenviettopik2"}, {"4", "NGỮ PHÁP SƠ CẤP", "nguphapsocap"},
                {"5", "NGỮ PHÁP TRUNG CẤP", "nguphaptrungcap"}, {"6", "NGỮ PHÁP TOPIK 1", "nguphaptopik1"},
                {"7", "NGỮ PHÁP TOPIK 2", "nguphaptopik2"}, {"8", "TỪ VỰNG THEO CHỦ ĐỀ", "tuvungtheochude"},
                {"9", "TỪ VỰNG HÁN HÀN", "tuvungtheohanhan"}, {"10", "DU HỌC", "duhoc"}, {"11", "DU LỊCH", "dulich"},
                {"12", "Sinh hoạt", "sinhhoat"}, {"13", "Hướng dẫn Kiip", "huongdankiip"},
                {"100", "Phần nghe Topik 2", "phannghekiip2"}, {"200", "Mẫu câu", "maucauviettopik2"},
                {"201", "Bài tham khảo", "baiviettopikiithamkhao"}, {"400", "Trắc nghiệm ngữ pháp", "tracnghiemnguphap"},
                {"1000", "Trắc nghiệm topik 1", "tracnghiemtopik1"}, {"2000", "Trắc nghiệm topik 2", "tracnghiemtopik2"}};
        for (String[] position : positions) {
            TitleActivity activity = start(TitleActivity.class,
                    new Intent(context, TitleActivity.class).putExtra("position", Integer.parseInt(position[0])));
            assertEquals(position[1], ((NavigationBar) activity.findViewById(R.id.nv_bar)).getEdtSearch().getHint().toString());
            // Only the lookup request is checked; no route answers it, so no list loads.
            waitForRequest("/terms/" + position[2]);
        }
    }

    @org.junit.Test
    public void searchWorksWhenTheLookupFailed() throws Exception {
        // With no route for the term, the lookup fails. Search must still respond without a loaded
        // list.
        TitleActivity activity = start(TitleActivity.class, new Intent(context, TitleActivity.class).putExtra("position", 8));
        waitForRequest("/terms/tuvungtheochude");
        searchWithoutALoadedList(activity);
    }

    @org.junit.Test
    public void failedPagesRetryTheirOwnRequest() throws Exception {
        routes.put("/terms/phannghekiip2", terms("5"));
        // "x" is not page JSON, so loading page 1 fails and an error dialog appears.
        routes.put("/posts/term/5?page=1", "x");
        TitleActivity activity = start(TitleActivity.class, new Intent(context, TitleActivity.class).putExtra("position", 100));
        waitForErrorDialog();
        // Before the retry, page 1 now reports 1 of 2 and page 2 is made to fail. The retry loads
        // page 1, then the request for page 2 fails again.
        routes.put("/posts/term/5?page=1", page(1, 2, post("Bài 1", "a")));
        routes.put("/posts/term/5?page=2", "x");
        pressDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        waitForRequest("/posts/term/5?page=2");
        waitForErrorDialog();
        // The item from page 1 stays listed after page 2 fails.
        assertEquals(1, items(activity));
        routes.put("/posts/term/5?page=2", page(2, 2, post("Bài 2", "b")));
        // The second retry asks for page 2 only, which brings the list to two items.
        pressDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> items(activity) == 2);
    }

    @org.junit.Test
    public void searchAndClearingTheSearch() throws Exception {
        TitleActivity activity = startList(9, "tuvungtheohanhan", post("Học sinh", "a"), post("Giáo viên", "b"));
        // The search path is /posts/term/{id}/serch. The typed "viên " is trimmed and UTF-8
        // percent-encoded, so ê becomes %C3%AA.
        routes.put("/posts/term/5/serch?title=vi%C3%AAn&page=1", page(1, 1, post("Giáo viên", "b")));
        // Clearing the search sends an empty title, which answers with the full list.
        routes.put("/posts/term/5/serch?title=&page=1", page(1, 1, post("Học sinh", "a"), post("Giáo viên", "b")));
        NavigationBar bar = activity.findViewById(R.id.nv_bar);
        RecyclerView list = activity.findViewById(R.id.rcv_translate);
        bar.getEdtSearch().setText("viên ");
        bar.getEdtSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Giáo viên", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        // The clear button reruns the search with no title, so both items return.
        bar.getImgClear().performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @org.junit.Test
    @SuppressWarnings("unchecked")
    public void readingQuizTakesTheLastCoinAndLettersTheAnswers() throws Exception {
        SharePreferenceUtils.insertIntData(context, "RUBY", 1);
        TitleActivity activity = startList(1000, "tracnghiemtopik1", post("Đề đọc", READING), post("Đề nghe", LISTENING));
        Intent quiz = clickItem(activity, 0);
        assertEquals(ThiActivity.class.getName(), quiz.getComponent().getClassName());
        // The "30s" prefix of READING becomes the limit "30".
        assertEquals("30", quiz.getStringExtra("thoigian"));
        assertEquals(0, SharePreferenceUtils.getIntData(context, "RUBY"));
        ArrayList<Test> tests = (ArrayList<Test>) quiz.getSerializableExtra("mylist");
        assertEquals(2, tests.size());
        for (Test test : tests) {
            // The answer texts come from READING's "Đáp án:" parts.
            String answer = test.getCauHoi().equals("Quả nho") ? "포도" : "안녕하세요";
            String[] options = {test.getDapAnA(), test.getDapAnB(), test.getDapAnC(), test.getDapAnD()};
            for (String option : options) {
                // Options read like "B.포도", so substring(2) drops the letter and dot. The key must
                // be the whole lettered option whose text matches the answer.
                if (option.substring(2).equals(answer)) {
                    assertEquals(option, test.getDapAnDung());
                }
            }
        }

        // A refused item starts no activity, so clickItem gives null.
        assertNull(clickItem(activity, 1));
        assertEquals("Bạn vui lòng kiếm xu để học bài", ShadowToast.getTextOfLatestToast());
    }

    @org.junit.Test
    @SuppressWarnings("unchecked")
    public void listeningQuizKeepsItsFileAndOrder() throws Exception {
        TitleActivity activity = startList(2000, "tracnghiemtopik2", post("Đề nghe", LISTENING));
        Intent quiz = clickItem(activity, 0);
        assertEquals(ThiNgheActivity.class.getName(), quiz.getComponent().getClassName());
        // LISTENING's "20s" prefix gives "20", and the text between "%" and "$" is passed on as
        // file.
        assertEquals("<iframe src=x></iframe>", quiz.getStringExtra("file"));
        assertEquals("20", quiz.getStringExtra("thoigian"));
        ArrayList<Test> tests = (ArrayList<Test>) quiz.getSerializableExtra("mylist");
        // The first question of the body stays first in the list.
        assertEquals("Đi đâu", tests.get(0).getCauHoi());
        // Only the key's text is fixed, so any letter A to D is accepted.
        assertTrue(tests.get(1).getDapAnDung().matches("[ABCD]\\.만 원"));
    }
}
