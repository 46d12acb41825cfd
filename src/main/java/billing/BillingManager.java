/*
 * Connects to Play Billing for an Activity that must implement BillingListener, forwards purchase
 * results to that listener, and turns failure codes into translated messages posted as
 * BillingEvent on the default EventBus. The constructor builds the BillingClient with this object
 * as purchase-update listener and starts a connection whose outcome, success or failure, ends in
 * onBillingReady. launchBillingFlow and querySkuDetails go through executeWhenConnected, which
 * relies on the connected flag set by the setup and disconnect callbacks. After destroy the client
 * is null, and the null checks in onPurchasesUpdated, queryPurchases and isReady guard against
 * that.
 */
package billing;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.greenrobot.eventbus.EventBus;
import logging.Logger;

import java.util.List;

import rs.belnerel.MainApplication;
import rs.belnerel.welcome.api.models.response.TranslateModel;

import events.BillingEvent;

/**
 * Handles the interactions with Play Store via the Billing library and maintains the connection
 * to it through BillingClient
 */
public class BillingManager implements PurchasesUpdatedListener {
    private Activity activity = null;
    private Fragment fragment = null;
    // The Google Play Billing library. All requests to the store should be made through this.
    private BillingClient billingClient;
    // Handler to billing updates
    private BillingListener listener;
    // Flag to mark the billing client state
    private boolean connected = false;

    /**
     * Looked up once at construction; reportBillingError takes all its messages from here.
     */
    private final TranslateModel translations  = MainApplication.getTranslateModel();


    public BillingManager(Activity activity) {
        this.activity = activity;

        try {
            // The cast is checked in the constructor and rethrown with the activity's toString(),
            // so a missing BillingListener shows up before any billing call.
            listener = (BillingListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement BillingUpdatesListener.");
        }

        // setListener(this) routes purchase updates from the store into onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity.getBaseContext()).enablePendingPurchases().setListener(this).build();


        // Start setup. This is asynchronous and the specified listener will be called
        // once setup completes.
        // It also starts to report all the new purchases through onPurchasesUpdated() callback.
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                Logger.log("startServiceConnection: this: %s", activity);
                // The failure branch in startServiceConnection also calls onBillingReady, so the
                // listener is notified after the first setup attempt whether it succeeded or not.
                listener.onBillingReady();
            }
        });

    }


    /**
     * Runs the action at once while connected is true. Otherwise it opens a new connection: the
     * action runs only if that setup returns OK; on any other code it is not run, onBillingReady
     * is called again and the code is reported.
     */
    private void executeWhenConnected(Runnable executeOnSuccess) {
        if (connected) {
            executeOnSuccess.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time
            startServiceConnection(executeOnSuccess);
        }
    }

    private void startServiceConnection(final Runnable executeOnSuccess) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only an OK setup marks the client connected; any other code, such as
                // BILLING_UNAVAILABLE, calls onBillingReady and posts the matching translated
                // message.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    connected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                } else {
                    listener.onBillingReady();
                    reportBillingError(billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next executeWhenConnected call open a new connection
                // instead of using this one.
                connected = false;
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List list) {
        Logger.log("call onPurchasesUpdated: %s", this);
        // destroy() nulls billingClient, so updates arriving afterwards are ignored.
        if (billingClient == null || listener == null) {
            return;
        }

        int responseCode = result.getResponseCode();

        // An OK code with a null list falls to reportBillingError(OK), which posts an empty
        // message; a USER_CANCELED update posts the user-cancelled translation instead.
        if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            Logger.log("onPurchasesUpdated-> purchases: %s", list);
            listener.onPurchasesReceived(list);
        } else {
            reportBillingError(responseCode);
        }
    }

    /**
     * Clear the resources
     */
    public void destroy() {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }


    /**
     * Posts a BillingEvent for every code; OK and unknown codes post an empty message.
     */
    public void reportBillingError(int responseCode) {
        String message = "";
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                break;
            case BillingClient.BillingResponseCode.ERROR:
                message = translations.getmBillingManagerError();
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                message = translations.getmBillingManagerUserCancelled();
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                message = translations.getmBillingManagerServiceUnavailable();
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                message = translations.getmBillingManagerBillingUnavailable();
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                message = translations.getmBillingManagerItemUnavailable();
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                message = translations.getmBillingManagerDeveloperError();
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                message = translations.getmBillingManagerItemAlreadyOwned();
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                message = translations.getmBillingManagerItemNotOwned();
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                message = translations.getmBillingManagerFeatureNotSupported();
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                message = translations.getmBillingManagerServiceDisconnnected();
                break;
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                message = translations.getmBillingManagerServiceTimeout();
                break;
            default:
                break;
        }

        // Posted on the default EventBus, so any BillingEvent subscriber receives it; the caller
        // gets nothing back.
        EventBus.getDefault().post(new BillingEvent(message));
    }

    public boolean isReady() {
        // False once destroy has nulled the client, and also whenever the client itself is not
        // ready.
        return billingClient != null && billingClient.isReady();
    }

    /**
     * Starts billing flow
     */
    public void launchBillingFlow(final BillingFlowParams params) {
        executeWhenConnected(new Runnable() {
            @Override
            public void run() {
                // activity is checked first, so fragment.requireActivity() is used only when
                // activity is null.
                if (activity != null) {
                    billingClient.launchBillingFlow(activity, params);
                }else if(fragment != null){
                    billingClient.launchBillingFlow(fragment.requireActivity(), params);
                }

            }
        });
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the listener
     */
    public void queryPurchases() {
        Logger.log("call queryPurchases");

        // Unlike launchBillingFlow and querySkuDetails, this does not wait for a connection
        // through executeWhenConnected.
        if (billingClient == null || listener == null) {
            return;
        }
        // Query for purchases.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS  , new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List list) {

                Logger.log("onQueryPurchasesResponse-> purchases: %s", list);
                listener.onPurchasesReceived(list);
            }
        });
    }

    /**
     * Query the details list of the SKUs
     *
     */
    public void querySkuDetails(final SkuDetailsParams.Builder builder, final SkuDetailsResponseListener skuListener) {
        Logger.log("call querySkuDetailsAsync");

        executeWhenConnected(new Runnable() {
            @Override
            public void run() {
                // builder.build() runs only once connected, so settings added to the builder
                // before the connection completes are included.
                billingClient.querySkuDetailsAsync(builder.build(), skuListener);
            }
        });
    }
}
