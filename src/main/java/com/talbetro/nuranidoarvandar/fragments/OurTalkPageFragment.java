/*
 * Shows one page of the talk section from a fixed layout, with a zoom view and a container whose
 * background is an asset PNG picked by the index read in onCreate. Each touch on the zoom view
 * calls its init with the activity and then falls through to its own handling. The image arrives
 * later through an image-loader callback.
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

public class OurTalkPageFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PAGE_NO = "ourtalk_no";
    private static final String ARG_POSITION = "position";
    private int pageNo;
    private int position;
    private View mainView;

    public OurTalkPageFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both ints into the arguments Bundle so they survive re-creation through the empty
     * constructor.
     */
    public static OurTalkPageFragment newInstance(int pageNo, int position) {
        OurTalkPageFragment fragment = new OurTalkPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, pageNo);
        args.putInt(ARG_PAGE_NO, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The only argument read, and it alone decides which asset is shown.
        position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        System.out.println("Page setting : "+position);

        mainView = inflater.inflate(R.layout.layout_our_talk_page, null);

        final ZoomLayout zoomlayout = mainView.findViewById(R.id.zoomLayout_ourtalk);
        // Fires on every touch event, so init runs again on each one.
        zoomlayout.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                zoomlayout.init(getActivity());
                // Returning false lets the zoom layout's own touch handling still see the event.
                return false;
            }
        });

        final ConstraintLayout constraintLayout = mainView.findViewById(R.id.our_talk_container);

        // Names are two-digit and start at 1. Position 0 gives "ourTalk_01.png" and position 9
        // gives "ourTalk_10.png", and from position 99 the number grows to three digits.
        String fileName = String.format("ourTalk_%02d.png", (position+1));

        // Asynchronous, so the background is set only once the bitmap has loaded.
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
