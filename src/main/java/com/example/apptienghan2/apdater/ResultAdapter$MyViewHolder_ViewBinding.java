/*
 * Fills a ResultAdapter.MyViewHolder's seven text views from its item view: the question, an id
 * label, four answer options and the correct answer. unbind clears them again. Every lookup is
 * required, so a missing id or a view that is not a TextView throws during construction. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.example.apptienghan2.apdater;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.apptienghan2.R;

public class ResultAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ResultAdapter.MyViewHolder target;

  public ResultAdapter$MyViewHolder_ViewBinding(ResultAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvCauHoi = Utils.findRequiredViewAsType(source, R.id.tv_CauHoi, "field 'tvCauHoi'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_ID, "field 'tvID'", TextView.class);
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_A, "field 'tvA'", TextView.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_B, "field 'tvB'", TextView.class);
    target.tvC = Utils.findRequiredViewAsType(source, R.id.tv_C, "field 'tvC'", TextView.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_D, "field 'tvD'", TextView.class);
    target.tvDapan = Utils.findRequiredViewAsType(source, R.id.tv_dapan, "field 'tvDapan'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes the guard above catch a repeated call.
    this.target = null;

    target.tvCauHoi = null;
    target.tvID = null;
    target.tvA = null;
    target.tvB = null;
    target.tvC = null;
    target.tvD = null;
    target.tvDapan = null;
  }
}
