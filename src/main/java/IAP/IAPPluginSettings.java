package IAP;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Product catalog. A SKU listed in getINAPPSkuList is both queried at setup and treated as
 * non-consumable.
 */
public class IAPPluginSettings {

    public final static String REMOVE_ADS_SKU = "remove_ads";

    /**
     * Defines IAP product catalog.
     * @return List of non-consumable product sku-s.
     */
    public static List<String> getINAPPSkuList() {
        List<String> skuList = new ArrayList<>();
        skuList.add(REMOVE_ADS_SKU);
        return skuList;
    }

    /**
     * Checks if a {@link Purchase} is declared to be non-consumable.
     * @param purchase - a {@link Purchase} to check if it is non-consumable.
     * @return true if it is, otherwise false.
     */
    public static boolean isNonConsumable(Purchase purchase) {
        // True if any SKU of the purchase is in the catalog; the catalog list is rebuilt for each
        // SKU checked.
        boolean isNonConsumable = false;
        for (String sku : purchase.getSkus())
            if (IAPPluginSettings.getINAPPSkuList().contains(sku))
                isNonConsumable = true;
        return isNonConsumable;
    }

    /**
     * Constructs {@link SkuDetailsParams} with product sku-s and INAPP type.
     * @return a {@link SkuDetailsParams} object of {@link BillingClient.SkuType#INAPP}.
     */
    public static SkuDetailsParams getSkuDetailsParams() {
        // The same list decides what is queried and what counts as non-consumable.
        List<String> skuDetailsList = IAPPluginSettings.getINAPPSkuList();
        SkuDetailsParams.Builder skuDetailsBuilder = SkuDetailsParams.newBuilder();
        skuDetailsBuilder.setSkusList(skuDetailsList).setType(BillingClient.SkuType.INAPP);
        return skuDetailsBuilder.build();
    }

}
