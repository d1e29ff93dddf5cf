/*
 * Binds XiawuchaFragment's two GridView fields from the inflated view by id, and clears them
 * again. The constructor fills allGridall1 and allGridall2 through Utils.findRequiredViewAsType.
 * unbind nulls both fields and drops target, so a second call to unbind throws
 * IllegalStateException.
 */
package com.jalnelor.chatdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class XiawuchaFragment_ViewBinding implements Unbinder {
  private XiawuchaFragment target;

  @UiThread
  public XiawuchaFragment_ViewBinding(XiawuchaFragment target, View source) {
    this.target = target;

    target.allGridall1 = Utils.findRequiredViewAsType(source, R.id.all_gridall1, "field 'allGridall1'", GridView.class);
    target.allGridall2 = Utils.findRequiredViewAsType(source, R.id.all_gridall2, "field 'allGridall2'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiawuchaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allGridall1 = null;
    target.allGridall2 = null;
  }
}
