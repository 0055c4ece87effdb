/*
 * Connects LuyenVietDetailActivity's nvBar and its two buttons to views under a root view and
 * sends taps on both buttons to target.onViewClicked. Each id is looked up as required, so a
 * layout without one of them fails while binding. unbind nulls the three target fields, removes
 * the two listeners through the kept view references, and throws if called twice.
 */
package com.example.apptienghan2.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.apptienghan2.R;
import com.example.apptienghan2.customview.NavigationBar;

public class LuyenVietDetailActivity_ViewBinding implements Unbinder {
  private LuyenVietDetailActivity target;

  /**
   * Held separately so unbind can detach the listeners after the target's button fields are
   * cleared.
   */
  private View btnMaucauView;
  private View btnBaithamkhaoView;

  public LuyenVietDetailActivity_ViewBinding(LuyenVietDetailActivity target) {
    // Decor-view root: the views are found only once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LuyenVietDetailActivity_ViewBinding(final LuyenVietDetailActivity target, View source) {
    this.target = target;

    target.nvBar = Utils.findRequiredViewAsType(source, R.id.nv_bar, "field 'nvBar'", NavigationBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_maucau, "field 'btnMaucau' and method 'onViewClicked'");
    target.btnMaucau = Utils.castView(view, R.id.btn_maucau, "field 'btnMaucau'", Button.class);
    btnMaucauView = view;
    // Debounced listener, so rapid repeat taps are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_baithamkhao, "field 'btnBaithamkhao' and method 'onViewClicked'");
    target.btnBaithamkhao = Utils.castView(view, R.id.btn_baithamkhao, "field 'btnBaithamkhao'", Button.class);
    btnBaithamkhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LuyenVietDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvBar = null;
    target.btnMaucau = null;
    target.btnBaithamkhao = null;

    btnMaucauView.setOnClickListener(null);
    btnMaucauView = null;
    btnBaithamkhaoView.setOnClickListener(null);
    btnBaithamkhaoView = null;
  }
}
