/*
 * ButterKnife binding for WendaFragment: it finds the list view for the fragment's field and
 * attaches click listeners to two views that both call onViewClicked. The two clicked views are
 * kept so unbind can remove their listeners as well as null the field.
 */
package com.jalnelor.chatdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.widget.MyListView;

public class WendaFragment_ViewBinding implements Unbinder {
  private WendaFragment target;

  private View wendaImageView;

  private View gengduoView;

  @UiThread
  public WendaFragment_ViewBinding(final WendaFragment target, View source) {
    this.target = target;

    View view;
    target.wendaListview = Utils.findRequiredViewAsType(source, R.id.wenda_listview, "field 'wendaListview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.wenda_image, "method 'onViewClicked'");
    wendaImageView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable runs, so a quick
    // double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gengduo, "method 'onViewClicked'");
    gengduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WendaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wendaListview = null;

    // Removing the listeners stops the views calling back into a fragment whose bindings are
    // cleared.
    wendaImageView.setOnClickListener(null);
    wendaImageView = null;
    gengduoView.setOnClickListener(null);
    gengduoView = null;
  }
}
