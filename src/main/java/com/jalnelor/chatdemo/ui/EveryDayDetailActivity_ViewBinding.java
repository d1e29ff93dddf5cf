/*
 * Connects the recipe detail layout to EveryDayDetailActivity. The constructor looks up each view
 * by id in the source view, stores it in the activity's field and hooks the back button to
 * onViewClicked. unbind undoes all of this. ButterKnife.bind in the activity finds this class by
 * its name.
 */
package com.jalnelor.chatdemo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class EveryDayDetailActivity_ViewBinding implements Unbinder {
  private EveryDayDetailActivity target;

  private View backView;

  @UiThread
  public EveryDayDetailActivity_ViewBinding(EveryDayDetailActivity target) {
    // With only the activity given, the whole window's decor view is searched, so views anywhere
    // in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDayDetailActivity_ViewBinding(final EveryDayDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so layout mismatches show up at bind time instead of as null fields.
    target.particularsBanner = Utils.findRequiredViewAsType(source, R.id.particulars_banner, "field 'particularsBanner'", ImageView.class);
    target.particularsName = Utils.findRequiredViewAsType(source, R.id.particulars_name, "field 'particularsName'", TextView.class);
    target.caiContent = Utils.findRequiredViewAsType(source, R.id.cai_content, "field 'caiContent'", TextView.class);
    target.particularsLl1 = Utils.findRequiredViewAsType(source, R.id.particulars_ll1, "field 'particularsLl1'", LinearLayout.class);
    target.particularsLl2 = Utils.findRequiredViewAsType(source, R.id.particulars_ll2, "field 'particularsLl2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDayDetailActivity target = this.target;
    // A second unbind is an error. The local copy lets the activity's fields be cleared after this
    // binding has dropped its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.particularsBanner = null;
    target.particularsName = null;
    target.caiContent = null;
    target.particularsLl1 = null;
    target.particularsLl2 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
