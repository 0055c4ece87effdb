/*
 * Connects DetailTopikActivity's fields to the views of its layout and sends clicks on the
 * grammar, writing, exam and watch-video views to its single onViewClicked method. The constructor
 * finds every view under one root and keeps the four clickable ones so that unbind can detach
 * their listeners. unbind clears the fields and then those listeners. An instance is bound once
 * and unbound at most once.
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

public class DetailTopikActivity_ViewBinding implements Unbinder {
  private DetailTopikActivity target;

  private View btnGrammarView;

  private View btnWriteView;

  private View btnExamView;

  private View btnWatchVideoView;

  public DetailTopikActivity_ViewBinding(DetailTopikActivity target) {
    // The decor view is the root of the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public DetailTopikActivity_ViewBinding(final DetailTopikActivity target, View source) {
    this.target = target;

    View view;
    target.nvBar = Utils.findRequiredViewAsType(source, R.id.nv_bar, "field 'nvBar'", NavigationBar.class);
    // The lookup throws, with this text in its message, if the layout lacks the id, so a renamed
    // id fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.btn_grammar, "field 'btnGrammar' and method 'onViewClicked'");
    target.btnGrammar = Utils.castView(view, R.id.btn_grammar, "field 'btnGrammar'", Button.class);
    btnGrammarView = view;
    // ButterKnife's debouncing listener drops a click that arrives, on any such listener, before
    // the main thread has re-enabled clicks after the previous one, which stops a quick double tap
    // from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_write, "field 'btnWrite' and method 'onViewClicked'");
    target.btnWrite = Utils.castView(view, R.id.btn_write, "field 'btnWrite'", Button.class);
    btnWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exam, "field 'btnExam' and method 'onViewClicked'");
    target.btnExam = Utils.castView(view, R.id.btn_exam, "field 'btnExam'", Button.class);
    btnExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnXu is bound as a plain field with no listener, matching the ids listed in the activity's
    // @OnClick.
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
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.llWatch = Utils.findRequiredViewAsType(source, R.id.llWatch, "field 'llWatch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailTopikActivity target = this.target;
    // target is cleared before the fields, so a repeat call fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvBar = null;
    target.btnGrammar = null;
    target.btnWrite = null;
    target.btnExam = null;
    target.btnXu = null;
    target.btnWatchVideo = null;
    target.tvTime = null;
    target.adView = null;
    target.linearBottom = null;
    target.llWatch = null;

    // The saved View references are separate from the activity's fields, so they can still reach
    // the views to remove the listeners after those fields are nulled.
    btnGrammarView.setOnClickListener(null);
    btnGrammarView = null;
    btnWriteView.setOnClickListener(null);
    btnWriteView = null;
    btnExamView.setOnClickListener(null);
    btnExamView = null;
    btnWatchVideoView.setOnClickListener(null);
    btnWatchVideoView = null;
  }
}
