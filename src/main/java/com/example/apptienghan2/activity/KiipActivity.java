/*
 * Runs a screen with three actions, a coin balance and two kinds of ads: a banner in adView and a
 * rewarded video that adds 5 coins per granted reward. onCreate binds views, sets up the
 * navigation bar and installs a timer listener that swaps tvTime and llWatch, then initializes the
 * ads SDK and loads the first rewarded video. A watch-video click must pass the llWatch visibility
 * gate, the daily limit in checkAds and a confirm dialog before the video is shown. onRewarded
 * raises the balance, stores it under "RUBY", bumps the per-day view record through
 * SharePreferenceUtils and calls Util.time(); onResume reads the balance back.
 */
package com.example.apptienghan2.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
 * Acts as its own navigation-bar click handler and rewarded-video listener, so all ad callbacks
 * arrive on this instance.
 */
public class KiipActivity extends AppCompatActivity implements INavigationOnClick, RewardedVideoAdListener {
    @BindView(R.id.nv_bar)
    NavigationBar nvBar;
    @BindView(R.id.btn_huong_dan)
    Button btnHuongDan;
    @BindView(R.id.btn_dich)
    Button btnDich;
    @BindView(R.id.btn_xu)
    Button btnXu;
    @BindView(R.id.btn_watch_video)
    Button btnWatchVideo;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * In-memory coin balance; overwritten from the "RUBY" preference on every onResume, and
     * onRewarded adds to this copy before saving it back.
     */
    int scoreRuby = 0;
    private RewardedVideoAd mRewardedVideoAd;
    private boolean isCheckBuy = false;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.llWatch)
    LinearLayout llWatch;
    /**
     * Today's rewarded-view count, refreshed by checkAds and recomputed in onRewarded; it restarts
     * at 1 on the first reward of a new day.
     */
    private int numberShow = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiip);
        // Binding has to come before the init calls below, which all read bound views such as
        // nvBar, tvTime and adView.
        ButterKnife.bind(this);
        initNavigationBar();
        initViews();
        initData();
        // initAdmob runs before initWatchVideo so the SDK is initialized with the app id before
        // the rewarded instance is fetched and loaded.
        initAdmob();
        initWatchVideo();
    }

    private void initWatchVideo() {
        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // First load only; onRewardedVideoAdClosed and onRewarded request a new video after each
        // one is shown.
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getResources().getString(R.string.app_id_video),
                new AdRequest.Builder().build());
    }

    private void initAdmob() {
        // Khởi tạo SDK Admod
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        // Tạo yêu cầu lấy QC mới
        AdRequest adRequest = new AdRequest.Builder().build();
        // Th hiên QC lên AdView
        adView.loadAd(adRequest);
    }

    private void initViews() {
        // Registers the timer listener at creation; onRestart calls startTime again.
        startTime();
    }

    private void initNavigationBar() {
        nvBar.reSetAll();
        nvBar.setTitle("Kiip");
        nvBar.setIconLeft(R.drawable.ic_back);
        nvBar.setINavigationOnClick(this);
    }

    @Override
    public void OnLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * ButterKnife routes all three buttons here; btn_xu is bound but not listed, so the coin
     * button has no click handler.
     */
    @OnClick({R.id.btn_huong_dan, R.id.btn_dich, R.id.btn_watch_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_huong_dan:
                Intent intent = new Intent(this, TitleActivity.class);
                // TitleActivity receives the fixed "position" extra 13 for this button.
                intent.putExtra("position", 13);
                startActivity(intent);
                break;
            case R.id.btn_dich:
                // Opens the app with this package id if it is installed, otherwise its store page;
                // see launchNewActivity.
                launchNewActivity(this, "dich.tieng.viet.kiip");
                break;
            case R.id.btn_watch_video:
                // llWatch is shown by the listener's onStop or by the Util.isStop() check in
                // startTime; while it is hidden the click only shows the waiting dialog.
                if (llWatch.getVisibility() == View.VISIBLE){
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
        // Informational only: its single button just closes the dialog.
        new AlertDialog.Builder(this).setMessage("Quảng cáo sẽ xuất hiện sau 2 phút. Vui lòng chờ! Nếu muốn xoá quảng cáo vui lòng liên hệ với XYZ. Xin cảm ơn")
                .setNegativeButton("Đóng", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Counts from storage only if the stored date equals today's; otherwise the count is 0. With
     * 5 limits, a stored count of 4 allows one more view and 5 refuses.
     */
    private boolean checkAds(){
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        String date = Util.getDate();
        numberShow = 0;
        if (saveAds != null && saveAds.getDate() != null && saveAds.getDate().equals(date)){
            numberShow = saveAds.getNumber();
        }
        return numberShow < 5;
    }

    /**
     * Asks for confirmation first; the negative button "Có" is the one that shows the video, while
     * the positive "Không" only closes the dialog.
     */
    private void makeVideo() {
        new AlertDialog.Builder(this).setTitle("Bạn có muốn xem video để được cộng thêm 5 xu không?")
                .setMessage("Xu là hình thức hỗ trợ để phát triển và duy trì App, mong mọi người không thấy phiền")
                .setNegativeButton("Có", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If no video is loaded yet, for example after a failed load that
                        // onRewardedVideoAdFailedToLoad ignores, only a toast appears and no view
                        // is counted.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            Toast.makeText(KiipActivity.this, "Hiện tại không có video nhận thưởng nào!", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton("Không", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    public void launchNewActivity(Context context, String packageName) {
        Intent launchIntent = null;
        // Below CUPCAKE the launch intent stays null, so the code goes straight to the store
        // branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        }
        if (launchIntent == null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets this start from any Context, not only an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=" + packageName));
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }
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
        // Reloads after the user closes the video, whether or not a reward was granted, so the
        // next click can find a loaded ad.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Adds to the balance read in onResume and persists it at once, so the next onResume shows
        // the new value.
        scoreRuby += 5;
        btnXu.setText(scoreRuby + " Xu");
        SharePreferenceUtils.insertIntData(KiipActivity.this, "RUBY", scoreRuby);
        loadRewardedVideoAd();
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        if (saveAds != null && saveAds.getDate() != null) {
            if (saveAds.getDate().equals(Util.getDate())) {
                numberShow = saveAds.getNumber() + 1;
                SharePreferenceUtils.saveAds(this, new SaveAds(saveAds.getDate(), numberShow));
            } else {
                numberShow = 1;
                SharePreferenceUtils.saveAds(this, new SaveAds(Util.getDate(), numberShow));
            }
        } else {
            numberShow = 1;
            SharePreferenceUtils.saveAds(this, new SaveAds(Util.getDate(), numberShow));
        }
        // The ternary clamps the remaining count at 0 once numberShow exceeds 5.
        Toast.makeText(KiipActivity.this, "Bạn còn " + (numberShow > 5 ? 0 : 5 - numberShow) + " lượt xem quảng cáo nhận thưởng trong hôm nay sau 2 phút!", Toast.LENGTH_SHORT).show();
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
        // Re-registers the timer listener and re-checks Util.isStop() when the activity returns
        // from the stopped state.
        super.onRestart();
        startTime();
    }

    private void startTime() {
        // The listener is registered only when the views were bound; its callbacks hide one of
        // tvTime and llWatch and show the other.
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
        // When Util reports the timer stopped, the watch row is shown right away instead of
        // waiting for a callback.
        if (Util.isStop()) {
            tvTime.setVisibility(View.GONE);
            llWatch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner before super.onPause; onResume resumes it only after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance every time the screen comes to the foreground, so a value saved
        // under "RUBY" elsewhere is shown here.
        scoreRuby = SharePreferenceUtils.getIntData(this, "RUBY");
        btnXu.setText(scoreRuby + " Xu");
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner and the rewarded instance before super.onDestroy; the null checks
        // cover either one never having been set.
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
