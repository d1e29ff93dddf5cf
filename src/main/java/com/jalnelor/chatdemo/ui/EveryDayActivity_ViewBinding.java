/*
 * Connects EveryDayActivity's annotated fields and its click handler to the views of its window.
 * The constructor looks up each required view by id and stores it in the activity's field. It also
 * wraps each clickable view in a debouncing listener that forwards to onViewClicked. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may succeed only once,
 * as a second call throws.
 */
package com.jalnelor.chatdemo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class EveryDayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which marks the binding as cleared.
   */
  private EveryDayActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; the activity holds no
   * reference to them.
   */
  private View backView;

  private View wancanView;

  private View wucanView;

  private View xiawuchaView;

  private View yexiaoView;

  private View zaocanView;

  @UiThread
  public EveryDayActivity_ViewBinding(EveryDayActivity target) {
    // With no source given, the search starts from the window's decor view, so it covers the whole
    // window, including the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDayActivity_ViewBinding(final EveryDayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error. A layout change that drops an id therefore fails here at bind
    // time rather than later with a null field.
    target.zaocanTv = Utils.findRequiredViewAsType(source, R.id.zaocan_tv, "field 'zaocanTv'", TextView.class);
    target.everydayImage1 = Utils.findRequiredViewAsType(source, R.id.everyday_image1, "field 'everydayImage1'", ImageView.class);
    target.wucanTv = Utils.findRequiredViewAsType(source, R.id.wucan_tv, "field 'wucanTv'", TextView.class);
    target.everydayImage2 = Utils.findRequiredViewAsType(source, R.id.everyday_image2, "field 'everydayImage2'", ImageView.class);
    target.xiawuchaTv = Utils.findRequiredViewAsType(source, R.id.xiawucha_tv, "field 'xiawuchaTv'", TextView.class);
    target.everydayImage3 = Utils.findRequiredViewAsType(source, R.id.everyday_image3, "field 'everydayImage3'", ImageView.class);
    target.wancanTv = Utils.findRequiredViewAsType(source, R.id.wancan_tv, "field 'wancanTv'", TextView.class);
    target.everydayImage4 = Utils.findRequiredViewAsType(source, R.id.everyday_image4, "field 'everydayImage4'", ImageView.class);
    target.yexiaoTv = Utils.findRequiredViewAsType(source, R.id.yexiao_tv, "field 'yexiaoTv'", TextView.class);
    target.everydayImage5 = Utils.findRequiredViewAsType(source, R.id.everyday_image5, "field 'everydayImage5'", ImageView.class);
    target.everydayviewpager = Utils.findRequiredViewAsType(source, R.id.everyday_viewpager, "field 'everydayviewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap reaches onViewClicked once. The back button and each tab get their own instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zaocan, "method 'onViewClicked'");
    zaocanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wucan, "method 'onViewClicked'");
    wucanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiawucha, "method 'onViewClicked'");
    xiawuchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wancan, "method 'onViewClicked'");
    wancanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yexiao, "method 'onViewClicked'");
    yexiaoView = view;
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
    EveryDayActivity target = this.target;
    // Checking and clearing target first makes a second unbind throw instead of touching views
    // that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zaocanTv = null;
    target.everydayImage1 = null;
    target.wucanTv = null;
    target.everydayImage2 = null;
    target.xiawuchaTv = null;
    target.everydayImage3 = null;
    target.wancanTv = null;
    target.everydayImage4 = null;
    target.yexiaoTv = null;
    target.everydayImage5 = null;
    target.everydayviewpager = null;

    // Removing the listeners stops a late click from calling onViewClicked after the activity's
    // view fields have been set to null.
    backView.setOnClickListener(null);
    backView = null;
    zaocanView.setOnClickListener(null);
    zaocanView = null;
    wucanView.setOnClickListener(null);
    wucanView = null;
    xiawuchaView.setOnClickListener(null);
    xiawuchaView = null;
    wancanView.setOnClickListener(null);
    wancanView = null;
    yexiaoView.setOnClickListener(null);
    yexiaoView = null;
  }
}
