/*
 * Binds the WebView and toolbar of MyWebViewActivity into its fields, searching the window's decor
 * view unless a root view is given, and sets both back to null on unbind. A missing view or a
 * wrong type throws during construction.
 */
package com.synedex.coach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synedex.coach.R;
import com.synedex.coach.view.widget.GuaguaToolBar;

public class MyWebViewActivity_ViewBinding implements Unbinder {
  private MyWebViewActivity target;

  @UiThread
  public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebViewActivity_ViewBinding(MyWebViewActivity target, View source) {
    this.target = target;

    target.myWebView = Utils.findRequiredViewAsType(source, R.id.my_webView, "field 'myWebView'", WebView.class);
    target.toolCarMyWebview = Utils.findRequiredViewAsType(source, R.id.tool_car_my_webview, "field 'toolCarMyWebview'", GuaguaToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is cleared, any repeat call to unbind hits the null check above and throws
    // IllegalStateException.
    this.target = null;

    target.myWebView = null;
    target.toolCarMyWebview = null;
  }
}
