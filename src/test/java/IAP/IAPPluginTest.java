/*
 * Tests IAPPlugin under Robolectric. setUp clears the singleton through reflection so each test
 * gets a fresh plugin, then initializes it with three callbacks that write readable strings into
 * events, which the checks compare. Helpers swap the plugin's billing client for an OwnedClient
 * and call its purchases-updated listener directly, so responses come without a store.
 * Initialization finishes only when the main looper is idled.
 */
package IAP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IAPPluginTest {

    private Activity activity;
    private IAPPlugin plugin;
    private final List<String> events = new ArrayList<>();

    // A client the test puts in place of the stand-in: it owns the purchases given and records calls.
    public static class OwnedClient extends BillingClient {
        /**
         * Each entry is the operation and the token, e.g. "consume tok-1".
         */
        public final List<String> calls = new ArrayList<>();
        private final List<Purchase> owned;

        public OwnedClient(Purchase... owned) {
            super(null);
            this.owned = Arrays.asList(owned);
        }

        @Override
        public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
            // Answers at once, on the calling thread, with OK and the owned purchases, so a state
            // query made after useClient completes without idle().
            listener.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK), owned);
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            // Records the call and never calls the listener back, so only the request itself is
            // checked.
            calls.add("consume " + params.getPurchaseToken());
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            calls.add("acknowledge " + params.getPurchaseToken());
        }
    }

    public static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    // purchaseState as the store writes it: 0 purchased, 2 pending
    public static Purchase purchase(String sku, int purchaseState) throws Exception {
        // Builds the purchase from JSON with token "tok-" plus the SKU, e.g. purchase("coins", 0)
        // gets token "tok-coins"; the empty second argument is the signature.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"tok-" + sku
                + "\",\"purchaseState\":" + purchaseState + ",\"acknowledged\":false}", "");
    }

    public static void useClient(BillingClient client) throws Exception {
        // Replaces the private billingClient field of the singleton, so later calls go to the
        // given client.
        Field field = IAPPlugin.class.getDeclaredField("billingClient");
        field.setAccessible(true);
        field.set(IAPPlugin.getInstance(), client);
    }

    public static void update(int responseCode, Purchase purchase) throws Exception {
        // Reads the plugin's own purchasesUpdatedListener and calls it with one purchase, as the
        // billing library would after a flow.
        Field field = IAPPlugin.class.getDeclaredField("purchasesUpdatedListener");
        field.setAccessible(true);
        ((PurchasesUpdatedListener) field.get(IAPPlugin.getInstance())).onPurchasesUpdated(result(responseCode),
                Collections.singletonList(purchase));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        Field instance = IAPPlugin.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulls the static instance so getInstance builds a new plugin and no state carries over
        // between tests.
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = IAPPlugin.getInstance();
        // Events are recorded as "sku state token", e.g. "remove_ads Failed null" when there is no
        // token.
        plugin.initialize(activity, () -> events.add("disconnected"), () -> events.add("initialized"),
                (sku, state, token) -> events.add(sku + " " + state + " " + token));
    }

    @Test
    public void initializeCompletesAndLostConnectionIsReported() {
        assertFalse(plugin.initialized());
        idle();
        assertTrue(plugin.initialized());
        assertEquals(Collections.singletonList("initialized"), events);

        // Calling the disconnect hook by hand reports it through the first callback, after the
        // earlier event.
        plugin.onBillingServiceDisconnected();
        assertEquals(Arrays.asList("initialized", "disconnected"), events);
    }

    @Test
    public void productStateIsPurchasedOnlyForACompletedPurchaseOfThatSku() throws Exception {
        List<ProductState> states = new ArrayList<>();
        OnProductStateGetListener listener = (sku, state) -> states.add(state);
        idle();
        // The first query goes to the plugin's own client; the idle after it lets its answer
        // arrive.
        plugin.getInAppProductState(IAPPluginSettings.REMOVE_ADS_SKU, listener);
        idle();
        // A pending remove_ads plus a completed purchase of another SKU still gives Unknown; only
        // the third client, with a completed remove_ads, gives Purchased.
        useClient(new OwnedClient(purchase(IAPPluginSettings.REMOVE_ADS_SKU, 2), purchase("coins", 0)));
        plugin.getInAppProductState(IAPPluginSettings.REMOVE_ADS_SKU, listener);
        useClient(new OwnedClient(purchase(IAPPluginSettings.REMOVE_ADS_SKU, 0)));
        plugin.getInAppProductState(IAPPluginSettings.REMOVE_ADS_SKU, listener);
        assertEquals(Arrays.asList(ProductState.Unknown, ProductState.Unknown, ProductState.Purchased), states);
    }

    @Test
    public void purchaseFailsBeforeInitializationAndOutsideTheCatalog() {
        // Before idling, the plugin is not yet initialized, so the purchase fails at once with a
        // null token, ahead of the "initialized" event; "coins" later fails for lying outside the
        // catalog.
        plugin.purchaseProduct(activity, IAPPluginSettings.REMOVE_ADS_SKU);
        idle();
        plugin.purchaseProduct(activity, "coins");
        assertEquals(Arrays.asList("remove_ads Failed null", "initialized", "coins Failed null"), events);
    }

    @Test
    public void flowOutcomesFollowTheResponseCode() throws Exception {
        idle();
        events.clear();
        // Launching the flow itself reports nothing; outcomes arrive only through the
        // purchases-updated listener.
        plugin.purchaseProduct(activity, IAPPluginSettings.REMOVE_ADS_SKU);
        idle();
        assertTrue(events.isEmpty());

        Purchase bought = purchase(IAPPluginSettings.REMOVE_ADS_SKU, 0);
        // A pending purchase with OK reports nothing, so the expected list starts at Purchased;
        // ITEM_NOT_OWNED maps to Unknown, and every event carries the purchase's token.
        update(BillingClient.BillingResponseCode.OK, purchase(IAPPluginSettings.REMOVE_ADS_SKU, 2));
        update(BillingClient.BillingResponseCode.OK, bought);
        update(BillingClient.BillingResponseCode.USER_CANCELED, bought);
        update(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, bought);
        update(BillingClient.BillingResponseCode.DEVELOPER_ERROR, bought);
        update(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, bought);
        assertEquals(Arrays.asList("remove_ads Purchased tok-remove_ads", "remove_ads Canceled tok-remove_ads",
                "remove_ads AlreadyOwned tok-remove_ads", "remove_ads DeveloperError tok-remove_ads",
                "remove_ads Unknown tok-remove_ads"), events);
    }

    @Test
    public void consumeAndAcknowledgeReachTheBillingClient() throws Exception {
        OwnedClient client = new OwnedClient();
        useClient(client);
        // A consumable token goes to consumeAsync and a non-consumable one to acknowledgePurchase.
        plugin.acknowledgeConsumablePurchase("tok-1");
        plugin.acknowledgeNonConsumablePurchase("tok-2");
        assertEquals(Arrays.asList("consume tok-1", "acknowledge tok-2"), client.calls);
    }
}
