// Stand-in for com.lzy.imagepicker.ui.ImageGridActivity (ImagePicker library, not on Maven Central):
// a grid of the device's images (MediaStore) by folder, with a camera item. Returns the picked items
// under ImagePicker.EXTRA_RESULT_ITEMS with result code ImagePicker.RESULT_CODE_ITEMS.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.adapter.FolderAdapter;
import com.lzy.imagepicker.adapter.ImageGridAdapter;
import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.Utils;

import java.io.File;
import java.util.ArrayList;

public class ImageGridActivity extends ImageBaseActivity implements View.OnClickListener, ImageGridAdapter.OnImageItemClickListener {

    public static final int REQUEST_PERMISSION_STORAGE = 0x01;
    public static final int REQUEST_PERMISSION_CAMERA = 0x02;

    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,          //图片的真实路径
            MediaStore.Images.Media.DATE_ADDED};   //图片被添加的时间，long型

    private ImagePicker imagePicker;
    private ImageGridAdapter mImageGridAdapter;
    private FolderAdapter mFolderAdapter;
    private ArrayList<ImageFolder> mImageFolders = new ArrayList<>();
    private TextView mTvDir;
    private TextView mBtnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);

        imagePicker = ImagePicker.getInstance();
        imagePicker.clearSelectedImages();

        findViewById(R.id.ip_btn_back).setOnClickListener(this);
        mBtnOk = (TextView) findViewById(R.id.ip_btn_ok);
        mBtnOk.setOnClickListener(this);
        mBtnOk.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
        mTvDir = (TextView) findViewById(R.id.ip_tv_dir);
        mTvDir.setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.ip_recycler);
        int columns = Math.max(1, Utils.getScreenPix(this).widthPixels / Utils.getImageItemWidth(this));
        recyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        mImageGridAdapter = new ImageGridAdapter(this, null);
        mImageGridAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mImageGridAdapter);
        mFolderAdapter = new FolderAdapter(this, null);

        if (checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            if (granted) loadImages();
            else showToast("权限被禁止，无法选择本地图片");
        } else if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (granted) imagePicker.takePicture(this, ImagePicker.REQUEST_CODE_TAKE);
            else showToast("权限被禁止，无法打开相机");
        }
    }

    /** 从媒体库读出所有图片，按所在文件夹分组；第一组是全部图片 */
    private void loadImages() {
        mImageFolders.clear();
        ArrayList<ImageItem> allImages = new ArrayList<>();
        // The query runs at once on the calling thread, unlike the library, which loads images in
        // the background through a LoaderManager.
        Cursor data = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (data != null) {
            while (data.moveToNext()) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = data.getString(0);
                imageItem.addTime = data.getLong(1);
                if (imageItem.path == null) continue;
                allImages.add(imageItem);

                File imageFile = new File(imageItem.path);
                File imageParentFile = imageFile.getParentFile();
                ImageFolder imageFolder = new ImageFolder();
                imageFolder.name = imageParentFile == null ? "/" : imageParentFile.getName();
                imageFolder.path = imageParentFile == null ? "/" : imageParentFile.getAbsolutePath();
                ImageFolder found = null;
                for (ImageFolder folder : mImageFolders) {
                    if (folder.path.equalsIgnoreCase(imageFolder.path)) found = folder;
                }
                if (found == null) {
                    imageFolder.cover = imageItem;
                    imageFolder.images = new ArrayList<>();
                    imageFolder.images.add(imageItem);
                    mImageFolders.add(imageFolder);
                } else {
                    found.images.add(imageItem);
                }
            }
            data.close();
        }
        if (allImages.size() > 0) {
            ImageFolder allImagesFolder = new ImageFolder();
            allImagesFolder.name = "全部图片";
            allImagesFolder.path = "/";
            allImagesFolder.cover = allImages.get(0);
            allImagesFolder.images = allImages;
            mImageFolders.add(0, allImagesFolder);
        }
        mImageGridAdapter.setImages(allImages);
        mFolderAdapter.setFolders(mImageFolders);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ip_btn_back) {
            finish();
        } else if (id == R.id.ip_btn_ok) {
            returnSelected();
        } else if (id == R.id.ip_tv_dir) {
            if (mImageFolders.isEmpty()) {
                showToast("您的手机没有图片");
                return;
            }
            // Folders are picked from a plain AlertDialog list, unlike the library, which shows
            // them in a pop-up window above its bottom bar.
            new AlertDialog.Builder(this)
                    .setAdapter(mFolderAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mFolderAdapter.setCurrentPosition(which);
                            ImageFolder folder = mFolderAdapter.getFolder(which);
                            mImageGridAdapter.setImages(folder.images);
                            mTvDir.setText(folder.name);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onItemClick(View view, ImageItem imageItem, int position) {
        // In multi mode a tap toggles the selection in place, unlike the library, which opens its
        // preview screen for the tapped image.
        if (imagePicker.isMultiMode()) {
            boolean selected = imagePicker.getSelectedImages().contains(imageItem);
            if (!selected && imagePicker.getSelectedImages().size() >= imagePicker.getSelectLimit()) {
                showToast(getString(R.string.select_limit, imagePicker.getSelectLimit()));
                return;
            }
            imagePicker.addSelectedImageItem(position, imageItem, !selected);
            mImageGridAdapter.notifyItemChanged(position);
        } else {
            imagePicker.clearSelectedImages();
            imagePicker.addSelectedImageItem(position, imageItem, true);
            returnSelected();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImagePicker.REQUEST_CODE_TAKE) {
            ImageItem imageItem = imagePicker.getTakeImageItem(this, resultCode);
            if (imageItem == null) return;
            if (!imagePicker.isMultiMode()) imagePicker.clearSelectedImages();
            imagePicker.addSelectedImageItem(0, imageItem, true);
            returnSelected();
        }
    }

    /** 把选中的图片返回给调用者 */
    private void returnSelected() {
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(imagePicker.getSelectedImages()));
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }
}
