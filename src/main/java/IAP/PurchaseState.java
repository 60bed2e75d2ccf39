package IAP;

/**
 * This enum contains the following values, that can be used to validate a particular product:
 * Purchased, Canceled, AlreadyOwned, Failed, DeveloperError, Unknown.
 */
public enum PurchaseState {

    /**
     * Value that is used if purchase is made.
     */
    Purchased,

    /**
     * Value that is used if purchase is canceled.
     */
    Canceled,

    /**
     * Value that is used if purchased item is already owned by user.
     */
    AlreadyOwned,

    /**
     * Value that is used if purchase is failed.
     */
    Failed,

    /**
     * Value that is used if a developer error has occurred via {@link com.android.billingclient.api.BillingClient.BillingResponseCode#DEVELOPER_ERROR}.
     */
    DeveloperError,

    /**
     * Value that is used if purchase state can't be determined.
     */
    Unknown
}
