/*
 * Looks up both grids by id in the inflated view, stores them in the fragment's fields and clears
 * those fields again on unbind.
 */
package com.jalnelor.chatdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class ZaocanFragment_ViewBinding implements Unbinder {
  private ZaocanFragment target;

  @UiThread
  public ZaocanFragment_ViewBinding(ZaocanFragment target, View source) {
    this.target = target;

    target.allGridall1 = Utils.findRequiredViewAsType(source, R.id.all_gridall1, "field 'allGridall1'", GridView.class);
    target.allGridall2 = Utils.findRequiredViewAsType(source, R.id.all_gridall2, "field 'allGridall2'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaocanFragment target = this.target;
    // Clearing target makes a repeated unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allGridall1 = null;
    target.allGridall2 = null;
  }
}
