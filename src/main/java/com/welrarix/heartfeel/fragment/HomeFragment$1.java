package com.welrarix.heartfeel.fragment;

import com.bumptech.glide.Glide;
import com.welrarix.heartfeel.bean.Company;
import com.welrarix.heartfeel.api.ResultCallback;

/**
 * Fills the company card from a Company result. It reaches the views through this$0, so it must
 * run while the fragment is bound.
 */
class HomeFragment$1 implements ResultCallback<Company> {
    /*synthetic */ HomeFragment this$0;

    HomeFragment$1(HomeFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(Company company) {
        // A null company leaves the card untouched, as does an error.
        if (company != null) {
            Glide.with(this.this$0.context).load(company.getImg()).into(this.this$0.iv_company);
            this.this$0.tv_companyName.setText(company.getName());
            this.this$0.tv_companyAddress.setText(company.getAddress());
            this.this$0.tv_companyDetail.setText(company.getContent());
        }
    }

    @Override
    public void onError(int code, String msg) {
    }
}
