package IAP;

/**
 * An interface to receive callbacks when user query is done.
 * @see IAPPlugin#getInAppProductState(String, OnProductStateGetListener)
 */
public interface OnProductStateGetListener {

    /**
     * Called when the product state is identified.
     * @param productId - identifier name of Product.
     * @param state - the last state of product.
     */
    void onProductStateGet(String productId, ProductState state);

}
