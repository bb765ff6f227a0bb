package com.talbetro.nuranidoarvandar.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.talbetro.nuranidoarvandar.R;
import com.talbetro.nuranidoarvandar.adapters.OurTalkPageAdapters;
import com.talbetro.nuranidoarvandar.sharedpreferences.PageIndexPreferences;

/**
 * Shows the talk as an 8-page pager, opens it at the page given in the PAGE_NO extra, and records
 * each page the user selects as the talk's own index.
 */
public class ActivityOurTalk extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.our_talk_main);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        // PAGE_NO falls back to page 0 when the key is absent. HomeActivity fills it from the
        // saved talk index.
        int page_no = getIntent().getExtras().getInt("PAGE_NO", 0);
        OurTalkPageAdapters adapter = new OurTalkPageAdapters(getSupportFragmentManager(),8);
        ViewPager mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(adapter);
        // This must follow setAdapter, so the pager has pages to move to.
        mViewPager.setCurrentItem(page_no);
        // The listener is registered after the initial jump, so that jump is not saved. Only pages
        // the user later selects are written.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                PageIndexPreferences sharedPreferences = PageIndexPreferences.getInstance(getApplicationContext());
                // Kept apart from the book's page index, which HomeActivity's "back to page" button
                // reads when it opens MainActivity.
                sharedPreferences.saveOurTalkIndex(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
