/*
 * Connects QuangCaoActivity's view fields to the layout views with matching ids, and routes clicks
 * on the back image to the activity's onClick through a listener that ignores rapid repeat clicks.
 * unbind nulls those fields and detaches the click listener. A second call to unbind throws
 * IllegalStateException.
 */
package com.example.apptienghan2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.apptienghan2.R;

public class QuangCaoActivity_ViewBinding implements Unbinder {
  private QuangCaoActivity target;

  private View imgBackView;

  public QuangCaoActivity_ViewBinding(QuangCaoActivity target) {
    // With one argument, the activity's window decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public QuangCaoActivity_ViewBinding(final QuangCaoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception if the id is missing from the layout; the view
    // is kept in imgBackView so unbind can clear its listener.
    target.imgBack = Utils.castView(view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'"), R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.relayTop = Utils.findRequiredViewAsType(source, R.id.relayTop, "field 'relayTop'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rcvShopFollow = Utils.findRequiredViewAsType(source, R.id.rcv_shop_follow, "field 'rcvShopFollow'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.swiprefresh = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'swiprefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuangCaoActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvToolbar = null;
    target.relayTop = null;
    target.tvNoData = null;
    target.rcvShopFollow = null;
    target.nestedScrollView = null;
    target.swiprefresh = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
