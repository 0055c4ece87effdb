/*
 * Runs the home screen. It fills an image slider from the "quangCao" node of a Firebase Realtime
 * Database and checks any stored login against a Retrofit service. It also shows or hides the ad
 * banner and login button from the stored boolean "mua". Drawer items and level buttons go through
 * one click switch that opens other activities or outside apps, passing "lop" and "mua" extras.
 * Each rewarded video adds 5 to a "RUBY" count in shared preferences and to a per-day view count
 * that checkAds caps at 5. A timer in Util, heard through the listener set in startTime, switches
 * between a countdown text and the watch-video row.
 */
package com.example.apptienghan2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.example.apptienghan2.activity.QuangCaoActivity;
import com.example.apptienghan2.activity.ThuMucActivity;
import com.example.apptienghan2.activity.WebviewActivity;
import com.example.apptienghan2.customview.RoundRectCornerImageView;
import com.example.apptienghan2.interfaces.OnTryAgainClickListener;
import com.example.apptienghan2.login.LoginActivity;
import com.example.apptienghan2.model.LoginResponse;
import com.example.apptienghan2.model.ModelFirebaseQuangCao;
import com.example.apptienghan2.model.ModelSLideQuangCao;
import com.example.apptienghan2.model.SaveAds;
import com.example.apptienghan2.service.GetDataService;
import com.example.apptienghan2.service.RetrofitClientInstance;
import com.example.apptienghan2.util.Const;
import com.example.apptienghan2.util.SharePreferenceUtils;
import com.example.apptienghan2.util.Util;
import com.example.apptienghan2.util.purchar.IabHelper;
import com.github.javiersantos.appupdater.AppUpdater;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.ParseException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements RewardedVideoAdListener so the activity itself gets the rewarded-ad callbacks it
 * registers in initWatchVideo.
 */
public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_facebook)
    TextView tvFacebook;
    @BindView(R.id.tv_youtube)
    TextView tvYoutube;
    @BindView(R.id.tv_buy_app)
    TextView tvBuyApp;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.btn_lop1)
    LinearLayout btnLop1;
    @BindView(R.id.btn_lop2)
    LinearLayout btnLop2;
    @BindView(R.id.btn_lop3)
    LinearLayout btnLop3;
    @BindView(R.id.btn_lop4)
    LinearLayout btnLop4;
    @BindView(R.id.btn_lop5)
    LinearLayout btnLop5;
    @BindView(R.id.btn_lop6)
    LinearLayout btnLop6;
    @BindView(R.id.btn_apphqlt)
    Button btnApphqlt;
    @BindView(R.id.btn_xu)
    Button btnXu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * In-memory copy of the "RUBY" preference. It is reloaded in initViews and onResume, raised by
     * 5 in onRewarded and written back there.
     */
    int scoreRuby = 0;
    @BindView(R.id.adView)
    AdView adView;
    private ActionBarDrawerToggle toggle;
    private final String TAG = "TitleActivity";
    @BindView(R.id.imageView1)
    RoundRectCornerImageView imageView1;
    @BindView(R.id.imageView2)
    RoundRectCornerImageView imageView2;
    @BindView(R.id.imageSlider)
    ImageSlider imageSlider;
    @BindView(R.id.btn_quangcao)
    Button btnQuangcao;
    private RewardedVideoAd mRewardedVideoAd;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llWatch)
    LinearLayout llWatch;
    @BindView(R.id.linear_left)
    LinearLayout linearLeft;
    /**
     * Set only inside the login callback. startDate is the user's creation date moved forward by
     * the package's number of months.
     */
    private String startDate, currentDate;
    @BindView(R.id.btn_watch_video)
    LinearLayout btnWatchVideo;
    /**
     * Read from the "mua" preference in onCreate and again in onResume. When true it hides the
     * banner and login button, and it is passed on as the "mua" extra to ThuMucActivity and
     * WebviewActivity.
     */
    Boolean typeMua = false;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    private static final String SKU_GAS = "dang_ky_goi_thang";
    private static final int RC_REQUEST = 9999;
    private IabHelper mHelper;
    Activity activity;

    public static String FACEBOOK_URL = "https://www.facebook.com/examplepage";
    public static String FACEBOOK_PAGE_ID = "examplepage";
    /**
     * Static Firebase handles, assigned in onCreate before the one-time read of the "quangCao"
     * node.
     */
    public static FirebaseDatabase firebaseDatabase;
    public static DatabaseReference databaseReference;
    /**
     * Filled once by the single-value listener in onCreate. Slider click positions are used as
     * indexes into this list.
     */
    private ArrayList<ModelFirebaseQuangCao> modelFirebaseQuangCaos = new ArrayList<>();
    /**
     * Slide models built from the first entries of modelFirebaseQuangCaos and handed to the slider
     * in initSlider.
     */
    ArrayList<SlideModel> imageListImage = new ArrayList<>();
    /**
     * Retrofit service, created in the login branch of onCreate and again on every slider click.
     */
    private GetDataService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        // ButterKnife.bind must follow setContentView, because it looks up the @BindView fields in
        // the inflated layout; before it runs those fields are all null.
        ButterKnife.bind(this);
        AppUpdater appUpdater = new AppUpdater(this);
        appUpdater.start();

        FirebaseApp.initializeApp(this);
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference("quangCao");
        // The single-value listener reads the node once. Its callback arrives after onCreate has
        // returned, so the rest of onCreate runs before the slider has any data.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child is mapped to ModelFirebaseQuangCao and appended in iteration order,
                // so list index i lines up with slide i built below.
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    ModelFirebaseQuangCao modelFirebaseQuangCao = postSnapshot.getValue(ModelFirebaseQuangCao.class);
                    modelFirebaseQuangCaos.add(modelFirebaseQuangCao);
                }
                // Slides are built from the first three entries (fewer when the node holds fewer)
                // in the order the children are returned. That order is what lets the click
                // position index modelFirebaseQuangCaos.
                for (int i = 0; i < Math.min(3, modelFirebaseQuangCaos.size()); i++) {
                    imageListImage.add(new SlideModel(modelFirebaseQuangCaos.get(i).getLinkAnh(), "", ScaleTypes.FIT));
                }
                // initSlider is called only from this callback, so the slider gets its list and
                // click listener only after the data arrives. onCancelled does nothing, so a
                // failed read leaves the slider without either.
                initSlider();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // initViews runs before typeMua is read and also starts the timer listener through
        // startTime.
        initViews();
        initData();
        typeMua = SharePreferenceUtils.getBooleanData(MainActivity.this, "mua");
        // With a stored user, the saved name and password are sent to the login service again. The
        // reply rewrites "mua" and the stored user, but the visibility choice below uses the value
        // already read above; the reply's effect shows at the next onResume.
        if (SharePreferenceUtils.getUserInfo(this) != null) {
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Util.showProgressDialog(MainActivity.this);
            Call<LoginResponse> listCall = service.login(SharePreferenceUtils.getUserInfo(this).getName(),
                    SharePreferenceUtils.getUserInfo(this).getPassword());
            listCall.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    Util.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // A successful reply with an empty users list means the stored credentials
                        // no longer match, so the else branch clears both "mua" and the stored
                        // user.
                        if (response.body().getData().getUsers().size() > 0) {
                            SharePreferenceUtils.saveUserInfor(MainActivity.this, response.body().getData().getUsers().get(0));
                            try {
                                currentDate = Util.getDateTime();
                                // Example: with package "3", startDate is createdAt plus three
                                // months. A positive day difference between now and that date
                                // keeps "mua" true; zero or a negative value shows the expiry
                                // toast and clears the stored user.
                                startDate = Util.addMonths(response.body().getData().getUsers().get(0).getCreatedAt(), Integer.parseInt(response.body().getData().getUsers().get(0).getPackage()));
                                if (Integer.parseInt(Util.getDayDifference(currentDate, startDate)) > 0) {
                                    SharePreferenceUtils.insertBooleanData(MainActivity.this, "mua", true);
                                } else {
                                    Toast.makeText(MainActivity.this, "Gói của bạn đã hết hạn , Liên hệ với admin để được hỗ trợ", Toast.LENGTH_SHORT).show();
                                    SharePreferenceUtils.insertBooleanData(MainActivity.this, "mua", false);
                                    SharePreferenceUtils.saveUserInfor(MainActivity.this, null);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else {
                            SharePreferenceUtils.insertBooleanData(MainActivity.this, "mua", false);
                            SharePreferenceUtils.saveUserInfor(MainActivity.this, null);
                            Toast.makeText(MainActivity.this, "Bạn đã nhập sai thông tin," +
                                    "Liên hệ Admin nếu gặp khó khăn", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    Util.dismissProgressDialog();
                }
            });
        }

        // initAdmob is called only in the not-purchased branch, so the banner ad is never loaded
        // for a purchased account.
        if (typeMua) {
            linearBottom.setVisibility(View.GONE);
            btnLogin.setVisibility(View.GONE);
        } else {
            linearBottom.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.VISIBLE);
            initAdmob();
        }
        // Rewarded-video setup runs whether or not the account is purchased.
        initWatchVideo();
    }

    /**
     * Gives the slider its images, auto-advances every 3000 ms, and on a click loads the matching
     * post's detail by the Firebase entry's id.
     */
    private void initSlider() {
        imageSlider.setImageList(imageListImage);
        imageSlider.startSliding(3000);
        imageSlider.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                // Offline clicks show the check-internet dialog instead. An empty list returns
                // before any dialog or request starts.
                if(Util.isOnline(MainActivity.this)){
                    if (modelFirebaseQuangCaos.size() == 0){
                        return;
                    }
                    Util.showProgressDialog(MainActivity.this);
                    service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                    // The entry id is parsed as an int for the detail request. Only the first item
                    // of the reply's data list is used, for the WebviewActivity content and title.
                    service.getDetailProduct(Integer.parseInt(modelFirebaseQuangCaos.get(position).getId())).enqueue(new Callback<ModelSLideQuangCao>() {
                        @Override
                        public void onResponse(Call<ModelSLideQuangCao> call, Response<ModelSLideQuangCao> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getData().size() > 0) {
                                    Intent intent = new Intent(MainActivity.this, WebviewActivity.class);
                                    intent.putExtra(Const.key_content, response.body().getData().get(0).getPostContent());
                                    intent.putExtra(Const.KEY_TITLE,response.body().getData().get(0).getPostTitle());
                                    intent.putExtra("mua", typeMua);
                                    startActivity(intent);
                                }
                            }
                            // The progress dialog is dismissed after any response, whether or not
                            // an activity was started.
                            Util.dismissProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<ModelSLideQuangCao> call, Throwable t) {
                            Util.dismissProgressDialog();
                            // The try-again listener is empty, so this dialog only reports the
                            // failure message.
                            Util.showDialogErrors(MainActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                                @Override
                                public void onClick() {

                                }
                            });
                        }
                    });
                }else {
                    Util.showDialogErrors(MainActivity.this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {

                        }
                    });
                }

            }
        });
    }

    /**
     * Gets the rewarded-ad instance, registers this activity as its listener and starts the first
     * load. makeVideo relies on this, since it checks isLoaded before showing.
     */
    private void initWatchVideo() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    /**
     * Called at setup, after an ad closes and after a reward, so a fresh ad is loading after each
     * one is shown.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getResources().getString(R.string.app_id_video),
                new AdRequest.Builder().build());
    }

    /**
     * Initializes the mobile ads SDK with the app id resource and loads a banner into adView.
     */
    private void initAdmob() {
        MobileAds.initialize(MainActivity.this, getResources().getString(R.string.app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void initData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle handles the home/up tap itself, opening or closing the drawer; other
        // items go to the default handling.
        if (toggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes the toolbar the action bar with a drawer toggle, shows the stored coin count and
     * attaches the timer listener.
     */
    private void initViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0);
        drawerLayout.setDrawerListener(toggle);
        // syncState matches the toggle icon to the drawer's current open or closed state; the icon
        // is then tinted white.
        toggle.syncState();
        toggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        scoreRuby = SharePreferenceUtils.getIntData(MainActivity.this, "RUBY");
        btnXu.setText(scoreRuby + " Xu");
        startTime();
    }

    /**
     * Count of rewarded views for today, recomputed by checkAds and onRewarded.
     */
    private int numberShow = 0;

    /**
     * ButterKnife sends clicks on every listed view here, and the switch branches on the clicked
     * view's id.
     */
    @OnClick({R.id.tv_home, R.id.tv_facebook, R.id.tv_youtube, R.id.btn_watch_video, R.id.tv_share,
            R.id.tv_buy_app, R.id.btn_apphqlt, R.id.btn_lop1, R.id.btn_lop2, R.id.btn_lop3,
            R.id.btn_lop4, R.id.btn_lop5, R.id.btn_lop6, R.id.tv_logout, R.id.btn_quangcao, R.id.btn_login,
            2131230974})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_home:
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.tv_facebook:
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                // getFacebookPageURL returns either an app deep link or the plain web address,
                // depending on whether the Facebook app is installed and on its version.
                facebookIntent.setData(Uri.parse(getFacebookPageURL(getBaseContext())));
                startActivity(facebookIntent);
                break;
            case R.id.tv_youtube:
                try {
                    // setPackage limits the intent to the YouTube app, so its absence throws
                    // ActivityNotFoundException and the browser fallback runs.
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.google.android.youtube");
                    intent.setData(Uri.parse("https://www.youtube.com/channel/UCexamplechannel"));
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    // YouTube app not installed, open in browser
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse("https://www.youtube.com/channel/UCexamplechannel"));
                    startActivity(browserIntent);
                }

                break;
            case R.id.tv_share:
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "exampleapp");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "\nHãy để tôi giới thiệu cho bạn ứng dụng này\n"
                            + "https://play.google.com/store/apps/details?id=" + "com.example.thisapp" + "\n\n");
                    // Sends a plain-text share through a chooser. Any exception is swallowed, so a
                    // failed share does nothing visible.
                    startActivity(Intent.createChooser(sharingIntent, "chọn một"));

                } catch (Exception e) {
                }
                break;
            case R.id.btn_watch_video:
                // llWatch is visible only after the timer listener's onStop. While it is hidden
                // the timer is still running, so the wait dialog is shown instead.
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
            case R.id.btn_apphqlt:
                try {
                    // The market scheme opens the store app; with no store app the same listing
                    // opens as a web page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.otherapp")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp")));
                }
                break;
            case R.id.btn_lop1:
                // Each level button from 1 to 6 opens ThuMucActivity with its level number as
                // "lop" and the current typeMua as "mua".
                Intent intent1 = new Intent(MainActivity.this, ThuMucActivity.class);
                intent1.putExtra("lop", 1);
                intent1.putExtra("mua", typeMua);
                startActivity(intent1);
                break;
            case R.id.btn_lop2:
                Intent intent2 = new Intent(MainActivity.this, ThuMucActivity.class);
                intent2.putExtra("lop", 2);
                intent2.putExtra("mua", typeMua);
                startActivity(intent2);
                break;
            case R.id.btn_lop3:
                Intent intent3 = new Intent(MainActivity.this, ThuMucActivity.class);
                intent3.putExtra("lop", 3);
                intent3.putExtra("mua", typeMua);
                startActivity(intent3);
                break;
            case R.id.btn_lop4:
                Intent intent4 = new Intent(MainActivity.this, ThuMucActivity.class);
                intent4.putExtra("lop", 4);
                intent4.putExtra("mua", typeMua);
                startActivity(intent4);
                break;
            case R.id.btn_lop5:
                Intent intent5 = new Intent(MainActivity.this, ThuMucActivity.class);
                intent5.putExtra("lop", 5);
                intent5.putExtra("mua", typeMua);
                startActivity(intent5);
                break;
            case R.id.btn_lop6:
                Intent intent6 = new Intent(MainActivity.this, ThuMucActivity.class);
                intent6.putExtra("lop", 6);
                intent6.putExtra("mua", typeMua);
                startActivity(intent6);
                break;
            case R.id.btn_quangcao:
                startActivity(new Intent(MainActivity.this, QuangCaoActivity.class));
                break;
            case R.id.btn_login:
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                break;
            case R.id.tv_logout:
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                // Logout clears "mua" and the stored user before starting LoginActivity. The
                // clear-task flags make LoginActivity the only activity left, so back cannot
                // return to this screen.
                SharePreferenceUtils.insertBooleanData(MainActivity.this, "mua", false);
                SharePreferenceUtils.saveUserInfor(MainActivity.this, null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * Returns true while fewer than 5 rewarded views are counted for today. The stored count is
     * used only when its date equals today; otherwise today's count is 0.
     */
    private boolean checkAds() {
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        String time = Util.getDate();
        // Reset first so a count saved on an earlier day is not carried over. Example: a stored
        // (today, 5) gives 5 and returns false; a stored entry from yesterday gives 0 and returns
        // true.
        numberShow = 0;
        if (saveAds != null && saveAds.getDate() != null && saveAds.getDate().equals(time)) {
            numberShow = saveAds.getNumber();
        }
        return numberShow < 5;
    }

    /**
     * Info-only dialog shown while the timer runs; its one button just closes it.
     */
    private void showWaiting() {
        new AlertDialog.Builder(this)
                .setMessage("Quảng cáo sẽ xuất hiện sau 2 phút. Vui lòng chờ! Nếu muốn xoá quảng cáo vui lòng liên hệ với ExampleApp. Xin cảm ơn")
                .setNegativeButton("Đóng", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Asks before showing a rewarded ad. The "Có" (yes) choice is on the negative button and
     * "Không" (no) on the positive one, so the negative handler is the one that shows the ad.
     */
    private void makeVideo() {
        new AlertDialog.Builder(this)
                .setTitle("Bạn có muốn xem video để được cộng thêm 5 xu không?")
                .setMessage("Xu là hình thức hỗ trợ để phát triển và duy trì App, mong mọi người không thấy phiền")
                .setNegativeButton("Có", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If no ad has loaded yet, a toast says no video is available; the load
                        // started earlier keeps going.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            Toast.makeText(MainActivity.this, "Hiện tại không có video nhận thưởng nào!", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Không", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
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
        // Starts loading the next ad as soon as the current one closes.
        loadRewardedVideoAd();
    }

    /**
     * Adds 5 coins, saves them, reloads an ad and raises today's view count. A count saved on
     * another day, or no saved count at all, restarts at 1 with today's date.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        scoreRuby += 5;
        btnXu.setText(scoreRuby + " Xu");
        SharePreferenceUtils.insertIntData(MainActivity.this, "RUBY", scoreRuby);
        loadRewardedVideoAd();
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        if (saveAds != null && saveAds.getDate() != null) {
            if (saveAds.getDate().equals(Util.getDate())) {
                // Example: a stored (today, 2) becomes (today, 3), and the toast below then
                // reports 2 views left.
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
        // Remaining views are 5 minus the count, clamped at 0 when the count goes past 5.
        Toast.makeText(this, "Bạn còn " + (numberShow > 5 ? 0 : 5 - numberShow) + " lượt xem quảng cáo nhận thưởng trong hôm nay sau 2 phút!", Toast.LENGTH_SHORT).show();
        // Util.time is called after each reward. The listener set in startTime is what switches
        // tvTime and llWatch when Util reports start and stop.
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

    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the Facebook app is absent, which
            // leads to the web address below.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, and only when it was bound.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    public void launchNewActivity(Context context, String packageName) {
        final Intent intent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        } else {
            intent = null;
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            try {
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setData(Uri.parse("market://details?id=" + packageName));
                context.startActivity(intent2);
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }

    @Override
    public void onResume() {
        // Runs each time the screen comes back, for example from LoginActivity. It rereads coins,
        // "mua" and the stored user so that changes made elsewhere, including by the login reply,
        // show here.
        super.onResume();
        scoreRuby = SharePreferenceUtils.getIntData(MainActivity.this, "RUBY");
        typeMua = SharePreferenceUtils.getBooleanData(MainActivity.this, "mua");
        if (SharePreferenceUtils.getUserInfo(this) != null) {
            tvName.setText(SharePreferenceUtils.getUserInfo(this).getName());
            tvLogout.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
        }

        // This repeats the onCreate visibility rule but does not call initAdmob, so a banner
        // appears only if it was loaded during onCreate.
        if (typeMua) {
            linearBottom.setVisibility(View.GONE);
            btnLogin.setVisibility(View.GONE);
        } else {
            linearBottom.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.VISIBLE);
        }
        btnXu.setText(scoreRuby + " Xu");
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reattaches the timer listener when the activity returns from the stopped state.
        startTime();
    }

    private void startTime() {
        if (btnWatchVideo != null) {
            // Registers a listener with Util: onStart shows the remaining time and hides the watch
            // row, and onStop does the reverse.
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

        // When Util already reports the timer as stopped, the watch row is shown right away
        // instead of waiting for a callback.
        if (Util.isStop()) {
            tvTime.setVisibility(View.GONE);
            llWatch.setVisibility(View.VISIBLE);
        }
    }

    private long timeLeft = 12;
    private CountDownTimer countDownTimer;

    @Override
    public void onDestroy() {
        // Releases the banner and the rewarded-ad instance before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
