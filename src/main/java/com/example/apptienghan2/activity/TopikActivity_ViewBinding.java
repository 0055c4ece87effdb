/*
 * Wires TopikActivity's layout views into its fields. Clicks on the two TOPIK buttons and the
 * watch-video row are routed to onViewClicked. The three click targets are also kept in
 * view7f08007a, view7f08007b and view7f08007f, so unbind can later remove their listeners. unbind
 * nulls every bound field and can run only once per binding.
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

public class TopikActivity_ViewBinding implements Unbinder {
  private TopikActivity target;

  private View view7f08007a;

  private View view7f08007b;

  private View view7f08007f;

  public TopikActivity_ViewBinding(TopikActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view, which holds the
    // whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TopikActivity_ViewBinding(final TopikActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout. A renamed id therefore breaks at bind time rather than as a later null.
    target.nvBar = Utils.findRequiredViewAsType(source, R.id.nv_bar, "field 'nvBar'", NavigationBar.class);
    view = Utils.findRequiredView(source, R.id.btn_topik1, "field 'btnTopik1' and method 'onViewClicked'");
    target.btnTopik1 = Utils.castView(view, R.id.btn_topik1, "field 'btnTopik1'", Button.class);
    view7f08007a = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the earlier one has been
    // handled, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topik2, "field 'btnTopik2' and method 'onViewClicked'");
    target.btnTopik2 = Utils.castView(view, R.id.btn_topik2, "field 'btnTopik2'", Button.class);
    view7f08007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnXu = Utils.findRequiredViewAsType(source, R.id.btn_xu, "field 'btnXu'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_watch_video, "field 'btnWatchVideo' and method 'onViewClicked'");
    target.btnWatchVideo = Utils.castView(view, R.id.btn_watch_video, "field 'btnWatchVideo'", LinearLayout.class);
    view7f08007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.llWatch = Utils.findRequiredViewAsType(source, R.id.llWatch, "field 'llWatch'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TopikActivity target = this.target;
    // target is cleared right below, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvBar = null;
    target.btnTopik1 = null;
    target.btnTopik2 = null;
    target.btnXu = null;
    target.btnWatchVideo = null;
    target.adView = null;
    target.linearBottom = null;
    target.llWatch = null;
    target.tvTime = null;

    // Detaching the listeners drops their captured reference to the activity from views that may
    // outlive it.
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
    view7f08007f.setOnClickListener(null);
    view7f08007f = null;
  }
}
