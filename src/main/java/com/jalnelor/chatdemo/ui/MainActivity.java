/*
 * Builds a two-page ViewPager fed by TabFragmentPagerAdapter through the support fragment manager:
 * page 0 is HomeFragment, page 1 is WendaFragment. Both tab labels share one click handler, which
 * maps each label to a page index.
 */
package com.jalnelor.chatdemo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.fragment.HomeFragment;
import com.jalnelor.chatdemo.fragment.WendaFragment;
import com.jalnelor.chatdemo.utils.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen SplashActivity opens: the home and quiz tabs in a ViewPager, with a tab bar
 * whose two labels switch the page.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private ViewPager mainViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainViewpager = findViewById(R.id.main_viewpager);
        // The order of this list fixes the page indexes that onClick relies on. Swapping the two
        // adds breaks the tab mapping.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new WendaFragment());
        mainViewpager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        findViewById(R.id.main_home).setOnClickListener(this);
        findViewById(R.id.main_wenda).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every id other than main_home goes to page 1. A third label would need its own case
        // here.
        mainViewpager.setCurrentItem(view.getId() == R.id.main_home ? 0 : 1);
    }
}
