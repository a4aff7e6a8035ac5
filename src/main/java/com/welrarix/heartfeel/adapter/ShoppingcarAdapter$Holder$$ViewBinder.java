/*
 * Connects the eight view fields of ShoppingcarAdapter.Holder to the views of one inflated cart
 * row, and clears them again. These are the checkbox, the images, the texts, and the add, delete
 * and remove buttons. bind runs through ButterKnife.bind in the holder's constructor, before any
 * product is shown. unbind drops each reference.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.welrarix.heartfeel.R;

public class ShoppingcarAdapter$Holder$$ViewBinder<T extends ShoppingcarAdapter.Holder> implements ViewBinder<T> {
  /**
   * Each view is looked up by id as required and cast to the field's type. A missing id makes
   * ButterKnife fail with the quoted field name in its message, and a view of the wrong class
   * fails at the cast.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.iv_commodity, "field 'ivCommodity'");
    target.ivCommodity = finder.castView(view, R.id.iv_commodity, "field 'ivCommodity'");
    view = finder.findRequiredView(source, R.id.tv_commodityName, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodityName, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
    target.tvCommodityPrice = finder.castView(view, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.tv_userCount, "field 'tvUserCount'");
    target.tvUserCount = finder.castView(view, R.id.tv_userCount, "field 'tvUserCount'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.iv_remove, "field 'iv_remove'");
    target.iv_remove = finder.castView(view, R.id.iv_remove, "field 'iv_remove'");
  }

  /**
   * Nulls every field that bind assigned, so the holder keeps no reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.cbCheck = null;
    target.ivCommodity = null;
    target.tvCommodityName = null;
    target.tvCommodityPrice = null;
    target.ivDelete = null;
    target.tvUserCount = null;
    target.ivAdd = null;
    target.iv_remove = null;
  }
}
