/*
 * Connects TitleActivity's fields to views found under a source view. Taps on the coin button and
 * on the watch-video row both go to the one target.onViewClicked, which gets the tapped view. The
 * one-argument constructor searches the activity window's decor view. unbind may run only once; it
 * nulls all eight fields and removes both click listeners.
 */
package com.example.apptienghan2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.apptienghan2.R;
import com.example.apptienghan2.customview.NavigationBar;
import com.google.android.gms.ads.AdView;

/**
 * Binds TitleActivity's views to its fields and routes the coin and watch-video clicks to
 * target.onViewClicked.
 */
public class TitleActivity_ViewBinding implements Unbinder {
  private TitleActivity target;

  /**
   * Views that carry listeners are also kept here, apart from the activity's fields, so unbind can
   * detach them after those fields are nulled.
   */
  private View btnXuView;

  private View btnWatchVideoView;

  public TitleActivity_ViewBinding(TitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TitleActivity_ViewBinding(final TitleActivity target, View source) {
    this.target = target;

    View view;
    target.nvBar = Utils.findRequiredViewAsType(source, R.id.nv_bar, "field 'nvBar'", NavigationBar.class);
    target.rcvTranslate = Utils.findRequiredViewAsType(source, R.id.rcv_translate, "field 'rcvTranslate'", RecyclerView.class);
    // If btn_xu is missing or is not a Button, construction fails with a message naming both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.btn_xu, "field 'btnXu' and method 'onViewClicked'");
    target.btnXu = Utils.castView(view, R.id.btn_xu, "field 'btnXu'", Button.class);
    btnXuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The shared local view is reused here. btnXuView already holds the first button, so
    // overwriting the local loses nothing.
    view = Utils.findRequiredView(source, R.id.btn_watch_video, "field 'btnWatchVideo' and method 'onViewClicked'");
    target.btnWatchVideo = Utils.castView(view, R.id.btn_watch_video, "field 'btnWatchVideo'", LinearLayout.class);
    btnWatchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views have no listeners; they are only typed and stored.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.llWatch = Utils.findRequiredViewAsType(source, R.id.llWatch, "field 'llWatch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TitleActivity target = this.target;
    // A second unbind throws instead of clearing an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvBar = null;
    target.rcvTranslate = null;
    target.btnXu = null;
    target.btnWatchVideo = null;
    target.adView = null;
    target.tvTime = null;
    target.linearBottom = null;
    target.llWatch = null;
    // Listeners are removed through the stored views, because target.btnXu and
    // target.btnWatchVideo are already null at this point.
    btnXuView.setOnClickListener(null);
    btnXuView = null;
    btnWatchVideoView.setOnClickListener(null);
    btnWatchVideoView = null;
  }
}
