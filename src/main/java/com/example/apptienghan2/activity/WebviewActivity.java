/*
 * Displays one lesson's HTML in a WebView. The navigation bar shows the title from the intent and
 * a back icon that leaves the screen. The HTML arrives in the intent as a string, not as a URL.
 * The banner ad is hidden when the premium flag is set and loaded otherwise.
 */
package com.example.apptienghan2.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.apptienghan2.R;
import com.example.apptienghan2.customview.INavigationOnClick;
import com.example.apptienghan2.customview.NavigationBar;
import com.example.apptienghan2.util.Const;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Shows one lesson: the HTML of extra Const.key_content under the title Const.KEY_TITLE, with a
 * banner unless extra "mua" (premium) is set.
 */
public class WebviewActivity extends AppCompatActivity implements INavigationOnClick {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.nv_bar)
    NavigationBar nvBar;
    @BindView(R.id.adView)
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Binding must come after setContentView, because the annotated fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
        nvBar.reSetAll();
        nvBar.setTitle(getIntent().getStringExtra(Const.KEY_TITLE));
        nvBar.setIconLeft(R.drawable.ic_back);
        nvBar.setINavigationOnClick(this);
        webview.getSettings().setJavaScriptEnabled(true);
        // With a null base URL, relative links in the content resolve against about:blank, so the
        // lesson HTML needs absolute addresses for images or links to load.
        webview.loadDataWithBaseURL(null, getIntent().getStringExtra(Const.key_content), "text/html", "UTF-8", null);
        if (getIntent().getBooleanExtra("mua", false)) {
            adView.setVisibility(View.GONE);
        } else {
            // The ads SDK is initialised only on this branch, so a premium user never starts it
            // from this screen.
            MobileAds.initialize(this, getResources().getString(R.string.app_id));
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void OnLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
