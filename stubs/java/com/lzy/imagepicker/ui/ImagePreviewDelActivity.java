// Stand-in for com.lzy.imagepicker.ui.ImagePreviewDelActivity (ImagePicker library, not on Maven Central):
// pages through the given images (PhotoView) and can delete them. On back it returns the remaining items
// under ImagePicker.EXTRA_IMAGE_ITEMS with result code ImagePicker.RESULT_CODE_BACK.
package com.lzy.imagepicker.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.adapter.PreviewPagerAdapter;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImagePreviewDelActivity extends ImageBaseActivity implements View.OnClickListener {

    private ArrayList<ImageItem> mImageItems;
    private int mCurrentPosition = 0;
    private TextView mTitleCount;
    private View topBar;
    private ViewPager mViewPager;
    private PreviewPagerAdapter mAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_del);

        mCurrentPosition = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        if (getIntent().getBooleanExtra(ImagePicker.EXTRA_FROM_ITEMS, false)) {
            mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        } else {
            mImageItems = ImagePicker.getInstance().getSelectedImages();
        }
        if (mImageItems == null) mImageItems = new ArrayList<>();

        topBar = findViewById(R.id.ip_top_bar);
        mTitleCount = (TextView) findViewById(R.id.ip_tv_des);
        findViewById(R.id.ip_btn_back).setOnClickListener(this);
        findViewById(R.id.ip_btn_del).setOnClickListener(this);

        mViewPager = (ViewPager) findViewById(R.id.ip_viewpager);
        mAdapter = new PreviewPagerAdapter(this, mImageItems);
        mAdapter.setOnPhotoTapListener(new PreviewPagerAdapter.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // 单击图片显示或隐藏标题栏
                topBar.setVisibility(topBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentPosition, false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                updateTitle();
            }
        });
        updateTitle();
    }

    private void updateTitle() {
        mTitleCount.setText((mCurrentPosition + 1) + "/" + mImageItems.size());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ip_btn_back) {
            onBackPressed();
        } else if (id == R.id.ip_btn_del) {
            showDeleteDialog();
        }
    }

    /** 是否删除此张图片 */
    private void showDeleteDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("要删除这张照片吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 移除当前图片刷新界面
                        mImageItems.remove(mCurrentPosition);
                        if (mImageItems.size() > 0) {
                            if (mCurrentPosition >= mImageItems.size()) mCurrentPosition = mImageItems.size() - 1;
                            mAdapter.setImages(mImageItems);
                            mAdapter.notifyDataSetChanged();
                            mViewPager.setCurrentItem(mCurrentPosition, false);
                            updateTitle();
                        } else {
                            onBackPressed();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // 带回最新的图片数据
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImageItems);
        setResult(ImagePicker.RESULT_CODE_BACK, intent);
        finish();
    }
}
