package com.talbetro.nuranidoarvandar.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.talbetro.nuranidoarvandar.R;
import com.talbetro.nuranidoarvandar.adapters.BookPageAdapters;
import com.talbetro.nuranidoarvandar.sharedpreferences.PageIndexPreferences;

/**
 * The book reader: a pager of the 48 book pages, opened at the page given in the PAGE_NO extra.
 * Each page the user selects is saved as the page index.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        // The intent must carry extras, or getExtras() returns null. The home and index screens
        // put PAGE_NO; a missing key with other extras present opens page 0.
        int page_no = getIntent().getExtras().getInt("PAGE_NO", 0);
        // One page for each key of PageLayoutDictionary.
        BookPageAdapters adapter = new BookPageAdapters(getSupportFragmentManager(), 48);
        ViewPager mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(adapter);
        // An index past the last page lands on the last page: the pager clamps it.
        mViewPager.setCurrentItem(page_no);
        // Registered after the initial jump, so only the pages the user moves to are saved.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each position the user selects, 0 to 47, is saved, and the home screen's
                // continue button opens the book there again.
                PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(position);
            }
        });
    }
}
