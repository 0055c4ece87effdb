/*
 * Binds the two views DetailLessionActivity uses, its navigation bar and its content text, and
 * clears them on unbind; no click listeners need detaching. Each lookup fails with an error naming
 * the field if its id is missing from the layout, and a second unbind throws.
 */
package com.example.apptienghan2.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.apptienghan2.R;
import com.example.apptienghan2.customview.NavigationBar;

public class DetailLessionActivity_ViewBinding implements Unbinder {
  private DetailLessionActivity target;

  public DetailLessionActivity_ViewBinding(DetailLessionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailLessionActivity_ViewBinding(DetailLessionActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.nvBar = Utils.findRequiredViewAsType(source, R.id.nv_bar, "field 'nvBar'", NavigationBar.class);
  }

  @Override
  public void unbind() {
    DetailLessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.nvBar = null;
  }
}
