/*
 * Menu screen for one class number. It reads the class and the premium flag from its intent and
 * titles the bar with the class. Each of its three buttons opens DanhSachHocActivity with that
 * same class and flag, plus a type of "dich", "nguphap" or "nghe". The bar's back icon returns to
 * the previous screen.
 */
package com.example.apptienghan2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.apptienghan2.R;
import com.example.apptienghan2.customview.INavigationOnClick;
import com.example.apptienghan2.customview.NavigationBar;

/**
 * Menu of one class (extra "lop"): translation, grammar and listening lesson lists.
 */
public class ThuMucActivity extends AppCompatActivity implements INavigationOnClick, View.OnClickListener {
    private int lop;
    private boolean typeMua;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thu_muc);
        // Without the extra the screen acts as class 1, and without "mua" it is treated as not
        // premium.
        lop = getIntent().getIntExtra("lop", 1);
        typeMua = getIntent().getBooleanExtra("mua", false);
        NavigationBar nvBar = findViewById(R.id.nv_bar);
        // reSetAll hides the search box and the left icon first, so only what the next lines set
        // is shown.
        nvBar.reSetAll();
        nvBar.setTitle("Lớp " + lop);
        nvBar.setIconLeft(R.drawable.ic_back);
        nvBar.setINavigationOnClick(this);
        findViewById(R.id.btn_dich).setOnClickListener(this);
        findViewById(R.id.btn_nguphap).setOnClickListener(this);
        findViewById(R.id.btn_nghe).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The lop and mua extras are shared by all three buttons; only the type extra added below
        // differs.
        Intent intent = new Intent(this, DanhSachHocActivity.class);
        intent.putExtra("lop", lop);
        intent.putExtra("mua", typeMua);
        // Each button registered in onCreate adds its own type before the single startActivity
        // call.
        switch (view.getId()) {
            case R.id.btn_dich:
                intent.putExtra("type", "dich");
                break;
            case R.id.btn_nguphap:
                intent.putExtra("type", "nguphap");
                break;
            case R.id.btn_nghe:
                intent.putExtra("type", "nghe");
                break;
        }
        startActivity(intent);
    }

    @Override
    public void OnLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
