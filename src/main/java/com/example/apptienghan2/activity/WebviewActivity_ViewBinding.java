/*
 * Looks up WebviewActivity's web view, navigation bar and ad view by id under a root view and
 * stores them in the activity's fields; unbind sets them back to null. Each lookup throws if the
 * id is missing or the view has a different type.
 */
package com.example.apptienghan2.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.apptienghan2.R;
import com.example.apptienghan2.customview.NavigationBar;
import com.google.android.gms.ads.AdView;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // Because the search starts at the decor view, setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.nvBar = Utils.findRequiredViewAsType(source, R.id.nv_bar, "field 'nvBar'", NavigationBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    // Clearing target first makes a second unbind fail at once with IllegalStateException instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.nvBar = null;
    target.adView = null;
  }
}
