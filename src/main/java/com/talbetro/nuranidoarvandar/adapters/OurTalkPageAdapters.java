/*
 * Backs the talk pager with one OurTalkPageFragment per position, up to the count fixed at
 * construction. Fragments are made on demand and, as FragmentStatePagerAdapter does, destroyed
 * with their state saved once they fall out of range.
 */
package com.talbetro.nuranidoarvandar.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.talbetro.nuranidoarvandar.fragments.OurTalkPageFragment;

/**
 * Gives the pager one OurTalkPageFragment for each of the talk pages.
 */
public class OurTalkPageAdapters extends FragmentStatePagerAdapter {
    private int mPageCount;

    public OurTalkPageAdapters(FragmentManager fm, int pageCount) {
        super(fm);
        mPageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built whenever the pager lacks one for this position; both arguments
        // get the position.
        return OurTalkPageFragment.newInstance(position, position);
    }

    @Override
    public int getCount() {
        return mPageCount;
    }
}
