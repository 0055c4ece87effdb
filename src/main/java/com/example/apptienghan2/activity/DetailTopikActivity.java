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

public class DetailTopikActivity extends AppCompatActivity implements INavigationOnClick, RewardedVideoAdListener {

    /**
     * 1 means Topik I. onCreate overwrites this from the intent, where a missing extra gives 0,
     * which every branch treats as Topik II.
     */
    private int position = 1;
    @BindView(R.id.nv_bar)
    NavigationBar nvBar;
    @BindView(R.id.btn_grammar)
    Button btnGrammar;
    @BindView(R.id.btn_write)
    Button btnWrite;
    @BindView(R.id.btn_exam)
    Button btnExam;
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
    private RewardedVideoAd mRewardedVideoAd;
    int scoreRuby = 0;
    private boolean isCheckBuy = false;
    /**
     * Today's count of rewarded views; checkAds and onRewarded both set it from storage before
     * use.
     */
    private int numberShow = 0;


    @OnClick({R.id.btn_grammar, R.id.btn_write, R.id.btn_exam, R.id.btn_watch_video})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_exam:
                intent = new Intent(this, TitleActivity.class);
                if(position == 1) {
                    intent.putExtra("position", 1000);
                } else {
                    intent.putExtra("position", 2000);
                }
                startActivity(intent);
                break;
            case R.id.btn_grammar:
                intent = new Intent(this, TitleActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
                break;
            case R.id.btn_write:
                startActivity(new Intent(this, LuyenVietDetailActivity.class));
                break;
            case R.id.btn_watch_video:
                // llWatch is visible only when no countdown is running (see startTime), so while
                // it is hidden the user gets the wait dialog instead of an ad.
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
     * numberShow is refreshed only when the stored date equals today. Otherwise it is 0. The limit
     * is 5 per day.
     */
    private boolean checkAds() {
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        String date = Util.getDate();
        // Reset first so a count left from an earlier call cannot survive a date change. Example:
        // stored (today, 3) gives 3 and returns true; stored (today, 5) gives 5 and returns false;
        // an earlier stored date gives 0 and returns true.
        numberShow = 0;
        if (saveAds != null && saveAds.getDate() != null && saveAds.getDate().equals(date)) {
            numberShow = saveAds.getNumber();
        }
        if (numberShow < 5) {
            return true;
        } else {
            return false;
        }
    }

    private void showWaiting() {
        new AlertDialog.Builder(this)
                .setMessage("Quảng cáo sẽ xuất hiện sau 2 phút. Vui lòng chờ! Nếu muốn xoá quảng cáo vui lòng liên hệ với XYZ. Xin cảm ơn")
                .setNegativeButton("Đóng", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private void makeVideo() {
        new AlertDialog.Builder(this)
                .setTitle("Bạn có muốn xem video để được cộng thêm 5 xu không?")
                .setMessage("Xu là hình thức hỗ trợ để phát triển và duy trì App, mong mọi người không thấy phiền")
                .setNegativeButton("Có", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If no ad has finished loading, the user only gets a toast and no coins.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            Toast.makeText(DetailTopikActivity.this, "Hiện tại không có video nhận thưởng nào!", Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_topik);
        ButterKnife.bind(this);
        // Read before initNavigationBar, which branches on it.
        position = getIntent().getIntExtra("position", 0);

        initNavigationBar();
        initAdmob();
        initWatchVideo();
        // startTime needs the bound views, and it registers the countdown listener.
        startTime();
    }

    private void initWatchVideo() {
        // Loading starts at once so that an ad may be ready by the time the user confirms in
        // makeVideo.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getResources().getString(R.string.app_id_video),
                new AdRequest.Builder().build());
    }

    private void initAdmob() {
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void initNavigationBar() {
        scoreRuby = SharePreferenceUtils.getIntData(this, "RUBY");
        btnXu.setText(scoreRuby + " Xu");
        nvBar.reSetAll();
        nvBar.setIconLeft(R.drawable.ic_back);
        if (position == 1) {
            nvBar.setTitle("Topik I");
            btnGrammar.setText("Ngữ pháp topik I");
            btnWrite.setVisibility(View.GONE);
        } else {
            nvBar.setTitle("Topik II");
            btnGrammar.setText("Ngữ pháp topik II");
            btnWrite.setText("Luyện viết topik II");
            btnExam.setText("Trắc nghiệm");
        }
        nvBar.setINavigationOnClick(this);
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
        // A shown reward ad is used up, so a new one is requested when it closes to have the next
        // one ready.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Each reward adds 5 coins to the in-memory balance and writes it back under "RUBY", where
        // onResume will read it.
        scoreRuby += 5;
        btnXu.setText(scoreRuby + " Xu");
        SharePreferenceUtils.insertIntData(this, "RUBY", scoreRuby);
        loadRewardedVideoAd();
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        // On the same day the stored count goes up by one and the stored date is kept; on a new
        // day or with nothing stored, the count restarts at 1 with today's date. For example
        // (today, 2) becomes (today, 3).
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
        // Remaining views are 5 minus the count, but never below 0; after the third view this
        // reports 2.
        String message = "Bạn còn " + (numberShow > 5 ? 0 : 5 - numberShow) + " lượt xem quảng cáo nhận thưởng trong hôm nay sau 2 phút!";
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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
        // Registers the countdown listener again and syncs the panel each time the activity comes
        // back from being stopped.
        startTime();
    }

    private void startTime() {
        // btnWatchVideo is set by the binding in onCreate, so this check passes whenever binding
        // succeeded.
        if (btnWatchVideo != null) {
            Util.setListener(new Util.ListenerTime() {
                @Override
                public void onStart(String time) {
                    // While a countdown runs, its text takes the watch panel's place; onStop
                    // brings the panel back so the next ad can be offered.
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
        // If Util reports that no countdown is running, the panel is shown at once instead of
        // waiting for a callback.
        if (Util.isStop()) {
            tvTime.setVisibility(View.GONE);
            llWatch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is reread on each resume so it matches whatever was last saved under "RUBY".
        scoreRuby = SharePreferenceUtils.getIntData(this, "RUBY");
        btnXu.setText(scoreRuby + " Xu");
        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onDestroy() {
        // Both ad objects are released before super.onDestroy; the reward ad's destroy gets the
        // same activity it was obtained with.
        if (adView != null) {
            adView.destroy();
        }
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }
}
