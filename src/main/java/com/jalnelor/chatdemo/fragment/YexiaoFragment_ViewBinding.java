/*
 * Binds YexiaoFragment's two grid views into its fields and later clears them. The constructor
 * looks up each view by id and fails if it is missing or not a GridView. unbind then nulls both
 * fields, and only once.
 */
package com.jalnelor.chatdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class YexiaoFragment_ViewBinding implements Unbinder {
    private YexiaoFragment target;

    @UiThread
    public YexiaoFragment_ViewBinding(YexiaoFragment target, View source) {
        this.target = target;

        target.allGridall1 = Utils.findRequiredViewAsType(source, R.id.all_gridall1, "field 'allGridall1'", GridView.class);
        target.allGridall2 = Utils.findRequiredViewAsType(source, R.id.all_gridall2, "field 'allGridall2'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YexiaoFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allGridall1 = null;
        target.allGridall2 = null;
    }
}
