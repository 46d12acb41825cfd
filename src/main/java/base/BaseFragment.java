package base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.common.PreferenceStore;
import app.toast.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import rs.belnerel.MainApplication;
import rs.belnerel.core.api.models.response.user.UserModel;
import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.core.ui.adapters.models.TabPageModel;
import rs.belnerel.welcome.api.models.response.TranslateModel;

/**
 * Base of the app's fragments: translations, toasts, and navigation and storage handed on to the
 * hosting BaseActivity. Fragments with @Subscribe methods are on the event bus while started.
 * A DialogFragment so that the dialogs can share it; it shows as a dialog only in
 * BaseDialogFragment (ViewPager2 adds its pages without a container, which a DialogFragment
 * would otherwise take for "show as a dialog").
 */
public abstract class BaseFragment extends DialogFragment {

    /** Id of the terms page; SettingsFragment learns it from the "terms" entry of the about list. */
    public static int termsPostId;

    /** The home tabs; built by HomeTabsFragment, re-ordered in SettingsFragment. */
    protected static List<TabPageModel> tabPages = new ArrayList<>();

    /** Read once when the fragment is constructed, like BaseActivity.translations. */
    protected TranslateModel translations = MainApplication.getTranslateModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. A subclass that wants a dialog must set it after calling this
        // method, as BaseDialogFragment does.
        setShowsDialog(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a repeated onStart from registering twice, which EventBus
        // rejects with an exception.
        if (hasSubscriberMethods() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Checked first because onStart registers only fragments that have @Subscribe methods.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * EventBus throws when a class without @Subscribe methods registers.
     */
    private boolean hasSubscriberMethods() {
        // getMethods returns only public methods, inherited ones included. A fragment whose
        // @Subscribe methods are not public is therefore never registered.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public TranslateModel getTranslations() {
        // Reads the model on every call, unlike the translations field, which is fixed at
        // construction.
        return MainApplication.getTranslateModel();
    }

    /**
     * getStrings, getTexts, getTranslateModel and getLocalization all return exactly
     * getTranslations().
     */
    public TranslateModel getStrings() {
        return getTranslations();
    }

    public TranslateModel getTexts() {
        return getTranslations();
    }

    public TranslateModel getTranslateModel() {
        return getTranslations();
    }

    public TranslateModel getLocalization() {
        return getTranslations();
    }

    /**
     * Safe to call from any thread; the toast is always posted to the UI thread.
     */
    public void displayMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CustomToast.show(message);
            }
        });
    }

    /**
     * showMessage, showError and showErrorMessage all show the same toast through displayMessage.
     */
    public void showMessage(String message) {
        displayMessage(message);
    }

    public void showError(String message) {
        displayMessage(message);
    }

    public void showErrorMessage(String message) {
        displayMessage(message);
    }

    private BaseActivity getBaseActivity() {
        // requireActivity throws IllegalStateException when the fragment is detached, and the cast
        // fails if the host is not a BaseActivity. Every method below that uses this inherits both
        // failures.
        return (BaseActivity) requireActivity();
    }

    /**
     * openFragment and replaceFragment make the same call.
     */
    public void openFragment(Fragment fragment, String backStackName, int containerId) {
        getBaseActivity().replaceFragment(fragment, backStackName, containerId);
    }

    public void replaceFragment(Fragment fragment, String backStackName, int containerId) {
        getBaseActivity().replaceFragment(fragment, backStackName, containerId);
    }

    /**
     * Finishes the screen when finishActivity is true, else goes back as the Back key does.
     */
    public void navigateBack(boolean finishActivity) {
        if (finishActivity) {
            requireActivity().finish();
        } else {
            requireActivity().onBackPressed();
        }
    }

    public void openLink(String url) {
        getBaseActivity().openUrl(url);
    }

    public void openSignIn(boolean shouldDestroyCurrentActivity) {
        getBaseActivity().openSignInActivity(shouldDestroyCurrentActivity);
    }

    public void openSubscription(boolean shouldDestroyCurrentActivity) {
        getBaseActivity().openPaymentActivity(shouldDestroyCurrentActivity);
    }

    public void setToolbar(boolean homeAsUpEnabled) {
        getBaseActivity().setHomeAsUpEnabled(homeAsUpEnabled);
    }

    public ArrayList getCategories() {
        return getBaseActivity().getCategoryModels();
    }

    public PreferenceStore getPreferences() {
        return getBaseActivity().preferences;
    }

    public UserModel getUser() {
        return getBaseActivity().getUserModel();
    }

    public void saveUser(UserModel userModel) {
        getBaseActivity().saveUser(userModel);
    }

    public boolean isSignedIn() {
        return getBaseActivity().isDataSet();
    }

    /**
     * Records on the stored user whether a package is active (false when the server has none).
     */
    public void setPackageVisible(boolean hasActivePackage) {
        getBaseActivity().setUserHasActivePackage(hasActivePackage);
    }
}
