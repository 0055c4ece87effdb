/*
 * Shows a paged list of lessons loaded over Retrofit, with search, a coin charge per opened item,
 * and rewarded videos that add coins. initViews reads the "lop" and "type" extras and picks one
 * term fetcher. That fetcher stores a term id in the shared id field and passes it to getData,
 * which fills datumArrayList and installs a TranslateAdapter. The adapter's load-more callback
 * pages through the list using curentPage, lastpage and numberPage. Search rebuilds the list for
 * the same term id, and the "mua" extra turns off both coin charging and all ads.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements INavigationOnClick so the NavigationBar's buttons report here, and
 * RewardedVideoAdListener so rewarded-video events arrive here. Of those ad events, only close and
 * reward do any work.
 */
public class DanhSachHocActivity extends AppCompatActivity implements INavigationOnClick, RewardedVideoAdListener {

    /**
     * Shows the coin balance followed by " Xu". It is refreshed in onResume and onRewarded, and
     * the btn_xu case in onViewClicked does nothing when it is tapped.
     */
    @BindView(R.id.btn_xu)
    Button btnXu;
    @BindView(R.id.nv_bar)
    NavigationBar nvBar;
    @BindView(R.id.rcv_translate)
    RecyclerView rcvTranslate;
    @BindView(R.id.adView)
    AdView adView;
    Activity activity;
    /**
     * Backs every TranslateAdapter built here. While a load-more request is running, its last
     * element is a null placeholder for the loading row.
     */
    private ArrayList<TranslateModel.Datum> datumArrayList;
    /**
     * Null until the first page or search result arrives. After that it is replaced by a new
     * instance on each first-page load and each search.
     */
    private TranslateAdapter translateAdapter;
    /**
     * The pagination numbers are kept as strings taken from the response. The load-more check
     * turns curentPage and lastpage back into ints with Integer.parseInt.
     */
    private String lastpage = "1";
    private String curentPage = "1";
    /**
     * Holds String.valueOf of the next-page URL, so it is the four-letter text "null" when the
     * server sends no next page.
     */
    private String nextPage = "1";
    /**
     * Created by whichever term fetcher runs. getData, the search calls and both load-more paths
     * reuse it.
     */
    private GetDataService service;
    /**
     * Page number to request on the next load-more. It keeps its old value when a response has no
     * next-page URL.
     */
    private int numberPage = 1;
    /**
     * Term id used by getData, search and load-more. It stays 0 until a term fetcher succeeds, and
     * retried searches use the value passed in.
     */
    private int id = 0;
    /**
     * Created only when the "mua" extra is false, which is why onDestroy checks it for null.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * In-memory copy of the "RUBY" preference. onResume reloads it, and onRewarded adds 5 to it
     * and writes it back.
     */
    int scoreRuby = 0;
    @BindView(R.id.btn_watch_video)
    LinearLayout btnWatchVideo;
    /**
     * Countdown text that startTime's listener shows while the waiting period runs, hiding llWatch
     * at the same time.
     */
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Its visibility is the gate in onViewClicked: visible means a video may be offered, hidden
     * means the wait dialog is shown instead.
     */
    @BindView(R.id.llWatch)
    LinearLayout llWatch;
    private int positionFromData;
    private String type;
    private int lop = 0;
    /**
     * When true, items open without any coin charge and no ads are set up. It is read when an item
     * is tapped, so it is always set by then, even though initViews runs before it.
     */
    Boolean typeMua = false;
    /**
     * Hidden entirely in the "mua" case, so the coin, video and banner controls are not reachable
     * there.
     */
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    private final String TAG = "DanhSachHocActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before configRecyclerView, initViews and startTime, because
        // they all use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danh_sach_hoc);
        activity = this;
        ButterKnife.bind(this);
        // The window pans instead of resizing when the keyboard opens for the search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        configRecyclerView();
        initViews();
        startTime();
        initData();
        // A missing "mua" extra defaults to false, which gives the charged path with the bottom
        // bar and ads.
        typeMua = getIntent().getBooleanExtra("mua", false);
        if (typeMua) {
            linearBottom.setVisibility(View.GONE);
        } else {
            linearBottom.setVisibility(View.VISIBLE);
            // The banner is initialised first, then the rewarded video is loaded.
            initAdmob();
            initWatchVideo();
        }

    }

    private void initWatchVideo() {
        // The listener is registered before the first load, so load and reward events from that
        // load arrive here.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        // A loaded rewarded ad can be shown once. That is why this is called again after an ad
        // closes and after a reward.
        mRewardedVideoAd.loadAd(getResources().getString(R.string.app_id_video),
                new AdRequest.Builder().build());
    }

    private void initAdmob() {
        // The SDK is initialised with the app id from resources before the banner's first request.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void configRecyclerView() {
        // Each list change goes through adapter notifications, and the RecyclerView's own size
        // does not follow its contents.
        rcvTranslate.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvTranslate.setLayoutManager(layoutManager);
    }

    private void initViews() {
        nvBar.reSetAll();
        nvBar.showSearchView();
        nvBar.setIconLeft(R.drawable.ic_back);
        // Clearing the field triggers afterTextChanged with empty text, and that reloads the whole
        // term list through getDataSearch.
        nvBar.getImgClear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nvBar.getEdtSearch().setText("");
            }
        });
        nvBar.setINavigationOnClick(this);
        // The list is created before any fetch starts, so every callback below can add to it.
        datumArrayList = new ArrayList<>();
        // The "type" extra is compared with equals, so it has to be present whenever "lop" is 1 to
        // 6. Any other "lop" value, or an unknown type, starts no fetch.
        positionFromData = getIntent().getIntExtra("position", 1);
        type = getIntent().getStringExtra("type");
        lop = getIntent().getIntExtra("lop", 0);
        // For example, lop 3 with "nguphap" calls getDataNguPhap("3", "0"). lop 6 with "dich"
        // calls getDataDich5("5", "20"), and lop 5 uses "50" as the second argument instead.
        if (lop == 1) {
            if (type.equals("dich")) {
                getDataDich("1", "0");
            } else if (type.equals("nguphap")) {
                getDataNguPhap("1", "0");
            } else if (type.equals("nghe")) {
                getDataNghe1();
            }
        } else if (lop == 2) {
            if (type.equals("dich")) {
                getDataDich("2", "0");
            } else if (type.equals("nguphap")) {
                getDataNguPhap("2", "0");
            } else if (type.equals("nghe")) {
                getDataNghe2();
            }
        } else if (lop == 3) {
            if (type.equals("dich")) {
                getDataDich("3", "0");
            } else if (type.equals("nguphap")) {
                getDataNguPhap("3", "0");
            } else if (type.equals("nghe")) {
                getDataNghe3();
            }
        } else if (lop == 4) {
            if (type.equals("dich")) {
                getDataDich("4", "0");
            } else if (type.equals("nguphap")) {
                getDataNguPhap("4", "0");
            } else if (type.equals("nghe")) {
                getDataNghe4();
            }
        } else if (lop == 6) {
            if (type.equals("dich")) {
                getDataDich5("5", "20");
            } else if (type.equals("nguphap")) {
                getDataNguPhap5("5", "20");
            } else if (type.equals("nghe")) {
                getDataNghe("5", "20");
            }
        } else if (lop == 5) {
            if (type.equals("dich")) {
                getDataDich5("5", "50");
            } else if (type.equals("nguphap")) {
                getDataNguPhap5("5", "50");
            } else if (type.equals("nghe")) {
                getDataNghe("5", "50");
            }
        }


        // Only afterTextChanged acts: it toggles the clear icon and reloads once the text is
        // empty.
        nvBar.getEdtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the clear icon. Searching itself waits for the keyboard's search
                // action.
                if (s.length() > 0) {
                    nvBar.getImgClear().setVisibility(View.VISIBLE);
                } else {
                    nvBar.getImgClear().setVisibility(View.GONE);
                    // The progress dialog opened here is closed in getDataSearch's callbacks, or
                    // in its offline branch.
                    Util.showProgressDialog(DanhSachHocActivity.this);
                    // An empty query with the current term id returns the term's unfiltered list,
                    // starting again from page 1.
                    getDataSearch("", id);
                }
            }
        });
        nvBar.getEdtSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning true consumes it, and any other
                // action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.showProgressDialog(DanhSachHocActivity.this);
                    // The query is trimmed, so leading and trailing spaces are not sent.
                    getDataSearch(nvBar.getEdtSearch().getText().toString().trim(), id);

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Always requests page 1 for term id and query s, then replaces the list and the adapter. It
     * relies on service having been created by an earlier term fetcher.
     */
    private void getDataSearch(final String s, int id) {
        if (Util.isOnline(this)) {
            service.getAllSearch(id, s, 1).enqueue(new Callback<TranslateModel>() {
                @Override
                public void onResponse(Call<TranslateModel> call, Response<TranslateModel> response) {
                    Util.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // The old rows are cleared and the old adapter, if the list had loaded, is
                        // notified before a new adapter replaces it. This way a search result never
                        // appends to the previous list.
                        datumArrayList.clear();
                        if (translateAdapter != null) {
                            translateAdapter.notifyDataChanged();
                        }
                        // The page fields are overwritten here, so the load-more check and
                        // getDataLoadMoreSearch follow this result's pages, not the earlier
                        // list's.
                        curentPage = String.valueOf(response.body().getData().getPosts().getCurrentPage());
                        lastpage = String.valueOf(response.body().getData().getPosts().getLastPage());
                        nextPage = String.valueOf(response.body().getData().getPosts().getNextPageUrl());
                        // A missing next-page URL turns into the text "null" through
                        // String.valueOf, and that case leaves numberPage unchanged.
                        if (nextPage != null && !nextPage.equals("null")) {
                            // The page number is the text after the first "=": a value with one
                            // "=", such as "p=3", splits into "p" and "3" and gives numberPage 3.
                            String string[] = nextPage.split("=");
                            numberPage = Integer.parseInt(string[1]);
                        }
                        datumArrayList.addAll(response.body().getData().getPosts().getData());

                        // A new adapter is made on each search, and its click listener reads rows
                        // from the shared datumArrayList by position.
                        translateAdapter = new TranslateAdapter(DanhSachHocActivity.this, datumArrayList, new TranslateAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(int position) {
                                // In the "mua" case the item opens directly, carrying its content,
                                // its title and the flag.
                                if (typeMua) {
                                    Intent intent = new Intent(DanhSachHocActivity.this, WebviewActivity.class);
                                    intent.putExtra(Const.key_content, datumArrayList.get(position).getPostContent());
                                    intent.putExtra(Const.KEY_TITLE, datumArrayList.get(position).getPostTitle());
                                    intent.putExtra("mua", typeMua);
                                    startActivity(intent);
                                } else {
                                    //kiểm tra số xu còn lại
                                    int coin = SharePreferenceUtils.getIntData(DanhSachHocActivity.this, "RUBY");
                                    // The balance is decremented before the check. A balance of 1
                                    // becomes 0, is saved, and the item opens. A balance of 0
                                    // becomes -1, nothing is saved, and only a toast appears.
                                    coin--;
                                    if (coin < 0) {
                                        Toast.makeText(DanhSachHocActivity.this, "Bạn vui lòng kiếm xu để học bài", Toast.LENGTH_SHORT).show();
                                    } else {
                                        SharePreferenceUtils.insertIntData(DanhSachHocActivity.this, "RUBY", coin);
                                        // The new balance is saved before WebviewActivity starts,
                                        // and btnXu shows it once this activity resumes, because
                                        // onResume rereads the preference.
                                        Toast.makeText(DanhSachHocActivity.this, "Bạn đã bị trừ 1 xu để học bài", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(DanhSachHocActivity.this, WebviewActivity.class);
                                        intent.putExtra(Const.key_content, datumArrayList.get(position).getPostContent());
                                        intent.putExtra(Const.KEY_TITLE, datumArrayList.get(position).getPostTitle());
                                        intent.putExtra("mua", typeMua);
                                        startActivity(intent);
                                    }
                                }

                            }
                        });

                        // Once the new adapter is attached, the RecyclerView drops the one that
                        // showed the previous list.
                        rcvTranslate.setAdapter(translateAdapter);
                        translateAdapter.setLoadMoreListener(new TranslateAdapter.OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                // More pages are fetched only while the current page is below the
                                // last. For example, page 2 of 2 stops, and page 1 of 3 requests
                                // numberPage.
                                if (Integer.parseInt(curentPage) < Integer.parseInt(lastpage)) {
                                    getDataLoadMoreSearch(s);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<TranslateModel> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(DanhSachHocActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            // Retrying repeats the same search.
                            Util.showProgressDialog(DanhSachHocActivity.this);
                            // Retry reuses the same query and the term id that was passed in.
                            getDataSearch(s, id);
                        }
                    });
                }
            });
        } else {
            // The dialog opened by the caller is closed before the offline message is shown.
            Util.dismissProgressDialog();
            Util.showDialogErrors(DanhSachHocActivity.this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    Util.showProgressDialog(DanhSachHocActivity.this);
                    getDataSearch(s, id);
                }
            });
        }
    }

    /**
     * Appends the next search page for query s to the current list. It uses the id field and
     * numberPage, and puts a null loading row at the end while the request runs.
     */
    private void getDataLoadMoreSearch(final String s) {
        // The placeholder is added in a posted task, so the insert and its notification run after
        // the current call stack returns, not inside the adapter callback that asked for more.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                datumArrayList.add(null);
                translateAdapter.notifyItemInserted(datumArrayList.size() - 1);
            }
        });
        // Each load-more sends the page number taken from the previous response's next-page URL.
        service.getAllSearch(id, s, numberPage).enqueue(new Callback<TranslateModel>() {
            @Override
            public void onResponse(Call<TranslateModel> call, Response<TranslateModel> response) {
                if (response.isSuccessful()) {
                    // The last element is the null placeholder added above, and it has to go
                    // before the new rows are appended, so it never sits in the middle of the
                    // list.
                    datumArrayList.remove(datumArrayList.size() - 1);
                    // An empty page means there is nothing more. The adapter is told to stop
                    // asking, and the page fields stay as they were.
                    if (response.body().getData().getPosts().getData().size() > 0) {
                        curentPage = String.valueOf(response.body().getData().getPosts().getCurrentPage());
                        lastpage = String.valueOf(response.body().getData().getPosts().getLastPage());
                        nextPage = String.valueOf(response.body().getData().getPosts().getNextPageUrl());
                        if (nextPage != null && !nextPage.equals("null")) {
                            String string[] = nextPage.split("=");
                            numberPage = Integer.parseInt(string[1]);
                        }
                        datumArrayList.addAll(response.body().getData().getPosts().getData());
                    } else {
                        translateAdapter.setMoreDataAvailable(false);
                    }
                    // One full refresh covers both the removed placeholder and any rows that were
                    // appended.
                    translateAdapter.notifyDataChanged();
                }
            }

            @Override
            public void onFailure(Call<TranslateModel> call, Throwable t) {
                // The loading row goes, so that it never stays in the list.
                datumArrayList.remove(datumArrayList.size() - 1);
                // After the removal, the new size is the index the placeholder had. For example,
                // 21 elements with the loading row at 20 leave 20 elements, so item 20 is reported
                // removed.
                translateAdapter.notifyItemRemoved(datumArrayList.size());
                Util.showDialogErrors(DanhSachHocActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                    @Override
                    public void onClick() {

                    }
                });
            }
        });
    }

    private void initData() {

    }

    /**
     * Asks getIdTranslate for the terms matching the two arguments, keeps the second returned
     * term's id in the id field, and loads page 1 of that term with getData.
     */
    private void getDataDich(final String id, final String number) {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            // service is created again on each call, and every later search and paging call uses
            // this instance.
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdTranslate(id, number);
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            // The parameter id shadows the field, so the field is named through
                            // DanhSachHocActivity.this. This fetcher takes the term at index 1,
                            // not index 0.
                            DanhSachHocActivity.this.id = Integer.parseInt(response.body().getData().getTerms().getData().get(1).getTermId());
                            Log.d("dev", "onResponse: " + DanhSachHocActivity.this.id);
                            getData(DanhSachHocActivity.this.id);
                        }
                    }
                    // The dialog closes once the term step is done, whether or not getData was
                    // started. getData shows no progress of its own.
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(DanhSachHocActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            // Retry repeats the term lookup with the same arguments.
                            getDataDich(id, number);
                        }
                    });
                }
            });
        } else {
            // When offline, no progress dialog has been shown yet, so only the error dialog with
            // retry appears.
            Util.showDialogErrors(DanhSachHocActivity.this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    getDataDich(id, number);
                }
            });
        }
    }

    /**
     * Like getDataDich, but it calls getIdDich5 and takes the first returned term. initViews calls
     * it only for "lop" 5 and 6.
     */
    private void getDataDich5(final String id, final String number) {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdDich5(id, number);
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            // Index 0 here, unlike the index 1 used in getDataDich and
                            // getDataNguPhap.
                            DanhSachHocActivity.this.id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("dev", "onResponse: " + DanhSachHocActivity.this.id);
                            getData(DanhSachHocActivity.this.id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(DanhSachHocActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            getDataDich5(id, number);
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(DanhSachHocActivity.this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    getDataDich5(id, number);
                }
            });
        }
    }

    /**
     * Uses getIdNguPhap and takes the second returned term, the same as getDataDich. It then loads
     * that term with getData.
     */
    private void getDataNguPhap(final String id, final String number) {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdNguPhap(id, number);

            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            // Index 1 is taken, so this term lookup depends on the second entry of
                            // the returned list.
                            DanhSachHocActivity.this.id = Integer.parseInt(response.body().getData().getTerms().getData().get(1).getTermId());
                            Log.d("dev", "onResponse: " + DanhSachHocActivity.this.id);
                            getData(DanhSachHocActivity.this.id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(DanhSachHocActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            getDataNguPhap(id, number);
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(DanhSachHocActivity.this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    getDataNguPhap(id, number);
                }
            });
        }
    }

    /**
     * Uses getIdNguPhap5 and takes the first returned term. initViews calls it only for "lop" 5
     * and 6.
     */
    private void getDataNguPhap5(final String id, final String number) {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdNguPhap5(id, number);

            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            DanhSachHocActivity.this.id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("dev", "onResponse: " + DanhSachHocActivity.this.id);
                            getData(DanhSachHocActivity.this.id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(DanhSachHocActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            getDataNguPhap5(id, number);
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(DanhSachHocActivity.this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    getDataNguPhap5(id, number);
                }
            });
        }
    }

    /**
     * Takes no arguments: getIdNghe1 selects the terms by itself. The first returned term's id
     * goes to the id field and then to getData.
     */
    private void getDataNghe1() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdNghe1();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            DanhSachHocActivity.this.id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("dev", "onResponse: " + DanhSachHocActivity.this.id);
                            getData(DanhSachHocActivity.this.id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(DanhSachHocActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            getDataNghe1();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(DanhSachHocActivity.this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    getDataNghe1();
                }
            });
        }
    }

    /**
     * Same flow as getDataNghe1, using getIdNghe2.
     */
    private void getDataNghe2() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdNghe2();
            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            DanhSachHocActivity.this.id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("dev", "onResponse: " + DanhSachHocActivity.this.id);
                            getData(DanhSachHocActivity.this.id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(DanhSachHocActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            getDataNghe2();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(DanhSachHocActivity.this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    getDataNghe2();
                }
            });
        }
    }

    /**
     * Same flow as getDataNghe1, using getIdNghe3.
     */
    private void getDataNghe3() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdNghe3();

            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            DanhSachHocActivity.this.id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("dev", "onResponse: " + DanhSachHocActivity.this.id);
                            getData(DanhSachHocActivity.this.id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(DanhSachHocActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            getDataNghe3();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(DanhSachHocActivity.this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    getDataNghe3();
                }
            });
        }
    }

    /**
     * Same flow as getDataNghe1, using getIdNghe4.
     */
    private void getDataNghe4() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdNghe4();

            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            DanhSachHocActivity.this.id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("dev", "onResponse: " + DanhSachHocActivity.this.id);
                            getData(DanhSachHocActivity.this.id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(DanhSachHocActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            getDataNghe4();
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(DanhSachHocActivity.this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    getDataNghe4();
                }
            });
        }
    }

    /**
     * The argument-taking form used for "lop" 5 and 6. It calls getIdNghe with both values and
     * takes the first returned term.
     */
    private void getDataNghe(final String id, final String number) {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<TranslateId> call = service.getIdNghe(id, number);

            call.enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getTerms().getData().size() > 0) {
                            DanhSachHocActivity.this.id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                            Log.d("dev", "onResponse: " + DanhSachHocActivity.this.id);
                            getData(DanhSachHocActivity.this.id);
                        }
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(DanhSachHocActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                            getDataNghe(id, number);
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(DanhSachHocActivity.this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                    getDataNghe(id, number);
                }
            });
        }
    }

    /**
     * Loads page 1 of term ids into datumArrayList and attaches a fresh adapter with click and
     * load-more handling. It reuses the service created by the calling fetcher.
     */
    private void getData(final int ids) {
        if (Util.isOnline(this)) {
            service.getAllTranslate(ids, 1).enqueue(new Callback<TranslateModel>() {
                @Override
                public void onResponse(Call<TranslateModel> call, Response<TranslateModel> response) {
                    if (response.isSuccessful()) {
                        curentPage = String.valueOf(response.body().getData().getPosts().getCurrentPage());
                        lastpage = String.valueOf(response.body().getData().getPosts().getLastPage());
                        nextPage = String.valueOf(response.body().getData().getPosts().getNextPageUrl());
                        if (nextPage != null && !nextPage.equals("null")) {
                            String string[] = nextPage.split("=");
                            numberPage = Integer.parseInt(string[1]);
                        }
                        // Rows are appended without clearing first, so the list holds only this
                        // page only when it starts out empty.
                        datumArrayList.addAll(response.body().getData().getPosts().getData());

                        // The click handler matches the one built in getDataSearch, so an item
                        // costs the same whether it came from browsing or from search.
                        translateAdapter = new TranslateAdapter(DanhSachHocActivity.this, datumArrayList, new TranslateAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(int position) {
                                if (typeMua) {
                                    Intent intent = new Intent(DanhSachHocActivity.this, WebviewActivity.class);
                                    intent.putExtra(Const.key_content, datumArrayList.get(position).getPostContent());
                                    intent.putExtra(Const.KEY_TITLE, datumArrayList.get(position).getPostTitle());
                                    intent.putExtra("mua", typeMua);
                                    startActivity(intent);
                                } else {
                                    //kiểm tra số xu còn lại
                                    int coin = SharePreferenceUtils.getIntData(DanhSachHocActivity.this, "RUBY");
                                    // Decrement-then-check: with a balance of 2, the saved value
                                    // becomes 1 and the item opens. With a balance of 0 the tap is
                                    // refused.
                                    coin--;
                                    if (coin < 0) {
                                        Toast.makeText(DanhSachHocActivity.this, "Bạn vui lòng kiếm xu để học bài", Toast.LENGTH_SHORT).show();
                                    } else {
                                        SharePreferenceUtils.insertIntData(DanhSachHocActivity.this, "RUBY", coin);
                                        Toast.makeText(DanhSachHocActivity.this, "Bạn đã bị trừ 1 xu để học bài", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(DanhSachHocActivity.this, WebviewActivity.class);
                                        intent.putExtra(Const.key_content, datumArrayList.get(position).getPostContent());
                                        intent.putExtra(Const.KEY_TITLE, datumArrayList.get(position).getPostTitle());
                                        intent.putExtra("mua", typeMua);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });

                        rcvTranslate.setAdapter(translateAdapter);
                        translateAdapter.setLoadMoreListener(new TranslateAdapter.OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                // The same page comparison as in search, but the next page is
                                // fetched through getDataLoadMore, which does not filter.
                                if (Integer.parseInt(curentPage) < Integer.parseInt(lastpage)) {
                                    getDataLoadMore();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<TranslateModel> call, Throwable t) {
                    Util.showDialogErrors(DanhSachHocActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {
                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(DanhSachHocActivity.this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {
                }
            });
        }
    }

    /**
     * Appends the next unfiltered page of the id field's term. It uses the same placeholder
     * sequence as getDataLoadMoreSearch: a null row is added in a posted task and removed when the
     * response arrives.
     */
    private void getDataLoadMore() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                datumArrayList.add(null);
                translateAdapter.notifyItemInserted(datumArrayList.size() - 1);
            }
        });
        // numberPage comes from the last response's next-page URL, so this asks for the page after
        // the one most recently shown.
        service.getAllTranslate(id, numberPage).enqueue(new Callback<TranslateModel>() {
            @Override
            public void onResponse(Call<TranslateModel> call, Response<TranslateModel> response) {
                if (response.isSuccessful()) {
                    // The null loading row is still last at this point, and removing it keeps the
                    // new rows right after the real ones.
                    datumArrayList.remove(datumArrayList.size() - 1);
                    if (response.body().getData().getPosts().getData().size() > 0) {
                        curentPage = String.valueOf(response.body().getData().getPosts().getCurrentPage());
                        lastpage = String.valueOf(response.body().getData().getPosts().getLastPage());
                        nextPage = String.valueOf(response.body().getData().getPosts().getNextPageUrl());
                        if (nextPage != null && !nextPage.equals("null")) {
                            String string[] = nextPage.split("=");
                            numberPage = Integer.parseInt(string[1]);
                        }
                        datumArrayList.addAll(response.body().getData().getPosts().getData());
                    } else {
                        // An empty page stops any further load-more, and the page fields keep
                        // their last values.
                        translateAdapter.setMoreDataAvailable(false);
                    }
                    translateAdapter.notifyDataChanged();
                }
            }

            @Override
            public void onFailure(Call<TranslateModel> call, Throwable t) {
                // The loading row goes, so that it never stays in the list.
                datumArrayList.remove(datumArrayList.size() - 1);
                // The notified index is the placeholder's old position, which equals the size
                // after removal.
                translateAdapter.notifyItemRemoved(datumArrayList.size());
                Util.showDialogErrors(DanhSachHocActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                    @Override
                    public void onClick() {

                    }
                });
            }
        });
    }

    @Override
    public void OnLeftClick() {
        // The navigation bar's left icon, set to a back arrow in initViews, acts as the system
        // back action.
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Tapping the watch button either offers a video, shows the daily-limit toast, or shows the
     * wait dialog. Which one depends on llWatch and checkAds.
     */
    @OnClick({R.id.btn_watch_video, R.id.btn_xu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The coin button only displays the balance, and tapping it does nothing.
            case R.id.btn_xu:
                break;
            case R.id.btn_watch_video:
                // llWatch is visible only when the countdown listener in startTime has finished,
                // or was never started, so a hidden llWatch means the wait dialog is shown.
                if (llWatch.getVisibility() == View.VISIBLE) {
                    // A video is offered only while today's reward count is under the limit.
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
        // A notice with a single close button. It starts no timer and changes no state.
        new AlertDialog.Builder(this)
                .setMessage("Quảng cáo sẽ xuất hiện sau 2 phút. Vui lòng chờ! Nếu muốn xoá quảng cáo vui lòng liên hệ với XYZ. Xin cảm ơn")
                .setNegativeButton("Đóng", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Today's count of rewarded views. checkAds sets it from preferences, and onRewarded sets it
     * to the updated count.
     */
    private int numberShow = 0;

    /**
     * For example, a stored date equal to today with a count of 4 gives 4 < 5, so true. A count of
     * 5 gives false. A stored count of 5 from another day counts as 0, so true.
     */
    private boolean checkAds() {
        SaveAds saveAds = SharePreferenceUtils.getNumberAds(this);
        String time = Util.getDate();
        // The stored count only applies when its date equals today's. Otherwise today's count is
        // 0. The daily limit is 5 rewarded views.
        numberShow = 0;
        if (saveAds != null && saveAds.getDate() != null && saveAds.getDate().equals(time)) {
            numberShow = saveAds.getNumber();
        }
        return numberShow < 5;
    }

    /**
     * Asks before showing the rewarded video. The video plays only if one has finished loading,
     * and the coins are added later in onRewarded.
     */
    private void makeVideo() {
        new AlertDialog.Builder(this)
                .setTitle("Bạn có muốn xem video để được cộng thêm 5 xu không?")
                .setMessage("Xu là hình thức hỗ trợ để phát triển và duy trì App, mong mọi người không thấy phiền")
                .setNegativeButton("Có", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button is the one that shows the ad, and the positive
                        // button only closes the dialog.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            // No loaded ad means nothing is shown and nothing is counted. The next
                            // load starts only after an ad closes or pays out.
                            Toast.makeText(DanhSachHocActivity.this, "Hiện tại không có video nhận thưởng nào!", Toast.LENGTH_SHORT).show();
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
        // Once a rewarded ad has been shown it cannot be shown again, so closing it starts loading
        // the next one.
        loadRewardedVideoAd();
    }

    /**
     * Credits 5 coins and writes the balance to "RUBY". It then raises today's reward count and
     * tells the user how many rewards remain.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // scoreRuby was reloaded from preferences in onResume, so the new value includes any coins
        // spent on items since then.
        scoreRuby = scoreRuby + 5;
        btnXu.setText(scoreRuby + " Xu");
        SharePreferenceUtils.insertIntData(DanhSachHocActivity.this, "RUBY", scoreRuby);
        loadRewardedVideoAd();
        // The count goes up by 1 only when the stored date is today. A different date, or no
        // record, restarts the count at 1 under today's date.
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
            SharePreferenceUtils.saveAds(this, new SaveAds(Util.getDate(), 1));
            numberShow = 1;
        }
        int soNhan;
        // For example, a count of 3 leaves 2. Counts of 5 and above show 0, because the
        // subtraction is floored at 0.
        if (numberShow > 5) {
            soNhan = 0;
        } else {
            soNhan = (5 - numberShow);
        }
        Toast.makeText(this, "Bạn còn " + soNhan + " lượt xem quảng cáo nhận thưởng trong hôm nay sau 2 phút!", Toast.LENGTH_SHORT).show();
        // Util.time() is called only after the reward has been saved and the toast shown.
        Util.time();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    /**
     * Coming back from another screen registers the timer listener again and syncs the visibility
     * of the watch controls.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startTime();
    }

    /**
     * Connects Util's timer callbacks to the countdown text and the watch controls, then fixes
     * their state when the timer has already stopped.
     */
    private void startTime() {
        // The listener is registered only when the bottom views were bound.
        if (btnWatchVideo != null) {
            Util.setListener(new Util.ListenerTime() {
                @Override
                public void onStart(String s) {
                    // The countdown shows s, and the watch button stays hidden until onStop.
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
        // A timer that has already stopped sends no further callbacks, so the watch controls are
        // shown here directly.
        if (Util.isStop()) {
            tvTime.setVisibility(View.GONE);
            llWatch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // adView is always bound, but it loads ads only when "mua" is false. Pausing it before
        // super.onPause stops its work while the screen is hidden.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading the balance here shows any coin spent in an item click once WebviewActivity
        // returns.
        scoreRuby = SharePreferenceUtils.getIntData(this, "RUBY");
        btnXu.setText(scoreRuby + " Xu");
        if (adView != null) {
            // The banner resumes after super.onResume, the reverse of the order used in onPause.
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Both ad objects are released before super.onDestroy.
            adView.destroy();
        }
        // Null when "mua" was true, because initWatchVideo never ran in that case.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }
}
