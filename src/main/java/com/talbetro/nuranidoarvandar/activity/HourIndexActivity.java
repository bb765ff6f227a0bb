/*
 * Shows a fixed list of reading sections (numbered hours followed by four named surahs). Tapping
 * one stores that entry's getIndexNo() as the book's page index, bumps "adscount" in the "Quran"
 * preferences and opens MainActivity at that page through the PAGE_NO extra. init builds the list
 * once and hands it to HourIndexAdapter for display. The click handler looks entries up in the
 * same list by row position, so list order and row order must match. HomeActivity's back-to-page
 * button later reads the saved index and returns the user to the last section chosen here.
 */
package com.talbetro.nuranidoarvandar.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talbetro.nuranidoarvandar.R;
import com.talbetro.nuranidoarvandar.adapters.HourIndexAdapter;
import com.talbetro.nuranidoarvandar.model.HourIndex;
import com.talbetro.nuranidoarvandar.sharedpreferences.PageIndexPreferences;

import java.util.ArrayList;

public class HourIndexActivity extends AppCompatActivity {
    private ListView mLvHourIndex;
    /**
     * Only a scratch copy used inside the click handler for the read-then-increment of the stored
     * count.
     */
    private int adscount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        setContentView(R.layout.activity_hour_index);
        init();
    }

    /**
     * Only delegates to the superclass. No ad check runs on this screen; HomeActivity's onResume
     * reacts to the count bumped here once the user returns there.
     */
    @Override
    public void onResume(){
        super.onResume();
    }
    private  void init()
    {
        // Declared final so the anonymous click listener can capture it. It holds 23 entries, at
        // row positions 0 to 22.
        final ArrayList<HourIndex> hour_index = new ArrayList<>();
        // In every entry the trailing string reads as the first number plus one, written with two
        // digits below 100, for example 6 with "07" and 149 with "150".
        hour_index.add(new HourIndex(6, "1st Hour","07"));
        hour_index.add(new HourIndex(12, "2nd Hour","13"));
        hour_index.add(new HourIndex(16, "3rd Hour","17"));
        hour_index.add(new HourIndex(22, "4th  Hour","23"));
        hour_index.add(new HourIndex(34, "5th Hour","35"));
        hour_index.add(new HourIndex(40, "6th Hour","41"));
        hour_index.add(new HourIndex(48, "7th Hour","49"));
        hour_index.add(new HourIndex(56, "8th Hour","57"));
        hour_index.add(new HourIndex(64, "9th Hour","65"));
        hour_index.add(new HourIndex(70, "10th Hour","71"));
        hour_index.add(new HourIndex(74, "11th Hour","75"));
        hour_index.add(new HourIndex(80, "12th Hour","81"));
        hour_index.add(new HourIndex(92, "13th  Hour","93"));
        hour_index.add(new HourIndex(98, "14th Hour","99"));
        hour_index.add(new HourIndex(100, "15th Hour","101"));
        hour_index.add(new HourIndex(106, "16th Hour","107"));
        hour_index.add(new HourIndex(110, "17th Hour","111"));
        hour_index.add(new HourIndex(116, "18th Hour","117"));
        hour_index.add(new HourIndex(124, "19th Hour","125"));
        // The named surah entries follow the nineteen hour entries and are looked up by position
        // in the same way.
        hour_index.add(new HourIndex(128, "Surah Yasin","129"));
        hour_index.add(new HourIndex(138, "Surah Ar Rahman","139"));
        hour_index.add(new HourIndex(144, "Surah Mulk","145"));
        hour_index.add(new HourIndex(149, "Surah Qiyamah","150"));

        mLvHourIndex = findViewById(R.id.lv_hour_index);

        // The adapter receives the same list instance that the click handler indexes into.
        HourIndexAdapter adapter = new HourIndexAdapter(this,hour_index);

        mLvHourIndex.setAdapter(adapter);
        mLvHourIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Starts at 0, and stays 0 if the position matches no case below.
                int pageIndex= 0;
                // Each case from 0 to 22 takes hour_index.get(i), so with 23 entries every row
                // hits a case. Adding a row without adding a case leaves pageIndex at 0 and skips
                // the save, yet MainActivity still opens with PAGE_NO 0.
                switch(i){
                    case 0:
                        pageIndex= hour_index.get(0).getIndexNo();
                        // Overwrites the book's page index, the value HomeActivity's back-to-page
                        // button reads. Choosing a section therefore also moves that resume point.
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 1:
                        pageIndex= hour_index.get(1).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 2:
                        pageIndex= hour_index.get(2).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 3:
                        pageIndex= hour_index.get(3).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 4:
                        pageIndex= hour_index.get(4).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 5:
                        pageIndex= hour_index.get(5).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 6:
                        pageIndex= hour_index.get(6).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 7:
                        pageIndex= hour_index.get(7).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 8:
                        pageIndex= hour_index.get(8).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 9:
                        pageIndex= hour_index.get(9).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 10:
                        pageIndex= hour_index.get(10).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 11:
                        pageIndex= hour_index.get(11).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 12:
                        pageIndex= hour_index.get(12).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 13:
                        pageIndex= hour_index.get(13).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 14:
                        pageIndex= hour_index.get(14).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 15:
                        pageIndex= hour_index.get(15).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 16:
                        pageIndex= hour_index.get(16).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 17:
                        pageIndex= hour_index.get(17).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 18:
                        pageIndex= hour_index.get(18).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 19:
                        pageIndex= hour_index.get(19).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 20:
                        pageIndex= hour_index.get(20).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 21:
                        pageIndex= hour_index.get(21).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;
                    case 22:
                        pageIndex= hour_index.get(22).getIndexNo();
                        PageIndexPreferences.getInstance(getApplicationContext()).savePageIndex(pageIndex);
                        break;

                }

                // Carries the chosen page to MainActivity under the same PAGE_NO key that
                // HomeActivity uses for the saved index.
                Bundle b = new Bundle();
                b.putInt("PAGE_NO", pageIndex);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtras(b);

                // The same read-increment-commit on the shared key as HomeActivity's buttons. The
                // synchronous commit finishes before the next screen starts, so the count is
                // already stored when HomeActivity.onResume next reads it.
                SharedPreferences sharedPreferences = getSharedPreferences("Quran", Context.MODE_PRIVATE);
                adscount = sharedPreferences.getInt("adscount", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("adscount", adscount + 1);
                editor.commit();

                // The new screen opens on top of this list.
                startActivity(intent);

            }
        });

    }
}
