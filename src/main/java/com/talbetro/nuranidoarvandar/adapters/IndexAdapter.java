package com.talbetro.nuranidoarvandar.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.talbetro.nuranidoarvandar.R;
import com.talbetro.nuranidoarvandar.model.Index;

import java.util.ArrayList;

/**
 * Shows each Index as one row holding its image.
 */
public class IndexAdapter extends ArrayAdapter<Index> {
    public IndexAdapter(Activity activity, ArrayList<Index> objects) {
        super(activity, 0, objects);
    }

    /**
     * The int argument is ignored; both constructors behave the same.
     */
    public IndexAdapter(Activity activity, ArrayList<Index> objects, int unused) {
        super(activity, 0, objects);
    }

    /**
     * The image is set on every call because a recycled row still shows the previous item's image.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //Check if the reusable view is null
        if (convertView == null) {
            //If the reusable view is null, then inflate a new view using the custom layout of index_row_layout
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.index_row_layout, parent, false);
        }
        //Get the current index object
        Index currentIndex = getItem(position);
        ImageView imageView = convertView.findViewById(R.id.id_image_index);
        imageView.setImageResource(currentIndex.getIndexImageId());

        return convertView;
    }
}
