package IAP;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * This plugin provides easy-to-use wrapper for in-app purchases.
 */
public class IAPPlugin implements BillingClientStateListener {

    /**
     * To view logged messages from plugin, use the following filter {@link IAPPlugin#LOG_TAG} in Logcat.
     */
    public static final String LOG_TAG = "IAP";

    private PurchasesUpdatedListener purchasesUpdatedListener = null;
    private BillingClient billingClient = null;
    /**
     * Becomes true only after both the billing connection and the SKU details query return OK.
     */
    private boolean initialized;
    private List<SkuDetails> skuDetailsList = null;
    private OnInitializationCompleteListener onInitializationCompleteListener = null;
    private OnPurchaseStateUpdatedListener onPurchaseStateUpdatedListener;
    private OnServiceDisconnectedListener onServiceDisconnectedListener;
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static IAPPlugin instance = null;

    /**
     * Returns singleton instance of {@link IAPPlugin}.
     */
    public static IAPPlugin getInstance() {
        if (instance == null)
            instance = new IAPPlugin();
        return instance;
    }

    /**
     * @return {@code Boolean} value to determine if {@link IAPPlugin} is initialized or not.
     * Plugin is considered to be initialized when {@link OnInitializationCompleteListener#onInitializationComplete()} is called.
     * @see #initialize(Activity, OnServiceDisconnectedListener, OnInitializationCompleteListener, OnPurchaseStateUpdatedListener)
     */
    public boolean initialized() {
        return initialized;
    }

    private IAPPlugin() { }

    /**
     * Initializes the plugin.
     * Note that please re-initialize plugin if {@link OnServiceDisconnectedListener#onServiceDisconnected()} is called.
     * @param activity - specifies the activity to extend plugin functionality.
     * @param onServiceDisconnectedListener - specifies the listener to get notified when the google play service connection lost.
     * @param onInitializationCompleteListener - specifies the listener to get notified when the plugin is initialized.
     * @param onPurchaseStateUpdatedListener - specifies the listener to receive state updates about current and past purchases.
     * @see #initialized() <br>
     * @see OnPurchaseStateUpdatedListener <br>
     * @see OnInitializationCompleteListener
     */
    public void initialize(Activity activity,
                           OnServiceDisconnectedListener onServiceDisconnectedListener,
                           OnInitializationCompleteListener onInitializationCompleteListener,
                           OnPurchaseStateUpdatedListener onPurchaseStateUpdatedListener) {
        // Listeners are stored before connecting because the connection callbacks call them.
        this.onServiceDisconnectedListener = onServiceDisconnectedListener;
        this.onInitializationCompleteListener = onInitializationCompleteListener;
        this.onPurchaseStateUpdatedListener = onPurchaseStateUpdatedListener;
        purchasesUpdatedListener = this::onPurchasesUpdated;
        // The Billing Library requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(activity).setListener(purchasesUpdatedListener)
                .enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    /**
     * Callback method from {@link BillingClientStateListener} provided by Google.
     * @param billingResult - BillingResult.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        // Any other result does nothing: initialized stays false and no listener is called.
        if (responseCode == BillingClient.BillingResponseCode.OK)
            billingClient.querySkuDetailsAsync(IAPPluginSettings.getSkuDetailsParams(), this::onSkuDetailsResponse);
    }

    /**
     * Callback method from {@link BillingClientStateListener} provided by Google.
     */
    @Override
    public void onBillingServiceDisconnected() {
        // The client is not reconnected here. Calling initialize again builds a new client and
        // connection.
        onServiceDisconnectedListener.onServiceDisconnected();
    }

    /**
     * Callback method from {@link com.android.billingclient.api.SkuDetailsResponseListener} provided by Google.
     * @param billingResult - the BillingResult to check the response code.
     * @param skuDetailsList - the list of user products provided by INAPP servers.
     */
    private void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // The details are cached for purchaseProduct. A non-OK result leaves the plugin
        // uninitialized and notifies no one.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            initialized = true;
            this.skuDetailsList = skuDetailsList;
            onInitializationCompleteListener.onInitializationComplete();
        }
    }

    /**
     * Queries the state of a particular product.
     * @param productSku - product SKU to query the state of.
     */
    public void getInAppProductState(String productSku, OnProductStateGetListener onProductStateGetListener) {
        // Reports Purchased only for a PURCHASED purchase that contains the SKU; pending purchases
        // give Unknown. On a non-OK response the listener is never called.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (purchases != null && purchases.size() != 0) {
                        for (Purchase purchase : purchases) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                for (String sku : purchase.getSkus()) {
                                    if (productSku.equals(sku)) {
                                        onProductStateGetListener.onProductStateGet(productSku, ProductState.Purchased);
                                        return;
                                    }
                                }
                            }
                        }
                        /*
                         * No purchased product with target SKU has been found.
                         * Note that at this point we cannot know if the product is failed, canceled or not bought.
                         */
                        onProductStateGetListener.onProductStateGet(productSku, ProductState.Unknown);
                    } else
                        /*
                         * Information about product is not available, it might be unavailable in application catalog.
                         * Check if product catalog contains such product.
                         */
                        onProductStateGetListener.onProductStateGet(productSku, ProductState.Unknown);
                }
            }
        });
    }

    /**
     * Initiate purchasing flow. Action only starts the pop-up to buy product. User may cancel the flow.
     * @param activity - specifies the activity.
     * @param productSku - specifies the product id.
     */
    public void purchaseProduct(Activity activity, String productSku) {
        // Every failure before the purchase dialog opens is reported as Failed with a null token.
        // Later outcomes arrive through onPurchasesUpdated.
        SkuDetails skuDetails;
        try {
            skuDetails = getSkuDetails(productSku);
        } catch (Exception e) {
            onPurchaseStateUpdatedListener.onPurchaseStateUpdated(productSku, PurchaseState.Failed, null);
            return;
        }
        // Null when the plugin is not initialized or the SKU was not in the catalog queried at
        // setup.
        if (skuDetails == null) {
            onPurchaseStateUpdatedListener.onPurchaseStateUpdated(productSku, PurchaseState.Failed, null);
            return;
        }
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        BillingResult billingLaunchResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        int responseCodeTemp = billingLaunchResult.getResponseCode();
        // OK only means the dialog was launched, not that anything was bought.
        if (responseCodeTemp != BillingClient.BillingResponseCode.OK)
            onPurchaseStateUpdatedListener.onPurchaseStateUpdated(productSku, PurchaseState.Failed, null);
    }

    /**
     * An attempt to obtain {@link SkuDetails} of a given product id, on which initialized in-app products are stored.
     * If no products found or {@link IAPPlugin#initialized()} is false, null is returned.
     * @param productId - product id to query details of.
     */
    private SkuDetails getSkuDetails(String productId) {
        // Returns null before initialization, so purchases cannot start until the catalog has
        // loaded.
        if (initialized() && skuDetailsList != null) {
            for (int index = 0; index < skuDetailsList.size(); index++) {
                if (skuDetailsList.get(index).getSku().equals(productId))
                    return skuDetailsList.get(index);
            }
        }
        return null;
    }

    /**
     * Callback method from {@link PurchasesUpdatedListener} provided by Google.
     * @param billingResult - the status code of current operation.
     * @param purchases - the list of purchases by user.
     */
    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // One purchase can cover several SKUs, so the listener is called once per SKU with the
        // same token.
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        // Only PURCHASED purchases are reported from an OK result; pending ones
                        // produce no callback.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            for (String sku : purchase.getSkus()) {
                                onPurchaseStateUpdatedListener.onPurchaseStateUpdated(sku, PurchaseState.Purchased, purchase.getPurchaseToken());
                                SkuDetails skuDetail = getSkuDetails(sku);
                                // Converts micros to currency units, for example 990000 micros
                                // becomes 0.99.
                                Double price = skuDetail.getOriginalPriceAmountMicros() / 1_000_000.0;
                            }
                        }
                    }
                } else
                    Log.d(LOG_TAG, "Null Purchase List Returned from OK response!");
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                /*
                    User met with dialogue, canceled flow and has not bought the product.
                    Product state = canceled.
                 */
                Log.i(LOG_TAG,"onPurchasesUpdated: User canceled the purchase");
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        for (String sku : purchase.getSkus()) {
                            onPurchaseStateUpdatedListener.onPurchaseStateUpdated(sku, PurchaseState.Canceled, purchase.getPurchaseToken());
                        }
                    }
                }
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                /*
                    User has already bought the product and tried to buy it again.
                    Product state = already owned.
                */
                Log.i(LOG_TAG,"onPurchasesUpdated: The user already owns this item");
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        for (String sku : purchase.getSkus()) {
                            onPurchaseStateUpdatedListener.onPurchaseStateUpdated(sku, PurchaseState.AlreadyOwned, purchase.getPurchaseToken());
                        }
                    }
                }
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                /*
                    Developer error means that Google Play does not recognize the configuration.
                    Exceptional situation.
                */
                Log.e(LOG_TAG,"onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        for (String sku : purchase.getSkus()) {
                            onPurchaseStateUpdatedListener.onPurchaseStateUpdated(sku, PurchaseState.DeveloperError, purchase.getPurchaseToken());
                        }
                    }
                }
                break;
            default:
                // Every other response code is logged and reported as Unknown for each SKU
                // received.
                Log.d(LOG_TAG, "BillingResult [" + billingResult.getResponseCode() + "]: " + billingResult.getDebugMessage());
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        for (String sku : purchase.getSkus()) {
                            onPurchaseStateUpdatedListener.onPurchaseStateUpdated(sku, PurchaseState.Unknown, purchase.getPurchaseToken());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Finalizes the purchase and makes further queries on the same product return Unknown state.
     * Can only be used on consumable products.
     * @param purchaseToken - the token that can be used to make further requests.
     */
    public void acknowledgeConsumablePurchase(String purchaseToken) {
        // Consuming lets the same product be bought again. The response code is read but not acted
        // on.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        ConsumeResponseListener listener = ( billingResult,  outToken) -> { int responseCode = billingResult.getResponseCode(); };
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Finalizes the purchase and makes further queries on the same product return Purchased state.
     * @param purchaseToken - the token that can be used to make further requests.
     */
    public void acknowledgeNonConsumablePurchase(String purchaseToken) {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
        // The result of the acknowledgement is not reported to any listener.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {});
    }
}
