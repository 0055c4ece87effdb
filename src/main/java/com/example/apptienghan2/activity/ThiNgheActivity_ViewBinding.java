/*
 * Connects the listening quiz screen's views to fields of the activity it is built for, and
 * forwards taps on the done button to target.onViewClicked. The one-argument constructor looks the
 * views up under the activity window's decor view. unbind clears all six fields it set and
 * detaches the click listener. It may run only once per binding.
 */
package com.example.apptienghan2.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.apptienghan2.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the listening quiz's views to its fields and routes the submit button's click to
 * target.onViewClicked.
 */
public class ThiNgheActivity_ViewBinding implements Unbinder {
  private ThiNgheActivity target;

  /**
   * Kept apart from target.floatbuttonDone so that unbind can still detach the listener after the
   * activity's field has been nulled.
   */
  private View floatbuttonDoneView;

  public ThiNgheActivity_ViewBinding(ThiNgheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThiNgheActivity_ViewBinding(final ThiNgheActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at construction if the id is missing under source or the view
    // has another type, so a layout mismatch shows up as soon as the screen opens.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tvDapAnRun = Utils.findRequiredViewAsType(source, R.id.tvDapAnRun, "field 'tvDapAnRun'", TextView.class);
    target.lineartimer = Utils.findRequiredViewAsType(source, R.id.lineartimer, "field 'lineartimer'", LinearLayout.class);
    target.recyclerviewTest = Utils.findRequiredViewAsType(source, R.id.recyclerviewTest, "field 'recyclerviewTest'", RecyclerView.class);
    // The done button is fetched once as a plain View, so the same object serves both the cast
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.floatbuttonDone, "field 'floatbuttonDone' and method 'onViewClicked'");
    target.floatbuttonDone = Utils.castView(view, R.id.floatbuttonDone, "field 'floatbuttonDone'", FloatingActionButton.class);
    floatbuttonDoneView = view;
    // DebouncingOnClickListener ignores repeat taps until the main thread has handled the first
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ThiNgheActivity target = this.target;
    // A second unbind throws rather than touching an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tvTimer = null;
    target.tvDapAnRun = null;
    target.lineartimer = null;
    target.recyclerviewTest = null;
    target.floatbuttonDone = null;

    floatbuttonDoneView.setOnClickListener(null);
    floatbuttonDoneView = null;
  }
}
