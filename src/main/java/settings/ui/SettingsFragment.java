/*
 * Settings screen that shows the account, subscription package, push-notification switch,
 * reorderable tabs and about links, and serves as the callback target of its Repository presenter.
 * onCreateView builds a SettingsComponent with this fragment inside the NetworkModule, injects the
 * presenter, binds views and requests the about content while a progress bar shows. Presenter
 * callbacks post their work with runOnUiThread before touching views. onResume redraws account and
 * subscription, and sign-out, dialogs and EventBus events funnel back into bindAccount or onResume
 * to refresh the screen.
 */
package settings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import res.ViewIds;

import app.ui.binding.ScreenSettingsBinding;

import injection2.SettingsComponent;

import modules.ActivityModule;

import app.settings.ui.EditFirstNameFragment;
import app.settings.ui.EditLastNameFragment;
import app.settings.ui.LogOutDialogFragment;

import events.OpenPostEvent;
import events.TabCategoryUpdatedEvent;
import events.UserRefreshEvent;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import app.di.NetworkModule;

import org.greenrobot.eventbus.ThreadMode;

import data.Repository;
import data.ApiService;

import rs.belnerel.MainApplication;
import rs.belnerel.changePassword.ui.activities.ChangePasswordActivity;
import rs.belnerel.core.api.models.response.user.UserModel;
import rs.belnerel.core.fcm.FirebaseService;
import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.core.ui.adapters.models.TabPageModel;
import rs.belnerel.settings.api.models.post.UserInfo;
import rs.belnerel.settings.api.models.response.activePackage.UserPackageModel;
import rs.belnerel.settings.api.models.response.contentAbout.ContentAboutModel;
import rs.belnerel.signUp.ui.activities.SignUpActivity;

import tabs.SettingsEventListener;
import tabs.TabsAdapter;
import tabs.TabsTouchHelperCallback;
import tabs.TabsView;

import app.utils.DateFormats;

public class SettingsFragment extends BaseFragment implements ApiService, TabsView, SettingsEventListener {

    /**
     * Filled by onTabsReordered with each tab's order value; cleared before each refill.
     */
    private List tabOrder = new ArrayList<>();
    /**
     * Dialog fields stay set after first use, so onNameUpdated and dismissEditDialogs act on every
     * dialog opened so far.
     */
    private EditFirstNameFragment firstNameDialog;
    private EditLastNameFragment lastNameDialog;
    private LogOutDialogFragment logOutDialog;
    /**
     * One shared listener for all about links; it reads the clicked view's tag.
     */
    View.OnClickListener aboutLinkClickListener = view -> openTaggedPost(view);
    private ItemTouchHelper.Callback dragCallback;
    private ItemTouchHelper itemTouchHelper;
    private TabsAdapter tabsAdapter;
    /**
     * Package-private so SettingsFragmentInjector in the same package can assign it; it must be
     * set before bindViews, which may call loadUserPackage.
     */
    Repository presenter;
    private ScreenSettingsBinding binding;
    private TextView appNameText;
    private TextView signInText;
    private TextView signUpText;
    private TextView emailText;
    private TextView firstNameText;
    private TextView lastNameText;
    private TextView changePasswordText;
    private TextView logOutText;
    private TextView changeSubscriptionText;
    private TextView packageTitleText, packageDurationTitleText, packageStartsTitleText, packageEndsTitleText;
    private TextView appAboutText, aboutText;
    private TextView notificationTitleText, pushNotificationText;
    private TextView editorialOfficeText, marketingText, contactText, termsText;
    private TextView packageNameText, packageDurationText, packageStartsText, packageEndsText;
    private TextView subscriptionText;
    private LinearLayout contentLayout, signInLayout, accountLayout, userPackageLayout;
    private ProgressBar progressBar;
    private SwitchCompat pushNotificationSwitch;
    private RelativeLayout changePasswordLayout, subscriptionLayout;

    /**
     * A new dialog each time, kept in lastNameDialog so the save callbacks can read and dismiss
     * it.
     */
    private void openLastNameDialog(View view) {
        lastNameDialog = new EditLastNameFragment(this);
        lastNameDialog.show(requireActivity().getSupportFragmentManager(), EditLastNameFragment.class.getSimpleName());
    }

    /**
     * Hops to the UI thread before binding the package views.
     */
    @Override
    public void onUserPackageLoaded(UserPackageModel userPackageModel) {
        requireActivity().runOnUiThread(() -> onPackageReceived(userPackageModel));
    }

    private void onSignUpClicked(View view) {
        Intent intent = new Intent(getActivity(), SignUpActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLoggedOut() {
        requireActivity().runOnUiThread(() -> onLogoutSuccess());
    }

    /**
     * Static because it needs no fragment state; the tag must hold an entity id set by
     * bindContentAbout, e.g. tag 12 posts OpenPostEvent(12, false) on the default bus.
     */
    private static void openTaggedPost(View view) {
        EventBus.getDefault().post(new OpenPostEvent(Integer.parseInt(view.getTag().toString()), false));
    }

    /**
     * Email is not editable here; a click only shows a message.
     */
    private void onEmailClicked(View view) {
        showMessage(getStrings().getmSettingsFragmentEmailEditText());
    }

    /**
     * Order matters: inject must set presenter before bindViews, which may call loadUserPackage;
     * showLoading needs the progress bar bound by bindViews; the loading state ends when the about
     * content arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScreenSettingsBinding.inflate(inflater, container, false);
        setHasOptionsMenu(true);
        SettingsComponent.builder()
                .setContextModule(new ActivityModule(getContext()))
                .setNetworkModule(new NetworkModule(this))
                .build()
                .inject(this);

        bindViews();
        showLoading(true);
        presenter.loadContent();
        return binding.getRoot();
    }

    /**
     * Fills the package panel's title and value pairs, formats the start and end dates with
     * DateFormats, then reveals the panel.
     */
    private void bindUserPackage(UserPackageModel userPackage) {
        packageTitleText.setText(getStrings().getmSettingsFragmentUserPackageTitleText());
        packageNameText.setText(userPackage.getName());
        packageDurationTitleText.setText(getStrings().getmSettingsFragmentUserPackageDurationTitleText());
        packageDurationText.setText(userPackage.getDuration());
        packageStartsTitleText.setText(getStrings().getmSettingsFragmentUserPackageStartsTitleText());
        packageStartsText.setText(DateFormats.formatDate(userPackage.getStartsAt()));
        packageEndsTitleText.setText(getStrings().getmSettingsFragmentUserPackageEndsTitleText());
        packageEndsText.setText(DateFormats.formatDate(userPackage.getEndsEt()));
        userPackageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the binding's enableSwitch, the same view as pushNotificationSwitch, and stores 1 for
     * on or 2 for off before updating the Firebase topic subscription to match.
     */
    private void onPushNotificationToggled(CompoundButton compoundButton, boolean isChecked) {
        if (binding.enableSwitch.isChecked()) {
            getPreferences().putInt("pushNotification", 1);
            FirebaseService.updateTopicSubscription(true);
        } else {
            getPreferences().putInt("pushNotification", 2);
            FirebaseService.updateTopicSubscription(false);
        }
    }

    /**
     * Used when a profile save fails: closes any opened edit dialog without saving and redraws
     * names from the stored user.
     */
    private void dismissEditDialogs() {
        if (firstNameDialog != null) {
            firstNameDialog.dismiss();
        }
        if (lastNameDialog != null) {
            lastNameDialog.dismiss();
        }
        bindAccount();
    }

    @Override
    public void onProfileSaveFailed() {
        requireActivity().runOnUiThread(() -> dismissEditDialogs());
    }

    /**
     * Same pattern as the last-name dialog; this fragment is handed to the dialog.
     */
    private void openFirstNameDialog(View view) {
        firstNameDialog = new EditFirstNameFragment(this);
        firstNameDialog.show(requireActivity().getSupportFragmentManager(), EditFirstNameFragment.class.getSimpleName());
    }

    /**
     * Forwards destruction to the presenter after the base class has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Matches each item's key to one link view; unknown keys are skipped, and a repeated key
     * overwrites the earlier tag. Ends loading, so the content panel appears only after this runs.
     */
    private void bindContentAbout(List items) {
        for (Object obj : items) {
            // The list is raw, so a non-ContentAboutModel element throws ClassCastException.
            ContentAboutModel item = (ContentAboutModel) obj;
            View view = null;
            switch (item.getKey()) {
                case "about-us":
                    // The entity id becomes the tag that openTaggedPost parses back.
                    aboutText.setTag(Integer.valueOf(item.getEntityId()));
                    view = aboutText;
                    break;
                case "editorial":
                    editorialOfficeText.setTag(Integer.valueOf(item.getEntityId()));
                    view = editorialOfficeText;
                    break;
                case "marketing":
                    marketingText.setTag(Integer.valueOf(item.getEntityId()));
                    view = marketingText;
                    break;
                case "contact":
                    contactText.setTag(Integer.valueOf(item.getEntityId()));
                    view = contactText;
                    break;
                case "terms":
                    // The terms entry also records its id in termsPostId.
                    termsPostId = item.getEntityId();
                    termsText.setTag(Integer.valueOf(item.getEntityId()));
                    view = termsText;
                    break;
            }
            // Only matched views get the link listener.
            if (view != null) {
                view.setOnClickListener(aboutLinkClickListener);
            }
        }
        showLoading(false);
    }

    /**
     * Drag starts only when the adapter allows it; otherwise the touch is ignored.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (tabsAdapter.dragEnabled)
            itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Runs on the main thread and reuses onResume to redraw account and subscription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRefreshEvent(UserRefreshEvent event) {
        onResume();
    }

    private void onSubscriptionClicked(View view) {
        openSubscription(false);
    }

    /**
     * Sends the current access token from MainApplication to the presenter's logOut.
     */
    public void logOut() {
        presenter.logOut(MainApplication.getOauthTokenModel().getAccessToken());
    }

    /**
     * Redraws on every resume so sign-in, sign-out and package changes show up when the user
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        bindAccount();
        bindSubscription();
    }

    /**
     * Hides the package panel both through setPackageVisible and directly.
     */
    private void hideUserPackage() {
        setPackageVisible(false);
        userPackageLayout.setVisibility(View.GONE);
    }

    private void onPackageReceived(UserPackageModel userPackageModel) {
        bindUserPackage(userPackageModel);
    }

    /**
     * Stores the tabs' order values in their new sequence as JSON under categoryIdList, then
     * announces the change; e.g. tabs with orders 3, 1, 2 are saved as those three values in that
     * order.
     */
    @Override
    public void onTabsReordered(List tabs) {
        // Clearing first keeps a second reorder from appending to the first one's values.
        tabOrder.clear();
        // The raw list is cast to TabPageModel elements.
        for (TabPageModel item : (List<TabPageModel>) tabs) {
            tabOrder.add(item.getOrder());
        }
        getPreferences().putString("categoryIdList", new Gson().toJson(tabOrder));
        // onUpdateTabCategoryEvent below handles this event type by refreshing the adapter.
        EventBus.getDefault().post(new TabCategoryUpdatedEvent());
    }

    /**
     * Keeps the dialog so onLogoutSuccess can dismiss it.
     */
    private void openLogOutDialog(View view) {
        logOutDialog = new LogOutDialogFragment(this);
        logOutDialog.show(requireActivity().getSupportFragmentManager(), LogOutDialogFragment.class.getSimpleName());
    }

    @Override
    public void onMessage(String message) {
        showMessage(message);
    }

    /**
     * Passes the edited user info straight to the presenter.
     */
    public void updateUserInfo(UserInfo userInfo) {
        presenter.updateUserInfo(userInfo);
    }

    /**
     * Builds the adapter over tabPages with this fragment for both listener arguments, and
     * attaches an ItemTouchHelper driven by TabsTouchHelperCallback so rows can be dragged.
     */
    private void setupTabs() {
        tabsAdapter = new TabsAdapter(tabPages, getActivity(), this, this);
        dragCallback = new TabsTouchHelperCallback(tabsAdapter);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        binding.tabsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.tabsList.setAdapter(tabsAdapter);
        itemTouchHelper.attachToRecyclerView(binding.tabsList);
    }

    /**
     * Hops to the UI thread, where onNameUpdated saves the new names.
     */
    @Override
    public void onProfileSaved() {
        requireActivity().runOnUiThread(() -> onNameUpdated());
    }

    private void onChangePasswordClicked(View view) {
        Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Runs bindContentAbout on the UI thread, which also ends the loading state.
     */
    @Override
    public void onContentAboutLoaded(List contentAboutModel) {
        requireActivity().runOnUiThread(() -> bindContentAbout(contentAboutModel));
    }

    /**
     * The switch is set before the listener is attached, so restoring the saved state does not run
     * onPushNotificationToggled.
     */
    private void setupPushNotifications() {
        notificationTitleText.setText(getStrings().getmSettingsFragmentNotificationTitleText());
        pushNotificationText.setText(getStrings().getmSettingsFragmentPushNotificationText());
        // Stored value 2 means turned off; anything else counts as turned on
        if (getPreferences().getInt("pushNotification", 0) != 2) {
            pushNotificationSwitch.setChecked(true);
        } else {
            pushNotificationSwitch.setChecked(false);
        }
        binding.enableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPushNotificationToggled(buttonView, isChecked));
    }

    /**
     * Loads the package only for users with an active package; otherwise the panel keeps its
     * current state.
     */
    private void bindSubscription() {
        subscriptionText.setText(getStrings().getmSettingsFragmentSubscriptionText());
        changeSubscriptionText.setText(getStrings().getmSettingsFragmentChangeSubscriptionText());
        if (getUser().isHasActivePackage())
            presenter.loadUserPackage();
    }

    /**
     * Maps the binding's generically named views to role fields; the binding's names do not match
     * the roles, so go by the assignments here.
     */
    private void bindViews() {
        contentLayout = binding.secondRow;
        progressBar = binding.headerPanel.progressBar;
        appNameText = binding.summaryView;
        signInLayout = binding.statsPanel.getRoot();
        signInText = binding.statsPanel.labelView;
        signUpText = binding.statsPanel.valueView;
        accountLayout = binding.summaryPanel.getRoot();
        emailText = binding.summaryPanel.secondLabel;
        firstNameText = binding.summaryPanel.thirdLabel;
        lastNameText = binding.summaryPanel.fourthLabel;
        changePasswordLayout = binding.summaryPanel.rowLayout;
        changePasswordText = binding.summaryPanel.firstLabel;
        logOutText = binding.summaryPanel.fifthLabel;
        subscriptionText = binding.fifthValue;
        changeSubscriptionText = binding.thirdLabel;
        subscriptionLayout = binding.firstRow;
        userPackageLayout = binding.switchPanel.getRootLayout();
        packageTitleText = binding.switchPanel.textEight;
        packageNameText = binding.switchPanel.textSeven;
        packageDurationTitleText = binding.switchPanel.textThree;
        packageDurationText = binding.switchPanel.textFour;
        packageStartsTitleText = binding.switchPanel.textFive;
        packageStartsText = binding.switchPanel.textSix;
        packageEndsTitleText = binding.switchPanel.textTwo;
        packageEndsText = binding.switchPanel.textOne;
        notificationTitleText = binding.thirdValue;
        pushNotificationText = binding.fourthValue;
        pushNotificationSwitch = binding.enableSwitch;
        appAboutText = binding.titleView;
        aboutText = binding.subtitleView;
        editorialOfficeText = binding.secondLabel;
        marketingText = binding.firstValue;
        contactText = binding.secondValue;
        termsText = binding.sixthValue;
        appNameText.setText(getStrings().getmSettingsFragmentAppNameText());
        // Needs pushNotificationSwitch and the notification texts assigned above.
        setupPushNotifications();
        appAboutText.setText(getStrings().getmSettingsFragmentAppAboutText());
        aboutText.setText(getStrings().getmSettingsFragmentAboutText());
        editorialOfficeText.setText(getStrings().getmSettingsFragmentEditorialOfficeText());
        marketingText.setText(getStrings().getmSettingsFragmentMarketingText());
        contactText.setText(getStrings().getmSettingsFragmentContactText());
        termsText.setText(getStrings().getmSettingsFragmentTermsText());
        firstNameText.setOnClickListener(view -> openFirstNameDialog(view));
        lastNameText.setOnClickListener(view -> openLastNameDialog(view));
        signInText.setOnClickListener(view -> onSignInClicked(view));
        signUpText.setOnClickListener(view -> onSignUpClicked(view));
        emailText.setOnClickListener(view -> onEmailClicked(view));
        changePasswordLayout.setOnClickListener(view -> onChangePasswordClicked(view));
        logOutText.setOnClickListener(view -> openLogOutDialog(view));
        subscriptionLayout.setOnClickListener(view -> onSubscriptionClicked(view));
        // The add-post link is looked up by id rather than through the binding, and opens the
        // add-post screen via the hosting BaseActivity.
        TextView addPostText = binding.getRoot().findViewById(ViewIds.settings_add_post);
        addPostText.setText(getStrings().getmNavigationFragmentAddPostTitle());
        addPostText.setOnClickListener(view -> ((BaseActivity) requireActivity()).openAddUserPostActivity(false));
        // These helpers depend on the fields bound above, so they come last.
        setupTabs();
        bindSubscription();
        bindAccount();
    }

    private void onSignInClicked(View view) {
        openSignIn(false);
    }

    /**
     * For each edit dialog opened so far, copies its input into the stored user, saves it and
     * dismisses the dialog, then redraws the names.
     */
    private void onNameUpdated() {
        if (firstNameDialog != null) {
            UserModel user = getUser();
            user.setFirstName(firstNameDialog.getInput());
            saveUser(user);
            firstNameDialog.dismiss();
        }
        if (lastNameDialog != null) {
            UserModel user = getUser();
            user.setLastName(lastNameDialog.getInput());
            saveUser(user);
            lastNameDialog.dismiss();
        }
        bindAccount();
    }

    /**
     * Progress bar and content panel always take opposite visibility.
     */
    private void showLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Closes the log-out dialog, clears the session, then redraws through onResume as signed out.
     */
    private void onLogoutSuccess() {
        // The success message is shown before MainApplication.logout clears the session.
        onMessage(getStrings().getmSettingsFragmentSuccessLogOutText());
        if (logOutDialog != null) {
            logOutDialog.dismiss();
        }
        MainApplication.logout();
        onResume();
    }

    /**
     * Chooses the account panel or the sign-in panel by isSignedIn; any exception while binding is
     * logged rather than thrown.
     */
    private void bindAccount() {
        try {
            if (isSignedIn()) {
                signInLayout.setVisibility(View.GONE);
                accountLayout.setVisibility(View.VISIBLE);
                emailText.setText(getUser().getEmail());
                firstNameText.setText(getUser().getFirstName());
                lastNameText.setText(getUser().getLastName());
                changePasswordText.setText(getStrings().getmSettingsFragmentChangePasswordText());
                logOutText.setText(getStrings().getmSettingsFragmentLogOutText());
            } else {
                accountLayout.setVisibility(View.GONE);
                signInLayout.setVisibility(View.VISIBLE);
                signInText.setText(getStrings().getmSettingsFragmentSignInText());
                signUpText.setText(getStrings().getmSettingsFragmentSignUpText());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Runs on the main thread and refreshes the tab list after a reorder event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTabCategoryEvent(TabCategoryUpdatedEvent event) {
        tabsAdapter.refresh();
    }

    /**
     * Returns early when the fragment is detached, because requireActivity would throw
     * IllegalStateException then.
     */
    @Override
    public void onPackageEmpty() {
        if (!isAdded() || getActivity() == null) return;
        requireActivity().runOnUiThread(() -> hideUserPackage());
    }

}
