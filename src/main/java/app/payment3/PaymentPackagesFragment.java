/*
 * Screen listing payment packages under two tabs: the subscription tab shows the model's active
 * packages, and the other tab shows getActivePackagesWithObvoTor. onCreateView inflates the
 * binding, then loadPackageModel reads the model from the arguments or pops the back stack.
 * bindViewsAndData wires the views and translated texts, builds the packages list and then the
 * tabs. Tab changes come back through onFilterChanged, which swaps the adapter's items.
 */
package app.payment3;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.common.ContentType;
import events.OpenPostEvent;
import app.filter.GroupFilterAdapter;
import app.payment.ui.PackageAdapter;
import app.res.R;
import app.ui.binding.DetailBinding;

import java.util.ArrayList;
import java.util.List;

import rs.belnerel.payment.api.models.response.paymentPackage.PackageModel;
import rs.belnerel.payment.api.models.response.paymentPackage.PaymentPackageModel;
import rs.belnerel.search.ui.adapters.models.GroupFilterAdapterModel;

/**
 * Passes itself to GroupFilterAdapter as the listener, so tab selection calls onFilterChanged.
 */
public class PaymentPackagesFragment extends BaseFragment implements GroupFilterAdapter.OnFilterChangedListener {

    /**
     * These view fields are not set from the layout at creation; bindViewsAndData assigns them
     * from the binding.
     */
    TextView titleText;
    TextView paymentDescriptionText;
    TextView descriptionText;
    TextView termsText;

    RecyclerView tabsRecyclerView;
    RecyclerView packagesRecyclerView;

    private DetailBinding binding;
    private PackageAdapter packagesAdapter;
    private GroupFilterAdapter filterAdapter;
    private PaymentPackageModel paymentPackageModel;
    /**
     * Raw list, replaced with a new list each time setupFilterTabs runs.
     */
    private ArrayList filterModels = new ArrayList<>();


    /**
     * Static method reference: a click posts an event and touches no fragment state.
     */
    View.OnClickListener termsClickListener = PaymentPackagesFragment::openTermsEvent;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DetailBinding.inflate(inflater, container, false);

        setHasOptionsMenu(true);

        // The binding must be inflated before this call, because bindViewsAndData reads its views.
        loadPackageModel();

        return this.binding.getRoot();
    }

    private void loadPackageModel() {
        // Without the model the screen can't show anything, so it leaves by popping the back
        // stack.
        if (getArguments() != null && getArguments().getParcelable("paymentPackageModelKey") != null) {
            paymentPackageModel = getArguments().getParcelable("paymentPackageModelKey");
            bindViewsAndData();
        } else {
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private static void openTermsEvent(View v) {
        // Opens the terms by posting to the default EventBus; a subscriber elsewhere handles it.
        EventBus.getDefault().post(new OpenPostEvent(termsPostId, false, true));
    }

    private void setupPackagesList() {
        // Starts with the active packages, which matches the subscription tab that onFilterChanged
        // maps to getActivePackages.
        packagesAdapter = new PackageAdapter(getContext(), paymentPackageModel.getActivePackages());
        packagesRecyclerView.setAdapter(packagesAdapter);
        packagesRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        packagesRecyclerView.setNestedScrollingEnabled(false);
    }

    private void onBackClick(View view) {
        goBack();
    }

    private void goBack() {
        // Skips navigation when the fragment is no longer attached.
        if (isAdded() && getContext() != null) requireActivity().onBackPressed();
    }

    private void setupFilterTabs() {
        filterModels = new ArrayList<>();
        // Only the first tab is built with the extra true argument.
        filterModels.add(new GroupFilterAdapterModel(getTranslations().getmPaymentFragmentFirstTabText(), ContentType.subscription, true));
        filterModels.add(new GroupFilterAdapterModel(getTranslations().getmPaymentFragmentSecondTab(), ContentType.subscription_and_pdf));
        filterAdapter = new GroupFilterAdapter(filterModels, requireContext(), this);
        // Span count equals the tab count, so the two tabs share one row in two columns.
        tabsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), filterModels.size()));
        tabsRecyclerView.setNestedScrollingEnabled(false);
        tabsRecyclerView.setHasFixedSize(true);
        tabsRecyclerView.setAdapter(filterAdapter);
    }

    private void postSetupPackagesList() {
        // Called from onCreateView on the UI thread, where runOnUiThread runs the action at once,
        // so packagesAdapter exists before the tabs are built.
        if (isAdded()) requireActivity().runOnUiThread(this::setupPackagesList);
    }

    private void bindViewsAndData() {
        // Views are assigned by role, not by binding name: titleText takes
        // binding.descriptionText, descriptionText takes binding.titleText, and the count and date
        // texts serve as the payment description and the terms.
        titleText = binding.descriptionText;
        descriptionText = binding.titleText;

        tabsRecyclerView = binding.primaryList;

        packagesRecyclerView = binding.secondaryList;

        paymentDescriptionText = binding.countText;
        termsText = binding.dateText;

        // The cover image acts as the back button.
        binding.coverImage.setOnClickListener(this::onBackClick);
        titleText.setText(getTranslations().getmPaymentFragmentTitleText());

        descriptionText.setText(getTranslations().getmPaymentFragmentDescriptionText());

        paymentDescriptionText.setText(getTranslations().getmPaymentFragmentPaymentDescriptionText());

        // This local shadows the termsText field, which is why the view is reached through
        // this.termsText below.
        String termsText = getTranslations().getmPaymentFragmentPaymentTermsWithoutLinkText();
        String termsText2 = getTranslations().getmPaymentFragmentPaymentTermsWithText();

        Spannable wordToSpan = new SpannableString(termsText + termsText2);
        // Colours only the second part. For example, "Read " plus "terms" colours characters 5 to
        // 10.
        wordToSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), termsText.length(), (termsText + termsText2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.termsText.setText(wordToSpan, TextView.BufferType.SPANNABLE);
        // The whole text view takes the click, not only the coloured part.
        this.termsText.setOnClickListener(termsClickListener);

        postSetupPackagesList();

        setupFilterTabs();
    }

    @Override
    public void onFilterChanged() {
        String selectedValue = filterAdapter.getSelectedValue();

        List<PackageModel> packagesToDisplay;

        // Any value other than subscription, including subscription_and_pdf, selects the
        // with-ObvoTor list.
        if (selectedValue.equals(String.valueOf(ContentType.subscription))) {
            packagesToDisplay = paymentPackageModel.getActivePackages();
        } else {
            packagesToDisplay = paymentPackageModel.getActivePackagesWithObvoTor();
        }

        packagesAdapter.replaceItems(packagesToDisplay);
    }
}
