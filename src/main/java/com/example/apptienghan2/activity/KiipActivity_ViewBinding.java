/*
 * Connects KiipActivity's annotated fields to views found under a root view and routes taps on the
 * guide, translate and watch-video buttons to target.onViewClicked. The constructor looks up every
 * id as a required view, so a layout missing one fails at bind time rather than later with a null
 * field. unbind reverses all of it once: it nulls every target field, detaches the three click
 * listeners through separately kept view references, and refuses a second call.
 */
package com.example.apptienghan2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.apptienghan2.R;
import com.example.apptienghan2.customview.NavigationBar;
import com.google.android.gms.ads.AdView;

public class KiipActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value marks the bindings as already released.
   */
  private KiipActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View btnHuongDanView;
  private View btnDichView;
  private View btnWatchVideoView;

  public KiipActivity_ViewBinding(KiipActivity target) {
    // Uses the window's decor view as the root, so it only finds the views after setContentView
    // has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public KiipActivity_ViewBinding(final KiipActivity target, View source) {
    this.target = target;

    target.nvBar = Utils.findRequiredViewAsType(source, R.id.nv_bar, "field 'nvBar'", NavigationBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_huong_dan, "field 'btnHuongDan' and method 'onViewClicked'");
    target.btnHuongDan = Utils.castView(view, R.id.btn_huong_dan, "field 'btnHuongDan'", Button.class);
    btnHuongDanView = view;
    // Debounced listener: rapid repeat taps are dropped, and every accepted tap lands in the
    // single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dich, "field 'btnDich' and method 'onViewClicked'");
    target.btnDich = Utils.castView(view, R.id.btn_dich, "field 'btnDich'", Button.class);
    btnDichView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnXu, tvTime, adView, linearBottom and llWatch are bound without any listener.
    target.btnXu = Utils.findRequiredViewAsType(source, R.id.btn_xu, "field 'btnXu'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_watch_video, "field 'btnWatchVideo' and method 'onViewClicked'");
    target.btnWatchVideo = Utils.castView(view, R.id.btn_watch_video, "field 'btnWatchVideo'", Button.class);
    btnWatchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.llWatch = Utils.findRequiredViewAsType(source, R.id.llWatch, "field 'llWatch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KiipActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvBar = null;
    target.btnHuongDan = null;
    target.btnDich = null;
    target.btnXu = null;
    target.btnWatchVideo = null;
    target.tvTime = null;
    target.adView = null;
    target.linearBottom = null;
    target.llWatch = null;

    btnHuongDanView.setOnClickListener(null);
    btnHuongDanView = null;
    btnDichView.setOnClickListener(null);
    btnDichView = null;
    btnWatchVideoView.setOnClickListener(null);
    btnWatchVideoView = null;
  }
}
