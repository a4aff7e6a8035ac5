/*
 * Screen for choosing a front and a back identity photo, previewing, replacing or deleting each
 * one, then uploading both and returning their URLs to the caller. A tap on either image first
 * passes through BaseActivity's permission check, and onPermissionGranted then opens either the
 * image picker or a preview with delete, depending on whether that image view's tag already holds
 * a path. onActivityResult keeps three pieces of state in step: each image view's tag holds its
 * current path, and imagePaths holds the front path first and the back path after it. Confirm
 * uploads imagePaths one file at a time through UploadCallback and finishes with RESULT_OK and a
 * comma-joined list of URLs.
 */
package com.welrarix.heartfeel.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.api.ImageUploader;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Img;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.util.StatusBarUtil;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.support.annotation.Nullable;
import com.lzy.imagepicker.bean.ImageItem;

public class UploadIdentityActivity extends BaseActivity {
    /**
     * These fields are package-visible so the generated ViewBinder can assign them; they stay null
     * until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_front)
    ImageView ivFront;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    /** 图片选择正面请求码 */
    private final int frontRequestCode = 1000;
    /** 图片选择反面请求码 */
    private final int backRequestCode = 1001;
    /** 权限申请请求码 */
    private final  int permissionRequestCode2 = 100;
    /** 被点击的View的id */
    private int selectedViewId;
    /** 图片路径集合 */
    private List<String> imagePaths = new ArrayList<>();
    /** 图片上传索引 */
    private int uploadIndex = 0;
    /** 上传成功后图片的地址集合 */
    private StringBuilder uploadedUrls = new StringBuilder();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_identity);
        // Binding must follow setContentView, because the binder looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void setStatusBarColor() {
        // BaseActivity.onStart calls this once, in place of the default toolbar colour.
        StatusBarUtil.setColor(this, R.color.gray);
    }

    @OnClick({R.id.iv_nav_back, R.id.iv_front, R.id.iv_back, R.id.iv_lookDemo, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.btn_confirm: // 完成
                // Uploading needs at least two paths. For example, with only the front photo
                // chosen, size is 1, so a toast is shown instead.
                if (imagePaths.size() < 2) {
                    ToastUtil.show(this, getString(R.string.addPhoto));
                } else {
                    // Starts the chain at uploadIndex, which is 0 initially and again after any
                    // upload error.
                    uploadCurrentImage();
                }
                break;
            case R.id.iv_lookDemo: // 查看样例
                startActivity(new Intent(this, PhotoDemo.class));
                break;
            case R.id.iv_front:
                // Records which slot was tapped, so the asynchronous permission result and the
                // later activity result act on the right image.
                selectedViewId = R.id.iv_front;
                // If both permissions are already held, onPermissionGranted runs right away;
                // otherwise it runs after the system dialog.
                checkAndRequestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA }, permissionRequestCode2);
                break;
            case R.id.iv_back:
                selectedViewId = R.id.iv_back;
                checkAndRequestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA }, permissionRequestCode2);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // BaseActivity sends permissions denied with "don't ask again" to its settings dialog, so
        // only ordinary denials arrive here. The dialog's onBegin repeats the same request, and
        // selectedViewId is left unchanged so a later grant continues with the same slot.
        if (requestCode == permissionRequestCode2) {
            Dialog_Warning dialog_warning = new Dialog_Warning(this, new StartStopCallback() {
                @Override
                public void onBegin() {
                    checkAndRequestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA }, permissionRequestCode2);
                }

                @Override
                public void onEnd() {
                }
            });
            dialog_warning.setCancelText("知道了");
            dialog_warning.setOkText("再次获取");
            dialog_warning.showMessage("无法获取权限");
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == permissionRequestCode2) {
            if (selectedViewId == R.id.iv_front) {
                // A tag that was never set is null, and TextUtils.isEmpty treats it the same as
                // "", so an empty slot opens the picker.
                String urlPath = (String) ivFront.getTag();
                if (TextUtils.isEmpty(urlPath)) {
                    // 去选择图片
                    Intent frontIntent = new Intent(UploadIdentityActivity.this, ImageGridActivity.class);
                    startActivityForResult(frontIntent, frontRequestCode);
                } else {
                    // 查看图片,并提供删除按钮
                    ArrayList<ImageItem> images = new ArrayList<>();
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = urlPath;
                    images.add(imageItem);

                    Intent frontIntent = new Intent(UploadIdentityActivity.this, ImagePreviewDelActivity.class);
                    frontIntent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
                    frontIntent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
                    frontIntent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    // Both slots use request code 1003 for the preview; onActivityResult relies on
                    // selectedViewId to know which slot returned.
                    startActivityForResult(frontIntent, 1003);
                }
            }

            if (selectedViewId == R.id.iv_back) {
                String urlPath = (String) ivBack.getTag();
                if (TextUtils.isEmpty(urlPath)) {
                    Intent backIntent = new Intent(UploadIdentityActivity.this, ImageGridActivity.class);
                    startActivityForResult(backIntent, backRequestCode);
                } else {
                    // 查看图片,并提供删除按钮
                    ArrayList<ImageItem> images = new ArrayList<>();
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = urlPath;
                    images.add(imageItem);

                    Intent frontIntent = new Intent(UploadIdentityActivity.this, ImagePreviewDelActivity.class);
                    frontIntent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
                    frontIntent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
                    frontIntent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(frontIntent, 1003);
                }
            }
        }
    }

    /**
     * 上传当前索引对应的图片
     */
    private void uploadCurrentImage() {
        // A new uploader and callback are made for each image; the file comes from imagePaths at
        // the current uploadIndex.
        ImageUploader imageUploader = new ImageUploader(this, new UploadCallback());
        // Only one upload runs at a time; UploadCallback starts the next one. URLs therefore come
        // back in imagePaths order, which keeps the front image before the back one.
        imageUploader.uploadIdCard(new File(imagePaths.get(uploadIndex)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker and the preview return different result codes, and that code, not the request
        // code alone, selects the branch.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) { // 选择图片
            if (data != null && requestCode == frontRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    ivFront.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Only the first selected item is used, and its path becomes this slot's tag.
                    final String imagePath = images.get(0).path;
                    ivFront.setTag(imagePath);
                    Glide.with(this)
                            .load(imagePath)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    // The tag and imagePaths are updated at once, whether or not
                                    // the load finishes.
                                    ivFront.setImageDrawable(drawable);
                                }
                            });
                    // The front path goes to index 0 and the back path is appended. For example,
                    // picking back "b" first and then front "f" gives ["f","b"].
                    imagePaths.add(0, imagePath);
                }
            } else if (data != null && requestCode == backRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    ivBack.setScaleType(ImageView.ScaleType.FIT_XY);
                    final String imagePath = images.get(0).path;
                    ivBack.setTag(imagePath);
                    Glide.with(this)
                            .load(imagePath)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    ivBack.setImageDrawable(drawable);
                                }
                            });
                    imagePaths.add(imagePath);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) { // 删除和查看大图
            if (data != null && requestCode == 1003) {
                // A non-empty list means the image was kept, and a new path replaces the slot's
                // entry in imagePaths. An empty list means the user deleted it.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null && images.size() > 0) {
                    if (selectedViewId == R.id.iv_front) {
                        // Removes the slot's old path by value; List.remove(Object) removes the
                        // first equal entry and does nothing if none is found. The path from the
                        // preview is then put first.
                        imagePaths.remove((String) ivFront.getTag());
                        final String newPath = images.get(0).path;
                        Glide.with(this)
                                .load(newPath)
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        ivFront.setImageDrawable(drawable);
                                    }
                                });
                        imagePaths.add(0, newPath);
                    } else if (selectedViewId == R.id.iv_back) {
                        imagePaths.remove((String) ivBack.getTag());
                        final String newPath = images.get(0).path;
                        Glide.with(this)
                                .load(newPath)
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        ivBack.setImageDrawable(drawable);
                                    }
                                });
                        imagePaths.add(newPath);
                    }
                } else {
                    // After deletion the placeholder image comes back, the path is removed and the
                    // tag is set to "", so the next tap on this slot opens the picker again.
                    if (selectedViewId == R.id.iv_front) {
                        ivFront.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        ivFront.setImageResource(R.drawable.register_btn_front); // 用默认的图片覆盖之前图片
                        imagePaths.remove((String) ivFront.getTag());
                        ivFront.setTag("");
                    } else if (selectedViewId == R.id.iv_back) {
                        ivBack.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        ivBack.setImageResource(R.drawable.register_btn_back); // 用默认的图片覆盖之前图片
                        imagePaths.remove((String) ivBack.getTag());
                        ivBack.setTag("");
                    }
                }
            }
        }
    }

    /**
     * Keeps no state of its own; it advances the outer uploadIndex and appends to uploadedUrls,
     * chaining one upload after another.
     */
    private class UploadCallback implements ResultCallback<Img> {

        @Override
        public void onSuccess(Img img) {
            if (img != null) {
                // A null result adds no URL, but the index still advances past that image.
                uploadedUrls.append(img.getUrl()).append(",");
            }
            // Example with two paths: success at index 0 appends "u1," and moves to index 1;
            // success at index 1 appends "u2,", matches size-1 = 1 and finishes.
            if (uploadIndex == imagePaths.size() - 1) {
                // Dropping the final trailing comma turns "u1,u2," into "u1,u2".
                String urls = uploadedUrls.deleteCharAt(uploadedUrls.length() - 1).toString();
                Logger.d(urls);
                Intent intent = new Intent();
                intent.putExtra("idPhotoPath", urls);
                // The caller receives the joined URLs under the "idPhotoPath" extra, and this
                // screen closes.
                setResult(RESULT_OK, intent);
                finish();
            } else {
                uploadIndex++;
                uploadCurrentImage();
            }
        }

        @Override
        public void onError(int status, String message) {
            // 清空已上传的地址，下次从第一张重新上传
            uploadedUrls.delete(0, uploadedUrls.length());
            uploadIndex = 0;
            // The chosen photos and imagePaths are kept, so tapping confirm again retries the
            // upload from the first image.
            ToastUtil.show(UploadIdentityActivity.this, message);
        }
    }

    @Override
    public void initTitle() {
        // Runs from BaseActivity.onStart after onCreate has bound tvNavTitle, so the field is
        // non-null here.
        tvNavTitle.setText(getString(R.string.uploadIdentity));
    }
}
