package com.welrarix.heartfeel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product as the catalogue, the stock and the orders give it. num is the stock or order count,
 * boxnum the pieces per box, total an order line's subtotal (the cart computes its own). buyNum,
 * checked and edit are kept by the app only (cart and order screens; the cart is stored as JSON in
 * prefs "shoppingcar").
 */
public class Product implements Serializable {

    private String id;
    private String productid;
    private String name;
    private String img;
    private List<String> imgs;
    private String html;
    private String introduce;
    private String price;
    private String myprice;
    private String deductible;
    private String boxnum;
    private int num;
    private int buyNum;
    private double total;
    private boolean checked;
    private boolean edit;

    public String getId() {
        return id;
    }

    public String getProductid() {
        return productid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getHtml() {
        return html;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPrice() {
        return price;
    }

    public String getMyprice() {
        return myprice;
    }

    public String getDeductible() {
        return deductible;
    }

    public String getBoxnum() {
        return boxnum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
