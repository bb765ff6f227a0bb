/*
 * Persists two ints, a book page index and a talk page index, under separate keys in one private
 * SharedPreferences file. Each save or read opens that file through the stored context, so the
 * values survive process restarts.
 */
package com.talbetro.nuranidoarvandar.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide holder for the last saved page index of the book, and of the talk. The first
 * caller's context is kept for all later calls.
 */
public class PageIndexPreferences {
    private static PageIndexPreferences pageIndexPreferences;

    private final String PAGE_INDEX_PREFERENCES = "LQ_27_H_PAGE_INDEX_PREF";
    private final String PAGE_INDEX_KEY = "Page_Index";
    private final String OUR_TALK_INDEX_KEY = "Our_Talk_Index";

    private Context mContext;

    private PageIndexPreferences(Context context){
        mContext = context;
    }

    public static PageIndexPreferences getInstance(Context context){
        if(pageIndexPreferences == null){
            pageIndexPreferences = new PageIndexPreferences(context);
        }

        return pageIndexPreferences;
    }

    public void savePageIndex(int value) {
        // commit() writes to disk before returning, and its boolean success result is not checked
        // here.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PAGE_INDEX_PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putInt(PAGE_INDEX_KEY, value);
        editor.commit();
    }

    public int getPageIndex() {
        SharedPreferences prefs = mContext.getSharedPreferences(PAGE_INDEX_PREFERENCES, Context.MODE_PRIVATE);
        // Returns 0 when nothing has been saved, so an unsaved index and a saved 0 cannot be told
        // apart.
        return prefs.getInt(PAGE_INDEX_KEY, 0);
    }

    public void saveOurTalkIndex(int value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PAGE_INDEX_PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putInt(OUR_TALK_INDEX_KEY, value);
        // Writes synchronously like savePageIndex, and its result is likewise ignored.
        editor.commit();
    }

    public int getOurTalkIndex() {
        SharedPreferences prefs = mContext.getSharedPreferences(PAGE_INDEX_PREFERENCES, Context.MODE_PRIVATE);
        // Falls back to 0 when no talk index was ever saved.
        return prefs.getInt(OUR_TALK_INDEX_KEY, 0);
    }
}
