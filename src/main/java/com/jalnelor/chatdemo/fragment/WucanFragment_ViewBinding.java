/*
 * Finds WucanFragment's two grids by id in the inflated layout and assigns them to its fields,
 * then clears those fields on unbind; unbinding twice throws.
 */
package com.jalnelor.chatdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class WucanFragment_ViewBinding implements Unbinder {
  private WucanFragment target;

  @UiThread
  public WucanFragment_ViewBinding(WucanFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is absent or the view is not a
    // GridView.
    target.allGridall1 = Utils.findRequiredViewAsType(source, R.id.all_gridall1, "field 'allGridall1'", GridView.class);
    target.allGridall2 = Utils.findRequiredViewAsType(source, R.id.all_gridall2, "field 'allGridall2'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WucanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allGridall1 = null;
    target.allGridall2 = null;
  }
}
