/*
 * Assigns KetQuaActivity's navigation bar and result list from a root view and clears both on
 * unbind. The one-argument constructor uses the window's decor view, so it must run after
 * setContentView.
 */
package com.example.apptienghan2.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.apptienghan2.R;
import com.example.apptienghan2.customview.NavigationBar;

public class KetQuaActivity_ViewBinding implements Unbinder {
  private KetQuaActivity target;

  public KetQuaActivity_ViewBinding(KetQuaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KetQuaActivity_ViewBinding(KetQuaActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field description if the id is missing or the view has the wrong
    // type.
    target.nvBar = Utils.findRequiredViewAsType(source, R.id.nv_bar, "field 'nvBar'", NavigationBar.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KetQuaActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvBar = null;
    target.rcvResult = null;
  }
}
