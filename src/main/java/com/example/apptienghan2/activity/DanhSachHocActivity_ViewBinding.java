/*
 * Binds the views of a DanhSachHocActivity layout to that activity's fields and sends clicks on
 * two of them to its onViewClicked method, in the way ButterKnife bindings work. The constructor
 * finds every view under one root and keeps the clickable ones so that unbind can detach their
 * listeners. unbind then clears both the activity fields and those listeners. Each instance binds
 * once and may be unbound once.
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

public class DanhSachHocActivity_ViewBinding implements Unbinder {
  private DanhSachHocActivity target;

  private View btnXuView;

  private View btnWatchVideoView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content layout
   * can be found; call this only after setContentView.
   */
  public DanhSachHocActivity_ViewBinding(DanhSachHocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DanhSachHocActivity_ViewBinding(final DanhSachHocActivity target, View source) {
    this.target = target;

    View view;
    target.nvBar = Utils.findRequiredViewAsType(source, R.id.nv_bar, "field 'nvBar'", NavigationBar.class);
    target.rcvTranslate = Utils.findRequiredViewAsType(source, R.id.rcv_translate, "field 'rcvTranslate'", RecyclerView.class);
    // btnXu is fetched as a plain View first so one reference can be cast into the field, kept for
    // unbind and given the click listener. The quoted text only appears in the error raised when
    // the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_xu, "field 'btnXu' and method 'onViewClicked'");
    target.btnXu = Utils.castView(view, R.id.btn_xu, "field 'btnXu'", Button.class);
    btnXuView = view;
    // Both listeners forward to the same onViewClicked, which must tell the buttons apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watch_video, "field 'btnWatchVideo' and method 'onViewClicked'");
    target.btnWatchVideo = Utils.castView(view, R.id.btn_watch_video, "field 'btnWatchVideo'", LinearLayout.class);
    btnWatchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.llWatch = Utils.findRequiredViewAsType(source, R.id.llWatch, "field 'llWatch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DanhSachHocActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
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

    // Removing the listeners drops the captured reference to the activity that each anonymous
    // listener holds.
    btnXuView.setOnClickListener(null);
    btnXuView = null;
    btnWatchVideoView.setOnClickListener(null);
    btnWatchVideoView = null;
  }
}
