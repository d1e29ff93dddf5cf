/*
 * ButterKnife binding for WancanFragment: the constructor looks up both grids in the inflated view
 * and writes them into the fragment's fields, and unbind writes null back.
 */
package com.jalnelor.chatdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class WancanFragment_ViewBinding implements Unbinder {
  private WancanFragment target;

  @UiThread
  public WancanFragment_ViewBinding(WancanFragment target, View source) {
    this.target = target;

    target.allGridall1 = Utils.findRequiredViewAsType(source, R.id.all_gridall1, "field 'allGridall1'", GridView.class);
    target.allGridall2 = Utils.findRequiredViewAsType(source, R.id.all_gridall2, "field 'allGridall2'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WancanFragment target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allGridall1 = null;
    target.allGridall2 = null;
  }
}
