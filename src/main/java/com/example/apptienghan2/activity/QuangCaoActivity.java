/*
 * Shows a three-column grid of advertisement posts fetched page by page from a remote service, and
 * opens a tapped post in WebviewActivity. On create it first asks the service for a term id
 * through getIdQuangCao, then requests page curentPage of posts for that id through getData. Each
 * response updates curentPage, lastpage and loadMore. The scroll listener reads loadMore to
 * request the next page once the user reaches the bottom of the NestedScrollView. Pull-to-refresh
 * resets the page to 1, clears the accumulated datumArrayList and reloads using the same id.
 */
package com.example.apptienghan2.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.apptienghan2.R;
import com.example.apptienghan2.apdater.QuangCaoAdapter;
import com.example.apptienghan2.interfaces.OnTryAgainClickListener;
import com.example.apptienghan2.model.QuangCaoResponse;
import com.example.apptienghan2.model.QuangCaoResponse.Datum;
import com.example.apptienghan2.model.TranslateId;
import com.example.apptienghan2.service.GetDataService;
import com.example.apptienghan2.service.RetrofitClientInstance;
import com.example.apptienghan2.util.Const;
import com.example.apptienghan2.util.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuangCaoActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.relayTop)
    RelativeLayout relayTop;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rcv_shop_follow)
    RecyclerView rcvShopFollow;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swiprefresh)
    SwipeRefreshLayout swiprefresh;
    private QuangCaoAdapter quangCaoAdapter;
    /**
     * Set true only when the last response reported a page below the total, and the bottom-scroll
     * listener fetches nothing while it is false.
     */
    private Boolean loadMore = false;

    private String lastpage = "1";
    /**
     * Page number to request next, kept as a string; getData replaces it with the page parsed from
     * the response, then steps it by one when more pages remain.
     */
    private String curentPage = "1";
    private String nextPage = "1";
    private int numberPage = 1;
    /**
     * Accumulates the posts from every page fetched since the last refresh.
     */
    private ArrayList<Datum> datumArrayList = new ArrayList<>();
    /**
     * Term id from getIdQuangCao; it stays 0 until that call succeeds with at least one term, and
     * refresh reuses it.
     */
    private int id = 0;
    private GetDataService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quang_cao);
        ButterKnife.bind(this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        rcvShopFollow.setLayoutManager(mLayoutManager);
        swiprefresh.setOnRefreshListener(this);
        service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The adapter starts empty, and rows arrive through addItems after each page loads.
        quangCaoAdapter = new QuangCaoAdapter(new ArrayList<Datum>(), this, widthItem(), false);
        rcvShopFollow.setAdapter(quangCaoAdapter);
        // Loading starts here, and getData first runs from this call's success callback, so no
        // posts are requested until the id is known.
        getIdQuangCao();
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // on scroll change we are checking when users scroll as bottom.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The enclosing test fires when the scroll offset equals the content height
                    // minus the viewport height; for example, 2400 px of content in an 1800 px
                    // view triggers at scrollY 600.
                    if (!loadMore) {
                        return;
                    }
                    getData(id);

                }
            }
        });
    }

    private void getIdQuangCao() {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            service.getIdQuangCao().enqueue(new Callback<TranslateId>() {
                @Override
                public void onResponse(Call<TranslateId> call, Response<TranslateId> response) {
                    // Only the first term in the response is used; an empty term list leaves id at
                    // 0 and fetches no posts, though the progress dialog is still dismissed below.
                    if (response.isSuccessful() && response.body().getData().getTerms().getData().size() > 0) {
                        id = Integer.parseInt(response.body().getData().getTerms().getData().get(0).getTermId());
                        Log.d("dong", "onResponse: "+id);
                        getData(id);
                    }
                    Util.dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<TranslateId> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(QuangCaoActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {

                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {

                }
            });
        }
    }

    /**
     * Fetches one page of posts for the term id, using curentPage as the page number. On success
     * it reads the current page from the response's link text after "&page=", so "...&page=2"
     * gives "2". With lastpage "5" that page is below the total, so loadMore turns true and
     * curentPage becomes "3" for the next scroll. On the last page loadMore stays false and
     * curentPage keeps that page number.
     */
    private void getData(int id) {
        if (Util.isOnline(this)) {
            Util.showProgressDialog(this);
            service.getAllQuangCao(id, Integer.parseInt(curentPage)).enqueue(new Callback<QuangCaoResponse>() {
                @Override
                public void onResponse(Call<QuangCaoResponse> call, Response<QuangCaoResponse> response) {
                    Util.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        loadMore = false;
                        curentPage = response.body().getCurrentPage().split("&page=")[1];
                        lastpage = response.body().getTotalPages().get(0);
                        if (Integer.parseInt(curentPage) >= Integer.parseInt(lastpage)) {

                        } else {
                            loadMore = true;
                            curentPage = String.valueOf(Integer.parseInt(curentPage) + 1);
                        }
                        // Each response's posts are appended to the running list before that list
                        // is handed to the adapter.
                        datumArrayList.addAll(response.body().getData());
                        quangCaoAdapter.addItems(datumArrayList);
                        // The click listener is set again after every page; a tap passes the
                        // post's rendered content and title to WebviewActivity.
                        quangCaoAdapter.setiClickItem(new QuangCaoAdapter.OnItemClickListener() {
                            @Override
                            public void onCLickItem(Datum datum) {
                                Intent intent = new Intent(QuangCaoActivity.this, WebviewActivity.class);
                                intent.putExtra(Const.key_content,datum.getContent().getRendered());
                                intent.putExtra(Const.KEY_TITLE,datum.getTitle().getRendered());
                                intent.putExtra("mua",false);
                                startActivity(intent);

                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<QuangCaoResponse> call, Throwable t) {
                    Util.dismissProgressDialog();
                    Util.showDialogErrors(QuangCaoActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                        @Override
                        public void onClick() {

                        }
                    });
                }
            });
        } else {
            Util.showDialogErrors(this, getResources().getString(R.string.check_internet), true, new OnTryAgainClickListener() {
                @Override
                public void onClick() {

                }
            });
        }
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        swiprefresh.setRefreshing(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swiprefresh.setRefreshing(false);
                curentPage = "1";
                numberPage = 1;
                datumArrayList.clear();
                quangCaoAdapter.notifyDataSetChanged();
                getData(id);
            }
        }, 2000L);
    }

    /**
     * Returns half the screen width in pixels from the system display metrics, for example 540 for
     * a 1080 px screen; integer division drops the odd pixel before the float conversion.
     */
    private int widthItem() {
        float itemWidth = 0;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        itemWidth = displayMetrics.widthPixels / 2;
        return (int) (itemWidth);
    }
}
