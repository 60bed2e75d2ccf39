package IAP;

/**
 * This enum contains the following values, that can be used to validate a particular product:
 * Unknown, Purchased.
 */
public enum  ProductState {

    /**
     * Value that is used if there was no attempt to buy the product or it canceled/failed.
     */
    Unknown,

    /**
     * Value that is used if purchase of the product was successful.
     */
    Purchased
}
