/*
 * Runs the "Khác" screen. Three topic buttons open TitleActivity, a banner ad is shown, and a coin
 * balance sits on btnXu. A rewarded video button pays 5 coins per view. onCreate binds the views,
 * sets up the navigation bar and the Util timer listener, then loads the banner and the rewarded
 * ad. The watch button is gated twice: llWatch must be visible, and checkAds must find fewer than
 * 5 views stored for Util.getDate(). onRewarded adds the coins, saves them under "RUBY", bumps the
 * stored daily count and calls Util.time(). onResume reloads the balance from "RUBY" each time.
 */
package com.example.apptienghan2.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.apptienghan2.R;
import com.example.apptienghan2.customview.INavigationOnClick;
import com.example.apptienghan2.customview.NavigationBar;
import com.example.apptienghan2.model.SaveAds;
import com.example.apptienghan2.util.SharePreferenceUtils;
import com.example.apptienghan2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class DifferenceActivity extends AppCompatActivity implements INavigationOnClick, RewardedVideoAdListener {
    @BindView(R.id.nv_bar)
    NavigationBar nvBar;
    @BindView(R.id.btn_duhoc)
    Button btnDuhoc;
    @BindView(R.id.btn_dulich)
    Button btnDulich;
    @BindView(R.id.btn_sinhhoat)
    Button btnSinhhoat;
    @BindView(R.id.btn_xu)
    Button btnXu;
    @BindView(R.id.btn_watch_video)
    LinearLayout btnWatchVideo;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.llWatch)
    LinearLayout llWatch;
    /**
     * Created in initWatchVideo with this activity as its listener; a new load is requested after
     * every close and every reward.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * In-memory copy of the "RUBY" preference; onResume overwrites it, and onRewarded adds 5 and
     * writes it back, so the preference is the value that survives.
     */
    int scoreRuby = 0;
    private boolean isCheckBuy = false;
    /**
     * Today's rewarded-view count, recomputed by checkAds and by onRewarded rather than trusted
     * between calls.
     */
    private int numberShow = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_difference);
        // Must run before the init calls below, because they all dereference bound views such as
        // nvBar, tvTime and adView.
        ButterKnife.bind(this);
        initNavigationBar();
        initViews();
        initData();
        initAdmob();
        initWatchVideo();
    }

    private void initWatchVideo() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        // The ad unit id comes from a string resource; the result arrives through the
        // RewardedVideoAdListener callbacks of this class.
        mRewardedVideoAd.loadAd(getResources().getString(R.string.app_id_video), new AdRequest.Builder().build());
    }

    private void initAdmob() {
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void initViews() {
        startTime();
    }

    private void initNavigationBar() {
        nvBar.reSetAll();
        nvBar.setTitle("Khác");
        nvBar.setIconLeft(R.drawable.ic_back);
        nvBar.setINavigationOnClick(this);
    }

    /**
     * A single handler dispatched by view id; the three topic buttons differ only in the
     * "position" extra (10, 11, 12) passed to TitleActivity.
     */
    @OnClick({R.id.btn_duhoc, R.id.btn_dulich, R.id.btn_sinhhoat, R.id.btn_watch_video})
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_duhoc:
                intent = new Intent(this, TitleActivity.class);
                intent.putExtra("position", 10);
                startActivity(intent);
                break;
            case R.id.btn_dulich:
                intent = new Intent(this, TitleActivity.class);
                intent.putExtra("position", 11);
                startActivity(intent);
                break;
            case R.id.btn_sinhhoat:
                intent = new Intent(this, TitleActivity.class);
                intent.putExtra("position", 12);
                startActivity(intent);
                break;
            case R.id.btn_watch_video:
                // llWatch is made visible only by the timer's onStop callback or by Util.isStop()
                // in startTime; while it is hidden, a press shows the waiting dialog instead.
                if (llWatch.getVisibility() == View.VISIBLE) {
                    if (checkAds()) {
                        makeVideo();
                    } else {
                        Toast.makeText(this, "Bạn đã hết lượt xem quảng cáo nhận thưởng trong hôm nay!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showWaiting();
                }
                break;
        }
    }

    private void showWaiting() {
        new AlertDialog.Builder(this).setMessage("Quảng cáo sẽ xuất hiện sau 2 phút. Vui lòng chờ! Nếu muốn xoá quảng cáo vui lòng liên hệ với XYZ. Xin cảm ơn")
                .setNegativeButton("Đóng", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
    }

    /**
     * Returns true while fewer than 5 rewarded views are recorded. numberShow is refreshed from
     * storage only when the stored date matches today. Otherwise it is 0.
     */
    private boolean checkAds() {
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        String date = Util.getDate();
        numberShow = 0;
        if (saveAds != null && saveAds.getDate() != null) {
            if (saveAds.getDate().equals(date)) {
                numberShow = saveAds.getNumber();
            }
        }
        // Example: a stored (today, 4) gives 4 < 5, true; (today, 5) gives false; (any other date,
        // 9) resets to 0, true.
        return numberShow < 5;
    }

    private void initData() {

    }

    @Override
    public void OnLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    private void makeVideo() {
        new AlertDialog.Builder(this).setTitle("Bạn có muốn xem video để được cộng thêm 5 xu không?")
                .setMessage("Xu là hình thức hỗ trợ để phát triển và duy trì App, mong mọi người không thấy phiền")
                .setNegativeButton("Có", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The confirmation dialog closes whether or not a video was ready; with no
                        // loaded ad only a toast appears.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            Toast.makeText(DifferenceActivity.this, "Hiện tại không có video nhận thưởng nào!", Toast.LENGTH_SHORT).show();
                        }
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("Không", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next ad so a later press finds isLoaded() true.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The balance is updated and persisted before the daily counter, so the coins are kept
        // even if the counter bookkeeping below differs.
        scoreRuby += 5;
        btnXu.setText(scoreRuby + " Xu");
        SharePreferenceUtils.insertIntData(this, "RUBY", scoreRuby);
        loadRewardedVideoAd();

        //Quảng cáo nhận thưởng
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        // Same stored date: the stored number is incremented, e.g. (today, 2) becomes (today, 3).
        // A different date or no record starts a new day at 1 with today's date.
        if (saveAds != null && saveAds.getDate() != null) {
            if (saveAds.getDate().equals(Util.getDate())) {
                numberShow = saveAds.getNumber() + 1;
                SharePreferenceUtils.saveAds(this, new SaveAds(saveAds.getDate(), numberShow));
            } else {
                numberShow = 1;
                SharePreferenceUtils.saveAds(this, new SaveAds(Util.getDate(), 1));
            }
        } else {
            numberShow = 1;
            SharePreferenceUtils.saveAds(this, new SaveAds(Util.getDate(), 1));
        }

        // Example: numberShow 3 leaves 2; a count above 5, e.g. 7, would give -2 and is clamped to
        // 0.
        int remaining = 5 - numberShow;
        if (numberShow > 5) {
            remaining = 0;
        }
        Toast.makeText(this, "Bạn còn " + remaining + " lượt xem quảng cáo nhận thưởng trong hôm nay sau 2 phút!", Toast.LENGTH_SHORT).show();

        // The watch button's visibility changes only through the Util.ListenerTime callbacks
        // registered in startTime and the Util.isStop() check there.
        Util.time();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registers the listener again and re-checks Util.isStop() when the user returns, so the
        // button state matches the timer.
        startTime();
    }

    private void startTime() {
        // The callbacks touch tvTime and llWatch, so they are registered only once the views are
        // bound.
        if (btnWatchVideo != null) {
            Util.setListener(new Util.ListenerTime() {
                @Override
                public void onStart(String s) {
                    // Shows the countdown text and hides llWatch, which routes watch-button
                    // presses to showWaiting.
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(s);
                    llWatch.setVisibility(View.GONE);
                }

                @Override
                public void onStop() {
                    tvTime.setVisibility(View.GONE);
                    llWatch.setVisibility(View.VISIBLE);
                }
            });
        }
        // Shows the watch button at once when Util.isStop() is true, without waiting for an onStop
        // callback.
        if (Util.isStop()) {
            tvTime.setVisibility(View.GONE);
            llWatch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume; onDestroy
        // releases both the banner and the rewarded ad.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume so a balance changed on another screen shows here.
        scoreRuby = SharePreferenceUtils.getIntData(this, "RUBY");
        btnXu.setText(scoreRuby + " Xu");
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
