/*
 * Shows a read-only vertical list of Test results that the calling screen passes in the "mylist"
 * intent extra, using ResultAdapter, under a navigation bar with a back icon. onCreate binds the
 * views, sets up the bar, then builds the list in initData.
 */
package com.example.apptienghan2.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.apptienghan2.R;
import com.example.apptienghan2.apdater.ResultAdapter;
import com.example.apptienghan2.customview.INavigationOnClick;
import com.example.apptienghan2.customview.NavigationBar;
import com.example.apptienghan2.model.Test;

import java.util.ArrayList;

public class KetQuaActivity extends AppCompatActivity implements INavigationOnClick {


    @BindView(R.id.nv_bar)
    NavigationBar nvBar;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    private ArrayList<Test> tests;
    private ResultAdapter resultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ket_qua);
        ButterKnife.bind(this);
        initNavigationBar();
        initViews();
        initData();
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The list's contents do not change the RecyclerView's own size, so fixed size can be
        // declared.
        rcvResult.setHasFixedSize(true);
        rcvResult.setLayoutManager(linearLayoutManager);
        rcvResult.setItemAnimator(new DefaultItemAnimator());
        tests = new ArrayList<>();
        // The caller must put an ArrayList of Test under "mylist"; any other Serializable type
        // makes this cast throw ClassCastException.
        tests = (ArrayList<Test>) getIntent().getSerializableExtra("mylist");
        resultAdapter = new ResultAdapter(tests);
        rcvResult.setAdapter(resultAdapter);
    }

    private void initNavigationBar() {
        nvBar.reSetAll();
        nvBar.setIconLeft(R.drawable.ic_back);
        nvBar.setTitle("Đáp án");
        nvBar.setINavigationOnClick(this);
    }

    @Override
    public void OnLeftClick() {
        // The left icon works as the back button.
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    private void initViews() {
    }
}
