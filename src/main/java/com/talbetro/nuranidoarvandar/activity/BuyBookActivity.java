/*
 * Opens the buy-the-book screen. After the layout and the logo-bearing action bar are set up, a
 * BuyBookPageAdapters with a fixed count of ten is attached to the pager. The pager then asks it
 * for a page fragment at each position as the user swipes.
 */
package com.talbetro.nuranidoarvandar.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.talbetro.nuranidoarvandar.R;
import com.talbetro.nuranidoarvandar.adapters.BuyBookPageAdapters;

/**
 * Shows how to buy the book as a 10-page pager.
 */
public class BuyBookActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_book);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        // The count is fixed here and not taken from any page content, so the pager will request
        // positions 0 to 9.
        BuyBookPageAdapters adapter = new BuyBookPageAdapters(getSupportFragmentManager(), 10);
        ViewPager mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(adapter);
    }
}
