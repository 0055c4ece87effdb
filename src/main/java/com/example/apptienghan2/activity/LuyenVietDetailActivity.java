/*
 * Shows a screen titled "Luyện viết Topik 2" with a back arrow and two buttons, each opening
 * TitleActivity with its own "position" extra, 200 or 201.
 */
package com.example.apptienghan2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.apptienghan2.R;
import com.example.apptienghan2.customview.INavigationOnClick;
import com.example.apptienghan2.customview.NavigationBar;

public class LuyenVietDetailActivity extends AppCompatActivity implements INavigationOnClick {


    @BindView(R.id.nv_bar)
    NavigationBar nvBar;
    @BindView(R.id.btn_maucau)
    Button btnMaucau;
    @BindView(R.id.btn_baithamkhao)
    Button btnBaithamkhao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luyen_viet_detail);
        // Binding precedes initNavigationBar, which reads nvBar.
        ButterKnife.bind(this);
        initNavigationBar();
        initViews();
        initData();
    }

    private void initNavigationBar() {
        nvBar.reSetAll();
        nvBar.setTitle("Luyện viết Topik 2");
        nvBar.setIconLeft(R.drawable.ic_back);
        // Registers this activity so OnLeftClick receives the back-arrow tap and goes back.
        nvBar.setINavigationOnClick(this);
    }

    @Override
    public void OnLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @OnClick({R.id.btn_maucau, R.id.btn_baithamkhao})
    public void onViewClicked(View view) {
        // One intent is built up front and only its "position" extra differs: 200 for btn_maucau,
        // 201 for btn_baithamkhao; any other id starts nothing.
        Intent intent = new Intent(this, TitleActivity.class);
        switch (view.getId()) {
            case R.id.btn_maucau:
                intent.putExtra("position", 200);
                startActivity(intent);
                break;
            case R.id.btn_baithamkhao:
                intent.putExtra("position", 201);
                startActivity(intent);
                break;
        }
    }

    private void initData() {
    }

    private void initViews() {

    }
}
