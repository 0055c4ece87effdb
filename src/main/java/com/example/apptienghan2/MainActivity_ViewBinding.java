/*
 * Connects a MainActivity to the views in its layout and sends taps on many of those views to one
 * handler. The constructor looks up each view by id in a root view, casts it, and stores it in a
 * field of the activity. For the clickable views it also keeps the view in a field of its own and
 * attaches a debouncing listener that calls target.onViewClicked(v). The method unbind() reverses
 * this: it clears the activity fields, detaches every listener and drops the kept views. It can
 * run only once per binding.
 */
package com.example.apptienghan2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.denzcoskun.imageslider.ImageSlider;
import com.example.apptienghan2.customview.RoundRectCornerImageView;
import com.google.android.gms.ads.AdView;

/**
 * One instance belongs to one activity. Its state lives from the constructor call until unbind().
 */
public class MainActivity_ViewBinding implements Unbinder {

    /**
     * This is non-null from construction until unbind() runs. unbind() checks it to detect a
     * second call.
     */
    private MainActivity target;

    /**
     * Each View field ending in "View" holds a view that got a click listener here. unbind() uses
     * it to remove that listener later, after the activity's own field has already been set to
     * null.
     */
    private View tvHomeView;

    private View tvShareView;

    private View tvFacebookView;

    private View tvYoutubeView;

    private View btnWatchVideoView;

    private View tvBuyAppView;

    private View linearLeftView;

    private View btnLop1View;

    private View btnLop2View;

    private View btnLop3View;

    private View btnLop4View;

    private View btnLop5View;

    private View btnLop6View;

    private View btnLoginView;

    private View tvLogoutView;

    private View btnQuangcaoView;

    private View btnApphqlView;

    /**
     * Searches the whole window's decor view. The activity must already have set its content view
     * before this call, or the required lookups below will not find their ids.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails when its id is missing from source. The quoted description string
     * identifies the field, and the handler where there is one, in that failure. Binding stops at
     * the first missing view, so any fields after it stay unset.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // This is the pattern for every clickable view. It finds the plain View, casts it into the
        // activity field, keeps the same View in a local field, and attaches the listener. The
        // uncast View is kept because only a View is needed for setOnClickListener.
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
        target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
        tvHomeView = view;
        // Every listener in this constructor forwards to the same onViewClicked(v), so that method
        // must tell the views apart, for example by v.getId(). The debouncing base class drops a
        // click that arrives while an earlier click is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous class captures the final parameter target. So each view holds a
                // reference to the activity until unbind() clears its listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_facebook, "field 'tvFacebook' and method 'onViewClicked'");
        target.tvFacebook = Utils.castView(view, R.id.tv_facebook, "field 'tvFacebook'", TextView.class);
        tvFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_youtube, "field 'tvYoutube' and method 'onViewClicked'");
        target.tvYoutube = Utils.castView(view, R.id.tv_youtube, "field 'tvYoutube'", TextView.class);
        tvYoutubeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no handler are found and cast in one call. No local View field is kept for
        // them, so unbind() only sets their activity field to null.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.btnXu = Utils.findRequiredViewAsType(source, R.id.btn_xu, "field 'btnXu'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_watch_video, "field 'btnWatchVideo' and method 'onViewClicked'");
        target.btnWatchVideo = Utils.castView(view, R.id.btn_watch_video, "field 'btnWatchVideo'", LinearLayout.class);
        btnWatchVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast fails if the view with this id is not an AdView. Every typed lookup here has
        // the same requirement for its stated class.
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_app, "field 'tvBuyApp' and method 'onViewClicked'");
        target.tvBuyApp = Utils.castView(view, R.id.tv_buy_app, "field 'tvBuyApp'", TextView.class);
        tvBuyAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_left, "field 'linearLeft' and method 'onViewClicked'");
        target.linearLeft = Utils.castView(view, R.id.linear_left, "field 'linearLeft'", LinearLayout.class);
        linearLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lop1, "field 'btnLop1' and method 'onViewClicked'");
        target.btnLop1 = Utils.castView(view, R.id.btn_lop1, "field 'btnLop1'", LinearLayout.class);
        btnLop1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lop2, "field 'btnLop2' and method 'onViewClicked'");
        target.btnLop2 = Utils.castView(view, R.id.btn_lop2, "field 'btnLop2'", LinearLayout.class);
        btnLop2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lookups run in the order written, not grouped by kind. This image view is bound between
        // the btn_lop2 and btn_lop3 handlers.
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", RoundRectCornerImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_lop3, "field 'btnLop3' and method 'onViewClicked'");
        target.btnLop3 = Utils.castView(view, R.id.btn_lop3, "field 'btnLop3'", LinearLayout.class);
        btnLop3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This second image view likewise sits between the btn_lop3 and btn_lop4 bindings.
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", RoundRectCornerImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_lop4, "field 'btnLop4' and method 'onViewClicked'");
        target.btnLop4 = Utils.castView(view, R.id.btn_lop4, "field 'btnLop4'", LinearLayout.class);
        btnLop4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lop5, "field 'btnLop5' and method 'onViewClicked'");
        target.btnLop5 = Utils.castView(view, R.id.btn_lop5, "field 'btnLop5'", LinearLayout.class);
        btnLop5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lop6, "field 'btnLop6' and method 'onViewClicked'");
        target.btnLop6 = Utils.castView(view, R.id.btn_lop6, "field 'btnLop6'", LinearLayout.class);
        btnLop6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view has no listener, unlike btn_watch_video, even though both are LinearLayouts.
        target.llWatch = Utils.findRequiredViewAsType(source, R.id.llWatch, "field 'llWatch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_quangcao, "field 'btnQuangcao' and method 'onViewClicked'");
        target.btnQuangcao = Utils.castView(view, R.id.btn_quangcao, "field 'btnQuangcao'", Button.class);
        btnQuangcaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id btn_apphqlt feeds the activity field btnApphqlt, while the kept view goes into
        // btnApphqlView.
        view = Utils.findRequiredView(source, R.id.btn_apphqlt, "field 'btnApphqlt' and method 'onViewClicked'");
        target.btnApphqlt = Utils.castView(view, R.id.btn_apphqlt, "field 'btnApphqlt'", Button.class);
        btnApphqlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last lookup. If it fails, every earlier field and listener is already set.
        target.imageSlider = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'imageSlider'", ImageSlider.class);
    }

    /**
     * Call this at most once, and after the constructor has finished. The listener fields are
     * dereferenced without null checks.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call throws here, before any field is touched. This leaves the already-cleared
        // state unchanged.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The guard field is cleared before the rest of the work. Even if a later step throws, a
        // repeat call then fails at the check above instead of running again.
        this.target = null;
        // Each view field that the constructor set on the activity is set back to null. The
        // activity then no longer reaches the view tree through these fields.
        target.toolbar = null;
        target.tvHome = null;
        target.tvShare = null;
        target.tvFacebook = null;
        target.tvYoutube = null;
        target.tvTime = null;
        target.drawerLayout = null;
        target.btnXu = null;
        target.btnWatchVideo = null;
        target.adView = null;
        target.linearBottom = null;
        target.tvBuyApp = null;
        target.linearLeft = null;
        target.btnLop1 = null;
        target.btnLop2 = null;
        target.imageView1 = null;
        target.btnLop3 = null;
        target.imageView2 = null;
        target.btnLop4 = null;
        target.btnLop5 = null;
        target.btnLop6 = null;
        target.llWatch = null;
        target.btnLogin = null;
        target.tvName = null;
        target.tvLogout = null;
        target.btnQuangcao = null;
        target.btnApphqlt = null;
        target.imageSlider = null;
        // Detaching the listener removes the view's reference to the anonymous class, and through
        // it to the activity. The kept View is then dropped, so the binding holds no views either.
        this.tvHomeView.setOnClickListener(null);
        this.tvHomeView = null;
        this.tvShareView.setOnClickListener(null);
        this.tvShareView = null;
        this.tvFacebookView.setOnClickListener(null);
        this.tvFacebookView = null;
        this.tvYoutubeView.setOnClickListener(null);
        this.tvYoutubeView = null;
        this.btnWatchVideoView.setOnClickListener(null);
        this.btnWatchVideoView = null;
        this.tvBuyAppView.setOnClickListener(null);
        this.tvBuyAppView = null;
        this.linearLeftView.setOnClickListener(null);
        this.linearLeftView = null;
        this.btnLop1View.setOnClickListener(null);
        this.btnLop1View = null;
        this.btnLop2View.setOnClickListener(null);
        this.btnLop2View = null;
        this.btnLop3View.setOnClickListener(null);
        this.btnLop3View = null;
        this.btnLop4View.setOnClickListener(null);
        this.btnLop4View = null;
        this.btnLop5View.setOnClickListener(null);
        this.btnLop5View = null;
        this.btnLop6View.setOnClickListener(null);
        this.btnLop6View = null;
        this.btnLoginView.setOnClickListener(null);
        this.btnLoginView = null;
        this.tvLogoutView.setOnClickListener(null);
        this.tvLogoutView = null;
        this.btnQuangcaoView.setOnClickListener(null);
        this.btnQuangcaoView = null;
        // This is the last listener to be cleared. It pairs with the btn_apphqlt binding in the
        // constructor.
        this.btnApphqlView.setOnClickListener(null);
        this.btnApphqlView = null;
    }
}
