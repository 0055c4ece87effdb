/*
 * Runs the vocabulary menu screen. Two buttons open TitleActivity with position 8 or 9, and a
 * watch-video row grants 5 Xu per rewarded video until 5 rewards are counted for today. The Xu
 * balance is the "RUBY" preference; it is read in onResume and written back after each reward. The
 * day's count is a SaveAds record of date and number. A watch click must pass three gates in
 * order: llWatch visible (a Util ListenerTime hides it while tvTime shows a time), checkAds
 * allowing it, and the user confirming in makeVideo.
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
 * Handles its own navigation bar clicks, where the left icon goes back, and its rewarded video
 * events.
 */
public class VocabularyActivity extends AppCompatActivity implements INavigationOnClick, RewardedVideoAdListener {

    @BindView(R.id.nv_bar)
    NavigationBar nvBar;
    @BindView(R.id.btn_vocabulary_socap)
    Button btnVocabularySocap;
    @BindView(R.id.btn_vocabulary_trungcap)
    Button btnVocabularyTrungcap;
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
     * after each close and each reward, and destroyed in onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Stays 0 until onResume reads the "RUBY" preference. That read always happens before any
     * reward, because onResume follows onCreate.
     */
    int scoreRuby = 0;

    private boolean isCheckBuy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary);
        ButterKnife.bind(this);
        initNavigationBar();
        // Calls startTime right after binding, because it uses btnWatchVideo, tvTime and llWatch.
        initViews();
        initData();
        // Runs before initWatchVideo, so MobileAds is initialized with the app id before the
        // rewarded instance is requested.
        initAdmob();
        initWatchVideo();
    }

    private void initViews() {
        startTime();
    }

    private void initWatchVideo(){
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        // Loading is asynchronous; makeVideo checks isLoaded() before showing.
        mRewardedVideoAd.loadAd(getResources().getString(R.string.app_id_video),
                new AdRequest.Builder().build());
    }

    private void initAdmob() {
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unlike the TOPIK screen, this does not read the balance; btnXu first gets its text in
     * onResume.
     */
    private void initNavigationBar() {
        nvBar.reSetAll();
        nvBar.setIconLeft(R.drawable.ic_back);
        nvBar.setTitle("Từ vựng");
        nvBar.setINavigationOnClick(this);
    }

    @Override
    public void OnLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @OnClick({R.id.btn_vocabulary_socap, R.id.btn_vocabulary_trungcap, R.id.btn_watch_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_vocabulary_socap:
                Intent intent = new Intent(VocabularyActivity.this,TitleActivity.class);
                // The two vocabulary levels differ only in this extra: 8 here and 9 for the other
                // button.
                intent.putExtra("position",8);
                startActivity(intent);
                break;
            case R.id.btn_vocabulary_trungcap:
                Intent intentTrungCap = new Intent(VocabularyActivity.this,TitleActivity.class);
                intentTrungCap.putExtra("position",9);
                startActivity(intentTrungCap);
                break;
            case R.id.btn_watch_video:
                // A hidden llWatch means Util still reports a running time, so the waiting dialog
                // replaces the daily-limit check.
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

    /**
     * Shared by checkAds and onRewarded as today's reward count. checkAds resets it to 0 before
     * reading.
     */
    private int numberShow = 0;

    /**
     * True while under 5 rewards for today. Example: a stored (today, 3) gives true; (today, 5)
     * gives false. A record from another day counts as 0.
     */
    private boolean checkAds() {
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        String date = Util.getDate();
        numberShow = 0;
        // With no record, or no date in it, the count stays 0 and a video is offered.
        if (saveAds == null || saveAds.getDate() == null) {
        } else {
            if (saveAds.getDate().equals(date)) {
                numberShow = saveAds.getNumber();
            }
        }
        return numberShow < 5;
    }

    private void makeVideo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle("Bạn có muốn xem video để được cộng thêm 5 xu không?")
                .setMessage("Xu là hình thức hỗ trợ để phát triển và duy trì App, mong mọi người không thấy phiền")
                .setNegativeButton("Có", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If no video has finished loading, the user sees only a toast. No reward
                        // follows, because onRewarded is not called.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            Toast.makeText(VocabularyActivity.this, "Hiện tại không có video nhận thưởng nào!", Toast.LENGTH_SHORT).show();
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
        // A shown rewarded video cannot be reused, so the next one is requested on close;
        // onRewarded also requests one.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The reward is a fixed 5 Xu; rewardItem is not read.
        scoreRuby = scoreRuby + 5;
        btnXu.setText(scoreRuby+" Xu");
        SharePreferenceUtils.insertIntData(VocabularyActivity.this,"RUBY",scoreRuby);
        loadRewardedVideoAd();
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        // A missing record or date starts today at 1. The same date adds 1, so (today, 4) becomes
        // (today, 5). Another date restarts at 1 with today's date.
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
        // Shows 5 minus today's count, clamped at 0: after (today, 4) it shows 1, and after
        // (today, 7) it shows 0.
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
    protected void onRestart() {
        super.onRestart();
        // Registers a new listener with this activity's views on return from another screen and
        // resyncs tvTime and llWatch.
        startTime();
    }

    private void startTime(){
        if (btnWatchVideo != null) {
            // onStart shows the given time text in tvTime and hides llWatch. onStop reverses this,
            // which makes the watch row clickable for a video again.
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

        // Shows the watch row at once when Util is already stopped, instead of waiting for an
        // onStop callback.
        if (Util.isStop()){
            tvTime.setVisibility(View.GONE);
            llWatch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused here and resumed in onResume.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume, so the Xu earned or changed on another screen, such as
        // TopikActivity, appears here.
        scoreRuby = SharePreferenceUtils.getIntData(this,"RUBY");
        btnXu.setText(scoreRuby+" Xu");
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Both ads are released before super.onDestroy. The rewarded instance takes this activity
        // as its context.
        if (adView != null) {
            adView.destroy();
        }
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }

    private void initData() {
    }

}
