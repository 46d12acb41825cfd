/*
 * Gives typed access to the views and nested bindings of the detail screen layout, whose root is a
 * RelativeLayout. inflate builds the layout from LayoutIds.detail_screen, optionally adds it to a
 * parent and passes the root to bind. bind checks twenty-nine ids one at a time in a fixed order,
 * each lookup nested inside the success branch of the one before, and builds the binding only when
 * every one is found. Six of the found views are handed to the bind method of another binding
 * class, so the included header, the two panels and the three item bindings are checked by their
 * own rules.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;
public final class DetailScreenBinding {
    /**
     * Root of the inflated layout, exposed through getRoot; it is the view passed to bind, cast to
     * RelativeLayout. No field here carries a NonNull or Nullable annotation, but bind only ever
     * constructs the object once all twenty-nine lookups returned non-null views.
     */
    private final RelativeLayout root;
    /**
     * Found under ViewIds.recyclerView, the first id bind checks, so a view tree that lacks every
     * id reports this one.
     */
    public final RecyclerView recyclerView;
    public final LinearLayout containerLayout;
    public final TextView headerText;
    /**
     * Typed only as View, so bind applies no cast and any view class under this id is accepted;
     * bottomDivider and separatorView are handled the same way.
     */
    public final View divider;
    public final LinearLayout actionsLayout;
    public final LinearLayout detailsLayout;
    /**
     * Cast to the AndroidX NestedScrollView; a plain ScrollView under this id would fail the cast
     * in bind.
     */
    public final NestedScrollView scrollView;
    public final ImageView iconImage;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final LinearLayout statusLayout;
    public final LinearLayout buttonsLayout;
    public final TextView captionText;
    public final View bottomDivider;
    /**
     * One of three RecyclerView fields together with recyclerView and historyList, each looked up
     * under its own id and cast separately.
     */
    public final RecyclerView listView;
    public final View separatorView;
    public final RecyclerView historyList;
    public final LinearLayout progressLayout;
    public final TextView progressText;
    /**
     * Only the reference is stored; bind applies no WebView settings and loads nothing.
     */
    public final WebView webView;
    /**
     * Built by ToolbarBinding.bind from the view under ViewIds.header, so the field name and the
     * id differ; any failure inside ToolbarBinding.bind is thrown from there with its own message.
     */
    public final ToolbarBinding includedHeaderBinding;
    public final SeekBar seekBar;
    /**
     * leftPanel and rightPanel are two separate FrameProgressButtonBinding instances, each bound
     * from the view under its own id, so they share no child references.
     */
    public final FrameProgressButtonBinding leftPanel;
    public final FrameProgressButtonBinding rightPanel;
    public final LinearLayout extrasLayout;
    public final TextView labelText;
    /**
     * Bound by IncludeDetailScreenBinding.bind, which in turn requires seven children including
     * two nested sections; a view missing inside it fails in that method, not in this class.
     */
    public final IncludeDetailScreenBinding dataItemBinding;
    /**
     * A DialogBinding built from the view under ViewIds.keyItemBinding; valueItemBinding below is
     * a FramePlayerBinding from ViewIds.valueItemBinding.
     */
    public final DialogBinding keyItemBinding;
    public final FramePlayerBinding valueItemBinding;

    /**
     * Private; only bind calls it, after every argument has been found and cast. The positional
     * order of the call at the end of bind must match this parameter list, since several
     * parameters share a type and a swap would compile without error.
     */
    private DetailScreenBinding(RelativeLayout root, RecyclerView recyclerView,
            LinearLayout containerLayout, TextView headerText, View divider,
            LinearLayout actionsLayout, LinearLayout detailsLayout,
            NestedScrollView scrollView, ImageView iconImage, LinearLayout footerLayout,
            TextView footerText, LinearLayout statusLayout, LinearLayout buttonsLayout,
            TextView captionText, View bottomDivider, RecyclerView listView,
            View separatorView, RecyclerView historyList, LinearLayout progressLayout,
            TextView progressText, WebView webView, ToolbarBinding includedHeaderBinding,
            SeekBar seekBar, FrameProgressButtonBinding leftPanel,
            FrameProgressButtonBinding rightPanel, LinearLayout extrasLayout,
            TextView labelText, IncludeDetailScreenBinding dataItemBinding,
            DialogBinding keyItemBinding, FramePlayerBinding valueItemBinding) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.headerText = headerText;
        this.divider = divider;
        this.actionsLayout = actionsLayout;
        this.detailsLayout = detailsLayout;
        this.scrollView = scrollView;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.statusLayout = statusLayout;
        this.buttonsLayout = buttonsLayout;
        this.captionText = captionText;
        this.bottomDivider = bottomDivider;
        this.listView = listView;
        this.separatorView = separatorView;
        this.historyList = historyList;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.webView = webView;
        this.includedHeaderBinding = includedHeaderBinding;
        this.seekBar = seekBar;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.extrasLayout = extrasLayout;
        this.labelText = labelText;
        this.dataItemBinding = dataItemBinding;
        this.keyItemBinding = keyItemBinding;
        this.valueItemBinding = valueItemBinding;
    }

    /**
     * Returns the same view that was passed to bind, typed as RelativeLayout.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Shortcut with no parent and no attaching; the root then gets no layout parameters from a
     * parent until it is added somewhere.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false for the inflater so it returns the layout root itself;
        // attaching is done by addView below, which needs a non-null parent when attachToParent is
        // true.
        View view = inflater.inflate(LayoutIds.detail_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each id is checked only if all earlier ones were found. The first miss drops into the
     * matching else branch, which records that id, and control falls out of every outer level to
     * the single throw at the end. For example, if headerText is absent, recyclerView and
     * containerLayout succeed, the third check fails, id becomes ViewIds.headerText and the
     * exception names that resource.
     */
    public static DetailScreenBinding bind(View rootView) {
        // Unassigned on the success path, which returns from the innermost branch; every else
        // branch assigns it, so it is definitely assigned when the final throw reads it.
        int id;
        // viewWarning is reused for every lookup; each non-null result is moved into a typed local
        // right after its check, before the variable is overwritten by the next lookup.
        View viewWarning = ViewFinder.find(rootView, ViewIds.recyclerView);
        if (viewWarning != null) {
            // The cast is not checked against the layout: a view of another class under this id
            // throws ClassCastException here instead of the NullPointerException at the end.
            RecyclerView recyclerView = (RecyclerView) viewWarning;
            viewWarning = ViewFinder.find(rootView, ViewIds.containerLayout);
            if (viewWarning != null) {
                LinearLayout containerLayout = (LinearLayout) viewWarning;
                viewWarning = ViewFinder.find(rootView, ViewIds.headerText);
                if (viewWarning != null) {
                    TextView headerText = (TextView) viewWarning;
                    viewWarning = ViewFinder.find(rootView, ViewIds.divider);
                    if (viewWarning != null) {
                        // No cast for the plain View fields divider, bottomDivider and
                        // separatorView.
                        View divider = viewWarning;
                        viewWarning = ViewFinder.find(rootView, ViewIds.actionsLayout);
                        if (viewWarning != null) {
                            LinearLayout actionsLayout = (LinearLayout) viewWarning;
                            viewWarning = ViewFinder.find(rootView, ViewIds.detailsLayout);
                            if (viewWarning != null) {
                                LinearLayout detailsLayout = (LinearLayout) viewWarning;
                                viewWarning = ViewFinder.find(rootView, ViewIds.scrollView);
                                if (viewWarning != null) {
                                    // Cast to NestedScrollView, the AndroidX type imported above,
                                    // not the framework ScrollView.
                                    NestedScrollView scrollView = (NestedScrollView) viewWarning;
                                    viewWarning = ViewFinder.find(rootView, ViewIds.iconImage);
                                    if (viewWarning != null) {
                                        ImageView iconImage = (ImageView) viewWarning;
                                        viewWarning = ViewFinder.find(rootView, ViewIds.footerLayout);
                                        if (viewWarning != null) {
                                            LinearLayout footerLayout = (LinearLayout) viewWarning;
                                            viewWarning = ViewFinder.find(rootView, ViewIds.footerText);
                                            if (viewWarning != null) {
                                                TextView footerText = (TextView) viewWarning;
                                                viewWarning = ViewFinder.find(rootView, ViewIds.statusLayout);
                                                if (viewWarning != null) {
                                                    LinearLayout statusLayout = (LinearLayout) viewWarning;
                                                    viewWarning = ViewFinder.find(rootView, ViewIds.buttonsLayout);
                                                    if (viewWarning != null) {
                                                        LinearLayout buttonsLayout = (LinearLayout) viewWarning;
                                                        viewWarning = ViewFinder.find(rootView, ViewIds.captionText);
                                                        if (viewWarning != null) {
                                                            TextView captionText = (TextView) viewWarning;
                                                            viewWarning = ViewFinder.find(rootView, ViewIds.bottomDivider);
                                                            if (viewWarning != null) {
                                                                View bottomDivider = viewWarning;
                                                                viewWarning = ViewFinder.find(rootView, ViewIds.listView);
                                                                if (viewWarning != null) {
                                                                    RecyclerView listView = (RecyclerView) viewWarning;
                                                                    viewWarning = ViewFinder.find(rootView, ViewIds.separatorView);
                                                                    if (viewWarning != null) {
                                                                        View separatorView = viewWarning;
                                                                        viewWarning = ViewFinder.find(rootView, ViewIds.historyList);
                                                                        if (viewWarning != null) {
                                                                            // The third RecyclerView; a mismatch between these
                                                                            // ids and the layout would bind lists to the wrong
                                                                            // fields without any error.
                                                                            RecyclerView historyList = (RecyclerView) viewWarning;
                                                                            viewWarning = ViewFinder.find(rootView, ViewIds.progressLayout);
                                                                            if (viewWarning != null) {
                                                                                LinearLayout progressLayout = (LinearLayout) viewWarning;
                                                                                viewWarning = ViewFinder.find(rootView, ViewIds.progressText);
                                                                                if (viewWarning != null) {
                                                                                    TextView progressText = (TextView) viewWarning;
                                                                                    viewWarning = ViewFinder.find(rootView, ViewIds.webView);
                                                                                    if (viewWarning != null) {
                                                                                        WebView webView = (WebView) viewWarning;
                                                                                        // The header is found as a plain View and wrapped by
                                                                                        // ToolbarBinding.bind rather than cast, so its
                                                                                        // children are validated by that class.
                                                                                        viewWarning = ViewFinder.find(rootView, ViewIds.header);
                                                                                        if (viewWarning != null) {
                                                                                            ToolbarBinding includedHeaderBinding = ToolbarBinding.bind(viewWarning);
                                                                                            viewWarning = ViewFinder.find(rootView, ViewIds.seekBar);
                                                                                            if (viewWarning != null) {
                                                                                                SeekBar seekBar = (SeekBar) viewWarning;
                                                                                                // Order matters only for which missing id is
                                                                                                // reported first: leftPanel is checked, and its
                                                                                                // FrameProgressButtonBinding built, before
                                                                                                // rightPanel is looked up.
                                                                                                viewWarning = ViewFinder.find(rootView, ViewIds.leftPanel);
                                                                                                if (viewWarning != null) {
                                                                                                    FrameProgressButtonBinding leftPanel = FrameProgressButtonBinding.bind(viewWarning);
                                                                                                    viewWarning = ViewFinder.find(rootView, ViewIds.rightPanel);
                                                                                                    if (viewWarning != null) {
                                                                                                        FrameProgressButtonBinding rightPanel = FrameProgressButtonBinding.bind(viewWarning);
                                                                                                        viewWarning = ViewFinder.find(rootView, ViewIds.extrasLayout);
                                                                                                        if (viewWarning != null) {
                                                                                                            LinearLayout extrasLayout = (LinearLayout) viewWarning;
                                                                                                            viewWarning = ViewFinder.find(rootView, ViewIds.labelText);
                                                                                                            if (viewWarning != null) {
                                                                                                                TextView labelText = (TextView) viewWarning;
                                                                                                                // The three item bindings come last; each nested
                                                                                                                // bind runs before the next id is looked up, so a
                                                                                                                // failure inside one stops the remaining checks.
                                                                                                                viewWarning = ViewFinder.find(rootView, ViewIds.dataItemBinding);
                                                                                                                if (viewWarning != null) {
                                                                                                                    IncludeDetailScreenBinding dataItemBinding = IncludeDetailScreenBinding.bind(viewWarning);
                                                                                                                    viewWarning = ViewFinder.find(rootView, ViewIds.keyItemBinding);
                                                                                                                    if (viewWarning != null) {
                                                                                                                        DialogBinding keyItemBinding = DialogBinding.bind(viewWarning);
                                                                                                                        viewWarning = ViewFinder.find(rootView, ViewIds.valueItemBinding);
                                                                                                                        if (viewWarning != null) {
                                                                                                                            FramePlayerBinding valueItemBinding = FramePlayerBinding.bind(viewWarning);
                                                                                                                            // Innermost success branch: all twenty-nine lookups
                                                                                                                            // passed, so the root is cast to RelativeLayout and
                                                                                                                            // the binding is returned; a root of another type
                                                                                                                            // fails only here, after every child was found.
                                                                                                                            return new DetailScreenBinding((RelativeLayout) rootView,
                                                                                                                                    recyclerView, containerLayout, headerText, divider,
                                                                                                                                    actionsLayout, detailsLayout, scrollView, iconImage,
                                                                                                                                    footerLayout, footerText, statusLayout, buttonsLayout,
                                                                                                                                    captionText, bottomDivider, listView, separatorView,
                                                                                                                                    historyList, progressLayout, progressText, webView,
                                                                                                                                    includedHeaderBinding, seekBar, leftPanel, rightPanel,
                                                                                                                                    extrasLayout, labelText, dataItemBinding,
                                                                                                                                    keyItemBinding, valueItemBinding);
                                                                                                                        }
                                                                                                                        // Reached when valueItemBinding, the last id, is
                                                                                                                        // missing; the else branches below unwind in reverse
                                                                                                                        // lookup order, each naming the id whose check
                                                                                                                        // failed at its own level.
                                                                                                                        id = ViewIds.valueItemBinding;
                                                                                                                    } else {
                                                                                                                        id = ViewIds.keyItemBinding;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = ViewIds.dataItemBinding;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = ViewIds.labelText;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = ViewIds.extrasLayout;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = ViewIds.rightPanel;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = ViewIds.leftPanel;
                                                                                                }
                                                                                            } else {
                                                                                                id = ViewIds.seekBar;
                                                                                            }
                                                                                        } else {
                                                                                            // Reported under ViewIds.header, the id looked up
                                                                                            // for includedHeaderBinding, not under a name
                                                                                            // matching that field.
                                                                                            id = ViewIds.header;
                                                                                        }
                                                                                    } else {
                                                                                        id = ViewIds.webView;
                                                                                    }
                                                                                } else {
                                                                                    id = ViewIds.progressText;
                                                                                }
                                                                            } else {
                                                                                id = ViewIds.progressLayout;
                                                                            }
                                                                        } else {
                                                                            id = ViewIds.historyList;
                                                                        }
                                                                    } else {
                                                                        id = ViewIds.separatorView;
                                                                    }
                                                                } else {
                                                                    id = ViewIds.listView;
                                                                }
                                                            } else {
                                                                id = ViewIds.bottomDivider;
                                                            }
                                                        } else {
                                                            id = ViewIds.captionText;
                                                        }
                                                    } else {
                                                        id = ViewIds.buttonsLayout;
                                                    }
                                                } else {
                                                    id = ViewIds.statusLayout;
                                                }
                                            } else {
                                                id = ViewIds.footerText;
                                            }
                                        } else {
                                            id = ViewIds.footerLayout;
                                        }
                                    } else {
                                        id = ViewIds.iconImage;
                                    }
                                } else {
                                    id = ViewIds.scrollView;
                                }
                            } else {
                                id = ViewIds.detailsLayout;
                            }
                        } else {
                            id = ViewIds.actionsLayout;
                        }
                    } else {
                        id = ViewIds.divider;
                    }
                } else {
                    id = ViewIds.headerText;
                }
            } else {
                id = ViewIds.containerLayout;
            }
        } else {
            // Reached only when the very first lookup fails.
            id = ViewIds.recyclerView;
        }
        // Single exit for every failure; getResourceName turns the recorded int into the resource
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
