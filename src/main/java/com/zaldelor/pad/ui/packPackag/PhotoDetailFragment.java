/*
 * Shows one image as a pager page. newInstance stores the URL in the arguments. onCreateView
 * inflates a layout whose root is the image view and hands the URL to ImageUtils to load into it.
 */
package com.zaldelor.pad.ui.packPackag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaldelor.pad.R;
import com.zaldelor.pad.utils.ImageUtils;

/**
 * PhotoActivity的一页：显示一张图片
 */
public class PhotoDetailFragment extends Fragment {
    private static final String ARG_URL = "url";

    /**
     * Creating the fragment only through this method guarantees that the arguments read in
     * onCreateView exist.
     */
    public static PhotoDetailFragment newInstance(String url) {
        PhotoDetailFragment fragment = new PhotoDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root view to be an ImageView.
        ImageView image = (ImageView) inflater.inflate(R.layout.fragment_photo_detail, container, false);
        ImageUtils.loadImages(getActivity(), getArguments().getString(ARG_URL), image);
        return image;
    }
}
