/*
 * Shows one product: the id comes from the "productId" intent extra, ProductDetailApi fetches the
 * product, and the callback fills the name, deduction, price, image banner, intro and HTML body.
 * The quantity shown in tv_commodityNum is edited through a dialog; add-to-cart taps add it to
 * purchaseCount, which saveToCart writes into the "shoppingcar" preferences on back press and on
 * the back and cart buttons. Buy-now sends a logged-out user to login for a result and then on to
 * order confirmation. The title bar fades from transparent to red as the app bar collapses.
 */
package com.welrarix.heartfeel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.BannerImageLoader;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.util.StatusBarUtil;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.data.MemberStore;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.bean.ProductEntity;
import com.welrarix.heartfeel.listener.FailableCallback;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.ProductDetailApi;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_RegisterNext;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class CommodityDetaileActivity extends BaseActivity {
    @Bind(R.id.banner) Banner banner;
    @Bind(R.id.toolBar) Toolbar toolBar;
    @Bind(R.id.tv_name) BaseTextView tvName;
    @Bind(R.id.tv_deduction) BaseTextView tvDeduction;
    @Bind(R.id.tv_price) BaseTextView tvPrice;
    @Bind(R.id.webView) WebView webView;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.tv_addToShoppingcar) BaseTextView tvAddToShoppingcar;
    @Bind(R.id.tv_buyNow) BaseTextView tvBuyNow;
    @Bind(R.id.tv_nav_title) BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back) ImageView ivNavBack;
    @Bind(R.id.iv_nav_scan) ImageView ivNavScan;
    @Bind(R.id.layout_title) RelativeLayout layoutTitle;
    @Bind(R.id.appBarLayout) AppBarLayout appBarLayout;
    @Bind(R.id.tv_commodityNum) BaseTextView tv_commodityNum;
    @Bind(R.id.tv_intro) BaseTextView tv_intro;

    /**
     * Tags the login request so onActivityResult can recognise its reply; the parameter there has
     * the same name, hence this.requestCode.
     */
    private final int requestCode = 1000;
    private String productId;
    private Product product;
    /**
     * Running total of every add-to-cart tap since the screen opened; saveToCart writes it only
     * when it is above zero.
     */
    private int purchaseCount = 0;//购买数量

    /**
     * Taken from the button backgrounds in initTitle and faded by the scroll listener, so they
     * must be assigned before the app bar reports any offset.
     */
    private GradientDrawable backBackground;
    private GradientDrawable scanBackground;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detaile);
        ButterKnife.bind(this);
        // The same id is later used as the key of this product's entry in the cart preferences.
        productId = getIntent().getStringExtra("productId");
        loadProduct();
    }

    //请求商品数据
    private void loadProduct() {
        new ProductDetailApi(this, new ResultCallback<ProductEntity>() {
            @Override
            public void onSuccess(ProductEntity productEntity) {
                // A null entity or a product-less entity leaves every field empty and product
                // null, which makes saveToCart and goToConfirmOrder do nothing.
                product = productEntity == null ? null : productEntity.getProduct();
                if (product != null) {
                    tvName.setText(product.getName());
                    // The deductionTip string is a format pattern that receives the deductible
                    // value.
                    tvDeduction.setText(String.format(getString(R.string.deductionTip), product.getDeductible()));
                    tvPrice.setText(AppUtils.formatPriceText("¥"+product.getPrice(),0.8f));
                    loadBanner(product);
                    showDetail(product);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(CommodityDetaileActivity.this, msg);
            }
        }).fetchProductDetail(productId);
    }

    private void showDetail(Product product) {
        tv_intro.setText(product.getIntroduce());
        webView.getSettings().setDefaultTextEncodingName("UTF-8") ;
        // A viewport meta tag and an img max-width rule are appended after the product HTML so
        // wide images shrink to the screen width instead of forcing horizontal scrolling.
        webView.loadDataWithBaseURL(null, product.getHtml()+"<meta name=\"viewport\" content=\"width=device-width, initial-scale=1,maximum-scale=1,user-scalable=no\">" +
                "<style>img{max-width: 100%;}</style>"
                , "text/html", "UTF-8", null);
    }
    //加载banner
    private void loadBanner(Product product) {
        List<String> imgList = product.getImgs();
        // A missing image list is replaced so the cover image can still be shown on its own.
        if (imgList == null) imgList = new ArrayList<>();
        String img = product.getImg();
        if (!TextUtils.isEmpty(img)) {
            // The cover image goes last, for example imgs [a, b] and img c show as a, b, c.
            imgList.add(img);
        }
        // With no images at all the banner is never started and stays empty.
        if (imgList.size() > 0) {
            banner.setIndicatorGravity(7);
            banner.setImageLoader(new BannerImageLoader());//设置图片加载器
            banner.setImages(imgList);
            banner.start();
        }
    }
    //添加到购物车
    private void saveToCart() {
        // Nothing is saved until the product has loaded and at least one unit was added.
        if (product != null && purchaseCount>0) {
            Map<String, ?> map = PrefsUtils.getAll(this, "shoppingcar");
            // An existing entry is merged: a stored num of 2 plus a purchaseCount of 3 is saved as
            // 5.
            if (map.containsKey(productId)) {
                Product savedProduct = new Gson().fromJson((String) map.get(productId), Product.class);
                savedProduct.setNum(savedProduct.getNum() + purchaseCount);
                PrefsUtils.put((Context) this, "shoppingcar", productId, (Object) new Gson().toJson(savedProduct));
            } else {
                // A new entry stores the whole loaded product as JSON with its num set to the
                // running total.
                product.setNum(purchaseCount);
                PrefsUtils.put((Context) this, "shoppingcar", productId, (Object) new Gson().toJson(product));
            }
            //通知购物车数量更新
            sendBroadcast(new Intent("RECEIVER_SHOPPINGCAR"));
        }
    }
    //按返回键
    @Override
    public void onBackPressed() {
        // The cart is written before the default back handling finishes the activity.
        saveToCart();
        super.onBackPressed();
    }

    //点击事件
    @OnClick({R.id.tv_addToShoppingcar, R.id.tv_buyNow, R.id.iv_nav_back, R.id.iv_nav_scan, R.id.layout_commodityNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //加入购物车
            case R.id.tv_addToShoppingcar:
                if (!AppUtils.isFastClick()) {
                    // The field value is added to the running total on every accepted tap; a field
                    // showing 2 tapped twice gives 4, and the toast shows the total, not the last
                    // step.
                    purchaseCount+=AppUtils.toInt(tv_commodityNum.getText().toString());
                    if (purchaseCount <= 0) {
                        ToastUtil.show(this, getString(R.string.productNumError));
                    } else {
                        ToastUtil.show(getApplicationContext(), "此商品在购物车中+"+purchaseCount);
                    }
                }
                break;
            //立即购买
            case R.id.tv_buyNow:
                // Buy-now checks only the field value and ignores purchaseCount, so it works
                // without any add-to-cart tap.
                if (AppUtils.toInt(tv_commodityNum.getText().toString()) <= 0) {
                    ToastUtil.show(this, getString(R.string.productNumError));
                    return;
                }
                //判断登录
                if (TextUtils.isEmpty(MemberStore.loadMember(this).getId())) {
                    //没登录先登录
                    Intent intent = new Intent(this, LoginActivity.class);
                    // The login screen's reply arrives in onActivityResult under requestCode,
                    // which then opens order confirmation.
                    startActivityForResult(intent, requestCode);
                } else {
                    goToConfirmOrder();
                }
                break;
            case R.id.iv_nav_back:
                saveToCart();
                finish();
                break;
            case R.id.iv_nav_scan:
                saveToCart();
                // The broadcast goes out before finish so other screens can switch to the cart
                // while this one closes.
                sendBroadcast(new Intent("RECEIVER_CHANGETO_SHOPPINGCART"));
                finish();
                break;
            //点击数量textView
            case R.id.layout_commodityNum:
                Dialog_RegisterNext dialog_registerNext = new Dialog_RegisterNext(this,
                        new FailableCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        // The chosen number becomes the field text, which add-to-cart and buy-now
                        // both read back through toInt.
                        tv_commodityNum.setText(String.valueOf(integer));
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                dialog_registerNext.setTitle("修改购买数量");
                // The dialog opens on the current field value.
                dialog_registerNext.setCount(AppUtils.toInt(tv_commodityNum.getText().toString()));
                dialog_registerNext.show();
                break;
        }
    }
    //转到确认订单页面
    private void goToConfirmOrder() {
        // If the product has not loaded yet, the tap does nothing.
        if (product != null) {
            int commodityNum = AppUtils.toInt(tv_commodityNum.getText().toString());
            List<Product> list = new ArrayList<>();
            // The loaded product itself, set to the field's quantity, is the single entry of the
            // list sent to the confirm screen.
            product.setNum(commodityNum);
            list.add(product);
            Intent intent = new Intent(this, MemberConfirmOrderActivity.class);
            intent.putExtra("className", getClass().getName());
            // The cast compiles for any List; the ArrayList here is Serializable, and each Product
            // in it must be as well for the extra to be written.
            intent.putExtra("commodity_list", (Serializable) list);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both an OK result and the login request code are needed, so a cancelled login leaves the
        // user on this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                goToConfirmOrder();
            }
        }
    }
    //接收广播
    @Override
    public void onBroadcastReceived(String broadcastString, Intent intent) {
        // Closes on this broadcast without calling saveToCart, so units added here are not stored.
        if ("RECEIVER_COMMODITYDETAILEACTIVITY_FINISH".equals(broadcastString)) {
            finish();
        }
    }
    //设置状态栏
    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setStatusBar(this);
        // Posted so it runs after layout, when the measured height is known; a 56px toolbar with a
        // 24px status bar grows to 80px with 24px of top padding, keeping its content below the
        // status bar.
        toolBar.post(new Runnable() {
            @Override
            public void run() {
                CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolBar.getLayoutParams();
                int statusBarHeight = StatusBarUtil.getStatusBarHeight((Context) CommodityDetaileActivity.this);
                layoutParams.height = (toolBar.getMeasuredHeight() + statusBarHeight);
                toolBar.setPadding(0, statusBarHeight, 0, 0);
            }
        });
    }
    //初始化Title
    @Override
    public void initTitle() {
        //设置标题及背景
        tvNavTitle.setText(getString(R.string.commodityDetaile));
        // A transparent title area lets the toolbar colour set by the scroll listener show
        // through.
        layoutTitle.setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent));
        //设置返回按钮
        ivNavBack.setImageResource(R.drawable.register_btn_goback_white);
        ivNavBack.setBackgroundResource(R.drawable.circle_alpha_black);
        ((RelativeLayout.LayoutParams) ivNavBack.getLayoutParams()).leftMargin = 22;
        //设置购物车按钮
        ivNavScan.setImageResource(R.drawable.details_btn_cart);
        ivNavScan.setBackgroundResource(R.drawable.circle_alpha_black);
        ivNavBack.setVisibility(View.VISIBLE);
        ivNavScan.setVisibility(View.VISIBLE);
        //按钮背景，用于透明度变化
        backBackground = (GradientDrawable) ivNavBack.getBackground();
        scanBackground = (GradientDrawable) ivNavScan.getBackground();
        //调整返回按钮高度-->宽度 = 高度
        adjustBackButtonSize();
        //监听滚动事件，设置透明度动画
        setupScrollListener();
    }
    //调整返回按钮高度-->宽度 = 高度
    private void adjustBackButtonSize() {
        // Posted on the cart icon so its measured height exists; a 40px-high cart icon makes the
        // back button 40px by 40px.
        ivNavScan.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivNavBack.getLayoutParams();
                layoutParams.height = ivNavScan.getMeasuredHeight();
                layoutParams.width = ivNavScan.getMeasuredHeight();
                ivNavBack.setLayoutParams(layoutParams);
            }
        });
    }
    //根据滚动距离设置透明度
    private void setupScrollListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // The fade is the share of the collapse range scrolled: range 300 and offset -150
                // give 0.5, and full collapse gives 1.
                float alpha = Math.abs(verticalOffset) * 1.0f / totalScrollRange;
                // At 0.5 this is 127, so the toolbar is half-opaque red while the button circles
                // get 128 and fade out together.
                int colorAlpha = (int)(255*alpha);
                toolBar.setBackgroundColor(Color.argb(colorAlpha,242,55,59));
                backBackground.setAlpha(255-colorAlpha);
                scanBackground.setAlpha(255-colorAlpha);
                // The title fades in as the backgrounds fade out, reaching full opacity when the
                // app bar is fully collapsed.
                tvNavTitle.setAlpha(alpha);
            }
        });
    }
}
