/*
 * Runs the TOPIK menu screen. Two buttons open DetailTopikActivity with position 1 or 2, and a
 * watch-video row lets the user earn 5 Xu from a rewarded video until 5 rewards are counted for
 * today. The Xu balance is kept in the "RUBY" preference and is reread on each resume. The day's
 * count is kept as a SaveAds record of date and number. A watch click goes through the llWatch
 * visibility that a Util ListenerTime toggles, then checkAds, then a confirm dialog. onRewarded
 * then adds the Xu, bumps the day count and calls Util.time().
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

/**
 * Acts as its own NavigationBar listener, where the left icon goes back, and as the listener for
 * its rewarded video ad.
 */
public class TopikActivity extends AppCompatActivity implements INavigationOnClick, RewardedVideoAdListener {

    @BindView(R.id.nv_bar)
    NavigationBar nvBar;
    @BindView(R.id.btn_topik1)
    Button btnTopik1;
    @BindView(R.id.btn_topik2)
    Button btnTopik2;
    @BindView(R.id.btn_xu)
    Button btnXu;
    @BindView(R.id.btn_watch_video)
    LinearLayout btnWatchVideo;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.llWatch)
    LinearLayout llWatch;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * This activity has one rewarded ad instance. It is loaded in initWatchVideo, requested again
     * after each close or reward, and destroyed in onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Mirrors the "RUBY" preference. initNavigationBar and onResume read it, and onRewarded adds 5
     * and writes it back.
     */
    int scoreRuby = 0;

    private boolean isCheckBuy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topik);
        // Binding must come before the init calls, because they all use bound views such as nvBar,
        // btnXu, adView, tvTime and llWatch.
        ButterKnife.bind(this);
        initNavigationBar();
        // Runs before initWatchVideo, so MobileAds is initialized with the app id before the
        // rewarded instance is requested.
        initAdmob();
        initWatchVideo();
        startTime();
    }

    private void initWatchVideo(){
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        // The load finishes asynchronously; makeVideo shows the video only once isLoaded() reports
        // it ready.
        mRewardedVideoAd.loadAd(getResources().getString(R.string.app_id_video),
                new AdRequest.Builder().build());
    }

    private void initAdmob() {
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void initNavigationBar() {
        nvBar.reSetAll();
        nvBar.setIconLeft(R.drawable.ic_back);
        nvBar.setTitle("TOPIK");
        nvBar.setINavigationOnClick(this);
        // The stored balance replaces the initial 0 right away, so the button shows the real value
        // before the first resume.
        scoreRuby = SharePreferenceUtils.getIntData(this,"RUBY");
        btnXu.setText(scoreRuby+" Xu");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Hands Util a fresh listener bound to this activity's views and resyncs their visibility
        // when the user comes back from another screen.
        startTime();
    }

    private void startTime(){
        // While Util reports a time, the listener shows it in tvTime and hides llWatch. On stop it
        // swaps them back. onViewClicked relies on llWatch visibility to decide whether a video
        // may be offered.
        if (btnWatchVideo != null) {
            Util.setListener(new Util.ListenerTime() {
                @Override
                public void onStart(String time) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(time);
                    llWatch.setVisibility(View.GONE);
                }

                @Override
                public void onStop() {
                    tvTime.setVisibility(View.GONE);
                    llWatch.setVisibility(View.VISIBLE);
                }
            });
        }

        // Shows the watch row directly when Util is already stopped, without waiting for an onStop
        // callback to this listener.
        if (Util.isStop()){
            tvTime.setVisibility(View.GONE);
            llWatch.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_topik1, R.id.btn_topik2, R.id.btn_watch_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topik1:
                Intent intent = new Intent(TopikActivity.this,DetailTopikActivity.class);
                // The two TOPIK buttons differ only in this extra: 1 here and 2 for btn_topik2.
                intent.putExtra("position",1);
                startActivity(intent);
                break;
            case R.id.btn_topik2:
                Intent intentTopik2 = new Intent(TopikActivity.this,DetailTopikActivity.class);
                intentTopik2.putExtra("position",2);
                startActivity(intentTopik2);
                break;
            case R.id.btn_watch_video:
                // A hidden llWatch means a wait is still running, so the user gets the waiting
                // dialog and the daily-limit check is skipped.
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

    /**
     * Holds today's reward count as last computed by checkAds or onRewarded. checkAds resets it to
     * 0 before reading.
     */
    private int numberShow = 0;

    /**
     * Allows a video while fewer than 5 rewards are recorded for today. Example: a stored (today,
     * 4) gives 4 < 5, so true; (today, 5) gives false. A record from another date counts as 0.
     */
    private boolean checkAds() {
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        String date = Util.getDate();
        numberShow = 0;
        // A missing record, or one without a date, leaves the count at 0, so a video is offered.
        if (saveAds == null || saveAds.getDate() == null) {
        } else {
            if (saveAds.getDate().equals(date)) {
                numberShow = saveAds.getNumber();
            }
        }
        return numberShow < 5;
    }

    private void showWaiting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setMessage("Quảng cáo sẽ xuất hiện sau 2 phút. Vui lòng chờ! Nếu muốn xoá quảng cáo vui lòng liên hệ với ABCD. Xin cảm ơn")
                .setNegativeButton("Đóng", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void makeVideo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle("Bạn có muốn xem video để được cộng thêm 5 xu không?")
                .setMessage("Xu là hình thức hỗ trợ để phát triển và duy trì App, mong mọi người không thấy phiền")
                .setNegativeButton("Có", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the ad is still loading or failed to load, the user only sees a toast
                        // and no Xu is granted, because onRewarded never fires.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            Toast.makeText(TopikActivity.this, "Hiện tại không có video nhận thưởng nào!", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Không", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void OnLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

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
        // A rewarded video that has been shown cannot be shown again, so the next one is requested
        // here; onRewarded also requests one.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The amount is fixed at 5; rewardItem is not read.
        scoreRuby = scoreRuby + 5;
        btnXu.setText(scoreRuby+" Xu");
        SharePreferenceUtils.insertIntData(TopikActivity.this,"RUBY",scoreRuby);
        loadRewardedVideoAd();
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        // There are three cases. No record or no date starts today at 1. The same date adds 1, so
        // (today, 2) becomes (today, 3). Another date restarts at 1 with today's date.
        if (saveAds == null || saveAds.getDate() == null) {
            numberShow = 1;
            SharePreferenceUtils.saveAds(this, new SaveAds(Util.getDate(), 1));
        } else {
            if (saveAds.getDate().equals(Util.getDate())) {
                numberShow = saveAds.getNumber() + 1;
                SharePreferenceUtils.saveAds(this, new SaveAds(saveAds.getDate(), numberShow));
            } else {
                numberShow = 1;
                SharePreferenceUtils.saveAds(this, new SaveAds(Util.getDate(), 1));
            }
        }
        // The remaining count is 5 minus today's count, clamped at 0. After (today, 3) the toast
        // says 2, and after (today, 6) it says 0.
        Toast.makeText(this, "Bạn còn " + (numberShow > 5 ? 0 : 5 - numberShow) + " lượt xem quảng cáo nhận thưởng trong hôm nay sau 2 phút!", Toast.LENGTH_SHORT).show();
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
    public void onPause() {
        if (adView != null) {
            // The banner pauses with the activity and resumes in onResume.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume, so a balance changed on another screen, such as
        // VocabularyActivity, shows up here too.
        scoreRuby = SharePreferenceUtils.getIntData(this,"RUBY");
        btnXu.setText(scoreRuby+" Xu");
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Both ads are released before super.onDestroy. The rewarded instance is destroyed with
        // this activity as its context.
        if (adView != null) {
            adView.destroy();
        }
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }
}
