/*
 * Shows five fragments in a swipeable ViewPager and keeps a row of five tabs, each a label with an
 * indicator image, in step with the page on screen. onCreate inflates the layout, binds the views
 * through ButterKnife (EveryDayActivity_ViewBinding fills the annotated fields and routes taps to
 * onViewClicked), builds the fragment list and installs the adapter. The selection changes in two
 * ways: a swipe, reported to onPageSelected, or a tap, handled by onViewClicked. Both restyle all
 * ten tab views the same way for a given index, so after either runs exactly one indicator is
 * visible and one label is black.
 */
package com.jalnelor.chatdemo.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.fragment.WancanFragment;
import com.jalnelor.chatdemo.fragment.WucanFragment;
import com.jalnelor.chatdemo.fragment.XiawuchaFragment;
import com.jalnelor.chatdemo.fragment.YexiaoFragment;
import com.jalnelor.chatdemo.fragment.ZaocanFragment;
import com.jalnelor.chatdemo.utils.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab index i (0 to 4) ties together four things: the i-th fragment added in onCreate, the i-th
 * label and image pair below, the i-th click id after back in onViewClicked, and case i of
 * onPageSelected. Adding or reordering a tab means changing all of them and both switch
 * statements.
 */
public class EveryDayActivity extends FragmentActivity {

    /**
     * EveryDayActivity_ViewBinding fills each field from the id in its annotation. The field must
     * stay non-private so that class can assign it, and it is null before ButterKnife.bind and
     * after unbind.
     */
    @BindView(R.id.zaocan_tv)
    TextView zaocanTv;
    /**
     * Indicator under the first tab. After a tab change one of the five images is VISIBLE and the
     * rest are GONE, which takes them out of the layout rather than only hiding them.
     */
    @BindView(R.id.everyday_image1)
    ImageView everydayImage1;
    @BindView(R.id.wucan_tv)
    TextView wucanTv;
    @BindView(R.id.everyday_image2)
    ImageView everydayImage2;
    @BindView(R.id.xiawucha_tv)
    TextView xiawuchaTv;
    @BindView(R.id.everyday_image3)
    ImageView everydayImage3;
    @BindView(R.id.wancan_tv)
    TextView wancanTv;
    @BindView(R.id.everyday_image4)
    ImageView everydayImage4;
    @BindView(R.id.yexiao_tv)
    TextView yexiaoTv;
    @BindView(R.id.everyday_image5)
    ImageView everydayImage5;
    /**
     * Pager whose page index drives the tab styling. It is assigned during bind, so it can't be
     * used before ButterKnife.bind returns.
     */
    @BindView(R.id.everyday_viewpager)
    ViewPager everydayviewpager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first. Binding searches the window's view tree, and with no
        // content view every required lookup would fail and throw.
        setContentView(R.layout.activity_everyday);
        // Fills every @BindView field and attaches the click listeners that call onViewClicked.
        ButterKnife.bind(this);
        // List position is the page index: ZaocanFragment is page 0 and YexiaoFragment is page 4,
        // matching the cases in both switch statements below.
        List<Fragment> everydayFragment = new ArrayList<>();
        everydayFragment.add(new ZaocanFragment());
        everydayFragment.add(new WucanFragment());
        everydayFragment.add(new XiawuchaFragment());
        everydayFragment.add(new WancanFragment());
        everydayFragment.add(new YexiaoFragment());
        // The adapter is given the fragment manager and the list, in the order the switch
        // statements expect.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager
                (), everydayFragment);
        everydayviewpager.setAdapter(adapter);
        // The page-change listener is added after this call, so onPageSelected does not run for
        // the starting page. The look of the tabs on first display comes from the layout, not from
        // this code.
        everydayviewpager.setCurrentItem(0);
        // Keep the tab indicators and label colours in sync with the selected page
        everydayviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position picks the one tab to highlight. For position 2, everydayImage3
                // becomes VISIBLE, the other four images GONE, xiawuchaTv turns black and the
                // other four labels light_gray_22. A position outside 0 to 4 matches no case and
                // leaves the tabs unchanged.
                switch (position) {
                    case 0:
                        everydayImage1.setVisibility(View.VISIBLE);
                        everydayImage2.setVisibility(View.GONE);
                        everydayImage3.setVisibility(View.GONE);
                        everydayImage4.setVisibility(View.GONE);
                        everydayImage5.setVisibility(View.GONE);
                        zaocanTv.setTextColor(getResources().getColor(R.color.black));
                        wucanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        xiawuchaTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        wancanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        yexiaoTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        everydayviewpager.setCurrentItem(0);
                        break;
                    case 1:
                        everydayImage1.setVisibility(View.GONE);
                        everydayImage2.setVisibility(View.VISIBLE);
                        everydayImage3.setVisibility(View.GONE);
                        everydayImage4.setVisibility(View.GONE);
                        everydayImage5.setVisibility(View.GONE);
                        zaocanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        wucanTv.setTextColor(getResources().getColor(R.color.black));
                        xiawuchaTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        wancanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        yexiaoTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        everydayviewpager.setCurrentItem(1);
                        break;
                    case 2:
                        everydayImage1.setVisibility(View.GONE);
                        everydayImage2.setVisibility(View.GONE);
                        everydayImage3.setVisibility(View.VISIBLE);
                        everydayImage4.setVisibility(View.GONE);
                        everydayImage5.setVisibility(View.GONE);
                        zaocanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        wucanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        xiawuchaTv.setTextColor(getResources().getColor(R.color.black));
                        wancanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        yexiaoTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        everydayviewpager.setCurrentItem(2);
                        break;
                    case 3:
                        everydayImage1.setVisibility(View.GONE);
                        everydayImage2.setVisibility(View.GONE);
                        everydayImage3.setVisibility(View.GONE);
                        everydayImage4.setVisibility(View.VISIBLE);
                        everydayImage5.setVisibility(View.GONE);
                        zaocanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        wucanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        xiawuchaTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        wancanTv.setTextColor(getResources().getColor(R.color.black));
                        yexiaoTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        everydayviewpager.setCurrentItem(3);
                        break;
                    case 4:
                        everydayImage1.setVisibility(View.GONE);
                        everydayImage2.setVisibility(View.GONE);
                        everydayImage3.setVisibility(View.GONE);
                        everydayImage4.setVisibility(View.GONE);
                        everydayImage5.setVisibility(View.VISIBLE);
                        zaocanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        wucanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        xiawuchaTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        wancanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                        yexiaoTv.setTextColor(getResources().getColor(R.color.black));
                        everydayviewpager.setCurrentItem(4);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

    }


    /**
     * Handles taps on the back button and the five tab containers. The registered ids are
     * R.id.zaocan and the like, not the *_tv label ids bound above.
     */
    @OnClick({R.id.back, R.id.zaocan, R.id.wucan, R.id.xiawucha, R.id.wancan, R.id.yexiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back closes this activity without touching the tabs.
                finish();
                break;
            case R.id.zaocan:
                everydayImage1.setVisibility(View.VISIBLE);
                everydayImage2.setVisibility(View.GONE);
                everydayImage3.setVisibility(View.GONE);
                everydayImage4.setVisibility(View.GONE);
                everydayImage5.setVisibility(View.GONE);
                zaocanTv.setTextColor(getResources().getColor(R.color.black));
                wucanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                xiawuchaTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                wancanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                yexiaoTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                // The styling is applied before the pager moves. If this changes the page, the
                // pager then calls onPageSelected, which applies the same styling again. The tap
                // and swipe paths must therefore stay identical, or the listener's styling is what
                // remains.
                everydayviewpager.setCurrentItem(0);
                break;
            case R.id.wucan:
                everydayImage1.setVisibility(View.GONE);
                everydayImage2.setVisibility(View.VISIBLE);
                everydayImage3.setVisibility(View.GONE);
                everydayImage4.setVisibility(View.GONE);
                everydayImage5.setVisibility(View.GONE);
                zaocanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                wucanTv.setTextColor(getResources().getColor(R.color.black));
                xiawuchaTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                wancanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                yexiaoTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                everydayviewpager.setCurrentItem(1);
                break;
            case R.id.xiawucha:
                everydayImage1.setVisibility(View.GONE);
                everydayImage2.setVisibility(View.GONE);
                everydayImage3.setVisibility(View.VISIBLE);
                everydayImage4.setVisibility(View.GONE);
                everydayImage5.setVisibility(View.GONE);
                zaocanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                wucanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                xiawuchaTv.setTextColor(getResources().getColor(R.color.black));
                wancanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                yexiaoTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                everydayviewpager.setCurrentItem(2);
                break;
            case R.id.wancan:
                everydayImage1.setVisibility(View.GONE);
                everydayImage2.setVisibility(View.GONE);
                everydayImage3.setVisibility(View.GONE);
                everydayImage4.setVisibility(View.VISIBLE);
                everydayImage5.setVisibility(View.GONE);
                zaocanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                wucanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                xiawuchaTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                wancanTv.setTextColor(getResources().getColor(R.color.black));
                yexiaoTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                everydayviewpager.setCurrentItem(3);
                break;
            case R.id.yexiao:
                everydayImage1.setVisibility(View.GONE);
                everydayImage2.setVisibility(View.GONE);
                everydayImage3.setVisibility(View.GONE);
                everydayImage4.setVisibility(View.GONE);
                everydayImage5.setVisibility(View.VISIBLE);
                zaocanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                wucanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                xiawuchaTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                wancanTv.setTextColor(getResources().getColor(R.color.light_gray_22));
                yexiaoTv.setTextColor(getResources().getColor(R.color.black));

                // The same pattern for the last tab: index 4 is the highest page, YexiaoFragment.
                everydayviewpager.setCurrentItem(4);
                break;
        }
    }
}
