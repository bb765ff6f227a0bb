/*
 * Builds one book page. onCreate reads an index from the arguments, and onCreateView uses it to
 * look up a layout, its container view and a background image in PageLayoutDictionary. The bitmap
 * is loaded asynchronously by Universal Image Loader and set on the container when it arrives,
 * while SoundSetupManager turns the container's image children into sound buttons.
 * SoundSetupManager is a shared singleton holding one player, so the fragment releases any playing
 * sound in both onPause and onResume.
 */
package com.talbetro.nuranidoarvandar.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbetro.nuranidoarvandar.common.PageLayoutDictionary;
import com.talbetro.nuranidoarvandar.utils.SoundSetupManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BookPageFragment extends Fragment{

    // the fragment initialization parameters
    private static final String ARG_PAGE_NO = "page_no";
    private static final String ARG_POSITION = "position";
    private int pageNo;
    private int position;
    private View mainView;

    public BookPageFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both ints in the arguments Bundle, which the framework keeps when it recreates the
     * fragment through the empty constructor.
     */
    public static BookPageFragment newInstance(int pageNo, int position) {
        BookPageFragment fragment = new BookPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, pageNo);
        args.putInt(ARG_PAGE_NO, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only this argument is read back, and every lookup in onCreateView depends on it.
        position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        System.out.println("Page setting : "+position);

        // Inflated with a null parent, so layout parameters on the XML root element are not
        // applied here.
        mainView = inflater.inflate(PageLayoutDictionary.getInstance().getPageId(position), null);

        // Declared final so the image-loading callback below can reach it.
        final ConstraintLayout constraintLayout = mainView.findViewById(PageLayoutDictionary.getInstance().getContainerId(position));

        // loadImage returns at once, so the container has no background until onLoadingComplete
        // runs, and this listener sets nothing if loading fails.
        ImageLoader.getInstance().loadImage("drawable://" + PageLayoutDictionary.getInstance().getImageId(position), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                constraintLayout.setBackground(new BitmapDrawable(constraintLayout.getResources(), loadedImage));
            }
        });

        // Only direct children of the container whose class is exactly AppCompatImageView get
        // click listeners, and each one plays the asset named by its tag plus ".mp3".
        SoundSetupManager.getInstance(getContext()).setupSoundToLayout(getContext(), constraintLayout);

        return mainView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a sound when the page leaves the screen, and releaseMediaPlayer does nothing if no
        // player exists.
        SoundSetupManager.getInstance(getContext()).releaseMediaPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also stops a sound started before this page resumed, so a sound from another page does
        // not keep playing here.
        SoundSetupManager.getInstance(getContext()).releaseMediaPlayer();
    }
}
