/*
 * Drives a subscription purchase screen: once a package model is selected, it either shows that
 * model directly or, when Google Play services are present, creates a BillingManager whose
 * readiness callback looks up store prices for the model's in-app ids. Store prices are copied
 * into the matching packages, which are collected in defaultPackage and handed to the packages
 * fragment. Purchases reported later go to the presenter for verification, and onPaymentSuccess
 * swaps in the success fragment. EventBus events start a Play purchase or open the unsubscribe
 * dialog. selectedPackage must be set by onPackageSelected before any billing callback reads it.
 */
package rs.belnerel.payment.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import d7.DaggerInjectionComponent;

import app.common.GmsUtils;

import app.injection.ApiModule;

import app.ui.binding.OverlayBinding;

import app.payment2.PaymentPresenter;
import app.payment2.PaymentNavigator;

import org.greenrobot.eventbus.Subscribe;
import i7.SubscriptionDialog;

import app.payment3.PaymentPackagesFragment;
import app.payment3.PaymentSuccessFragment;

import timber.log.Timber;
import java.util.ArrayList;
import java.util.List;

import res.ViewIds;

import org.greenrobot.eventbus.ThreadMode;

import billing.BillingListener;
import billing.BillingManager;

import modules.ActivityModule;

import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.payment.api.models.response.paymentPackage.PackageModel;
import rs.belnerel.payment.api.models.response.paymentPackage.PaymentPackageModel;

import app.payment.PackageSelection;
import app.payment.SelectedPackage;

import app.utils.NoInternetSnackbar;

/**
 * Acts as the presenter's navigator, as the billing manager's listener, and as the listener for
 * the SKU detail query made in onBillingReady.
 */
public class PaymentActivity extends BaseActivity implements PaymentNavigator, BillingListener, SkuDetailsResponseListener {

    /**
     * Holds the store-priced packages, or the selected model when billing cannot price them; this
     * model is what the payment fragment receives.
     */
    private PaymentPackageModel defaultPackage = new PaymentPackageModel();
    private OverlayBinding binding;
    private FrameLayout contentContainer;
    private ProgressBar progressBar;
    private SubscriptionDialog subscriptionDialog;

    /**
     * Used in onCreate right after the Dagger inject call and detached in onDestroy, so it must be
     * set by that inject call.
     */
    public PaymentPresenter presenter;

    /**
     * Created in initGmsBillingManager only when Google Play services are available;
     * isBillingReady and releaseBillingManager both tolerate it being null.
     */
    public BillingManager billingManager;

    /**
     * Set in onPackageSelected; onBillingReady and onSkuDetailsResponse read its active package
     * lists, so it must be set before either runs.
     */
    private PaymentPackageModel selectedPackage;

    private void releaseBillingManager() {
        Timber.e("destroyBillingManager");
        if (billingManager != null) {
            billingManager.destroy();
        }
    }

    /**
     * Only called inside a runOnUiThread block, so the Handler binds to the main looper and the
     * purchase query runs 5000 ms later; it relies on billingManager existing, because it only
     * runs after that manager answered a SKU query.
     */
    private void scheduleBillingStart() {
        //queries purchases after 5 sec
        new Handler().postDelayed(
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        billingManager.queryPurchases();
                    }
                }, 5000);
    }

    private void initGmsBillingManager() {
        Timber.e("initGmsBillingManager");
        billingManager = new BillingManager(this);
    }

    private boolean isBillingReady() {
        return billingManager != null && billingManager.isReady();
    }

    private void bindViews() {
        contentContainer = binding.overlay;
        progressBar = binding.statusBar.progressBar;
    }

    /**
     * Posted to the UI thread because it can be reached from billing callbacks; the fragment gets
     * defaultPackage as a Parcelable under paymentPackageModelKey, then the progress bar is hidden
     * and the content shown.
     */
    private void showPaymentFragment() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = new PaymentPackagesFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("paymentPackageModelKey", defaultPackage);
                fragment.setArguments(bundle);

                replaceFragment(fragment, null, ViewIds.fragmentContainer);
                progressBar.setVisibility(View.GONE);
                contentContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onNetworkDisconnected() {
        NoInternetSnackbar.show(contentContainer);
    }

    @Override
    public void onBillingReady() {
        Timber.e("onBillingClientSetupFinished");
        Timber.e("isReadyBilling(): %s", isBillingReady());
        // Gathers the non-empty in-app ids from both active lists; if billing is not ready or no
        // id is found, control falls through and selectedPackage is shown without store prices.
        if (isBillingReady()) {
            List<String> skuList = new ArrayList<>();
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            for (PackageModel packageModel : selectedPackage.getActivePackages()) {
                if(!packageModel.getAndroidInAppId().isEmpty())
                    skuList.add(packageModel.getAndroidInAppId());
            }
            for (PackageModel packageModel : selectedPackage.getActivePackagesWithObvoTor()) {
                if(!packageModel.getAndroidInAppId().isEmpty())
                    skuList.add(packageModel.getAndroidInAppId());
            }
            if (skuList.size() > 0) {
                // Every id is queried as a subscription; the activity itself receives the
                // response, and returning here skips the unpriced fallback below.
                params.setSkusList(skuList).setType("subs");
                billingManager.querySkuDetails(params, this);
                return;
            }
        } else {
            Timber.e("Google isReadyBilling fail:");
        }
        defaultPackage = selectedPackage;
        showPaymentFragment();
    }

    @Override
    public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetails) {
        Timber.e("onSkuDetailsResponse");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (skuDetails != null && skuDetails.size() > 0) {
                    Timber.e("SkuDetails.size(): %s", skuDetails.size());
                    for (SkuDetails skuDetails : skuDetails){
                        for (PackageModel packageModel : selectedPackage.getActivePackagesWithObvoTor()){
                            // Ids match case-insensitively; each match takes the store price and
                            // currency and is added to defaultPackage, so packages without store
                            // details are left out. Micros divide by one million, e.g. 4990000
                            // becomes 4.99.
                            if(packageModel.getAndroidInAppId().toLowerCase().equals(skuDetails.getSku().toLowerCase())) {
                                //conversion from micro to price amount
                                packageModel.setPrice(Double.parseDouble(String.valueOf(skuDetails.getPriceAmountMicros())) / 1000000);
                                packageModel.setCurrencyCode(skuDetails.getPriceCurrencyCode());
                                defaultPackage.addActivePackagesWithObvoTor(packageModel);
                            }
                        }

                        for (PackageModel packageModel : selectedPackage.getActivePackages()){
                            // Same matching for the plain active list, adding matches to
                            // defaultPackage's active packages.
                            if(packageModel.getAndroidInAppId().toLowerCase().equals(skuDetails.getSku().toLowerCase())) {
                                //conversion from micro to price amount
                                packageModel.setPrice(Double.parseDouble(String.valueOf(skuDetails.getPriceAmountMicros())) / 1000000);
                                packageModel.setCurrencyCode(skuDetails.getPriceCurrencyCode());
                                defaultPackage.addActivePackages(packageModel);
                            }
                        }
                    }
                }
                // Runs even when the list is null or empty, showing whatever defaultPackage holds,
                // and then schedules a purchase query to pick up existing subscriptions.
                showPaymentFragment();
                scheduleBillingStart();
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onPaymentSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Marks the user as having an active package before the success fragment replaces
                // the current one.
                setUserHasActivePackage(true);
                progressBar.setVisibility(View.GONE);
                contentContainer.setVisibility(View.VISIBLE);
                replaceFragment(new PaymentSuccessFragment(), null, ViewIds.fragmentContainer);
            }
        });
    }

    @Override
    public void onPurchasesReceived(final List<Purchase> purchases) {
        Timber.e("onQueryPurchasesResponse");
        if (purchases != null && purchases.size() != 0) {
            Timber.e("onQueryPurchasesResponse purchases.size(): %s", purchases.size());
            for (Purchase purchase : purchases) {
                // State 1 is PURCHASED in Play Billing; only purchased, unacknowledged entries go
                // to the presenter, keyed by the first SKU of each purchase.
                if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                    presenter.verifyPurchase(purchase.getPurchaseToken(), purchase.getSkus().get(0));
                }
            }
        }
    }

    @Override
    public void onPackageSelected(final PaymentPackageModel packageModel) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectedPackage = packageModel;
                //package selected - next steps depends on available Google services
                if (GmsUtils.isGmsAvailable(getBaseContext())) {
                    initGmsBillingManager();
                } else {
                    defaultPackage = packageModel;
                    showPaymentFragment();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(SelectedPackage selectedPackage){
        Timber.e("SubscribeEvent");
        // Users without stored data are sent to sign in instead, and an already active package
        // does not start a new purchase.
        if(!isDataSet()) {
            openSignInActivity(false);
        } else {
            if(!selectedPackage.getPackageModel().isActive()) {
                startGooglePurchase(selectedPackage.getPackageModel());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnsubscribeEvent(PackageSelection selection) {
        // Kept in a field so openSubscriptionsPage can dismiss it afterwards.
        subscriptionDialog = new SubscriptionDialog(this, selection.getPackageModel());
        subscriptionDialog.show(getSupportFragmentManager(), SubscriptionDialog.class.getSimpleName());
    }

    public void openSubscriptionsPage(PackageModel packageModel) {
        try {
            // Opens the Play Store subscription management page for this SKU and app; if starting
            // it throws, the exception is only logged and the dialog stays open.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + packageModel.getAndroidInAppId() + "&package=" + getPackageName()));
            startActivity(intent);
            if (subscriptionDialog != null) {
                subscriptionDialog.dismiss();
            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
    }

    public void startGooglePurchase(final PackageModel packageModel) {
        Timber.e("paymentMethodGoogle");
        // Looks up this one SKU as a subscription and launches the billing flow for each returned
        // entry whose id matches case-insensitively; a null list ends without any message.
        if (isBillingReady()) {
            List<String> skuList = new ArrayList<>();
            skuList.add(packageModel.getAndroidInAppId());
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType("subs");
            billingManager.querySkuDetails(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
                    if (skuDetailsList == null) {
                        return;
                    }
                    for (SkuDetails skuDetails : skuDetailsList) {
                        if(packageModel.getAndroidInAppId().toLowerCase().equals(skuDetails.getSku().toLowerCase())) {
                            final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .build();
                            billingManager.launchBillingFlow(billingFlowParams);
                        }
                    }
                }
            });
        } else {
            Timber.e("Google isReadyBilling fail:");
            // Without a ready billing manager, the user sees the translated billing-unavailable
            // message.
            showToast(translations.getmBillingManagerBillingUnavailable());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OverlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
        // Injection comes after the views are bound and before loadPackages, which needs the
        // presenter.
        DaggerInjectionComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .apiModule(new ApiModule(this))
                .build()
                .inject(this);
        presenter.loadPackages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e("onDestroy");
        // Released only under the same Play services check that created the manager, and the
        // presenter is detached last.
        if (GmsUtils.isGmsAvailable(getBaseContext())) {
            releaseBillingManager();
        }
        presenter.detachView();
    }
}
