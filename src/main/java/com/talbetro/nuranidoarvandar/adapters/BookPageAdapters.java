/*
 * Supplies the book pager with its pages. getCount reports the count given at construction, and
 * getItem builds a BookPageFragment for a position. FragmentStatePagerAdapter keeps only nearby
 * pages alive and saves the state of the others.
 */
package com.talbetro.nuranidoarvandar.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.talbetro.nuranidoarvandar.fragments.BookPageFragment;

/**
 * Gives the pager one BookPageFragment for each of the book pages.
 */
public class BookPageAdapters extends FragmentStatePagerAdapter {
    private int mPageCount;

    public BookPageAdapters(FragmentManager fm, int pageCount) {
        super(fm);
        mPageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only for a position with no live fragment, so each call makes a new one; the
        // position is passed as both arguments.
        return BookPageFragment.newInstance(position, position);
    }

    @Override
    public int getCount() {
        return mPageCount;
    }
}
