/*
 * Stand-in for the payment SDK com.ixrolia.android, which no registry serves. It answers unpaid:
 * Google Pay is offered and its screen opens, but no payment ever completes and no receipt is ever
 * made, so the app takes its own not-paid path.
 */
package com.ixrolia.android;

public class Order {
    public enum Lang { uk }

    public final int amount;
    public final Currency currency;
    public final String id;
    public final String description;
    private Lang lang;
    private String merchantData;
    private String serverCallbackUrl;
    private boolean delayed;
    private int lifetime;
    private String productId;

    public Order(int amount, Currency currency, String id, String description) {
        this.amount = amount;
        this.currency = currency;
        this.id = id;
        this.description = description;
    }

    public void setLang(Lang lang) {
        this.lang = lang;
    }

    public void setMerchantData(String merchantData) {
        this.merchantData = merchantData;
    }

    public void setServerCallbackUrl(String serverCallbackUrl) {
        this.serverCallbackUrl = serverCallbackUrl;
    }

    public void setDelayed(boolean delayed) {
        this.delayed = delayed;
    }

    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
