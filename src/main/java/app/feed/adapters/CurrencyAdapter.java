/*
 * Shows a list of currency rates in a RecyclerView, one ItemInfoBinding row per CurrencyModel.
 * onCreateViewHolder inflates a row and caches its views in CurrencyViewHolder; onBindViewHolder
 * fills them with the icon and the four rate fields of the model at that position.
 */
package app.feed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.binding.ItemInfoBinding;

import java.util.ArrayList;
import java.util.List;

import resources.GlideDefaults;

import rs.belnerel.core.api.models.response.currency.CurrencyModel;

import logging.Logger;

public class CurrencyAdapter extends RecyclerView.Adapter {

    private List<CurrencyModel> currencies = new ArrayList<>();

    private Context context;

    /**
     * Rows reuse generic binding slots: the ISO code goes in subtitle, buy in title, middle in
     * detail and sell in footer.
     */
    public class CurrencyViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView iso;
        TextView buy;
        TextView middle;
        TextView sell;

        public CurrencyViewHolder(ItemInfoBinding binding) {
            super(binding.getRoot());
            this.icon = binding.icon;
            this.iso = binding.subtitle;
            this.buy = binding.title;
            this.middle = binding.detail;
            this.sell = binding.footer;
        }
    }

    /**
     * Keeps the given list itself, so later changes to it show up once the adapter is notified; a
     * null list makes getItemCount throw.
     */
    public CurrencyAdapter(ArrayList<CurrencyModel> currencies, Context context) {
        this.currencies = currencies;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding is logged and swallowed, so the row keeps whatever it
        // showed before.
        try {
            CurrencyModel currency = currencies.get(position);
            CurrencyViewHolder currencyHolder = (CurrencyViewHolder) holder;

            Glide.with(context).load(currency.getIcon()).placeholder(GlideDefaults.PLACEHOLDER).into(currencyHolder.icon);
            currencyHolder.iso.setText(currency.getIso());
            currencyHolder.buy.setText(currency.getBuy());
            currencyHolder.middle.setText(currency.getMiddle());
            currencyHolder.sell.setText(currency.getSell());
        } catch (Exception e) {
            Logger.log(e);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        ItemInfoBinding binding = ItemInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CurrencyViewHolder(binding);
    }

}
