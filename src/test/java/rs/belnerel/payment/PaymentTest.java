/*
 * Robolectric tests of the purchase flow against the local API server. Each test starts from a
 * signed-in user without a package. setUp fetches real tokens from the server and writes them,
 * together with a user model, into the same preferences that paid() reads later. A successful
 * verification therefore shows up as has_active_package turning true. No purchase goes through
 * Play billing: tests build Purchase objects from JSON, register the token with the server when it
 * should be accepted, and pass them to the activities' onPurchasesReceived. The one activity
 * controller a test opens is kept in a field and closed after the test.
 */
package rs.belnerel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import apitest.ServerTest;
import com.android.billingclient.api.Purchase;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.payment3.PaymentPackagesFragment;
import app.payment3.PaymentSuccessFragment;
import i7.SubscriptionDialog;
import res.ViewIds;
import rs.belnerel.MainApplication;
import rs.belnerel.core.ui.activities.MainActivity;
import rs.belnerel.payment.ui.activities.PaymentActivity;

/** Packages, purchase and verification, managing an active package, and the main screen's purchase check against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends ServerTest {

    /**
     * The single activity opened by the current test, closed in close(); stays null when a test
     * opens none.
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() throws Exception {
        freshEventBus();
        loadTranslations();
        // The server issues a token pair for the email: index 0 is used as the access token and
        // index 1 as the refresh token in the JSON below.
        String[] tokens = server.issueTokens("milica@example.com");
        // commit writes synchronously, unlike apply, so the activity built next already reads
        // these values.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("oauthTokenModel", "{\"access_token\":\"" + tokens[0] + "\",\"expires_in\":3600,\"refresh_token\":\"" + tokens[1] + "\"}")
                .putString("userModel", "{\"email\":\"milica@example.com\",\"first_name\":\"Milica\",\"last_name\":\"Jovanović\",\"has_active_package\":false}")
                .commit();
        // ShadowToast keeps toasts from earlier tests unless reset, so getLatestToast could
        // otherwise return a stale one.
        ShadowToast.reset();
    }

    @After
    public void close() {
        if (controller != null) controller.close();
    }

    /**
     * The controller is stored before setup, so close() still tears it down if setup or the wait
     * below fails.
     */
    private PaymentActivity openPayment() {
        ActivityController<PaymentActivity> c = Robolectric.buildActivity(PaymentActivity.class, new Intent());
        controller = c;
        PaymentActivity payment = c.setup().get();
        // The packages fragment and its list adapter appear only after the server's package list
        // has arrived, so the test polls for both.
        waitFor(() -> shown(payment) instanceof PaymentPackagesFragment && packages(payment).getAdapter() != null);
        return payment;
    }

    private static Fragment shown(PaymentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }

    private static RecyclerView packages(PaymentActivity a) {
        // requireView throws while the shown fragment has no view; callers use this only after
        // openPayment's wait.
        return shown(a).requireView().findViewById(R.id.secondaryList);
    }

    /**
     * Joins the text of every TextView under v in depth-first order, each followed by "|". For
     * example, TextViews "A" and "B" give "A|B|". Because of the separator, contains can match a
     * text by its end.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static String toast() {
        // Idles first so a toast posted to the main looper has been shown; if none was,
        // getLatestToast is null and the chain throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.toastMessage)).getText().toString();
    }

    /**
     * The token and productId are the fields that vary between tests; the signature is a fixed
     * string.
     */
    private static Purchase purchase(String token, String sku) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"rs.belnerel\",\"productId\":\"" + sku
                + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}", "sig");
    }

    /**
     * Reads the stored user model as raw JSON text and looks for the flag written without spaces;
     * a missing model reads as "" and so gives false.
     */
    private static boolean paid() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE)
                .getString("userModel", "").contains("\"has_active_package\":true");
    }

    @Test
    public void packagesShowInTwoGroupsAndBillingUnavailableChargesNothing() {
        PaymentActivity payment = openPayment();
        RecyclerView list = packages(payment);
        assertEquals(2, list.getAdapter().getItemCount());
        // The trailing "|" makes this fail on the other group's "Mesečna pretplata + PDF" title,
        // which starts with the same words.
        assertTrue(texts(list.getChildAt(0)).contains("Mesečna pretplata|"));
        assertTrue(texts(list.getChildAt(0)).contains("499"));

        // primaryList holds the group tabs; tapping the second tab's label switches the package
        // list to the other group.
        RecyclerView tabs = shown(payment).requireView().findViewById(R.id.primaryList);
        tabs.getChildAt(1).findViewById(ViewIds.item_section_message).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Measuring and laying out by hand rebinds the visible rows after the switch, so
        // getChildAt(0) shows the new group's first package.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertTrue(texts(list.getChildAt(0)).contains("Mesečna pretplata + PDF|"));

        // No Play Store here: choosing a package says billing is unavailable and nothing is bought.
        list.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The expected message is taken from the loaded translations rather than from a literal.
        assertEquals(MainApplication.getTranslateModel().getmBillingManagerBillingUnavailable(), toast());
        assertFalse(paid());
        assertTrue(shown(payment) instanceof PaymentPackagesFragment);
    }

    @Test
    public void purchaseHandedToTheListenerIsVerifiedAndShowsSuccess() throws Exception {
        PaymentActivity payment = openPayment();
        server.registerPurchaseToken("payment-test-token");
        // Calling the listener directly takes the place of the billing library's callback; the
        // token was registered just before so that the server accepts it.
        payment.onPurchasesReceived(Collections.singletonList(purchase("payment-test-token", "subscription_monthly")));
        waitFor(() -> shown(payment) instanceof PaymentSuccessFragment);
        assertTrue(paid());
        assertTrue(texts(shown(payment).requireView()).contains(MainApplication.getTranslateModel().getmSuccessPaymentFragmentTitleText()));
    }

    @Test
    public void purchaseTheServerRefusesLeavesTheUserUnpaid() throws Exception {
        PaymentActivity payment = openPayment();
        // This token was never registered, so the server refuses it and the user stays unpaid.
        payment.onPurchasesReceived(Collections.singletonList(purchase("never-registered", "subscription_monthly")));
        // Verification runs asynchronously, so the test waits for a toast before reading it.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Kupovina nije potvrđena.", toast());
        assertFalse(paid());
        assertTrue(shown(payment) instanceof PaymentPackagesFragment);
    }

    @Test
    public void activePackageOpensTheStoreSubscriptionPage() throws Exception {
        // Makes the user a yearly subscriber on the server before the screen loads, so the package
        // list marks that package as active.
        subscribe(server.issueTokens("milica@example.com")[0], "subscription_yearly");

        PaymentActivity payment = openPayment();
        RecyclerView list = packages(payment);
        // Index 1 is the yearly package; the test expects its action button to be visible because
        // that package is active.
        View yearly = list.getChildAt(1);
        View button = yearly.findViewById(ViewIds.actionButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog is looked up by the tag it is shown with, since it is not in the fragment
        // container.
        SubscriptionDialog dialog = (SubscriptionDialog) payment.getSupportFragmentManager().findFragmentByTag("SubscriptionDialog");
        assertTrue(texts(dialog.requireView()).contains(MainApplication.getTranslateModel().getmUnsubscribeDialogDescriptionText()));
        dialog.requireView().findViewById(ViewIds.submitButton).performClick();
        Intent store = shadowOf(payment).getNextStartedActivity();
        // The store page URL carries the active package's product id and the app's package name as
        // query parameters.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=subscription_yearly&package=rs.belnerel", store.getDataString());
    }

    @Test
    public void mainScreenVerifiesAPurchasedUnacknowledgedPurchase() throws Exception {
        // MainActivity has its own onPurchasesReceived: given a registered token, it verifies the
        // purchase without any payment screen.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent());
        controller = c;
        MainActivity main = c.setup().get();
        server.registerPurchaseToken("main-test-token");
        main.onPurchasesReceived(Collections.singletonList(purchase("main-test-token", "subscription_monthly")));
        // paid serves as the wait condition, so the test ends once the stored flag turns true.
        waitFor(PaymentTest::paid);
    }
}
