/*
 * Runs a grammar menu screen whose three lesson buttons open TitleActivity with a "position"
 * extra, plus a banner ad and a rewarded video that adds coins. onCreate binds the views first,
 * then sets up the navigation bar, the watch/countdown views, the banner and the rewarded ad, in
 * that order. A tap on the watch button goes through checkAds, which allows five rewarded views
 * per stored date, and then makeVideo, which asks for confirmation before showing the loaded ad.
 * onRewarded adds 5 to the "RUBY" preference, raises the day's view count and requests the next
 * ad. scoreRuby, numberShow and mRewardedVideoAd are shared across these callbacks, and onResume
 * reloads the coin count from preferences.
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

public class GrammarActivity extends AppCompatActivity implements INavigationOnClick, RewardedVideoAdListener {

    @BindView(R.id.nv_bar)
    NavigationBar nvBar;
    @BindView(R.id.btn_grammar_socap)
    Button btnGrammarSocap;
    @BindView(R.id.btn_grammar_trungcap)
    Button btnGrammarTrungcap;

    @BindView(R.id.btn_tracnghiem)
    Button btnTracNghiem;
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
     * Mirrors the "RUBY" preference: it is reread in onResume and written back in onRewarded, so
     * the button text and the stored value stay equal.
     */
    int scoreRuby = 0;
    /**
     * Created in initWatchVideo, requested again after each close or reward, and released in
     * onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private boolean isCheckBuy = false;
    /**
     * Number of rewarded views counted for the current date; set by checkAds and by onRewarded,
     * and shown in the remaining-views toast.
     */
    private int numberShow = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar);
        // Binding must come before the init calls below, because they all use bound fields such as
        // nvBar, adView and tvTime.
        ButterKnife.bind(this);
        initNavigationBar();
        initViews();
        initData();
        initAdmob();
        initWatchVideo();
    }

    private void initWatchVideo() {
        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before the first load, so the close and reward callbacks
        // reach this activity.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {

        // Requests an ad for the id in R.string.app_id_video; this is called only at setup, after
        // a close and after a reward, and a failed load is not retried here.
        mRewardedVideoAd.loadAd(getResources().getString(R.string.app_id_video),
                new AdRequest.Builder().build());


    }

    private void initAdmob() {

        // The SDK is initialized with the app id before the banner request is made.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    private void initNavigationBar() {
        // Resets the bar, then sets the title, the back icon and this activity as the click
        // receiver, so OnLeftClick handles the left icon.
        nvBar.reSetAll();
        nvBar.setTitle("Ngữ pháp");
        nvBar.setIconLeft(R.drawable.ic_back);
        nvBar.setINavigationOnClick(this);
    }

    private void initViews() {

        // show the reward countdown or the watch button
        startTime();
    }

    /**
     * All four ids are also wired in the view binding, and each forwards its clicks here.
     */
    @OnClick({R.id.btn_grammar_socap, R.id.btn_grammar_trungcap,  R.id.btn_tracnghiem, R.id.btn_watch_video})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_grammar_socap:
                intent = new Intent(this, TitleActivity.class);
                // TitleActivity receives position 4 here, 5 for the second button and 400 for the
                // quiz button.
                intent.putExtra("position", 4);
                startActivity(intent);
                break;
            case R.id.btn_grammar_trungcap:
                intent = new Intent(this, TitleActivity.class);
                intent.putExtra("position", 5);
                startActivity(intent);
                break;
            case R.id.btn_tracnghiem:
                intent = new Intent(this, TitleActivity.class);
                intent.putExtra("position", 400);
                startActivity(intent);
                break;
            case R.id.btn_watch_video:
                // llWatch is visible only when startTime's onStop callback or Util.isStop() has
                // shown it; while the countdown text is showing instead, a tap only opens the
                // waiting dialog.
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

        // An information dialog with a single button that only dismisses it; no state changes.
        AlertDialog alertDialog =
                new AlertDialog.Builder(this)
                .setMessage("Quảng cáo sẽ xuất hiện sau 2 phút. Vui lòng chờ! Nếu muốn xoá quảng cáo vui lòng liên hệ với ABC Soft. Xin cảm ơn")
                        .setNegativeButton("Đóng", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();

    }
    /**
     * numberShow is read from storage only when the stored date equals today. Otherwise it is 0.
     * Example: stored (today, 4) gives 4 < 5, so the ad is allowed; stored (today, 5) blocks it.
     */
    private boolean checkAds() {
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        String date = Util.getDate();
        // Reset before each check so a count left from an earlier call or another date is not
        // reused; a null record or a null date also leaves the count at 0.
        numberShow = 0;
        if (saveAds != null && saveAds.getDate() != null && saveAds.getDate().equals(date)) {
            numberShow = saveAds.getNumber();
        }
        return numberShow < 5;

    }
    private void makeVideo() {
        // The negative button shows the ad if one is loaded and otherwise shows a toast; the
        // positive button only dismisses. Both buttons close the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Bạn có muốn xem video để được cộng thêm 5 xu không?")
                .setMessage("Xu là hình thức hỗ trợ để phát triển và duy trì App, mong mọi người không thấy phiền")

                .setNegativeButton("Có", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Loading is asynchronous and may not have finished or may have failed, so
                        // show() is only called when isLoaded() is true.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            Toast.makeText(GrammarActivity.this, "Hiện tại không có video nhận thưởng nào!", Toast.LENGTH_SHORT).show();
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
                .create();
        dialog.show();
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
        // Requests a new ad after every close, including a close without a reward, so the next tap
        // can find a loaded ad.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Always adds 5, whatever amount rewardItem carries; for example a stored 10 becomes 15
        // and is written under "RUBY".
        scoreRuby += 5;
        btnXu.setText(scoreRuby + " Xu");
        SharePreferenceUtils.insertIntData(this, "RUBY", scoreRuby);
        loadRewardedVideoAd();
        // Counts the view for today: a record dated today becomes number + 1, while a record with
        // another date, or no record at all, restarts at 1 with today's date. For example (today,
        // 2) becomes (today, 3), and (an earlier date, 5) becomes (today, 1).
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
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
        // Remaining views are 5 minus the count, clamped at 0; a count of 3 shows 2, and a count
        // of 6 shows 0.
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
    public void OnLeftClick() {
        // The navigation bar's left icon works as the back button.
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen runs startTime again, so the listener is registered
        // again and the visibility of the two views is refreshed.
        startTime();
    }

    private void startTime() {


        // The listener's callbacks switch between the countdown text (onStart, which shows the
        // given time) and the watch button (onStop).
        if (btnWatchVideo != null)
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
        // When Util.isStop() is already true at registration, the watch button is shown at once
        // instead of waiting for a callback.
        if (Util.isStop()) {
            tvTime.setVisibility(View.GONE);
            llWatch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause(); the null check guards the call.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reread each time the screen returns to the foreground, so the button shows the stored
        // coin count.
        scoreRuby = SharePreferenceUtils.getIntData(this, "RUBY");
        btnXu.setText(scoreRuby + " Xu");
        if (adView != null) {
            adView.resume();
        }

    }
    @Override
    public void onDestroy() {
        // Both ad objects are released before super.onDestroy(); the rewarded instance is
        // destroyed with this activity as its context.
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
