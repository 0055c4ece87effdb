/*
 * Fills the single title view of a TranslateAdapter.MyViewHolder from its item view and sets it
 * back to null in unbind. The lookup throws if there is no tv_title TextView, and a second unbind
 * throws IllegalStateException.
 */
package com.example.apptienghan2.apdater;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.apptienghan2.R;

public class TranslateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TranslateAdapter.MyViewHolder target;

  public TranslateAdapter$MyViewHolder_ViewBinding(TranslateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TranslateAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
