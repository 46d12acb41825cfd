/*
 * A FrameLayout that inflates a card with a title and a list, then fills both from an
 * ObvoTorRootAdapterModel. The constructor inflates the layout and keeps the context, and setData
 * shows the title and builds a fresh PrintEditionAdapter from the model's print edition list.
 */
package app.obvotor;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PrintEditionAdapter;

import app.ui.binding.CardRecyclerBinding;

import rs.belnerel.obvoTor.ui.adapters.models.ObvoTorRootAdapterModel;

public class ObvoTorView extends FrameLayout {


    private CardRecyclerBinding binding;
    private PrintEditionAdapter adapter;

    private TextView titleView;
    private RecyclerView recyclerView;
    private Context context;

    public ObvoTorView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Each call creates a new adapter and layout manager, replacing any previous ones rather than
     * appending items.
     */
    private void setAdapter(ObvoTorRootAdapterModel data) {
        adapter = new PrintEditionAdapter(context);
        adapter.addItems(data.getPrintEditionModelList());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list scrolls with an enclosing scrolling container
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    public void initViews(Context context) {
        // Passing this view with attach set to true adds the inflated card directly as a child of
        // this FrameLayout.
        binding = CardRecyclerBinding.inflate(LayoutInflater.from(context), this, true);
        // setAdapter relies on this stored context, so initViews must run before setData; the
        // constructor ensures that.
        this.context = context;
        titleView = binding.titleView;
        recyclerView = binding.recyclerView;
    }

    public void setData(ObvoTorRootAdapterModel obvoTorRootAdapterModel) {
        titleView.setText(obvoTorRootAdapterModel.getTitle());
        setAdapter(obvoTorRootAdapterModel);
    }
}
