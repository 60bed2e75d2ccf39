package IAP;

/**
 * An interface to receive callbacks when {@link IAPPlugin} is initialized.
 */
public interface OnInitializationCompleteListener {

    /**
     * Called only after billing setup and the SKU details query both return OK.
     */
    void onInitializationComplete();
}
