package com.talbetro.nuranidoarvandar.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talbetro.nuranidoarvandar.R;
import com.talbetro.nuranidoarvandar.model.HourIndex;

import java.util.ArrayList;

/**
 * Shows each HourIndex as one row with its page text and index text.
 */
public class HourIndexAdapter extends ArrayAdapter<HourIndex> {
    public HourIndexAdapter(Activity activity, ArrayList<HourIndex> objects) {
        super(activity, 0, objects);
    }

    /**
     * The int argument is ignored; both constructors behave the same.
     */
    public HourIndexAdapter(Activity activity, ArrayList<HourIndex> objects, int unused) {
        super(activity, 0, objects);
    }

    /**
     * Recycled rows are reused when given, so both text views must be set on every call or old
     * text would remain.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //Check if the reusable view is null
        if (convertView == null) {
            //If the reusable view is null, then inflate a new view using the custom layout of hour_index_row_layout
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.hour_index_row_layout, parent, false);
        }
        //Get the current hour index object
        HourIndex currentHourIndex = getItem(position);

        //Define the two text views inside hour_index_row_layout
        TextView pageIndexTextView = convertView.findViewById(R.id.id_txt_hour_index_pagetext);
        // Both ids must exist in hour_index_row_layout, otherwise findViewById returns null and
        // setText throws.
        TextView hourIndexTextView = convertView.findViewById(R.id.id_txt_hour_index_nametext);
        pageIndexTextView.setText(currentHourIndex.getPageText());
        hourIndexTextView.setText(currentHourIndex.getIndexText());
        return convertView;
    }
}
