/*
 * Binds VocabularyActivity's view fields to views found by id under a root view, wires three of
 * those views to the activity's onViewClicked, and reverses all of it in unbind. Each required
 * lookup throws if the id is missing or the view has the wrong type, so the layout must contain
 * every listed id. The three clickable views are also kept in this object's own fields so unbind
 * can detach their listeners. unbind can run only once.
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

public class VocabularyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VocabularyActivity target;

  /**
   * Kept only so unbind can remove the listener from the btn_vocabulary_socap view; the next two
   * fields do the same for btn_vocabulary_trungcap and btn_watch_video.
   */
  private View view7f080099;

  private View view7f080098;

  private View view7f080094;

  public VocabularyActivity_ViewBinding(VocabularyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VocabularyActivity_ViewBinding(final VocabularyActivity target, View source) {
    this.target = target;

    target.nvBar = Utils.findRequiredViewAsType(source, R.id.nv_bar, "field 'nvBar'", NavigationBar.class);
    View view;
    // The lookup and the cast are separate steps so the plain View can be kept for its listener
    // while the activity field gets the typed Button.
    view = Utils.findRequiredView(source, R.id.btn_vocabulary_socap, "field 'btnVocabularySocap' and method 'onViewClicked'");
    target.btnVocabularySocap = Utils.castView(view, R.id.btn_vocabulary_socap, "field 'btnVocabularySocap'", Button.class);
    view7f080099 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has finished being handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same onViewClicked and pass the clicked view v, which lets that
        // method tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vocabulary_trungcap, "field 'btnVocabularyTrungcap' and method 'onViewClicked'");
    target.btnVocabularyTrungcap = Utils.castView(view, R.id.btn_vocabulary_trungcap, "field 'btnVocabularyTrungcap'", Button.class);
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnXu is bound without a click listener.
    target.btnXu = Utils.findRequiredViewAsType(source, R.id.btn_xu, "field 'btnXu'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_watch_video, "field 'btnWatchVideo' and method 'onViewClicked'");
    // btn_watch_video is cast to LinearLayout, so the layout must declare it as a LinearLayout or
    // a subclass.
    target.btnWatchVideo = Utils.castView(view, R.id.btn_watch_video, "field 'btnWatchVideo'", LinearLayout.class);
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.llWatch = Utils.findRequiredViewAsType(source, R.id.llWatch, "field 'llWatch'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    VocabularyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvBar = null;
    target.btnVocabularySocap = null;
    target.btnVocabularyTrungcap = null;
    target.btnXu = null;
    target.btnWatchVideo = null;
    target.adView = null;
    target.linearBottom = null;
    target.llWatch = null;
    target.tvTime = null;

    // The activity's fields are already null, but the views are still reachable through these
    // fields. Removing the listeners drops each listener's reference to the activity.
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
  }
}
