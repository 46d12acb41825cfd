/*
 * Feeds a RecyclerView from an in-memory list of root models, one ObvoTorView per row. addItem
 * appends a model and redraws the whole list, onCreateViewHolder builds bare views in code, and
 * onBindViewHolder sizes each view and hands it the model at its position.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rs.belnerel.obvoTor.ui.adapters.models.ObvoTorRootAdapterModel;

import logging.Logger;

import app.obvotor.ObvoTorView;

/**
 * Each row is a ObvoTorView filled from one root model.
 */
public class ObvoTorRootAdapter extends RecyclerView.Adapter {

    private List<ObvoTorRootAdapterModel> items = new ArrayList<>();
    private Context context;

    private ObvoTorRootAdapterModel getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the list field itself, not a copy, so rows change only after a later notify call.
     */
    public List<ObvoTorRootAdapterModel> getItems() { return items; }


    public ObvoTorRootAdapter(Context context) { this.context = context; }

    public void addItem(ObvoTorRootAdapterModel item) {
        items.add(item);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A view built in code has no layout params yet, so each bind gives it full width and
        // content height before filling it; any exception is logged instead of crashing the list.
        try {
            ((ObvoTorView) holder.itemView).setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ((ObvoTorView) holder.itemView).setData(getItem(position));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ObvoTorView v = new ObvoTorView(context);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view;
        // viewType is ignored because every row is the same kind.
        return new RecyclerView.ViewHolder(v) {};
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
