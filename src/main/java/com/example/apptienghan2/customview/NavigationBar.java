package com.example.apptienghan2.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.apptienghan2.R;

/**
 * Top bar of the screens: a left icon, a title, and a search box (keyboard search action) with a
 * clear icon.
 */
public class NavigationBar extends LinearLayout {
    private ImageView imgLeft;
    private TextView tvTitle;
    private EditText edtSearch;
    private ImageView imgClear;
    private INavigationOnClick iNavigationOnClick;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.colorPrimary);
        LayoutInflater.from(context).inflate(R.layout.view_navigation_bar, this, true);
        imgLeft = findViewById(R.id.img_left);
        tvTitle = findViewById(R.id.tv_nav_title);
        edtSearch = findViewById(R.id.edt_search);
        imgClear = findViewById(R.id.img_clear);
        imgLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iNavigationOnClick != null) {
                    iNavigationOnClick.OnLeftClick();
                }
            }
        });
        reSetAll();
    }

    /**
     * Back to a bare bar: no icon, no title, no search box.
     */
    public void reSetAll() {
        imgLeft.setVisibility(GONE);
        tvTitle.setText("");
        tvTitle.setVisibility(VISIBLE);
        edtSearch.setVisibility(GONE);
        imgClear.setVisibility(GONE);
    }

    /**
     * The search box takes the title's place; the clear icon shows once text is typed.
     */
    public void showSearchView() {
        tvTitle.setVisibility(GONE);
        edtSearch.setVisibility(VISIBLE);
    }

    public void setIconLeft(int resId) {
        imgLeft.setImageResource(resId);
        imgLeft.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        edtSearch.setHint(title);
    }

    public ImageView getImgClear() {
        return imgClear;
    }

    public EditText getEdtSearch() {
        return edtSearch;
    }

    public void setINavigationOnClick(INavigationOnClick iNavigationOnClick) {
        this.iNavigationOnClick = iNavigationOnClick;
    }
}
