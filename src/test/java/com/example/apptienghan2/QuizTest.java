/*
 * Drives the quiz screens with a fixed two-question list. The reading and listening exams are
 * started with that list, a time limit and an embed snippet. Answers are picked by scrolling the
 * question list and tapping a radio button in the bound row. Submitting is confirmed through a
 * dialog, and the score dialog that follows is checked. The answer-review screen is then checked
 * against the same list. choose and submit act on the activity passed in, so they run only after
 * start has shown it.
 */
package com.example.apptienghan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apptienghan2.activity.KetQuaActivity;
import com.example.apptienghan2.activity.ThiActivity;
import com.example.apptienghan2.activity.ThiNgheActivity;
import com.example.apptienghan2.model.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;

public class QuizTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each Test holds a question, four lettered options and the full text of the correct one.
     * Question 0's key is B and question 1's is C, so the answer sets below score 1/2 (B, A), 0/2
     * (none) and 2/2 (B, C).
     */
    private final ArrayList<Test> tests = new ArrayList<>(Arrays.asList(
            new Test("Quả nho", "A.사과", "B.포도", "C.딸기", "D.배", "B.포도"),
            new Test("Xin chào", "A.감사합니다", "B.잘 가요", "C.안녕하세요", "D.미안해요", "C.안녕하세요")));

    private Intent quiz(Class<? extends Activity> type) {
        // The quiz screens read mylist for the questions, thoigian for the limit as a string ("30"
        // gives a 30-second countdown in these tests) and file for the embed that the listening
        // screen loads.
        return new Intent(context, type).putExtra("mylist", tests).putExtra("thoigian", "30")
                .putExtra("file", "<iframe src=x></iframe>");
    }

    private static void choose(Activity activity, int question, int option) {
        RecyclerView list = activity.findViewById(R.id.recyclerviewTest);
        // A question that is off screen has no bound holder, so findViewHolderForAdapterPosition
        // would return null. Scrolling and then idling lets the RecyclerView lay out and bind the
        // row first.
        list.scrollToPosition(question);
        idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(question).itemView.findViewById(option).performClick();
    }

    /** Submits, confirms, and gives back the score dialog's message. */
    private static String submit(Activity activity) {
        click(activity, R.id.floatbuttonDone);
        // The first dialog only asks to end the exam. Accepting it replaces the latest dialog with
        // the score, which is what is returned.
        assertEquals("Bạn muốn kết thúc bài thi!", lastDialogMessage());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        return lastDialogMessage();
    }

    @org.junit.Test
    @SuppressWarnings("unchecked")
    public void readingQuizCountsDownScoresAndShowsAnswers() {
        ThiActivity activity = start(ThiActivity.class, quiz(ThiActivity.class));
        TextView timer = activity.findViewById(R.id.tv_timer);
        idleFor(Duration.ofSeconds(10));
        // After 10 of the 30 seconds the label reads 20 s, or 19 s if the tick lands just past the
        // boundary, so both values pass.
        assertTrue(timer.getText().toString().matches("(19|20) s"));
        choose(activity, 0, R.id.radiobt_B);
        choose(activity, 1, R.id.radiobt_A);
        assertTrue(submit(activity).startsWith("Điểm đạt 1/2"));
        // Accepting the score dialog opens the review screen with the same two questions and
        // finishes the quiz.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent answers = nextStarted(activity);
        assertEquals(KetQuaActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals(2, ((ArrayList<Test>) answers.getSerializableExtra("mylist")).size());
        assertTrue(activity.isFinishing());
    }

    @org.junit.Test
    public void timeRunsOutAndRetryCloses() {
        ThiActivity activity = start(ThiActivity.class, quiz(ThiActivity.class));
        // Idling 31 seconds goes one second past the 30-second limit, so the timer shows its end
        // text.
        idleFor(Duration.ofSeconds(31));
        assertEquals("Hết giờ", ((TextView) activity.findViewById(R.id.tv_timer)).getText().toString());
        assertTrue(submit(activity).startsWith("Điểm đạt 0/2"));
        // The negative button, the retry choice, finishes the quiz without opening the review
        // screen.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @org.junit.Test
    public void listeningQuizPlaysItsFileAndScores() {
        ThiNgheActivity activity = start(ThiNgheActivity.class, quiz(ThiNgheActivity.class));
        // The file extra is loaded into the WebView as data with a base URL. The shadow records
        // the last such load so its HTML can be compared.
        assertEquals("<iframe src=x></iframe>", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
        choose(activity, 0, R.id.radiobt_B);
        choose(activity, 1, R.id.radiobt_C);
        assertTrue(submit(activity).startsWith("Điểm đạt 2/2"));
    }

    @org.junit.Test
    public void answersListQuestionsOptionsAndCorrectOnes() {
        // The review screen needs only the question list.
        KetQuaActivity activity = start(KetQuaActivity.class, new Intent(context, KetQuaActivity.class).putExtra("mylist", tests));
        RecyclerView list = activity.findViewById(R.id.rcv_result);
        assertEquals(2, list.getAdapter().getItemCount());
        android.view.View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Rows are labelled from 1, so adapter position 1 reads "Câu 2".
        assertEquals("Câu 2: Xin chào", ((TextView) row.findViewById(R.id.tv_CauHoi)).getText().toString());
        assertEquals("B.잘 가요", ((TextView) row.findViewById(R.id.tv_B)).getText().toString());
        // tv_dapan shows the stored correct option, here C.
        assertEquals("C.안녕하세요", ((TextView) row.findViewById(R.id.tv_dapan)).getText().toString());
    }
}
