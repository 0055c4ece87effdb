/*
 * Connects GrammarActivity's fields to views found under a root view and sends clicks on four of
 * them to onViewClicked. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor looks up each required id, casts it, assigns the field and, for the
 * clickable ids, keeps the view and sets a debouncing listener. unbind reverses this: it nulls the
 * target's fields and clears the four listeners, and it throws if called a second time.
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

public class GrammarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind uses a null value here to detect a second call.
   */
  private GrammarActivity target;

  /**
   * The clickable views are kept in this class, so unbind can still remove their listeners after
   * the target's fields are nulled.
   */
  private View btnGrammarSocapView;

  private View btnGrammarTrungcapView;

  private View btnTracNghiemView;

  private View btnWatchVideoView;

  public GrammarActivity_ViewBinding(GrammarActivity target) {
    // The decor view contains the content view, so this has to run after setContentView, as in
    // GrammarActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public GrammarActivity_ViewBinding(final GrammarActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given field description if the id is missing from the layout or the view is
    // not of the requested type.
    target.nvBar = Utils.findRequiredViewAsType(source, R.id.nv_bar, "field 'nvBar'", NavigationBar.class);
    view = Utils.findRequiredView(source, R.id.btn_grammar_socap, "field 'btnGrammarSocap' and method 'onViewClicked'");
    target.btnGrammarSocap = Utils.castView(view, R.id.btn_grammar_socap, "field 'btnGrammarSocap'", Button.class);
    btnGrammarSocapView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, and the view that was clicked is
    // passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grammar_trungcap, "field 'btnGrammarTrungcap' and method 'onViewClicked'");
    target.btnGrammarTrungcap = Utils.castView(view, R.id.btn_grammar_trungcap, "field 'btnGrammarTrungcap'", Button.class);
    btnGrammarTrungcapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tracnghiem, "field 'btnTracNghiem' and method 'onViewClicked'");
    target.btnTracNghiem = Utils.castView(view, R.id.btn_tracnghiem, "field 'btnTracNghiem'", Button.class);
    btnTracNghiemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnXu is bound only as a field; it gets no click listener because its id is not in
    // onViewClicked's list.
    target.btnXu = Utils.findRequiredViewAsType(source, R.id.btn_xu, "field 'btnXu'", Button.class);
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
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.llWatch = Utils.findRequiredViewAsType(source, R.id.llWatch, "field 'llWatch'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GrammarActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvBar = null;
    target.btnGrammarSocap = null;
    target.btnGrammarTrungcap = null;
    target.btnTracNghiem = null;
    target.btnXu = null;
    target.btnWatchVideo = null;
    target.adView = null;
    target.linearBottom = null;
    target.llWatch = null;
    target.tvTime = null;

    // Clearing the listeners removes the views' references to the activity through the anonymous
    // listeners.
    btnGrammarSocapView.setOnClickListener(null);
    btnGrammarSocapView = null;
    btnGrammarTrungcapView.setOnClickListener(null);
    btnGrammarTrungcapView = null;
    btnTracNghiemView.setOnClickListener(null);
    btnTracNghiemView = null;
    btnWatchVideoView.setOnClickListener(null);
    btnWatchVideoView = null;
  }
}
