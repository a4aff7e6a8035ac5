/*
 * Feeds a RecyclerView grid of ImageItems, optionally preceded by a camera tile when the
 * ImagePicker singleton's showCamera flag was set at construction. With the camera tile on,
 * position 0 is view type 0 and every other position p maps to images[p-1], so getItemCount,
 * getItemViewType and getImageItem keep the same one-slot offset. Image tiles show a thumbnail
 * and, in multi mode, a check box and mask tied to the picker's selected list; thumbnail taps go
 * to the registered OnImageItemClickListener. Both tile types are sized to the grid item width.
 */
package com.lzy.imagepicker.adapter;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.ui.ImageBaseActivity;
import com.lzy.imagepicker.view.SuperCheckBox;

import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ImagePicker imagePicker;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Read once in the constructor; changing the picker setting later does not change this
     * adapter's layout.
     */
    private boolean showCamera ;
    private int imageSize;            //每个条目的大小
    private ImageGridAdapter.OnImageItemClickListener onItemClickListener;

    private ArrayList<ImageItem> images;
    /**
     * Taken from imagePicker.getSelectedImages() at construction; used for the limit check and the
     * checked state of each tile.
     */
    private ArrayList<ImageItem> selectedImages ;



    public void setOnItemClickListener(ImageGridAdapter.OnImageItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setImages(ArrayList<ImageItem> images) {
        // null or empty becomes a new empty list, then the whole grid is redrawn.
        if(images!=null && images.size()!=0) this.images = images;
        else  this.images = new ArrayList<>();
        notifyDataSetChanged();
    }

    public ImageGridAdapter(Activity activity, ArrayList<ImageItem> images) {
        this.activity = activity;
        if(images!=null && images.size()!=0) this.images = images;
        else this.images = new ArrayList<>();

        imageSize = Utils.getImageItemWidth(activity);
        imagePicker = ImagePicker.getInstance();
        showCamera = imagePicker.isShowCamera();
        selectedImages = imagePicker.getSelectedImages();
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the camera tile and anything else an image tile, matching
        // getItemViewType.
        if(viewType == 0) return new CameraViewHolder(inflater.inflate(R.layout.adapter_camera_item,parent,false));
        else return new ImageViewHolder(inflater.inflate(R.layout.adapter_image_list_item,parent,false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CameraViewHolder) ((CameraViewHolder) holder).bind();
        else if(holder instanceof ImageViewHolder) ((ImageViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With the camera on, position 0 gives 0 and positions 1 to n give 1; with it off every
        // position is an image.
        if (showCamera) return position == 0 ? 0 : 1;
        return 1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the camera tile: 5 images with the camera on gives 6 items.
        return showCamera ? images.size() + 1 : images.size();
    }

    /**
     * Returns null for the camera slot; with the camera on, position 3 returns images.get(2).
     */
    public ImageItem getImageItem(int position) {
        if (showCamera)
            return position == 0 ?null :images.get(position-1);
        return images.get(position);
    }

    //---------------------------------------------------------------------------------------------

    /**
     * 第一个Item，显示相机
     */
    private class CameraViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        CameraViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
        }
        void bind() {
            // Height is set to imageSize so the camera tile matches the square image tiles.
            rootView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, imageSize));
            rootView.setTag(null);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts activity to ImageBaseActivity, so the adapter must be built with such
                    // an activity or this click throws ClassCastException.
                    boolean permission = ((ImageBaseActivity) activity).checkPermission(Manifest.permission.CAMERA);
                    //无调用相机权限
                    if (!permission) {
                        // Without camera permission the click only asks for it; no photo is taken
                        // on this click.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2);
                    } else {//有调用相机权限
                        // The photo result comes back to the activity under
                        // ImagePicker.REQUEST_CODE_TAKE.
                        imagePicker.takePicture(activity, ImagePicker.REQUEST_CODE_TAKE);
                    }
                }
            });
        }
    }

    /**
     * 图片所在的Item
     */
    private class ImageViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView thumbnail;
        View mask;
        SuperCheckBox checkBox;

        ImageViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            thumbnail = (ImageView) rootView.findViewById(R.id.iv_thumb);
            mask =  rootView.findViewById(R.id.mask);
            checkBox = (SuperCheckBox) rootView.findViewById(R.id.cb_check);
            // Sized once at creation, since imageSize does not change for this adapter.
            rootView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, imageSize));
        }

        void bindData(final int position) {

            // position is the adapter position, so the item goes through getImageItem, which
            // removes the camera offset.
            final ImageItem item = getImageItem(position);

            // Listeners are set on every bind so they capture this position's item, replacing
            // those from the holder's previous position.
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(rootView, item, position);
                }
            });
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int selectLimit = imagePicker.getSelectLimit();
                    // isChecked is treated as the state after the click: a check that would exceed
                    // selectLimit is reverted with a toast, e.g. with a limit of 9 and 9 already
                    // selected, a tenth check is undone.
                    if (checkBox.isChecked() && selectedImages.size() >= selectLimit) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.select_limit, selectLimit), Toast.LENGTH_SHORT).show();
                        checkBox.setChecked(false);
                        mask.setVisibility(View.GONE);
                    } else {
                        // Otherwise the picker records the add or removal of this item at this
                        // position, with the check box state as the flag.
                        imagePicker.addSelectedImageItem(position, item, checkBox.isChecked());
                        mask.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Check box and mask are reset on every bind so a recycled tile does not keep the
            // previous item's state.
            if (imagePicker.isMultiMode()) {//是否多选
                checkBox.setVisibility(View.VISIBLE);
                if (selectedImages.contains(item)) {
                    mask.setVisibility(View.VISIBLE);
                    checkBox.setChecked(true);
                } else {
                    mask.setVisibility(View.GONE);
                    checkBox.setChecked(false);
                }
            } else checkBox.setVisibility(View.GONE);

            // The camera slot never reaches here, since it binds through CameraViewHolder, so item
            // is an image.
            imagePicker.getImageLoader().displayImage(activity, item.path, thumbnail, imageSize, imageSize);
        }
    }

    /**
     * Receives the tile's root view, the item and the adapter position, which is one more than the
     * index in images when the camera tile is shown.
     */
    public interface OnImageItemClickListener {
        public void onItemClick(View view, ImageItem imageItem, int position);
    }

}
