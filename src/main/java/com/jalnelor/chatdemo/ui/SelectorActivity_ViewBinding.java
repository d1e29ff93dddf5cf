/*
 * Binds eleven clickable views of SelectorActivity's layout to its single onViewClicked handler
 * through ButterKnife, and undoes that binding. The constructor looks up each required id under
 * the source view and keeps the view in a field. It gives each view a DebouncingOnClickListener
 * that passes the clicked view on, so onViewClicked must tell the views apart by the view it
 * receives. unbind clears the target, then every listener and field. It can run only once per
 * binding, after the constructor has finished.
 */
package com.jalnelor.chatdemo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnelor.chatdemo.R;

public class SelectorActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is what marks the bindings as
   * cleared, so a second unbind throws.
   */
  private SelectorActivity target;

  /**
   * Each view field is kept only so that unbind can detach its listener; nothing else reads it.
   */
  private View shuguoView;

  private View selectorBackView;

  private View dianxinView;

  private View zhushiView;

  private View youzhiView;

  private View roudanView;

  private View naiView;

  private View yinliaoView;

  private View jianguoView;

  private View qitaView;

  private View tiaoweipinView;

  @UiThread
  public SelectorActivity_ViewBinding(SelectorActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set;
    // otherwise findRequiredView finds no view and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectorActivity_ViewBinding(final SelectorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing under source, with this
    // description in its message, so a layout without any one of these ids fails here rather than
    // at click time.
    view = Utils.findRequiredView(source, R.id.shuguo, "method 'onViewClicked'");
    shuguoView = view;
    // ButterKnife's debouncer is shared by all its listeners: after one accepted click, further
    // clicks on any bound view are dropped until the main looper runs the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view goes to the same onViewClicked as the category views, so that handler must
    // branch on the view's id to go back instead of selecting.
    view = Utils.findRequiredView(source, R.id.selector_back, "method 'onViewClicked'");
    selectorBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianxin, "method 'onViewClicked'");
    dianxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhushi, "method 'onViewClicked'");
    zhushiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youzhi, "method 'onViewClicked'");
    youzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roudan, "method 'onViewClicked'");
    roudanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nai, "method 'onViewClicked'");
    naiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinliao, "method 'onViewClicked'");
    yinliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianguo, "method 'onViewClicked'");
    jianguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qita, "method 'onViewClicked'");
    qitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiaoweipin, "method 'onViewClicked'");
    tiaoweipinView = view;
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
    SelectorActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind throws without touching the
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    shuguoView.setOnClickListener(null);
    shuguoView = null;
    selectorBackView.setOnClickListener(null);
    selectorBackView = null;
    dianxinView.setOnClickListener(null);
    dianxinView = null;
    zhushiView.setOnClickListener(null);
    zhushiView = null;
    youzhiView.setOnClickListener(null);
    youzhiView = null;
    roudanView.setOnClickListener(null);
    roudanView = null;
    naiView.setOnClickListener(null);
    naiView = null;
    yinliaoView.setOnClickListener(null);
    yinliaoView = null;
    jianguoView.setOnClickListener(null);
    jianguoView = null;
    qitaView.setOnClickListener(null);
    qitaView = null;
    tiaoweipinView.setOnClickListener(null);
    tiaoweipinView = null;
  }
}
