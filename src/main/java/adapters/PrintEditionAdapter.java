/*
 * Shows print editions, each row an inflated header layout with cover image, title and formatted
 * publish date. The data only grows: addItems appends a batch and redraws everything. ViewHolder
 * is an inner class so its click handler can read the adapter's items at the holder's current
 * position and post that edition's id on the default EventBus.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.binding.ItemHeaderBinding;

import org.greenrobot.eventbus.EventBus;
import events.ObvoTorEvent;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import resources.GlideDefaults;

import rs.belnerel.obvoTor.api.models.response.PrintEditionModel;

import app.utils.DateFormats;

/**
 * Shows print editions and posts an ObvoTorEvent with the item id when a row is
 * tapped.
 */
public class PrintEditionAdapter extends RecyclerView.Adapter {

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView date;
        TextView title;

        public ViewHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());

            image = binding.iconView;
            date = binding.subtitleView;
            title = binding.titleView;

            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // getAdapterPosition is read at tap time, so the id matches the row's current place in
            // items even after rows were added above it.
            EventBus.getDefault().post(new ObvoTorEvent(items.get(getAdapterPosition()).getId()));
        }
    }

    // variables
    private List<PrintEditionModel> items = new ArrayList<>();
    private Context context;


    public PrintEditionAdapter(Context context) { this.context = context; }

    public void addItems(List<PrintEditionModel> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            PrintEditionModel item = items.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Glide shows the shared placeholder until the image arrives, and ties the request to
            // the context given to the constructor.
            Glide
                    .with(context)
                    .load(item.getImage())
                    .placeholder(GlideDefaults.placeholder)
                    .into(viewHolder.image);
            viewHolder.title.setText(item.getTitle());
            // Any exception in this block is logged, so one bad item does not stop the rest of the
            // list from binding.
            viewHolder.date.setText(DateFormats.formatDate(item.getPublishedDate()));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout root gets layout params
        // suited to the parent while RecyclerView does the attaching itself.
        ItemHeaderBinding binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
