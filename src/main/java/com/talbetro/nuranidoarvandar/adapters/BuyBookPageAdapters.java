/*
 * Feeds the buy-book pager. The page count comes in through the constructor, and each position the
 * pager asks for becomes a new BuyBookPageFragment. Pages far from the current one are dropped,
 * and their state is saved by FragmentStatePagerAdapter.
 */
package com.talbetro.nuranidoarvandar.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.talbetro.nuranidoarvandar.fragments.BuyBookPageFragment;

/**
 * Gives the pager one BuyBookPageFragment for each of the buy-book pages.
 */
public class BuyBookPageAdapters extends FragmentStatePagerAdapter {
    private int mPageCount;

    public BuyBookPageAdapters(FragmentManager fm, int pageCount) {
        super(fm);
        mPageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Reached only when the pager holds no fragment for this position; the same index fills
        // both of newInstance's arguments.
        return BuyBookPageFragment.newInstance(position, position);
    }

    @Override
    public int getCount() {
        return mPageCount;
    }
}
