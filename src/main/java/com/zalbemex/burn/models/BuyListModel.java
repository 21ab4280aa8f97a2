/*
 * Adds one list of BuyItemModel entries to the status and message inherited from Model; the list
 * is null until set.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * Packages and services on sale.
 */
public class BuyListModel extends Model {
    private ArrayList<BuyItemModel> buyItemModels;

    public ArrayList<BuyItemModel> getBuyItemModels() {
        return buyItemModels;
    }

    public void setBuyItemModels(ArrayList<BuyItemModel> buyItemModels) {
        this.buyItemModels = buyItemModels;
    }
}
