package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Callback interface for billing updates
 */
public interface BillingListener {

    /**
     * Handles purchases update
     */
    void onPurchasesReceived(List<Purchase> purchases);
    /**
     * Called once setup finishes, whether it succeeded or failed.
     */
    void onBillingReady();
}
