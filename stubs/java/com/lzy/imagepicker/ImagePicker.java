// Stand-in for com.lzy.imagepicker.ImagePicker (ImagePicker library, not on Maven Central): the picker's
// global settings, the current selection, and taking a photo through the system camera. It does not
// crop, so the crop settings (setCrop, setSaveRectangle, setOutPutX/Y, setFocusWidth/Height, setStyle)
// are taken and not kept.
package com.lzy.imagepicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;

public class ImagePicker {

    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    private static ImagePicker mInstance;

    private boolean multiMode = true;    //图片选择模式
    private int selectLimit = 9;         //最大选择图片数量
    private boolean showCamera = true;   //显示相机
    private ImageLoader imageLoader;     //图片加载器
    private Uri takeImageUri;            //拍照保存的地址
    private ArrayList<ImageItem> mSelectedImages = new ArrayList<>();   //选中的图片集合

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (mInstance == null) {
            synchronized (ImagePicker.class) {
                if (mInstance == null) {
                    mInstance = new ImagePicker();
                }
            }
        }
        return mInstance;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setCrop(boolean crop) {
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setSaveRectangle(boolean isSaveRectangle) {
    }

    public void setOutPutX(int outPutX) {
    }

    public void setOutPutY(int outPutY) {
    }

    public void setFocusWidth(int focusWidth) {
    }

    public void setFocusHeight(int focusHeight) {
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setStyle(CropImageView.Style style) {
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    public void clearSelectedImages() {
        if (mSelectedImages != null) mSelectedImages.clear();
    }

    /**
     * Position is ignored and no listener hears of the change, unlike the library, which reports
     * each add or removal to its registered selection listeners.
     */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        if (isAdd) {
            if (!mSelectedImages.contains(item)) mSelectedImages.add(item);
        } else {
            mSelectedImages.remove(item);
        }
    }

    /**
     * 拍照的方法：照片由系统相机存入媒体库，返回后用 getTakeImageItem 取出
     */
    public void takePicture(Activity activity, int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity.getApplicationContext(), "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The camera writes into a MediaStore row reserved here, and getTakeImageItem later reads
        // that row or deletes it. The library instead hands the camera a file it creates itself.
        takeImageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (takeImageUri != null) takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takeImageUri);
        activity.startActivityForResult(takePictureIntent, requestCode);
    }

    /**
     * 拍照返回后，从媒体库读出刚拍的照片；取消拍照时删掉预留的记录，返回 null
     */
    public ImageItem getTakeImageItem(Activity activity, int resultCode) {
        if (takeImageUri == null) return null;
        if (resultCode != Activity.RESULT_OK) {
            activity.getContentResolver().delete(takeImageUri, null, null);
            takeImageUri = null;
            return null;
        }
        Cursor cursor = activity.getContentResolver().query(takeImageUri, new String[]{
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED}, null, null, null);
        takeImageUri = null;
        if (cursor == null) return null;
        ImageItem imageItem = null;
        if (cursor.moveToFirst()) {
            imageItem = new ImageItem();
            imageItem.path = cursor.getString(0);
            imageItem.addTime = cursor.getLong(1);
        }
        cursor.close();
        return imageItem != null && imageItem.path != null ? imageItem : null;
    }
}
