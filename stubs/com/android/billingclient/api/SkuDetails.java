// Stand-in for Google Play Billing's SkuDetails: built from the product's JSON and read from it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        json = new JSONObject(originalJson);
    }

    public String getSku() {
        return json.optString("productId");
    }

    // Without a discount the original price is the price.
    public long getOriginalPriceAmountMicros() {
        return json.optLong("original_price_micros", json.optLong("price_amount_micros"));
    }
}
