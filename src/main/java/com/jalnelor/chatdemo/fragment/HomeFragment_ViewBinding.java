/*
 * Binds HomeFragment's views from the fragment's root view and releases them again. The
 * constructor writes 12 RoundedImageView fields and 12 TextView fields straight into the fragment.
 * It also routes clicks on 17 views to the fragment's onViewClicked(View) and keeps each clicked
 * view in a field of its own. unbind undoes both steps in the same order: view fields first, then
 * listeners. It may run only once; a second call throws.
 */
package com.jalnelor.chatdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelor.chatdemo.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here means the binding has already been
   * released.
   */
  private HomeFragment target;

  /**
   * This and the 16 fields below each hold one clickable view, so that unbind can remove its
   * listener. Nothing else reads them.
   */
  private View homeItem1View;

  private View hongbeiGengduoView;

  private View homeReliangView;

  private View jiachangGengduoView;

  private View homeItem2View;

  private View homeItem3View;

  private View homeItem4View;

  private View mianshiGengduoView;

  private View homeItem5View;

  private View homeItem6View;

  private View homeItem7View;

  private View homeItem8View;

  private View everydayMeishiView;

  private View homeItem9View;

  private View homeItem10View;

  private View homeItem11View;

  private View homeItem12View;

  /**
   * source must contain every id listed below. Utils.findRequiredView and findRequiredViewAsType
   * throw IllegalStateException with the quoted description when an id is missing; the typed form
   * also throws when the view is of another class.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. It only carries the lookup result into the matching
    // field and listener.
    View view;
    // The binding assigns these fields directly from another class, so they cannot be private in
    // HomeFragment.
    target.homeImageview1 = Utils.findRequiredViewAsType(source, R.id.home_imageview1, "field 'homeImageview1'", RoundedImageView.class);
    target.homeImageview2 = Utils.findRequiredViewAsType(source, R.id.home_imageview2, "field 'homeImageview2'", RoundedImageView.class);
    target.homeImageview3 = Utils.findRequiredViewAsType(source, R.id.home_imageview3, "field 'homeImageview3'", RoundedImageView.class);
    target.homeImageview4 = Utils.findRequiredViewAsType(source, R.id.home_imageview4, "field 'homeImageview4'", RoundedImageView.class);
    target.homeTextview1 = Utils.findRequiredViewAsType(source, R.id.home_textview1, "field 'homeTextview1'", TextView.class);
    target.homeTextview2 = Utils.findRequiredViewAsType(source, R.id.home_textview2, "field 'homeTextview2'", TextView.class);
    target.homeTextview3 = Utils.findRequiredViewAsType(source, R.id.home_textview3, "field 'homeTextview3'", TextView.class);
    target.homeTextview4 = Utils.findRequiredViewAsType(source, R.id.home_textview4, "field 'homeTextview4'", TextView.class);
    target.homeImageview5 = Utils.findRequiredViewAsType(source, R.id.home_imageview5, "field 'homeImageview5'", RoundedImageView.class);
    target.homeImageview6 = Utils.findRequiredViewAsType(source, R.id.home_imageview6, "field 'homeImageview6'", RoundedImageView.class);
    target.homeImageview7 = Utils.findRequiredViewAsType(source, R.id.home_imageview7, "field 'homeImageview7'", RoundedImageView.class);
    target.homeImageview8 = Utils.findRequiredViewAsType(source, R.id.home_imageview8, "field 'homeImageview8'", RoundedImageView.class);
    target.homeTextview5 = Utils.findRequiredViewAsType(source, R.id.home_textview5, "field 'homeTextview5'", TextView.class);
    target.homeTextview6 = Utils.findRequiredViewAsType(source, R.id.home_textview6, "field 'homeTextview6'", TextView.class);
    target.homeTextview7 = Utils.findRequiredViewAsType(source, R.id.home_textview7, "field 'homeTextview7'", TextView.class);
    target.homeTextview8 = Utils.findRequiredViewAsType(source, R.id.home_textview8, "field 'homeTextview8'", TextView.class);
    target.homeImageview9 = Utils.findRequiredViewAsType(source, R.id.home_imageview9, "field 'homeImageview9'", RoundedImageView.class);
    target.homeImageview10 = Utils.findRequiredViewAsType(source, R.id.home_imageview10, "field 'homeImageview10'", RoundedImageView.class);
    // Image 12 is looked up before image 11. Each lookup stands alone, so the order changes
    // nothing.
    target.homeImageview12 = Utils.findRequiredViewAsType(source, R.id.home_imageview12, "field 'homeImageview12'", RoundedImageView.class);
    target.homeImageview11 = Utils.findRequiredViewAsType(source, R.id.home_imageview11, "field 'homeImageview11'", RoundedImageView.class);
    target.homeTextview9 = Utils.findRequiredViewAsType(source, R.id.home_textview9, "field 'homeTextview9'", TextView.class);
    target.homeTextview10 = Utils.findRequiredViewAsType(source, R.id.home_textview10, "field 'homeTextview10'", TextView.class);
    target.homeTextview11 = Utils.findRequiredViewAsType(source, R.id.home_textview11, "field 'homeTextview11'", TextView.class);
    target.homeTextview12 = Utils.findRequiredViewAsType(source, R.id.home_textview12, "field 'homeTextview12'", TextView.class);
    // The clicked view is passed on, so onViewClicked can tell the 17 sources apart by id.
    // DebouncingOnClickListener ignores a click that comes while an earlier debounced click is
    // still being handled, so a quick double tap reaches the fragment once.
    view = Utils.findRequiredView(source, R.id.home_item1, "method 'onViewClicked'");
    homeItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Goes to the same handler as the items. Its id is the only thing that separates it from them
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.hongbei_gengduo, "method 'onViewClicked'");
    hongbeiGengduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_reliang, "method 'onViewClicked'");
    homeReliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiachang_gengduo, "method 'onViewClicked'");
    jiachangGengduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item2, "method 'onViewClicked'");
    homeItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item3, "method 'onViewClicked'");
    homeItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item4, "method 'onViewClicked'");
    homeItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mianshi_gengduo, "method 'onViewClicked'");
    mianshiGengduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item5, "method 'onViewClicked'");
    homeItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item6, "method 'onViewClicked'");
    homeItem6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item7, "method 'onViewClicked'");
    homeItem7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item8, "method 'onViewClicked'");
    homeItem8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring again. The fragment must keep a case for this id, or a tap here does nothing
    // visible.
    view = Utils.findRequiredView(source, R.id.everyday_meishi, "method 'onViewClicked'");
    everydayMeishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item9, "method 'onViewClicked'");
    homeItem9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item10, "method 'onViewClicked'");
    homeItem10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item11, "method 'onViewClicked'");
    homeItem11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the 17 click bindings. A new clickable id needs a field, a listener here and a
    // release in unbind; without the release its listener outlives the binding.
    view = Utils.findRequiredView(source, R.id.home_item12, "method 'onViewClicked'");
    homeItem12View = view;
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
    // The field is copied to a local and cleared first, so a repeated call sees null and throws
    // instead of releasing twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references to the view tree; the fragment must not use these fields
    // after this point.
    target.homeImageview1 = null;
    target.homeImageview2 = null;
    target.homeImageview3 = null;
    target.homeImageview4 = null;
    target.homeTextview1 = null;
    target.homeTextview2 = null;
    target.homeTextview3 = null;
    target.homeTextview4 = null;
    target.homeImageview5 = null;
    target.homeImageview6 = null;
    target.homeImageview7 = null;
    target.homeImageview8 = null;
    target.homeTextview5 = null;
    target.homeTextview6 = null;
    target.homeTextview7 = null;
    target.homeTextview8 = null;
    target.homeImageview9 = null;
    target.homeImageview10 = null;
    target.homeImageview12 = null;
    target.homeImageview11 = null;
    target.homeTextview9 = null;
    target.homeTextview10 = null;
    target.homeTextview11 = null;
    target.homeTextview12 = null;

    // Each listener is removed before its view field is dropped, so none of the views can call
    // back into the fragment afterwards.
    homeItem1View.setOnClickListener(null);
    homeItem1View = null;
    hongbeiGengduoView.setOnClickListener(null);
    hongbeiGengduoView = null;
    homeReliangView.setOnClickListener(null);
    homeReliangView = null;
    jiachangGengduoView.setOnClickListener(null);
    jiachangGengduoView = null;
    homeItem2View.setOnClickListener(null);
    homeItem2View = null;
    homeItem3View.setOnClickListener(null);
    homeItem3View = null;
    homeItem4View.setOnClickListener(null);
    homeItem4View = null;
    mianshiGengduoView.setOnClickListener(null);
    mianshiGengduoView = null;
    homeItem5View.setOnClickListener(null);
    homeItem5View = null;
    homeItem6View.setOnClickListener(null);
    homeItem6View = null;
    homeItem7View.setOnClickListener(null);
    homeItem7View = null;
    homeItem8View.setOnClickListener(null);
    homeItem8View = null;
    everydayMeishiView.setOnClickListener(null);
    everydayMeishiView = null;
    homeItem9View.setOnClickListener(null);
    homeItem9View = null;
    homeItem10View.setOnClickListener(null);
    homeItem10View = null;
    homeItem11View.setOnClickListener(null);
    homeItem11View = null;
    homeItem12View.setOnClickListener(null);
    homeItem12View = null;
  }
}
