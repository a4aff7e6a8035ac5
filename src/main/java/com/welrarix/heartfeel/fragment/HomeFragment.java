/*
 * Builds the home screen. onCreateView inflates and binds the layout, then starts four independent
 * requests whose callbacks fill the notice ticker, the banner carousel, the two-column product
 * grid and the company card. Those callbacks write straight into the bound view fields, so they
 * rely on the views still being bound when the results arrive. Taps on banners, notices, products
 * and the fixed shortcut areas each open their own activity, and item taps pass the item's URL or
 * id as an extra. The title bar shows the app name plus a suffix, which comes from preferences in
 * onFirstShow or from setNavSuffix.
 */
package com.welrarix.heartfeel.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.BannerImageLoader;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.activity.AgentSearchActivity;
import com.welrarix.heartfeel.activity.Agent_NearActivity;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.activity.BannerDetaileActivity;
import com.welrarix.heartfeel.activity.CommodityDetaileActivity;
import com.welrarix.heartfeel.activity.NoticeActivity;
import com.welrarix.heartfeel.activity.NoticeDetaileActivity;
import com.welrarix.heartfeel.activity.ProblemsActivity;
import com.welrarix.heartfeel.adapter.HomeFragmentCommodityAdapter;
import com.welrarix.heartfeel.bean.Company;
import com.welrarix.heartfeel.bean.Notice;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.api.BannerRequest;
import com.welrarix.heartfeel.api.CompanyApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.NoticeListApi;
import com.welrarix.heartfeel.api.ProductListApi;
import com.welrarix.heartfeel.view.BaseTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.banner)
    Banner       banner;
    @Bind(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @Bind(R.id.layout_tip)
    RelativeLayout layout_tip;
    @Bind(R.id.noticeView)
    ViewFlipper noticeView;
    @Bind(R.id.tv_companyDetail)
    BaseTextView tv_companyDetail;
    @Bind(R.id.tv_companyName)
    BaseTextView tv_companyName;
    @Bind(R.id.tv_companyAddress)
    BaseTextView tv_companyAddress;
    @Bind(R.id.iv_company)
    ImageView    iv_company;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view for its container to attach.
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // Binding must come before the loaders, because loadProducts configures rvCommodity
        // synchronously and every callback writes to bound fields.
        ButterKnife.bind(this, view);

        loadNotices();
        loadBanner();
        loadProducts();
        // The company card is filled from the result, so it must arrive while the fragment is bound.
        new CompanyApi((BaseActivity) context, new ResultCallback<Company>() {
            @Override
            public void onSuccess(Company company) {
                // A null company or an error leaves the card with whatever the layout shows by
                // default.
                if (company != null) {
                    Glide.with(context).load(company.getImg()).into(iv_company);
                    tv_companyName.setText(company.getName());
                    tv_companyAddress.setText(company.getAddress());
                    tv_companyDetail.setText(company.getContent());
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }).fetchCompany();
        return view;
    }

    private void loadBanner() {
        // The bean Banner is written fully qualified because the simple name Banner already refers
        // to the carousel widget.
        new BannerRequest((BaseActivity) context, new ResultCallback<List<com.welrarix.heartfeel.bean.Banner>>() {

            @Override
            public void onSuccess(final List<com.welrarix.heartfeel.bean.Banner> banners) {
                if (banners != null) {
                    // Image URLs are copied in list order, so carousel position i always matches
                    // banners.get(i). For example, a tap on the third slide gives position 2 and
                    // opens banners.get(2).getUrl().
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < banners.size(); i++) {
                        images.add(banners.get(i).getImg());
                    }
                    banner.setIndicatorGravity(7);
                    banner.setImageLoader(new BannerImageLoader());
                    banner.setImages(images);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Intent intent = new Intent(context, BannerDetaileActivity.class);
                            intent.putExtra("content", banners.get(position).getUrl());
                            startActivity(intent);
                        }
                    });
                    // start is called only after the loader, images and listener are set, so the
                    // carousel begins with its full configuration.
                    banner.start();
                }

            }

            @Override
            public void onError(int code, String msg) {
            }
        }).getBanners();
    }


    private void loadNotices() {
        new NoticeListApi((BaseActivity) context, new ResultCallback<List<Notice>>() {

            @Override
            public void onSuccess(List<Notice> response) {
                // Only notices of type "2" become ticker items. The tip bar shows only when the
                // ticker holds an item.
                if (response != null) {
                    for (int i = 0; i < response.size(); i++) {
                        // The notice is held in a final local so the click listener below can read
                        // its id later.
                        final Notice notice = response.get(i);
                        if ("2".equals(notice.getType())) {
                            // Inflating with a null parent means the item root's layout params are
                            // not applied to it.
                            View view = LayoutInflater.from(context).inflate(R.layout.notice_item, null);
                            ((BaseTextView) view.findViewById(R.id.tv_noticeTip)).setText(notice.getTitle());
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, NoticeDetaileActivity.class);
                                    intent.putExtra("noticeOrProblem", notice.getId());
                                    intent.putExtra("title", getString(R.string.noticeDetaile));
                                    startActivity(intent);
                                }
                            });
                            // The ticker is not cleared first, so the items from each call are
                            // added after any already present.
                            noticeView.addView(view);
                        }
                    }
                    // For example, if 4 notices arrive and only 1 has type "2", the ticker holds 1
                    // child and the bar is shown; if none match, the bar is hidden.
                    layout_tip.setVisibility(noticeView.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    layout_tip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                layout_tip.setVisibility(View.GONE);
            }
        }).fetchNotices();
    }

    private void loadProducts() {
        // With two columns, even adapter positions fall in the left column and odd ones in the
        // right, which is what GridSpacingDecoration relies on.
        rvCommodity.setLayoutManager(new GridLayoutManager(context, 2));
        rvCommodity.addItemDecoration(new GridSpacingDecoration());
        rvCommodity.setNestedScrollingEnabled(false);
        // Fixed size tells RecyclerView that adapter changes do not alter the grid's own
        // dimensions, so it skips re-measuring itself.
        rvCommodity.setHasFixedSize(true);
        new ProductListApi((BaseActivity) context, new ResultCallback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> products) {
                // The list is passed to the adapter as received, including when it is null. A
                // failed request leaves the grid without an adapter.
                final HomeFragmentCommodityAdapter adapter = new HomeFragmentCommodityAdapter(context, products);
                rvCommodity.setAdapter(adapter);
                // The listener is attached after setAdapter; only the product id is forwarded, and
                // the index is ignored.
                adapter.setListener(new IndexedCallback<Product>() {
                    @Override
                    public void onResult(Product product, int index) {
                        Intent intent = new Intent(context, CommodityDetaileActivity.class);
                        intent.putExtra("productId", product.getId());
                        context.startActivity(intent);
                    }
                });

            }

            @Override
            public void onError(int code, String msg) {
            }
        }).fetchProducts();
    }

    @OnClick({R.id.iv_close, R.id.layout_notice, R.id.layout_nearAgents, R.id.layout_agentsSearch, R.id.layout_commonProblem})
    public void onViewClicked(View view) {
        // Dispatch is by view id; any id not listed here does nothing. Closing the tip only hides
        // the bar, so ticker items already added stay in noticeView.
        switch (view.getId()) {
            case R.id.iv_close:
                layout_tip.setVisibility(View.GONE);
                break;
            case R.id.layout_notice:
                startActivity(new Intent(context, NoticeActivity.class));
                break;
            case R.id.layout_nearAgents:
                startActivity(new Intent(context, Agent_NearActivity.class));
                break;
            case R.id.layout_agentsSearch:
                startActivity(new Intent(context,AgentSearchActivity.class));
                break;
            case R.id.layout_commonProblem:
                startActivity(new Intent(context, ProblemsActivity.class));
                break;
        }
    }

    // Two-column grid spacing: gap above every row but the first, wider margin on the outer side.
    private class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets are computed from the adapter position, not the child's place on screen, so
            // spacing stays tied to each item while it scrolls.
            int position = parent.getChildAdapterPosition(view);

            // Positions 0 and 1 form the first row of the two-column grid, so every later item,
            // for example position 2, gets a 10dp top gap.
            if (position != 0 && position != 1) {
                outRect.top = AppUtils.dp2px(context, 10.0F);
            }
            // An outer margin of 12dp plus an inner 6dp on each side gives a 12dp gutter between
            // the columns. For example, position 3 is odd and takes left 6dp and right 12dp.
            if (position % 2 == 0) {
                outRect.left = AppUtils.dp2px(context, 12.0F);
                outRect.right = AppUtils.dp2px(context, 6.0F);
            } else {
                outRect.left = AppUtils.dp2px(context, 6.0F);
                outRect.right = AppUtils.dp2px(context, 12.0F);
            }
        }
    }

    @Override
    public void onFirstShow() {
        // With nothing stored, the empty default leaves the title as the app name followed by a
        // single space.
        String agentName = PrefsUtils.getString(context, "search_Agent", "search_agent_name_key", "");
        tvNavTitle.setText(getString(R.string.app_name) + " " + agentName);
    }

    /**
     * This uses the same title format as onFirstShow. tvNavTitle must already be bound, so the
     * method is only usable after onCreateView has run.
     */
    public void setNavSuffix(String content) {
        tvNavTitle.setText(getString(R.string.app_name) + " " + content);
    }
}
