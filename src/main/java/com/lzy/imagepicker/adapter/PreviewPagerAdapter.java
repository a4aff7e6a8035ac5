/*
 * Pages a list of ImageItems in a ViewPager, creating a new zoomable PhotoView per page, loading
 * it through the picker's image loader at full screen size, and forwarding photo taps to an
 * optional OnPhotoTapListener. Pages are removed from the container on destroy. getItemPosition
 * returns POSITION_NONE so that after notifyDataSetChanged the pager drops and rebuilds every page
 * instead of keeping the old ones.
 */
package com.lzy.imagepicker.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

public class PreviewPagerAdapter extends PagerAdapter {

    private ArrayList<ImageItem> images = new ArrayList<>();
    private Activity activity;
    private int screenWidth, screenHeight;
    private ImagePicker imagePicker;
    public OnPhotoTapListener listener;


    public PreviewPagerAdapter(Activity activity, ArrayList<ImageItem> images) {
        this.activity = activity;
        this.images = images;
        // Screen size is read once here and used as the load size for every page.
        DisplayMetrics dm = Utils.getScreenPix(activity);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        imagePicker = ImagePicker.getInstance();
    }

    /**
     * Swaps the list without notifying; the caller has to call notifyDataSetChanged for the pager
     * to show it.
     */
    public void setImages(ArrayList<ImageItem> images) {this.images=images;}

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoTapListener {public void onPhotoTap(View view, float x, float y);}

    //---------------------------------------------------------------------------

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);
        ImageItem imageItem = images.get(position);
        imagePicker.getImageLoader().displayImage(activity, imageItem.path, photoView, screenWidth, screenHeight);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The listener field is read at tap time, so a listener set after pages exist
                // still gets taps.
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
        // instantiateItem returns the PhotoView itself as the page key, so an identity check
        // matches a page to its view.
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
