/*
 * Shows one page of the buy-book section from a fixed layout. Its container gets a PNG from assets
 * as its background, chosen by the index read in onCreate. The zoom view in that layout is given
 * the activity on every touch, and the touch still passes on to the view itself. No sounds are
 * wired on these pages.
 */
package com.talbetro.nuranidoarvandar.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talbetro.nuranidoarvandar.R;
import com.talbetro.nuranidoarvandar.utils.ZoomLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * A simple {@link Fragment} subclass.
 */
public class BuyBookPageFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PAGE_NO = "buybook_no";
    private static final String ARG_POSITION = "position";
    private int pageNo;
    private int position;
    private View mainView;

    public BuyBookPageFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both ints into the arguments Bundle so they survive re-creation through the empty
     * constructor.
     */
    public static BuyBookPageFragment newInstance(int pageNo, int position) {
        BuyBookPageFragment fragment = new BuyBookPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, pageNo);
        args.putInt(ARG_PAGE_NO, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The only argument read, and it picks the asset file below.
        position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        System.out.println("Page setting : "+position);

        mainView = inflater.inflate(R.layout.layout_buy_book_page, null);

        final ZoomLayout zoomlayout = mainView.findViewById(R.id.zoomLayout_buybook);
        // Runs on every touch event, not just the first, so init is called again each time.
        zoomlayout.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                zoomlayout.init(getActivity());
                // Returning false leaves the event unconsumed, so the zoom layout's own touch
                // handling still receives it.
                return false;
            }
        });

        final ConstraintLayout constraintLayout = mainView.findViewById(R.id.buy_book_container);

        // Asset names are numbered from 1. Position 0 gives "buybook_1.png" and position 11 gives
        // "buybook_12.png", since %1d only sets a minimum width of one digit.
        String fileName = String.format("buybook_%1d.png", (position+1));

        // The background appears only after this asynchronous load completes, and a failed load
        // leaves the container without one.
        ImageLoader.getInstance().loadImage("assets://" + fileName, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                constraintLayout.setBackground(new BitmapDrawable(constraintLayout.getResources(), loadedImage));
            }
        });

        return mainView;
    }
}
