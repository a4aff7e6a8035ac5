package com.lzy.imagepicker.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import b.a.a.a.d;
import b.a.a.a.e;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.b.b_2;
import com.lzy.imagepicker.d.c;

import java.util.ArrayList;

public class PreviewPagerAdapter extends PagerAdapter {

    private ArrayList<b_2> images = new ArrayList<>();
    private Activity activity;
    private int screenWidth, screenHeight;
    private ImagePicker imagePicker;
    public OnPhotoTapListener listener;


    public PreviewPagerAdapter(Activity activity, ArrayList<b_2> images) {
        this.activity = activity;
        this.images = images;
        DisplayMetrics dm = c.b(activity);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        imagePicker = ImagePicker.a();
    }

    public void setImages(ArrayList<b_2> images) {this.images=images;}

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoTapListener {public void onPhotoTap(View view, float x, float y);}

    //---------------------------------------------------------------------------

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        d photoView = new d(activity);
        b_2 imageItem = images.get(position);
        imagePicker.l().a(activity, imageItem.b, photoView, screenWidth, screenHeight);
        photoView.setOnPhotoTapListener(new e.d() {
            @Override
            public void a(View view, float x, float y) {
                if (listener != null) {
                    listener.onPhotoTap(view, x, y);
                }
            }
        });
        container.addView(photoView);
        return photoView;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
