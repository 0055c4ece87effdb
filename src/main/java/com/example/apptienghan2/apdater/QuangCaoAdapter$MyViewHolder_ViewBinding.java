/*
 * Fills the four view fields of a QuangCaoAdapter.MyViewHolder from its item view and clears them
 * in unbind. This is the binding that ButterKnife.bind(this, itemView) uses for that holder. Each
 * lookup throws if the item view lacks the id or the view has another type.
 */
package com.example.apptienghan2.apdater;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.apptienghan2.R;

public class QuangCaoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuangCaoAdapter.MyViewHolder target;

  public QuangCaoAdapter$MyViewHolder_ViewBinding(QuangCaoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imvThumb = Utils.findRequiredViewAsType(source, R.id.imvThumb, "field 'imvThumb'", ImageView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tvProduct, "field 'tvProduct'", TextView.class);
    target.rlItemProduct = Utils.findRequiredViewAsType(source, R.id.rlItemProduct, "field 'rlItemProduct'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    QuangCaoAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvThumb = null;
    target.tvProduct = null;
    target.rlItemProduct = null;
    target.tvPrice = null;
  }
}
