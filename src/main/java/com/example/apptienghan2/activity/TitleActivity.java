/*
 * Shows a paged, searchable list of posts for one study category, picked by the "position" intent
 * extra, and charges a stored coin balance each time a post is opened. Loading runs in two steps:
 * a creatData method asks GetDataService for the category's term list and keeps the first term id
 * in the field id. Then getData or getDataListen fetches page 1 of posts and installs a
 * TranslateAdapter, whose load-more callback pulls later pages. The search path and both load-more
 * paths reuse the shared list, adapter and paging fields. Quiz categories parse post content into
 * Test questions, and rewarded video ads add coins, up to a daily count.
 */
package com.example.apptienghan2.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.apptienghan2.R;
import com.example.apptienghan2.apdater.TranslateAdapter;
import com.example.apptienghan2.customview.INavigationOnClick;
import com.example.apptienghan2.customview.NavigationBar;
import com.example.apptienghan2.interfaces.OnTryAgainClickListener;
import com.example.apptienghan2.model.SaveAds;
import com.example.apptienghan2.model.Test;
import com.example.apptienghan2.model.TranslateId;
import com.example.apptienghan2.model.TranslateModel;
import com.example.apptienghan2.service.GetDataService;
import com.example.apptienghan2.service.RetrofitClientInstance;
import com.example.apptienghan2.util.Const;
import com.example.apptienghan2.util.SharePreferenceUtils;
import com.example.apptienghan2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements INavigationOnClick so the navigation bar's left and right icons call back here, and
 * RewardedVideoAdListener so rewarded-ad events arrive at the listener methods below; the bound
 * views are filled by ButterKnife in onCreate.
 */
public class TitleActivity extends AppCompatActivity implements INavigationOnClick, RewardedVideoAdListener {
    @BindView(R.id.rcv_translate)
    RecyclerView rcvTranslate;
    /**
     * Backing list given to every TranslateAdapter created here. First-page loads append to it and
     * search clears it. While a load-more request is pending, a null entry sits at its end as the
     * loading row.
     */
    private ArrayList<TranslateModel.Datum> datumArrayList;
    /**
     * Retrofit API object, assigned only inside the creatData methods. getData, getDataListen,
     * getDataSearch and both load-more methods use it, so one of those loaders must have run
     * first.
     */
    private GetDataService service;
    /**
     * Category code read from the "position" extra, default 1. It picks the title and loader in
     * initViews, is sent to getIdGrammar for codes 1 and 2, and decides in getData whether a
     * tapped item is a quiz (400, 1000, 2000).
     */
    private int positionFromData;
    /**
     * Rebuilt on every first-page or search response; the load-more methods notify whichever
     * instance is current.
     */
    private TranslateAdapter translateAdapter;
    /**
     * Paging values kept as strings. curentPage and lastpage hold the server's current and last
     * page numbers and are parsed back to ints before loading more. nextPage holds the next-page
     * URL text, or the text "null" when the server sent none.
     */
    private String lastpage = "1", curentPage = "1", nextPage = "1";
    /**
     * Page number asked for by the next load-more call, parsed out of nextPage; for example a next
     * URL ending in "?page=3" sets it to 3.
     */
    private int numberPage = 1;
    /**
     * Term id of the loaded category, taken from the first term of the id response and reused by
     * paging and search; it stays 0 until that response arrives.
     */
    private int id = 0;
    @BindView(R.id.nv_bar)
    NavigationBar nvBar;
    /**
     * Coin balance shown on btnXu. onResume reloads it from the "RUBY" preference, and each
     * granted reward raises it by 5.
     */
    int scoreRuby = 0;
    @BindView(R.id.btn_xu)
    Button btnXu;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.llWatch)
    LinearLayout llWatch;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.btn_watch_video)
    LinearLayout btnWatchVideo;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;

    private final String TAG = TitleActivity.class.getSimpleName();
    /**
     * Rewarded video ad created in initWatchVideo; a new one is requested after every close and
     * every reward, so the next tap can find a loaded ad.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Count of rewarded ads recorded for today. checkAds sets it from the saved SaveAds record,
     * and onRewarded raises it by one.
     */
    private int numberShow = 0;

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title);
        activity = this;
        ButterKnife.bind(this);
        // Pans the window over the search keyboard instead of resizing the layout, so the list and
        // the bottom ad bar keep their size while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        configRecyclerView();
        initViews();
        initData();
        // MobileAds.initialize runs inside initAdmob before initWatchVideo asks MobileAds for the
        // rewarded-ad instance.
        initAdmob();
        initWatchVideo();


    }

    /**
     * Gets the rewarded-ad instance, routes its events to this activity's listener methods and
     * starts the first load, so an ad may be ready when the watch button is tapped.
     */
    private void initWatchVideo() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    /**
     * Requests a new rewarded ad with the unit id from the app_id_video string resource; called at
     * startup, after each close and after each reward.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getResources().getString(R.string.app_id_video),
                new AdRequest.Builder().build());
    }

    /**
     * Initializes the ads SDK with the app_id resource and loads a banner into adView. onPause,
     * onResume and onDestroy later pause, resume and destroy that banner.
     */
    private void initAdmob() {
        MobileAds.initialize(this,
                getResources().getString(R.string.app_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);


    }

    /**
     * Vertical, non-reversed list. setHasFixedSize tells the RecyclerView that its own size does
     * not depend on the adapter's contents.
     */
    private void configRecyclerView() {
        rcvTranslate.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvTranslate.setLayoutManager(layoutManager);
    }

    /**
     * Sets the navigation bar up as a search bar with a back icon, then picks the title and loader
     * from positionFromData. Codes 1 and 2 share creatData, which sends the code itself to the
     * server, and code 100 uses the listening loader. A code not listed leaves the title unset and
     * loads nothing. The search listeners are attached last.
     */
    private void initViews() {
        // Registers the countdown listener before anything else, so the watch-video row matches
        // any timer already running when the screen opens.
        startTime();
        nvBar.reSetAll();
        nvBar.showSearchView();
        nvBar.setIconLeft(R.drawable.ic_back);
        // The clear icon only empties the text; the TextWatcher below reacts to that change by
        // reloading the full list.
        nvBar.getImgClear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nvBar.getEdtSearch().setText("");
            }
        });
        nvBar.setINavigationOnClick(this);
        datumArrayList = new ArrayList<>();
        // With no extra, the default 1 opens the TOPIK 1 list through creatData.
        positionFromData = getIntent().getIntExtra("position", 1);
        if (positionFromData == 1) {
            nvBar.setTitle("TOPIK 1");
            creatData();
        } else if (positionFromData == 2) {
            nvBar.setTitle("TOPIK 2");
            creatData();
        } else if (positionFromData == 3) {
            nvBar.setTitle("LUYỆN VIẾT TOPIK 2");
            creatDataWrite();
        } else if (positionFromData == 4) {
            nvBar.setTitle("NGỮ PHÁP SƠ CẤP");
            creatDataGrammarSocap();
        } else if (positionFromData == 5) {
            nvBar.setTitle("NGỮ PHÁP TRUNG CẤP");
            creatDataGrammarTrungCap();
        } else if (positionFromData == 6) {
            nvBar.setTitle("NGỮ PHÁP TOPIK 1");
            creatDataGrammarTopik1();
        } else if (positionFromData == 7) {
            nvBar.setTitle("NGỮ PHÁP TOPIK 2");
            creatDataGrammarTopik2();
        } else if (positionFromData == 8) {
            nvBar.setTitle("TỪ VỰNG THEO CHỦ ĐỀ");
            creatDataVocabularySoCap();
        } else if (positionFromData == 9) {
            nvBar.setTitle("TỪ VỰNG HÁN HÀN");
            creatDataVocabularyTrungCap();
        } else if (positionFromData == 10) {
            nvBar.setTitle("DU HỌC");
            creatDataDuHoc();
        } else if (positionFromData == 11) {
            nvBar.setTitle("DU LỊCH");
            creatDataDuLich();
        } else if (positionFromData == 12) {
            nvBar.setTitle("Sinh hoạt");
            creatDataSinhHoat();
        } else if (positionFromData == 13) {
            nvBar.setTitle("Hướng dẫn Kiip");
            creatDataKiip();
        } else if (positionFromData == 100) {
            nvBar.setTitle("Phần nghe Topik 2");
            creatDataNgheTopik();
        } else if (positionFromData == 200) {
            nvBar.setTitle("Mẫu câu");
            creatDataMauCau();
        } else if (positionFromData == 201) {
            nvBar.setTitle("Bài tham khảo");
            creatDataBaiThamKhao();
        } else if (positionFromData == 400) {
            nvBar.setTitle("Trắc nghiệm ngữ pháp");
            creatDataTracNghiemNguPhap();
        } else if (positionFromData == 1000) {
            nvBar.setTitle("Trắc nghiệm topik 1");
            creatDataTracNghiemTopik1();
        } else if (positionFromData == 2000) {
            nvBar.setTitle("Trắc nghiệm topik 2");
            creatDataTracNghiemTopik2();
        }
        nvBar.getEdtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    nvBar.getImgClear().setVisibility(View.VISIBLE);
                } else {
                    nvBar.getImgClear().setVisibility(View.GONE);
                    // The dialog is shown before getDataSearch because that method closes it on
                    // every outcome, including when offline.
                    Util.showProgressDialog(TitleActivity.this);
                    // Uses the field id, so before the category's term id has arrived this
                    // searches under 0.
                    getDataSearch("", id);
                }


            }
        });
        nvBar.getEdtSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the IME search action runs a search, with the trimmed text and the current
                // id. Returning true consumes the action; any other action returns false so the
                // default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.showProgressDialog(TitleActivity.this);
                    getDataSearch(nvBar.getEdtSearch().getText().toString().trim(), id);

                    return true;
                }
                return false;
            }
        });

    }

    /**
     * First step of the load chain for code 2000. When online, it shows progress, builds the
     * service and asks for this category's term list. If that succeeds with at least one term, it
     * stores the first term's id and calls getData. A network failure and being offline both show
     * an error dialog whose retry button runs this method again.
     */
    private void creatDataTracNghiemTopik2() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdTracNghiemTopik2();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            // getTermId is text; Integer.parseInt turns "12" into 12 and throws
                            // NumberFormatException if the text is not a plain integer.
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    // Dismissed once getData has only been queued, and also when no term came
                    // back, in which case the list simply stays empty.
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataTracNghiemTopik2();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataTracNghiemTopik2();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain as creatDataTracNghiemTopik2, for code 1000, through
     * getIdTracNghiemTopik1; a failure or being offline offers a retry of this method.
     */
    private void creatDataTracNghiemTopik1() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdTracNghiemTopik1();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataTracNghiemTopik1();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataTracNghiemTopik1();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 400, through getIdTracNghiemNguPhap; getData then treats
     * its items as quizzes because the code is 400.
     */
    private void creatDataTracNghiemNguPhap() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdTracNghiemNguPhap();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataTracNghiemNguPhap();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataTracNghiemNguPhap();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 201, through getIdBaiThamKhao; its items open as web pages
     * for one coin each.
     */
    private void creatDataBaiThamKhao() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdBaiThamKhao();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataBaiThamKhao();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataBaiThamKhao();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 200, through getIdMauCau; its items open as web pages for
     * one coin each.
     */
    private void creatDataMauCau() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdMauCau();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataMauCau();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataMauCau();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 100, through getIdPhanNgheKiip, except that the posts go
     * to getDataListen instead of getData.
     */
    private void creatDataNgheTopik() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdPhanNgheKiip();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getDataListen(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataNgheTopik();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataNgheTopik();
                }
            });
        }
    }

    /**
     * Loads page 1 of posts for id, appends them to the list and installs an adapter where each
     * tap costs one coin and opens WebviewActivity with the post's content and title. Both the
     * failure retry and the offline retry restart from creatDataNgheTopik, so the term id is
     * fetched again before the posts.
     */
    private void getDataListen(int id) {
        if (Util.isOnline(this)) {
            service.getAllTranslate(id, 1).enqueue(new Callback<TranslateModel>() {
                @Override
                public void onResponse(Call<TranslateModel> call, Response<TranslateModel> response) {
                    if (response.isSuccessful()) {
                        curentPage = String.valueOf(response.body().getData().getPosts().getCurrentPage());
                        lastpage = String.valueOf(response.body().getData().getPosts().getLastPage());
                        // String.valueOf turns a missing next-page URL into the text "null", which
                        // is why the check below compares against "null" as well as testing for
                        // null.
                        nextPage = String.valueOf(response.body().getData().getPosts().getNextPageUrl());
                        if (nextPage != null && !nextPage.equals("null")) {
                            // Takes the text between the first and second '=' as the page number;
                            // for example "...?page=2" gives 2. The page number must be the only
                            // thing after the first '='.
                            String[] split = nextPage.split("=");
                            numberPage = Integer.parseInt(split[1]);
                        }
                        // The new page is appended to what the list already holds; nothing is
                        // cleared here.
                        datumArrayList.addAll(response.body().getData().getPosts().getData());
                        translateAdapter = new TranslateAdapter(TitleActivity.this, datumArrayList, new TranslateAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(int position) {
                                // The stored balance minus one must stay at zero or above. For
                                // example, 3 becomes 2 and is saved before the page opens, while 0
                                // gives -1, so only a toast is shown and nothing is written.
                                int coin = SharePreferenceUtils.getIntData(TitleActivity.this, "RUBY") - 1;
                                if (coin >= 0) {
                                    SharePreferenceUtils.insertIntData(TitleActivity.this, "RUBY", coin);
                                    Toast.makeText(TitleActivity.this, "Bạn đã bị trừ 1 xu để học bài", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(TitleActivity.this, WebviewActivity.class);
                                    intent.putExtra(Const.key_content, datumArrayList.get(position).getPostContent());
                                    intent.putExtra(Const.KEY_TITLE, datumArrayList.get(position).getPostTitle());
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(TitleActivity.this, "Bạn vui lòng kiếm xu để học bài", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        rcvTranslate.setAdapter(translateAdapter);
                        translateAdapter.setLoadMoreListener(new TranslateAdapter.OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                // Asks for another page only while the current page number is
                                // below the last one; for example current 2 and last 5 loads more,
                                // current 5 and last 5 does not.
                                if (Integer.parseInt(curentPage) < Integer.parseInt(lastpage)) {
                                    getDataLoadMore();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<TranslateModel> call, Throwable t) {
                    // No progress dialog is open on this path, so the error dialog is shown
                    // without dismissing one.
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataNgheTopik();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataNgheTopik();
                }
            });
        }
    }

    /**
     * Fetches page 1 of posts under term id that match s, where an empty s is sent as-is when the
     * search box is cleared, and replaces the list with them. The caller shows the progress
     * dialog, and this method closes it on every outcome. Items opened from search results launch
     * WebviewActivity without changing the coin balance, and later pages come from
     * getDataLoadMoreSearch with the same query.
     */
    private void getDataSearch(String s, int id) {
        if (Util.isOnline(this)) {
            service.getAllSearch(id, s, 1).enqueue(new Callback<TranslateModel>() {
                @Override
                public void onResponse(Call<TranslateModel> call, Response<TranslateModel> response) {
                    // Dismissed first, so the dialog also closes when the response is unsuccessful
                    // and nothing else runs.
                    Util.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // The list is cleared and the adapter, if the list had loaded, notified
                        // before the new results go in, so old items never mix with search results.
                        datumArrayList.clear();
                        if (translateAdapter != null) {
                            translateAdapter.notifyDataChanged();
                        }
                        curentPage = String.valueOf(response.body().getData().getPosts().getCurrentPage());
                        lastpage = String.valueOf(response.body().getData().getPosts().getLastPage());
                        nextPage = String.valueOf(response.body().getData().getPosts().getNextPageUrl());
                        if (nextPage != null && !nextPage.equals("null")) {
                            String[] split = nextPage.split("=");
                            numberPage = Integer.parseInt(split[1]);
                        }
                        datumArrayList.addAll(response.body().getData().getPosts().getData());

                        // A new adapter replaces the earlier one, so its load-more listener must
                        // be set again below.
                        translateAdapter = new TranslateAdapter(TitleActivity.this, datumArrayList, new TranslateAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(int position) {
                                Intent intent = new Intent(TitleActivity.this, WebviewActivity.class);
                                intent.putExtra(Const.key_content, datumArrayList.get(position).getPostContent());
                                intent.putExtra(Const.KEY_TITLE, datumArrayList.get(position).getPostTitle());
                                startActivity(intent);
                            }
                        });
                        rcvTranslate.setAdapter(translateAdapter);
                        translateAdapter.setLoadMoreListener(new TranslateAdapter.OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                if (Integer.parseInt(curentPage) < Integer.parseInt(lastpage)) {
                                    // s is captured by this listener, so every later page of these
                                    // results repeats the same query.
                                    getDataLoadMoreSearch(s);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<TranslateModel> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            // The retry shows the dialog again because getDataSearch closes it
                            // when done and expects it open.
                            Util.showProgressDialog(TitleActivity.this);
                            getDataSearch(s, id);
                        }
                    });
                }
            });
        } else {
            Util.dismissProgressDialog();
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    Util.showProgressDialog(TitleActivity.this);
                    getDataSearch(s, id);
                }
            });
        }
    }

    /**
     * Requests page numberPage of the current search. A null entry is posted to the list as the
     * adapter's loading row, and the response removes the last entry. It then appends the new page
     * or, if the page is empty, tells the adapter no more data exists.
     */
    private void getDataLoadMoreSearch(String s) {
        // Posted through a Handler, so the insert and notify run on a later main-loop turn,
        // outside whatever adapter callback asked for more.
        new Handler().post(new Runnable() {
            public void run() {
                datumArrayList.add(null);
                //Notify the adapter with the recent add item which gets at last.
                translateAdapter.notifyItemInserted(datumArrayList.size() - 1);
            }
        });
        service.getAllSearch(id, s, numberPage).enqueue(new Callback<TranslateModel>() {
            @Override
            public void onResponse(Call<TranslateModel> call, Response<TranslateModel> response) {
                if (response.isSuccessful()) {
                    // Remove the progress bar
                    datumArrayList.remove(datumArrayList.size() - 1);
                    // An empty page leaves the paging fields as they were and turns load-more off,
                    // so reaching the end of the list stops asking.
                    if (response.body().getData().getPosts().getData().size() > 0) {
                        curentPage = String.valueOf(response.body().getData().getPosts().getCurrentPage());
                        lastpage = String.valueOf(response.body().getData().getPosts().getLastPage());
                        nextPage = String.valueOf(response.body().getData().getPosts().getNextPageUrl());
                        if (nextPage != null && !nextPage.equals("null")) {
                            String[] split = nextPage.split("=");
                            numberPage = Integer.parseInt(split[1]);
                        }
                        datumArrayList.addAll(response.body().getData().getPosts().getData());

                    } else {
                        translateAdapter.setMoreDataAvailable(false);
                    }
                    // One full refresh after both the removal and the append, so the adapter sees
                    // the loading row gone and the new rows in a single pass.
                    translateAdapter.notifyDataChanged();

                }
            }

            @Override
            public void onFailure(Call<TranslateModel> call, Throwable t) {
                // The loading row goes, and trying again asks for the same page.
                datumArrayList.remove(datumArrayList.size() - 1);
                // After the removal, the list's size equals the index the loading row had, which
                // is the position reported as removed.
                translateAdapter.notifyItemRemoved(datumArrayList.size());
                Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                    @Override
                    public void onClick() {
                        // numberPage is unchanged after a failure, so the retry asks for the same
                        // page of the same query.
                        getDataLoadMoreSearch(s);
                    }
                });
            }
        });
    }

    /**
     * Same id-then-posts chain for code 13, through getIdHuongDanKiip; a failure or being offline
     * offers a retry of this method.
     */
    private void creatDataKiip() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdHuongDanKiip();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataKiip();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataKiip();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 12, through getIdSinhHoat; a failure or being offline
     * offers a retry of this method.
     */
    private void creatDataSinhHoat() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdSinhHoat();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataSinhHoat();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataSinhHoat();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 11, through getIdDuLich; a failure or being offline offers
     * a retry of this method.
     */
    private void creatDataDuLich() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdDuLich();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataDuLich();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataDuLich();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 10, through getIdDuHoc; a failure or being offline offers
     * a retry of this method.
     */
    private void creatDataDuHoc() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdDuHoc();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataDuHoc();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataDuHoc();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 9, through getIdVocabularyTrungCap; a failure or being
     * offline offers a retry of this method.
     */
    private void creatDataVocabularyTrungCap() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdVocabularyTrungCap();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataVocabularyTrungCap();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataVocabularyTrungCap();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 8, through getIdVocabularySoCap; a failure or being
     * offline offers a retry of this method.
     */
    private void creatDataVocabularySoCap() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdVocabularySoCap();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataVocabularySoCap();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataVocabularySoCap();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 7, through getIdGrammarNguPhapTopik2; a failure or being
     * offline offers a retry of this method.
     */
    private void creatDataGrammarTopik2() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdGrammarNguPhapTopik2();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataGrammarTopik2();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataGrammarTopik2();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 6, through getIdGrammarNguPhapTopik1; a failure or being
     * offline offers a retry of this method.
     */
    private void creatDataGrammarTopik1() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdGrammarNguPhapTopik1();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataGrammarTopik1();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataGrammarTopik1();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 5, through getIdGrammarTrungCap; a failure or being
     * offline offers a retry of this method.
     */
    private void creatDataGrammarTrungCap() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdGrammarTrungCap();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataGrammarTrungCap();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataGrammarTrungCap();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 4, through getIdGrammarSoCap; a failure or being offline
     * offers a retry of this method.
     */
    private void creatDataGrammarSocap() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdGrammarSoCap();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataGrammarSocap();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataGrammarSocap();
                }
            });
        }
    }

    /**
     * Same id-then-posts chain for code 3, through getIdWrite; a failure or being offline offers a
     * retry of this method.
     */
    private void creatDataWrite() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdWrite();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatDataWrite();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatDataWrite();
                }
            });
        }
    }

    /**
     * Id-then-posts chain for codes 1 and 2. It differs from the others by passing
     * positionFromData itself to getIdGrammar, so one call selects either term list.
     */
    private void creatData() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdGrammar(positionFromData);
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("tracelog", "onResponse: " + id);
                            getData(id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            creatData();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    creatData();
                }
            });
        }
    }

    /**
     * Loads page 1 of posts for id into the list and installs an adapter whose tap handling
     * depends on the category. For quiz codes 400, 1000 and 2000, a tap costs one coin and the
     * post content is parsed into Test questions for ThiNgheActivity or ThiActivity. Any other
     * category costs one coin and opens the post in WebviewActivity. Failures retry this method
     * with the same id.
     */
    private void getData(int id) {
        if (Util.isOnline(this)) {
            service.getAllTranslate(id, 1).enqueue(new Callback<TranslateModel>() {
                @Override
                public void onResponse(Call<TranslateModel> call, Response<TranslateModel> response) {
                    if (response.isSuccessful()) {
                        curentPage = String.valueOf(response.body().getData().getPosts().getCurrentPage());
                        lastpage = String.valueOf(response.body().getData().getPosts().getLastPage());
                        nextPage = String.valueOf(response.body().getData().getPosts().getNextPageUrl());
                        if (nextPage != null && !nextPage.equals("null")) {
                            String[] split = nextPage.split("=");
                            numberPage = Integer.parseInt(split[1]);
                        }
                        datumArrayList.addAll(response.body().getData().getPosts().getData());
                        translateAdapter = new TranslateAdapter(TitleActivity.this, datumArrayList, new TranslateAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(int position) {
                                // Quiz categories: the post body is question markup to parse, not
                                // a page to display.
                                if (positionFromData == 400 || positionFromData == 1000 || positionFromData == 2000) {
                                    int coin = SharePreferenceUtils.getIntData(TitleActivity.this, "RUBY") - 1;
                                    if (coin >= 0) {
                                        SharePreferenceUtils.insertIntData(TitleActivity.this, "RUBY", coin);
                                        Toast.makeText(TitleActivity.this, "Bạn đã bị trừ 1 xu để học bài", Toast.LENGTH_SHORT).show();
                                        // The button text is refreshed right after charging;
                                        // returning from the launched quiz also reloads the
                                        // balance in onResume.
                                        btnXu.setText(coin + " XU");
                                        // Content holding "iframe" is handled as a listening test
                                        // with an audio part; other content is handled as a
                                        // written test.
                                        if (datumArrayList.get(position).getPostContent().contains("iframe")) {
                                            // Listening test: "<time>%<audio file>$<questions separated by @>"
                                            ArrayList<Test> list = new ArrayList<>();
                                            String[] split = datumArrayList.get(position).getPostContent().split("%");
                                            String time = split[0];
                                            // split[0] is the time text and split[1] everything
                                            // after the first '%'. '$' is swapped for '#' so one
                                            // split on '#' separates the file (split1[0]) from the
                                            // '@'-separated questions (split1[1]).
                                            String[] split1 = split[1].replace("$", "#").split("#");
                                            String file = split1[0];
                                            String[] split2 = split1[1].split("@");
                                            // Removes every 's' and space from the time, for
                                            // example "600 s" becomes "600"; it is passed on as a
                                            // string.
                                            time = time.replace("s", "").replace(" ", "");
                                            for (int i = 0; i < split2.length; i++) {
                                                // Each question block must hold the question text,
                                                // then an <ol> list of at least four <li> options,
                                                // then, after </ol>, a part with ':' before the
                                                // answer text. cauHoi is everything before the first
                                                // <ol>.
                                                String[] split4 = split2[i].split("<ol>");
                                                String cauHoi = split4[0];
                                                String[] split3 = split2[i].split("</ol>");
                                                // dapAn2 below is the text after the first ':' of
                                                // the part following </ol>, up to any further ':';
                                                // line breaks are removed first.
                                                String dapAn = split3[1].replace("\r\n", "");
                                                String dapAn2 = dapAn.split(":")[1];
                                                String[] split5 = split3[0].split("<ol>");
                                                // Splitting the list body on </li> leaves one piece
                                                // per option, and only indexes 0 to 3 are read.
                                                String[] split6 = split5[1].split("</li>");
                                                ArrayList<Integer> list3 = new ArrayList<>();
                                                for (int j = 0; j <= 3; j++) {
                                                    list3.add(j);
                                                }
                                                // A shuffled permutation of 0..3 decides which
                                                // original option lands under each letter, so the
                                                // option order changes on every open.
                                                Collections.shuffle(list3);
                                                // Each option loses its line breaks, tabs and <li>
                                                // tag and gets its letter prefix, for example "A."
                                                // followed by the option text.
                                                String optionA = "A." + split6[list3.get(0)].replace("\r\n", "").replace("\t", "").replace("<li>", "");
                                                String optionB = "B." + split6[list3.get(1)].replace("\r\n", "").replace("\t", "").replace("<li>", "");
                                                String optionC = "C." + split6[list3.get(2)].replace("\r\n", "").replace("\t", "").replace("<li>", "");
                                                String optionD = "D." + split6[list3.get(3)].replace("\r\n", "").replace("\t", "").replace("<li>", "");
                                                // The answer gets the letter of the option
                                                // containing it as a substring. For example, answer
                                                // "abc" with options "A.xyz", "B.abc", "C.def",
                                                // "D.ghi" becomes "B.abc". The later checks then
                                                // search for "B.abc", which the other options do not
                                                // contain.
                                                if (optionA.contains(dapAn2)) {
                                                    dapAn2 = "A." + dapAn2;
                                                }
                                                if (optionB.contains(dapAn2)) {
                                                    dapAn2 = "B." + dapAn2;
                                                }
                                                if (optionC.contains(dapAn2)) {
                                                    dapAn2 = "C." + dapAn2;
                                                }
                                                if (optionD.contains(dapAn2)) {
                                                    dapAn2 = "D." + dapAn2;
                                                }
                                                list.add(new Test(cauHoi, optionA, optionB, optionC, optionD, dapAn2));
                                            }

                                            Log.d("tracelog", "onClickItem: " + split2.length);
                                            Intent intent = new Intent(TitleActivity.this, ThiNgheActivity.class);
                                            intent.putExtra("file", file);
                                            // The ArrayList goes in through the Serializable
                                            // overload of putExtra, together with the audio file
                                            // text and the time string.
                                            intent.putExtra("mylist", list);
                                            intent.putExtra("thoigian", time);
                                            startActivity(intent);
                                        } else {

                                            ArrayList<Test> tests = new ArrayList<>();
                                            String s = datumArrayList.get(position).getPostContent();
                                            // Only content containing '%' is parsed. The part
                                            // before it is the time, and the part after holds
                                            // '@'-separated questions in the same per-question
                                            // layout as the listening branch, with no file
                                            // section.
                                            if (s.contains("%")) {
                                                String[] split = s.split("%");
                                                String time = split[0];
                                                String[] split2 = split[1].split("@");
                                                time = time.replace("s", "").replace(" ", "");
                                                for (int i = 0; i < split2.length; i++) {
                                                    String s2 = split2[i];
                                                    String[] split4 = s2.split("<ol>");
                                                    String cauHoi = split4[0];
                                                    String[] split3 = s2.split("</ol>");
                                                    String dapAn = split3[1].replace("\r\n", "");
                                                    String dapAn2 = dapAn.split(":")[1];
                                                    String[] split5 = split3[0].split("<ol>");
                                                    String[] split6 = split5[1].split("</li>");
                                                    ArrayList<Integer> list = new ArrayList<>();
                                                    for (int j = 0; j <= 3; j++) {
                                                        list.add(j);
                                                    }
                                                    Collections.shuffle(list);
                                                    String optionA = "A." + split6[list.get(0)].replace("\r\n", "").replace("\t", "").replace("<li>", "");
                                                    String optionB = "B." + split6[list.get(1)].replace("\r\n", "").replace("\t", "").replace("<li>", "");
                                                    String optionC = "C." + split6[list.get(2)].replace("\r\n", "").replace("\t", "").replace("<li>", "");
                                                    String optionD = "D." + split6[list.get(3)].replace("\r\n", "").replace("\t", "").replace("<li>", "");
                                                    if (optionA.contains(dapAn2)) {
                                                        dapAn2 = "A." + dapAn2;
                                                    }
                                                    if (optionB.contains(dapAn2)) {
                                                        dapAn2 = "B." + dapAn2;
                                                    }
                                                    if (optionC.contains(dapAn2)) {
                                                        dapAn2 = "C." + dapAn2;
                                                    }
                                                    if (optionD.contains(dapAn2)) {
                                                        dapAn2 = "D." + dapAn2;
                                                    }
                                                    tests.add(new Test(cauHoi, optionA, optionB, optionC, optionD, dapAn2));
                                                }
                                                // Written tests also shuffle the question order; the
                                                // listening list keeps the order the content gives.
                                                Collections.shuffle(tests);
                                                Log.d("tracelog", "onClickItem: " + tests.size());
                                                Log.d("tracelog", "onClickItem: " + tests);
                                                Intent intent = new Intent(TitleActivity.this, ThiActivity.class);
                                                intent.putExtra("mylist", tests);
                                                intent.putExtra("thoigian", time);
                                                startActivity(intent);
                                            }
                                        }
                                    } else {
                                        Toast.makeText(TitleActivity.this, "Bạn vui lòng kiếm xu để học bài", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    // Non-quiz categories use the same one-coin rule: a balance of
                                    // 0 blocks the open, and anything higher is lowered by one and
                                    // saved first.
                                    int coin = SharePreferenceUtils.getIntData(TitleActivity.this, "RUBY") - 1;
                                    if (coin >= 0) {
                                        SharePreferenceUtils.insertIntData(TitleActivity.this, "RUBY", coin);
                                        Toast.makeText(TitleActivity.this, "Bạn đã bị trừ 1 xu để học bài", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(TitleActivity.this, WebviewActivity.class);
                                        intent.putExtra(Const.key_content, datumArrayList.get(position).getPostContent());
                                        intent.putExtra(Const.KEY_TITLE, datumArrayList.get(position).getPostTitle());
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(TitleActivity.this, "Bạn vui lòng kiếm xu để học bài", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                        rcvTranslate.setAdapter(translateAdapter);
                        translateAdapter.setLoadMoreListener(new TranslateAdapter.OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                // Same paging rule as the other lists: another page only while the
                                // current page number is below the last one.
                                if (Integer.parseInt(curentPage) < Integer.parseInt(lastpage)) {
                                    getDataLoadMore();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<TranslateModel> call, Throwable t) {
                    Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            // Retries with the same id, so the id request is not repeated; the new
                            // page is appended to whatever the list holds.
                            getData(id);
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    getData(id);
                }
            });
        }
    }

    /**
     * Requests page numberPage of the category list through getAllTranslate. It works like
     * getDataLoadMoreSearch: a null loading row is posted, the response removes the last entry and
     * appends the new page, and an empty page turns load-more off.
     */
    private void getDataLoadMore() {
        new Handler().post(new Runnable() {
            public void run() {
                datumArrayList.add(null);
                //Notify the adapter with the recent add item which gets at last.
                translateAdapter.notifyItemInserted(datumArrayList.size() - 1);
            }
        });
        // Uses the field id and numberPage as last parsed from a next-page URL; for example, after
        // page 1 with next URL "...?page=2", this asks for page 2.
        service.getAllTranslate(id, numberPage).enqueue(new Callback<TranslateModel>() {
            @Override
            public void onResponse(Call<TranslateModel> call, Response<TranslateModel> response) {
                if (response.isSuccessful()) {
                    // Remove the progress bar
                    datumArrayList.remove(datumArrayList.size() - 1);
                    if (response.body().getData().getPosts().getData().size() > 0) {
                        curentPage = String.valueOf(response.body().getData().getPosts().getCurrentPage());
                        lastpage = String.valueOf(response.body().getData().getPosts().getLastPage());
                        nextPage = String.valueOf(response.body().getData().getPosts().getNextPageUrl());
                        if (nextPage != null && !nextPage.equals("null")) {
                            String[] split = nextPage.split("=");
                            numberPage = Integer.parseInt(split[1]);
                        }
                        // The new page goes after the existing rows; the curentPage and lastpage
                        // values set just above decide whether the listener asks again.
                        datumArrayList.addAll(response.body().getData().getPosts().getData());

                    } else {
                        translateAdapter.setMoreDataAvailable(false);
                    }
                    translateAdapter.notifyDataChanged();

                }
            }

            @Override
            public void onFailure(Call<TranslateModel> call, Throwable t) {
                // The loading row goes, and trying again asks for the same page.
                datumArrayList.remove(datumArrayList.size() - 1);
                // After the removal, the list's size equals the former index of the loading row,
                // which is the position reported as removed.
                translateAdapter.notifyItemRemoved(datumArrayList.size());
                Util.showDialogErrors(TitleActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                    @Override
                    public void onClick() {
                        // numberPage is unchanged after a failure, so the retry asks for the same
                        // page.
                        getDataLoadMore();
                    }
                });
            }
        });
    }

    /**
     * The back icon on the navigation bar behaves like the system back action.
     */
    @Override
    public void OnLeftClick() {
        onBackPressed();
    }

    /**
     * The right icon has no action on this screen.
     */
    @Override
    public void onRightClick() {

    }

    private void initData() {


    }

    /**
     * Watch-video button: when the watch row is visible (no countdown shown), it checks today's ad
     * count and offers an ad; while the countdown shows, it explains the wait instead. The coin
     * button is bound but has no action.
     */
    @OnClick({R.id.btn_watch_video, R.id.btn_xu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_watch_video:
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
            case R.id.btn_xu:
                break;
        }
    }

    /**
     * Plain message dialog explaining that the next ad comes after a wait; its single button only
     * closes it.
     */
    private void showWaiting() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("Quảng cáo sẽ xuất hiện sau 2 phút. Vui lòng chờ! Nếu muốn xoá quảng cáo vui lòng liên hệ với XYZ. Xin cảm ơn")
                .setNegativeButton("Đóng", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();

    }

    /**
     * Returns true while fewer than 5 rewarded ads are recorded for today. The saved SaveAds
     * record counts only if its date equals Util.getDate(); a missing record, a missing date or
     * another date leaves the count at 0. For example, today's record with 4 returns true, and
     * with 5 returns false.
     */
    private boolean checkAds() {
        SaveAds numberAds = SharePreferenceUtils.getNumberAds(this);
        String date = Util.getDate();
        // Reset first, so a count from an earlier day or earlier call does not carry into this
        // check.
        numberShow = 0;
        if (numberAds != null && numberAds.getDate() != null) {
            if (numberAds.getDate().equals(date)) {
                numberShow = numberAds.getNumber();
            }
        }
        return numberShow < 5;
    }

    /**
     * Asks whether to watch an ad for 5 coins. The "Có" choice is wired as the negative button and
     * shows the ad only if one has finished loading. The "Không" choice is the positive button and
     * only closes the dialog.
     */
    private void makeVideo() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Bạn có muốn xem video để được cộng thêm 5 xu không?")
                .setMessage("Xu là hình thức hỗ trợ để phát triển và duy trì App, mong mọi người không thấy phiền")
                .setNegativeButton("Có", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // isLoaded is checked at tap time, since the load started in
                        // initWatchVideo or after the last ad may still be pending or may have
                        // failed.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            Toast.makeText(TitleActivity.this, "Hiện tại không có video nhận thưởng nào!", Toast.LENGTH_SHORT).show();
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

    /**
     * No action on load; readiness is checked through isLoaded when the user asks for an ad.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * A rewarded ad that has been shown is not shown again, so a new one is requested on close for
     * the next tap.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    /**
     * Adds 5 coins to scoreRuby, which onResume last read from "RUBY", then shows and saves the
     * new balance and requests the next ad. It then bumps today's ad count: a record dated today
     * goes up by one, while a missing or older record restarts at 1 with today's date.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        scoreRuby += 5;
        btnXu.setText(scoreRuby + " Xu");
        SharePreferenceUtils.insertIntData(this, "RUBY", scoreRuby);
        loadRewardedVideoAd();
        SaveAds numberAds = SharePreferenceUtils.getNumberAds(this);
        if (numberAds != null && numberAds.getDate() != null) {
            if (numberAds.getDate().equals(Util.getDate())) {
                numberShow = numberAds.getNumber();
                numberShow++;
                // The record keeps its own date here, which has just been checked to equal today.
                SharePreferenceUtils.saveAds(this, new SaveAds(numberAds.getDate(), numberShow));
            } else {
                numberShow = 1;
                SharePreferenceUtils.saveAds(this, new SaveAds(Util.getDate(), 1));
            }
        } else {
            numberShow = 1;
            SharePreferenceUtils.saveAds(this, new SaveAds(Util.getDate(), 1));
        }
        // remaining is 5 minus today's count, or 0 once the count passes 5; for example, a count
        // of 3 leaves 2, and a count of 6 leaves 0.
        int remaining = numberShow;
        if (remaining > 5) {
            remaining = 0;
        } else {
            remaining = 5 - numberShow;
        }
        Toast.makeText(this, "Bạn còn " + remaining + " lượt xem quảng cáo nhận thưởng trong hôm nay sau 2 phút!", Toast.LENGTH_SHORT).show();
        Util.time();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * No action on a failed load; the next tap on the yes choice finds isLoaded false and shows a
     * toast instead.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * When the activity comes back from being stopped, the countdown listener is registered again
     * and the watch row is re-synced with the timer state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startTime();
    }

    /**
     * Connects the views to Util's timer listener: onStart shows the given time in tvTime and
     * hides the watch row, and onStop does the reverse. If Util.isStop() already reports true, the
     * watch row is shown at once, without waiting for a callback.
     */
    private void startTime() {
        // The listener is registered only when the bound watch button exists.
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

        if (Util.isStop()) {
            tvTime.setVisibility(View.GONE);
            llWatch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pauses the banner before the activity itself pauses.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Reloads the balance from "RUBY" on every resume, so coins spent or earned in other screens
     * show here, and onRewarded adds to the current value.
     */
    @Override
    public void onResume() {
        super.onResume();
        scoreRuby = SharePreferenceUtils.getIntData(this, "RUBY");
        btnXu.setText(scoreRuby + " Xu");
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Releases the banner and the rewarded ad, passing this context, before the activity is torn
     * down.
     */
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

}
