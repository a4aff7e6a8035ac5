package com.welrarix.heartfeel.bean;

import java.util.List;

/**
 * What an agent level has to buy: the least money, the goods total, the level and the products
 * on offer. Filled field by field by AgentBuyInfoApi and BuyInfoRequest.
 */
public class BuyInfo {

    private String minmoney;
    private String prototal;
    private String level;
    private String levelname;
    private List<Product> products;

    public String getMinmoney() {
        return minmoney;
    }

    public void setMinmoney(String minmoney) {
        this.minmoney = minmoney;
    }

    public void setPrototal(String prototal) {
        this.prototal = prototal;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
