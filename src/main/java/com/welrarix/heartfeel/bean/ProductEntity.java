/*
 * Pairs a urlindex string with one Product; both are set and read directly, and each stays null
 * until its setter runs.
 */
package com.welrarix.heartfeel.bean;

public class ProductEntity {
    private String urlindex;
    private Product product;

    public String getUrlindex() {
        return urlindex;
    }

    public void setUrlindex(String urlindex) {
        this.urlindex = urlindex;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
