/*
 * Shows a card with translated column headings over a vertical list of currency rows drawn by a
 * CurrencyAdapter. Texts and the adapter are set once during construction. setData refills the
 * same item list in place, hides the whole card when the list is empty and then asks the adapter
 * to redraw.
 */
package app.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapters.CurrencyAdapter;

import app.ui.binding.CardList2Binding;

import java.util.ArrayList;

import models.SliderModel;

import rs.belnerel.MainApplication;
import rs.belnerel.welcome.api.models.response.TranslateModel;

public class CurrencyView extends FrameLayout {

    private Context context;

    /**
     * Read once when the view is built; a later change of translations does not reach these texts.
     */
    private final TranslateModel translations = MainApplication.getTranslateModel();

    private RecyclerView recyclerView;
    private TextView salesText;
    private TextView middleText;
    private TextView buyText;
    private TextView valueText;
    private TextView dividerTitle;
    private CardView card;
    private CurrencyAdapter adapter;
    /**
     * This list is handed to the adapter once, so setData must change its contents rather than
     * replace it.
     */
    private final ArrayList items = new ArrayList();

    public CurrencyView(Context context) {
        super(context);
        init(context);
    }

    private CardList2Binding binding;

    public void init(Context context) {

        this.context = context;

        binding = CardList2Binding.inflate(LayoutInflater.from(context), this, true);

        card = binding.card;

        // Views are mapped by role, not by binding name: emptyText holds the section title and
        // footer, subtitle, title and caption hold the column headings.
        dividerTitle = binding.emptyText;
        valueText = binding.footer;
        buyText = binding.subtitle;
        middleText = binding.title;
        salesText = binding.caption;

        recyclerView = binding.recycler;

        bindTexts();
    }

    private void bindTexts() {
        dividerTitle.setText(translations.getmHomeFragmentCurrencyDividerTitle());
        valueText.setText(translations.getmCurrencyViewValueText());
        buyText.setText(translations.getmCurrencyViewBuyText());
        middleText.setText(translations.getmCurrencyViewMiddleText());
        salesText.setText(translations.getmCurrencyViewSalesText());


        adapter = new CurrencyAdapter(items, getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling stays on, so the list can pass scroll movement to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);

    }

    public void setData(SliderModel model) {
        items.clear();
        // A null item list makes addAll throw, and nothing here catches it.
        items.addAll(model.getItems());
        // An empty list hides the card together with its headings, not just the rows.
        card.setVisibility(items.size() > 0 ? VISIBLE : GONE);

        adapter.notifyDataSetChanged();
    }
}
