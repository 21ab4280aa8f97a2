/*
 * Groups the packages shown under one header of the buy list: headerTitle is the caption and
 * buyItemModels the rows in list order.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * One section of the buy list: a header and its packages.
 */
public class BuyDataModel {
    /**
     * Null until set, so callers must set it before reading the rows.
     */
    private ArrayList<BuyItemModel> buyItemModels;
    private String headerTitle;

    public ArrayList<BuyItemModel> getBuyItemModels() {
        return buyItemModels;
    }

    public void setBuyItemModels(ArrayList<BuyItemModel> buyItemModels) {
        this.buyItemModels = buyItemModels;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }
}
