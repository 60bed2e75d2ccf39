package IAP;

/**
 * An interface to receive callbacks when {@link IAPPlugin} service has lost connection to Google Play in-app billing servers.
 */
public interface OnServiceDisconnectedListener {

    /**
     * Called when {@link IAPPlugin} has lost connection to Google Play in-app purchases servers.
     */
    void onServiceDisconnected();

}
