/*
 * Binds the screen_settings layout, whose NestedScrollView root also serves as contentScroll. It
 * exposes text views, two rows, a switch, a tab list and four included panels. bind runs eighteen
 * lookups in a fixed order: fourteen direct children, then the switch, stats, summary and header
 * panels. Each panel is wrapped in its own binding as soon as it is found. The first null lookup
 * ends the chain and the shared tail throws naming that id. The tab list is outside this chain,
 * because the constructor fetches it from the root on its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ScreenSettingsBinding {
    /**
     * Root of the inflated tree; bind passes the same object for contentScroll.
     */
    private final NestedScrollView root;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView summaryView;

    public final RelativeLayout firstRow;

    public final TextView firstValue;

    public final TextView secondValue;

    public final LinearLayout secondRow;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    /**
     * An AppCompat SwitchCompat, required like the text views.
     */
    public final SwitchCompat enableSwitch;

    public final TextView thirdValue;

    public final TextView fourthValue;

    /**
     * Built by LinearEightTextBinding.bind from the view with id settings_switch_panel.
     */
    public final LinearEightTextBinding switchPanel;

    public final TextView fifthValue;

    public final TextView sixthValue;

    /**
     * Built by ProgressBarBinding.bind from the view with id settings_header_panel, the last one
     * checked.
     */
    public final ProgressBarBinding headerPanel;

    /**
     * Built by ItemStatsBinding.bind, which casts the panel view to LinearLayout and needs
     * stats_label and stats_value inside it.
     */
    public final ItemStatsBinding statsPanel;

    /**
     * Built by ItemSummaryBinding.bind, which needs summary_row and five labels inside the panel
     * view.
     */
    public final ItemSummaryBinding summaryPanel;

    /**
     * Same object as root.
     */
    public final NestedScrollView contentScroll;

    /**
     * The only field not supplied by bind. The constructor looks it up with ViewFinder.findView
     * under settings_tabs_list, outside the missing-id chain.
     */
    public final RecyclerView tabsList;

    /**
     * The argument order differs from the field order: contentScroll comes fourteenth, and the
     * four panel bindings come last as switch, stats, summary and header.
     */
    private ScreenSettingsBinding(@NonNull NestedScrollView root, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView summaryView,
            @NonNull RelativeLayout firstRow, @NonNull TextView firstValue,
            @NonNull TextView secondValue, @NonNull LinearLayout secondRow,
            @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
            @NonNull SwitchCompat enableSwitch, @NonNull TextView thirdValue,
            @NonNull TextView fourthValue, @NonNull NestedScrollView contentScroll,
            @NonNull TextView fifthValue, @NonNull TextView sixthValue,
            @NonNull LinearEightTextBinding switchPanel, @NonNull ItemStatsBinding statsPanel,
            @NonNull ItemSummaryBinding summaryPanel, @NonNull ProgressBarBinding headerPanel) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.summaryView = summaryView;
        this.firstRow = firstRow;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.secondRow = secondRow;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.enableSwitch = enableSwitch;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.contentScroll = contentScroll;
        // This lookup runs in the constructor, so bind never reports settings_tabs_list as
        // missing.
        this.tabsList = ViewFinder.findView(root, ViewIds.settings_tabs_list);
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.switchPanel = switchPanel;
        this.statsPanel = statsPanel;
        this.summaryPanel = summaryPanel;
        this.headerPanel = headerPanel;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only and attachment happens below when asked. A true flag
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.screen_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Every step assigns id before searching, so whichever step fails, id names that view
            // when control drops to the throw.
            id = ViewIds.settings_title;
            TextView titleView = ViewFinder.find(rootView, id);
            if (titleView != null) {
                id = ViewIds.settings_subtitle;
                TextView subtitleView = ViewFinder.find(rootView, id);
                if (subtitleView != null) {
                    id = ViewIds.settings_summary;
                    TextView summaryView = ViewFinder.find(rootView, id);
                    if (summaryView != null) {
                        id = ViewIds.settings_first_row;
                        RelativeLayout firstRow = ViewFinder.find(rootView, id);
                        if (firstRow != null) {
                            id = ViewIds.settings_first_value;
                            TextView firstValue = ViewFinder.find(rootView, id);
                            if (firstValue != null) {
                                id = ViewIds.settings_second_value;
                                TextView secondValue = ViewFinder.find(rootView, id);
                                if (secondValue != null) {
                                    id = ViewIds.settings_second_row;
                                    LinearLayout secondRow = ViewFinder.find(rootView, id);
                                    if (secondRow != null) {
                                        id = ViewIds.settings_second_label;
                                        TextView secondLabel = ViewFinder.find(rootView, id);
                                        if (secondLabel != null) {
                                            id = ViewIds.settings_third_label;
                                            TextView thirdLabel = ViewFinder.find(rootView, id);
                                            if (thirdLabel != null) {
                                                id = ViewIds.settings_enable_switch;
                                                SwitchCompat enableSwitch = ViewFinder.find(rootView, id);
                                                if (enableSwitch != null) {
                                                    id = ViewIds.settings_third_value;
                                                    TextView thirdValue = ViewFinder.find(rootView, id);
                                                    if (thirdValue != null) {
                                                        id = ViewIds.settings_fourth_value;
                                                        TextView fourthValue = ViewFinder.find(rootView, id);
                                                        if (fourthValue != null) {
                                                            // The root is cast here, after the first twelve
                                                            // lookups. A root that is not a NestedScrollView
                                                            // throws ClassCastException only once those children
                                                            // are found.
                                                            NestedScrollView contentScroll = (NestedScrollView) rootView;
                                                            id = ViewIds.settings_fifth_value;
                                                            TextView fifthValue = ViewFinder.find(rootView, id);
                                                            if (fifthValue != null) {
                                                                id = ViewIds.settings_sixth_value;
                                                                TextView sixthValue = ViewFinder.find(rootView, id);
                                                                if (sixthValue != null) {
                                                                    id = ViewIds.settings_switch_panel;
                                                                    View switchPanel = ViewFinder.find(rootView, id);
                                                                    if (switchPanel != null) {
                                                                        // Nested bindings run in sequence inside the chain.
                                                                        // A fault inside the switch panel therefore throws
                                                                        // from LinearEightTextBinding before the stats,
                                                                        // summary and header panels are looked up.
                                                                        LinearEightTextBinding binding = LinearEightTextBinding.bind(switchPanel);
                                                                        id = ViewIds.settings_stats_panel;
                                                                        View statsPanel = ViewFinder.find(rootView, id);
                                                                        if (statsPanel != null) {
                                                                            // If the stats panel lacks its value view,
                                                                            // ItemStatsBinding throws naming stats_value, and
                                                                            // that exception, not one naming a settings id,
                                                                            // leaves this method.
                                                                            ItemStatsBinding binding2 = ItemStatsBinding.bind(statsPanel);
                                                                            id = ViewIds.settings_summary_panel;
                                                                            View summaryPanel = ViewFinder.find(rootView, id);
                                                                            if (summaryPanel != null) {
                                                                                ItemSummaryBinding binding3 = ItemSummaryBinding.bind(summaryPanel);
                                                                                id = ViewIds.settings_header_panel;
                                                                                View headerPanel = ViewFinder.find(rootView, id);
                                                                                if (headerPanel != null) {
                                                                                    ProgressBarBinding binding4 = ProgressBarBinding.bind(headerPanel);
                                                                                    // The same cast root is passed twice, once as root
                                                                                    // and once as contentScroll.
                                                                                    return new ScreenSettingsBinding(contentScroll, titleView, subtitleView, summaryView, firstRow, firstValue, secondValue, secondRow, secondLabel, thirdLabel, enableSwitch, thirdValue, fourthValue, contentScroll, fifthValue, sixthValue, binding, binding2, binding3, binding4);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a tree complete up to the third label but without the switch leaves id as
        // settings_enable_switch, and the remaining eight lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
