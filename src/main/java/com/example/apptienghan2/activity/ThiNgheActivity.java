/*
 * Runs a timed listening quiz. An HTML snippet from Intent extra "file" is loaded into a WebView
 * that starts its first video once the page finishes, and the questions from "mylist" are shown
 * below it through TestAdapter. The time limit in "thoigian" drives a CountDownTimer on the timer
 * label. The done button asks for confirmation; tinhDiem then counts matching answers and
 * showScore stops the timer and reports the score and elapsed seconds. The user then either opens
 * KetQuaActivity with the list or closes the screen.
 */
package com.example.apptienghan2.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.apptienghan2.R;
import com.example.apptienghan2.apdater.TestAdapter;
import com.example.apptienghan2.model.Test;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class ThiNgheActivity extends AppCompatActivity {


    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tvDapAnRun)
    TextView tvDapAnRun;
    @BindView(R.id.lineartimer)
    LinearLayout lineartimer;

    @BindView(R.id.recyclerviewTest)
    RecyclerView recyclerviewTest;
    @BindView(R.id.floatbuttonDone)
    FloatingActionButton floatbuttonDone;
    private CountDownTimer countDownTimer;
    private long startMillis;
    private TestAdapter testAdapter;
    private ArrayList<Test> tests;
    private Test test;
    private String time;
    /**
     * Holds the HTML snippet from the "file" extra, which initView renders in the WebView.
     */
    private String file="";
    private int score=0;
    private TextView textViewDapAnRun;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thi_nghe);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //tối ưu recyclerview
        recyclerviewTest.setHasFixedSize(true);
        recyclerviewTest.setLayoutManager(linearLayoutManager);
        //recyclereview(mặc định) thay đổi trong adapter của nó
        recyclerviewTest.setItemAnimator(new DefaultItemAnimator());
        file=getIntent().getStringExtra("file");
        time =getIntent().getStringExtra("thoigian");
        tvTimer.setText(time);
        tests=new ArrayList<>();
        // The empty list created just before is replaced by the caller's list, and this same
        // object goes to the adapter, so scoring sees the answers chosen there.
        tests= (ArrayList<Test>) getIntent().getSerializableExtra("mylist");
        // JavaScript must be enabled for the script injected in onPageFinished to run; pinch zoom
        // stays available while the on-screen zoom buttons are hidden.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        // After the page loads, a script calls play() on the first video element in the document;
        // if there is none, the script throws inside the page and the quiz itself carries on.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                String script = "javascript:(function() { document.getElementsByTagName('video')[0].play(); })()";
                webview.loadUrl(script);
            }

        });
        // The snippet is rendered directly as UTF-8 HTML instead of being fetched from a URL.
        webview.loadDataWithBaseURL("", file, "text/html", "UTF-8", "");
        testAdapter=new TestAdapter(tests);
        recyclerviewTest.setAdapter(testAdapter);
        // The label still holds the raw extra here, so the limit must be whole seconds; "12" gives
        // a 12000 ms countdown ticking each second, and a non-numeric value makes parseInt throw.
        countDownTimer=new CountDownTimer(Integer.parseInt(tvTimer.getText().toString())*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimer.setText(String.valueOf(millisUntilFinished/1000)+" s");
            }

            @Override
            public void onFinish() {
                tvTimer.setTextColor(Color.RED);
                tvTimer.setText("Hết giờ");
            }
        };
        // The elapsed seconds in the result dialog are measured from this moment, so they keep
        // growing after the countdown ends.
        startMillis = SystemClock.elapsedRealtime();
        countDownTimer.start();
    }

    private void initData() {

    }



    /**
     * Only the done button is routed here, and the switch handles just that id.
     */
    @OnClick(R.id.floatbuttonDone)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.floatbuttonDone:
                AlertDialog.Builder alertDialogDone = new AlertDialog.Builder(this);
                alertDialogDone.setTitle("Thông báo");
                alertDialogDone.setMessage("Bạn muốn kết thúc bài thi!");
                alertDialogDone.setCancelable(false);
                alertDialogDone.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // score is cleared first because tinhDiem only increments it, so it starts
                        // from zero before counting.
                        score=0;
                        tinhDiem();
                        showScore();

                    }
                });
                alertDialogDone.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog alertDialog=alertDialogDone.create();
                alertDialog.show();
                break;
        }
    }
    private void showScore() {
        // Stopping the timer freezes the label. The message shows the seconds since the quiz
        // started.
        countDownTimer.cancel();
        AlertDialog.Builder alertDialogScore = new AlertDialog.Builder(this);
        alertDialogScore.setCancelable(false);
        alertDialogScore.setTitle("Kết quả kiểm tra:");
        // The message combines the score over the number of questions with the whole seconds since
        // startMillis; for example, 2 of 3 after 45.7 s shows 2/3 and 45 s.
        alertDialogScore.setMessage("Điểm đạt" + " " + score + "/" + tests.size()+ "\n"+"Thời gian đã làm:"+(SystemClock.elapsedRealtime() - startMillis) / 1000+" s");
        alertDialogScore.setPositiveButton("Xem đáp án", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                String dapAn="Đáp án:";
                for (int j=0;j<tests.size();j++){
                    if (j==tests.size()-1){
                        dapAn=dapAn+tests.get(j).getDapAnDung();
                    }else {
                        dapAn=dapAn+tests.get(j).getDapAnDung()+",";
                    }
                }
//                Nhảy sang activity ketquaActivtity
                Intent intent=new Intent(ThiNgheActivity.this, KetQuaActivity.class);
                // The list, with each chosen answer, goes to KetQuaActivity under "mylist", and
                // this screen finishes so going back does not reopen the finished quiz.
                intent.putExtra("mylist",tests);
                startActivity(intent);
                finish();
            }
        });
        alertDialogScore.setNegativeButton("Làm lại", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Closing returns to the previous screen, where the quiz can be started again with
                // fresh extras.
                finish();
            }
        });
        AlertDialog alertDialog = alertDialogScore.create();
        alertDialog.show();
    }

    /**
     * Adds one to score for each question whose chosen answer is non-null, non-empty and equal to
     * the correct answer, then shows the total in a toast. For example, chosen A, nothing, B
     * against correct A, C, B gives 2.
     */
    public void  tinhDiem(){
        for (int i = 0; i < tests.size(); i++) {
            test = tests.get(i);
            if (test.getDapAnChon() != null) {
                if (!test.getDapAnChon().isEmpty()) {
                    String dapAnChon = test.getDapAnChon();
                    if (dapAnChon.equals(test.getDapAnDung())) score++;
                }
            }
        }
        Toast.makeText(this, score+"", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The countdown stops with the screen, so it no longer ticks on its views.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
