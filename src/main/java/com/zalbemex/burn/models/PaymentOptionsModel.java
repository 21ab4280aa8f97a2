/*
 * Wraps the list of stored cards with the status and message inherited from Model.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * The member's stored credit cards.
 */
public class PaymentOptionsModel extends Model {
    /**
     * Null until set; the getter and setter share the list object without copying it.
     */
    private ArrayList<PaymentOptionsDataModel> paymentOptionsDataModels;

    public ArrayList<PaymentOptionsDataModel> getPaymentOptionsDataModels() {
        return paymentOptionsDataModels;
    }

    public void setPaymentOptionsDataModels(ArrayList<PaymentOptionsDataModel> paymentOptionsDataModels) {
        this.paymentOptionsDataModels = paymentOptionsDataModels;
    }
}
