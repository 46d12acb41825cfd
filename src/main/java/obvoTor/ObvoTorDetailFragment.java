/*
 * Detail screen for one printed edition, read from the "printedModel" parcelable argument.
 * onCreateView inflates the binding and calls loadArguments. When the argument is missing,
 * loadArguments pops the back stack; otherwise it stores the model and runs bindViews. bindViews
 * assigns the view fields, fills the header, loads the cover with Glide, sets the description from
 * HTML and shows the related-post list only when there are featured posts. The action button opens
 * PdfViewerFragment for a document or opens the subscription flow.
 */
package obvoTor;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import base.BaseFragment;

import app.ui.binding.ScreenDetailBinding;

import java.util.List;

import res.Colors;
import resources.GlideDefaults;
import res.ViewIds;

import drawables.DrawableUtils;
import app.utils.DateFormats;

import ui.adapters.PostListAdapter;

import rs.belnerel.obvoTor.api.models.response.obvoTor.ObvoTorModel;

public class ObvoTorDetailFragment extends BaseFragment {

    private ObvoTorModel printedModel;
    private PostListAdapter adapter;

    RelativeLayout headerLayout;
    private NestedScrollView scrollView;
    private LinearLayout loadingLayout;
    private LinearLayout contentLayout;
    private ImageView coverImage;
    private TextView descriptionView;
    private View dividerView;
    private LinearLayout footerLayout;
    private TextView footerText;
    private RecyclerView recyclerView;
    private Button actionButton;

    private LinearLayout weeklyLayout;
    private TextView weeklyText;
    private FrameLayout subscribeLayout;
    private TextView captionText;
    private TextView footerTextView;
    private TextView titleTextView;

    private ScreenDetailBinding binding;

    /**
     * Opens the PDF viewer only when the model needs no subscription and its details mark it as a
     * document. In every other case, for example isShouldSubscribe true, it calls
     * openSubscription(false).
     */
    View.OnClickListener readClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View aView) {
            //read
            if (getPrintedModel(ObvoTorDetailFragment.this).isShouldSubscribe() == false  && getPrintedModel(ObvoTorDetailFragment.this).getDetailsModel().isDocument() == true) {
                PdfViewerFragment lFragment = new PdfViewerFragment();
                Bundle lBundle = new Bundle();
                // The details id goes under "pdfIdKey". PdfViewerFragment pops itself off the back
                // stack when that key reads 0, so an id of 0 never opens a document.
                lBundle.putInt("pdfIdKey", getPrintedModel(ObvoTorDetailFragment.this).getDetailsModel().getId());
                lFragment.setArguments(lBundle);

                openFragment(lFragment, PdfViewerFragment.class.getName(), ViewIds.fragmentContainer);
            }
            //subscribe
            else {
                openSubscription(false);
            }
        }
    };

    static ObvoTorModel getPrintedModel(ObvoTorDetailFragment aObvoTorDetailFragment) {
        return aObvoTorDetailFragment.printedModel;
    }

    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
        binding = ScreenDetailBinding.inflate(aInflater, aContainer, false);

        loadArguments();

        return binding.getRoot();
    }

    private void loadArguments() {
        // Without the argument the fragment removes itself and bindViews is skipped, so none of
        // the view fields are assigned in that case.
        if (getArguments() == null || getArguments().getParcelable("printedModel") == null) {
            this.requireActivity().getSupportFragmentManager().popBackStack();
        } else {
            printedModel = getArguments().getParcelable("printedModel");
            bindViews();
        }
    }

    /**
     * Uses the panel views assigned in bindViews, so it must run after those assignments. The
     * header always shows the weekly badge and the date caption, and hides the subscribe frame and
     * the footer text.
     */
    private void fillHeader() {
        weeklyLayout.setBackground(DrawableUtils.coloredBackground(getContext(), Colors.themeColor));
        weeklyText.setText(getTranslations().getmWeeklyText());
        weeklyLayout.setVisibility(View.VISIBLE);

        subscribeLayout.setVisibility(View.GONE);

        titleTextView.setText(printedModel.getDetailsModel().getTitle());

        captionText.setText(DateFormats.formatDate(printedModel.getDetailsModel().getPublishedDate()));
        captionText.setVisibility(View.VISIBLE);

        footerTextView.setVisibility(View.GONE);
    }

    private void bindViews() {
        headerLayout = binding.containerLayout;
        weeklyLayout = binding.panel.sectionA.getRoot();
        weeklyText = binding.panel.sectionA.label;
        subscribeLayout = binding.panel.frame;
        titleTextView = binding.panel.footer;
        footerTextView = binding.panel.title;
        captionText = binding.panel.caption;
        scrollView = binding.scrollView;
        loadingLayout = binding.bodyLayout;
        contentLayout = binding.headerLayout;
        coverImage = binding.imageView;
        descriptionView = binding.titleView;
        dividerView = binding.dividerView;
        footerLayout = binding.footerLayout;
        footerText = binding.footerText;
        recyclerView = binding.recyclerView;
        actionButton = binding.actionButton;

        fillHeader();

        Glide.with(requireContext())
                .load(printedModel.getDetailsModel().getImage())
                .placeholder(GlideDefaults.placeholder)
                .into(coverImage);

        actionButton.setText(getTranslations().getmObvoTorFragmentReadPdfButtonText());
        actionButton.setOnClickListener(readClickListener);

        descriptionView.setText(Html.fromHtml(printedModel.getDetailsModel().getDescription()));

        // With, say, three featured posts, the divider, the related-posts heading and a horizontal
        // list are shown. An empty list hides the divider and the footer block.
        if (printedModel.getFeaturedPosts().size() > 0) {
            dividerView.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
            footerText.setText(getTranslations().getmPostActivityRelatedPostText());
            showRelatedPosts(printedModel.getFeaturedPosts());
        } else {
            dividerView.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        }

        // The loading layout is swapped for the content layout only after everything above is
        // bound.
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new adapter on each call with a horizontal layout manager. Nested scrolling is off
     * so the list scrolls with the surrounding NestedScrollView.
     */
    private void setupRelatedList(final List aItems) {
        adapter = new PostListAdapter(aItems, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void showRelatedPosts(final List aItems) {
        // The list setup is posted to the UI thread through the activity, so the fragment must be
        // attached when this runs.
        this.requireActivity().runOnUiThread(() -> setupRelatedList(aItems));
    }
}
