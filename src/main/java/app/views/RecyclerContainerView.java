/*
 * Shows a titled card holding a vertical list of posts drawn by a PostAdapter. setData sets the
 * title, refills the shared item list in place and hides only the list when it is empty. It then
 * asks the adapter to redraw.
 */
package app.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.PostAdapter;

import app.ui.binding.RecyclerCardBinding;

import java.util.ArrayList;

import models.CategoryBlockModel;

public class RecyclerContainerView extends FrameLayout {

    public RecyclerView recyclerView;
    public TextView titleText;
    private PostAdapter adapter;
    /**
     * Handed to the adapter at setup, so its contents change in place and it is never replaced.
     */
    private ArrayList items = new ArrayList();

    public RecyclerContainerView(Context context) {
        super(context);
        init(context);
    }

    private RecyclerCardBinding binding;

    public void init(Context context) {

        binding = RecyclerCardBinding.inflate(LayoutInflater.from(context), this, true);

        titleText = binding.header.label;
        recyclerView = binding.list;

        setupRecycler();
    }

    private void setupRecycler() {

        adapter = new PostAdapter(items, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list does not scroll on its own inside a scrolling
        // parent; it moves with that parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    public void setData(CategoryBlockModel items) {

        titleText.setText(items.getTitle());
        // Clearing and refilling keep the same list object the adapter was given.
        this.items.clear();

        this.items.addAll(items.getItems());

        // An empty block hides the list while the title stays visible.
        recyclerView.setVisibility(this.items.size() > 0 ? VISIBLE : GONE);

        adapter.notifyDataSetChanged();
    }
}
