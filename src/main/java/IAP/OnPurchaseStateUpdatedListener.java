package IAP;

/**
 * An interface to receive callbacks when {@link IAPPlugin} has updated purchases state.
 * @see IAPPlugin#purchaseProduct(Activity, String)
 */
public interface OnPurchaseStateUpdatedListener {

    /**
     * Called when {@link IAPPlugin} has updated the purchases state.
     * @param productId - the last purchased product id.
     * @param state - the last purchase state event.
     * @param purchaseToken - a purchase token unique identifier.
     */
    void onPurchaseStateUpdated(String productId, PurchaseState state, String purchaseToken);

}
