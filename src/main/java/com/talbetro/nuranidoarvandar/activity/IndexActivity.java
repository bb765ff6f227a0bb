/*
 * Builds a fixed list of Index entries, each pairing a number with a drawable, and shows them as
 * image rows in a ListView through IndexAdapter. Tapping a row does three things in order: it
 * saves that entry's number through PageIndexPreferences, adds one to the "adscount" integer in
 * the private "Quran" preferences, and starts MainActivity with the number under the "PAGE_NO"
 * extra. The list is built once, in init, which onCreate calls after the layout is set.
 */
package com.talbetro.nuranidoarvandar.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talbetro.nuranidoarvandar.R;
import com.talbetro.nuranidoarvandar.adapters.IndexAdapter;
import com.talbetro.nuranidoarvandar.model.Index;
import com.talbetro.nuranidoarvandar.sharedpreferences.PageIndexPreferences;

import java.util.ArrayList;

public class IndexActivity extends AppCompatActivity {

    private ListView mLvIndex;
    /**
     * Scratch copy of the stored "adscount" value, set on each tap; the preference file, not this
     * field, holds the running count.
     */
    private int adscount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is used without a null check, so the activity's theme must provide a
        // support action bar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        // Must come before init, because init looks up lv_index with findViewById.
        setContentView(R.layout.activity_index_layout);

        init();
    }

    private void init() {
        // Final so that the anonymous click listener below can read it to turn a row position back
        // into its Index.
        final ArrayList<Index> indexArrayList = new ArrayList<>();

        // Each number is one less than its drawable's suffix, e.g. 8 with index_09, the same
        // zero-based pattern as the PageLayoutDictionary keys. Numbers run 8 to 28, then 30 to 47,
        // with no entry for 29, giving 39 rows.
        indexArrayList.add(new Index(8, R.drawable.index_09));
        indexArrayList.add(new Index(9, R.drawable.index_10));
        indexArrayList.add(new Index(10, R.drawable.index_11));
        indexArrayList.add(new Index(11, R.drawable.index_12));
        indexArrayList.add(new Index(12, R.drawable.index_13));
        indexArrayList.add(new Index(13, R.drawable.index_14));
        indexArrayList.add(new Index(14, R.drawable.index_15));
        indexArrayList.add(new Index(15, R.drawable.index_16));
        indexArrayList.add(new Index(16, R.drawable.index_17));
        indexArrayList.add(new Index(17, R.drawable.index_18));
        indexArrayList.add(new Index(18, R.drawable.index_19));
        indexArrayList.add(new Index(19, R.drawable.index_20));
        indexArrayList.add(new Index(20, R.drawable.index_21));
        indexArrayList.add(new Index(21, R.drawable.index_22));
        indexArrayList.add(new Index(22, R.drawable.index_23));
        indexArrayList.add(new Index(23, R.drawable.index_24));
        indexArrayList.add(new Index(24, R.drawable.index_25));
        indexArrayList.add(new Index(25, R.drawable.index_26));
        indexArrayList.add(new Index(26, R.drawable.index_27));
        indexArrayList.add(new Index(27, R.drawable.index_28));
        indexArrayList.add(new Index(28, R.drawable.index_29));
        indexArrayList.add(new Index(30, R.drawable.index_31));
        indexArrayList.add(new Index(31, R.drawable.index_32));
        indexArrayList.add(new Index(32, R.drawable.index_33));
        indexArrayList.add(new Index(33, R.drawable.index_34));
        indexArrayList.add(new Index(34, R.drawable.index_35));
        indexArrayList.add(new Index(35, R.drawable.index_36));
        indexArrayList.add(new Index(36, R.drawable.index_37));
        indexArrayList.add(new Index(37, R.drawable.index_38));
        indexArrayList.add(new Index(38, R.drawable.index_39));
        indexArrayList.add(new Index(39, R.drawable.index_40));
        indexArrayList.add(new Index(40, R.drawable.index_41));
        indexArrayList.add(new Index(41, R.drawable.index_42));
        indexArrayList.add(new Index(42, R.drawable.index_43));
        indexArrayList.add(new Index(43, R.drawable.index_44));
        indexArrayList.add(new Index(44, R.drawable.index_45));
        indexArrayList.add(new Index(45, R.drawable.index_46));
        indexArrayList.add(new Index(46, R.drawable.index_47));
        indexArrayList.add(new Index(47, R.drawable.index_48));

        mLvIndex = findViewById(R.id.lv_index);
        IndexAdapter indexAdapter = new IndexAdapter(IndexActivity.this, indexArrayList);
        mLvIndex.setAdapter(indexAdapter);

        mLvIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position maps straight into indexArrayList because the adapter was built
                // from this same list and no header rows are added.
                int requestedIndexNo = indexArrayList.get(position).getIndexNo();
                PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(requestedIndexNo);
                Bundle bundle = new Bundle();
                bundle.putInt("PAGE_NO",requestedIndexNo);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtras(bundle);
                SharedPreferences shared = getSharedPreferences("Quran", MODE_PRIVATE);
                // A missing key reads as 0, so the first tap ever stores 1, the next stores 2, and
                // so on.
                adscount = shared.getInt("adscount", 0);
                SharedPreferences.Editor editor = shared.edit();
                editor.putInt("adscount", adscount + 1);
                // commit writes synchronously, so the new count is stored before MainActivity
                // starts.
                editor.commit();
                startActivity(intent);
            }
        });

    }


}
