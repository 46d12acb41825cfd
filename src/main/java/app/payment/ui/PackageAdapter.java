/*
 * Lists payment packages in a RecyclerView, one card per PackageModel. Each bind fills icon, end
 * date, name, description and price, then picks the action: an active package gets a button that
 * posts PackageSelection on the default EventBus, while any other package hides the button and
 * makes the whole card post SelectedPackage.
 */
package app.payment.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.KeyboardHelper;

import org.greenrobot.eventbus.EventBus;
import resources.GlideDefaults;

import logging.Logger;
import app.payment.PackageSelection;
import app.payment.SelectedPackage;

import app.ui.binding.CardItemBinding;

import java.util.ArrayList;
import java.util.List;

import rs.belnerel.MainApplication;
import rs.belnerel.payment.api.models.response.paymentPackage.PackageModel;
import rs.belnerel.welcome.api.models.response.TranslateModel;

public class PackageAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list; the constructor and replaceItems copy elements in with addAll, so
     * later changes to the caller's list do not reach the adapter.
     */
    private List items = new ArrayList();
    private Context context;
    private TranslateModel translateModel = MainApplication.getTranslateModel();

    public PackageAdapter(Context applicationContext, List items) {
        context = applicationContext;
        this.items.addAll(items);
    }

    class PackageViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        TextView nameText;
        TextView endsAtText;
        TextView priceText;
        TextView descriptionText;
        Button actionButton;
        ImageView iconImage;

        public PackageViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            cardView = binding.cardContainer;
            nameText = binding.priceText;
            endsAtText = binding.dateText;
            priceText = binding.subtitleText;
            descriptionText = binding.titleText;
            actionButton = binding.actionButton;
            iconImage = binding.coverImage;
        }
    }

    /**
     * Each event carries the PackageModel captured when the listener was set, not whatever the
     * holder shows later.
     */
    private static void onUnsubscribeClick(PackageModel packageData, View v) {
        EventBus.getDefault().post(new PackageSelection(packageData));
    }

    private static void onSubscribeClick(PackageModel packageData, View v) {
        EventBus.getDefault().post(new SelectedPackage(packageData));
    }

    /**
     * Clears, refills and calls notifyDataSetChanged, so every visible row rebinds; an empty list
     * leaves no rows.
     */
    public void replaceItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackageViewHolder adapterHolder = (PackageViewHolder) holder;
        PackageModel packageData = (PackageModel) this.items.get(position);

        // Holders are recycled: without this, a holder last bound to an inactive package would
        // keep its subscribe click when rebound to an active one, which sets no card listener.
        adapterHolder.cardView.setOnClickListener(null);

        // Any exception while binding is logged and swallowed, leaving the row as far as it got.
        try {
            Drawable drawable = null;
            String dateText = "";

            // Active wins over popular: active shows the active icon and end date, popular only
            // its icon, any other no icon and an empty date.
            if (packageData.isActive()) {
                drawable = KeyboardHelper.getDrawable(context, GlideDefaults.ACTIVE_ICON);
                dateText = packageData.getEndsAt();
            } else if (packageData.isPopular()) {
                drawable = KeyboardHelper.getDrawable(context, GlideDefaults.POPULAR_ICON);
            }

            adapterHolder.iconImage.setImageDrawable(drawable);
            adapterHolder.endsAtText.setText(dateText);
            adapterHolder.nameText.setText(packageData.getName());
            adapterHolder.descriptionText.setText(packageData.getDescription());
            // Price and currency code joined by one space, for example 4.99 and USD give 4.99 USD.
            adapterHolder.priceText.setText(packageData.getPrice() + " " + packageData.getCurrencyCode());

            // For an active package only the button reacts, as the card listener was cleared
            // above; otherwise the button is gone and the card subscribes.
            if (packageData.isActive()) {
                adapterHolder.actionButton.setVisibility(View.VISIBLE);
                adapterHolder.actionButton.setText(translateModel.getmPaymentAdapterUnsubscribeText());
                adapterHolder.actionButton.setOnClickListener(v -> PackageAdapter.onUnsubscribeClick(packageData, v));
            } else {
                adapterHolder.actionButton.setVisibility(View.GONE);
                adapterHolder.cardView.setOnClickListener(v -> PackageAdapter.onSubscribeClick(packageData, v));
            }
        } catch (Exception ignored) {
            Logger.logException(ignored);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PackageViewHolder(binding);
    }
}
