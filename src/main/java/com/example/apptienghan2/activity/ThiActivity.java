/*
 * Runs a timed multiple-choice quiz. The question list and the time limit in seconds arrive as
 * Intent extras "mylist" and "thoigian"; the list is shown through TestAdapter, and a
 * CountDownTimer updates the timer label every second. Pressing the done button asks for
 * confirmation, then tinhDiem counts correct answers into score and showScore stops the timer and
 * shows the score with the elapsed seconds. From that dialog the user either moves to
 * KetQuaActivity with the same list or closes the screen.
 */
package com.example.apptienghan2.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.apptienghan2.R;
import com.example.apptienghan2.apdater.TestAdapter;
import com.example.apptienghan2.model.Test;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class ThiActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView textViewDapAnRun;
    private TextView textViewTimer;
    private RecyclerView recyclerView;
    private TestAdapter testAdapter;
    private FloatingActionButton floatingActionButtonDone;
    private ArrayList<Test> tests;
    private Test test;
    private String time;
    private String idTich;
    private int score=0;
    private CountDownTimer countDownTimer;
    private long startMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thi);
        initViews();

    }

    private void initViews() {
        textViewDapAnRun=findViewById(R.id.tvDapAnRun);
        recyclerView=findViewById(R.id.recyclerviewTest);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //tối ưu recyclerview
        recyclerView.setHasFixedSize(true);
        textViewTimer=findViewById(R.id.tv_timer);
        recyclerView.setLayoutManager(linearLayoutManager);
        //recyclereview(mặc định) thay đổi trong adapter của nó
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        floatingActionButtonDone=findViewById(R.id.floatbuttonDone);
        floatingActionButtonDone.setOnClickListener(this);
        tests=new ArrayList<>();
        // The empty list created just before is replaced by the caller's list, and this same list
        // object goes to the adapter, so tinhDiem reads chosen answers from the Test objects the
        // adapter displays.
        tests= (ArrayList<Test>) getIntent().getSerializableExtra("mylist");
        time =getIntent().getStringExtra("thoigian");
        textViewTimer.setText(time);
        testAdapter=new TestAdapter(tests);
        recyclerView.setAdapter(testAdapter);
        // The label holds the raw extra at this point, so the limit must be a whole number of
        // seconds. For example, "30" gives a 30000 ms countdown ticking every 1000 ms and showing
        // the remaining seconds followed by " s". A non-numeric extra makes parseInt throw here.
        countDownTimer=new CountDownTimer(Integer.parseInt(textViewTimer.getText().toString())*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textViewTimer.setText(String.valueOf(millisUntilFinished/1000)+" s");
            }

            @Override
            public void onFinish() {
                textViewTimer.setTextColor(Color.RED);
                textViewTimer.setText("Hết giờ");
            }
        };
        // The elapsed time in the result dialog is measured from this moment on the
        // elapsedRealtime clock, which keeps counting after the countdown has ended.
        startMillis = SystemClock.elapsedRealtime();
        countDownTimer.start();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.floatbuttonDone:
                AlertDialog.Builder alertDialogDone = new AlertDialog.Builder(this);
                alertDialogDone.setTitle("Thông báo");
                alertDialogDone.setMessage("Bạn muốn kết thúc bài thi!");
                alertDialogDone.setCancelable(false);
                alertDialogDone.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // score is reset first because tinhDiem only adds to it.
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
        alertDialogScore.setMessage("Điểm đạt" + " " + score + "/" + tests.size()+ "\n"+"Thời gian đã làm:"+(SystemClock.elapsedRealtime() - startMillis) / 1000+" s");
        alertDialogScore.setPositiveButton("Xem đáp án", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                // Builds a comma-separated list of correct answers; correct answers A, C, B give
                // the prefix followed by "A,C,B" with no trailing comma.
                String dapAn="Đáp án:";
                for (int j=0;j<tests.size();j++){
                    if (j==tests.size()-1){
                        dapAn=dapAn+tests.get(j).getDapAnDung();
                    }else {
                        dapAn=dapAn+tests.get(j).getDapAnDung()+",";
                    }
                }
//                Nhảy sang activity ketquaActivtity
                Intent intent=new Intent(ThiActivity.this, KetQuaActivity.class);
                // The list, including each chosen answer, goes to KetQuaActivity under "mylist",
                // and this screen finishes, so going back does not return to the completed quiz.
                intent.putExtra("mylist",tests);
                startActivity(intent);
                finish();
                textViewDapAnRun.setText(dapAn);
            }
        });
        alertDialogScore.setNegativeButton("Làm lại", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        AlertDialog alertDialog = alertDialogScore.create();
        alertDialog.show();
    }

    /**
     * Adds one to score for each question whose chosen answer is non-null, non-empty and equal to
     * the correct answer, then shows the total in a toast. For example, chosen A, nothing, B
     * against correct A, C, B adds 2.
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
