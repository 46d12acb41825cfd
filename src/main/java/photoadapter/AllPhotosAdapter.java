/*
 * Binds a list of ImageModel to card rows. Each row shows the title, loads the image into the icon
 * with Glide, and posts an ImageOfTheDayEvent for that photo on the default EventBus when tapped.
 * The list is held by reference, not copied.
 */
package photoadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.ui.binding.CardIconBinding;
import events.ImageOfTheDayEvent;
import resources.GlideDefaults;

import rs.belnerel.core.api.models.response.image.ImageModel;

/**
 * Rows of the gallery's photos; tapping one posts ImageOfTheDayEvent, which selects it.
 */
public class AllPhotosAdapter extends RecyclerView.Adapter<AllPhotosAdapter.PhotoHolder> {

    private Context context;
    private List<ImageModel> photos;

    public AllPhotosAdapter(Context context, List<ImageModel> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the photos arrive, and
        // no row is bound then.
        return photos != null ? photos.size() : 0;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(CardIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        ImageModel photo = photos.get(position);
        holder.binding.label.setText(photo.getTitle());
        // centerCrop fills the icon, and the placeholder shows until the image loads; Glide is
        // tied to the adapter's context, not the row's.
        Glide.with(context).load(photo.getImage()).centerCrop().placeholder(GlideDefaults.defaultImage).into(holder.binding.icon);
        // The listener is replaced on each bind, so a recycled card posts the photo now bound to
        // it, not the one it showed before.
        holder.binding.card.setOnClickListener(view -> EventBus.getDefault().post(new ImageOfTheDayEvent(photo)));
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final CardIconBinding binding;

        PhotoHolder(CardIconBinding binding) {
            super(binding.card);
            this.binding = binding;
        }
    }
}
