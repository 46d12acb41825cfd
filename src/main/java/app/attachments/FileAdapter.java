/*
 * Shows attached files as rows, each with a preview, a type icon and a remove button. The adapter
 * works on the list given to its constructor rather than on a copy, so removals made here also
 * show in the caller's list. A tap on a row's remove button deletes that item and refreshes the
 * whole list. It then calls the fragment's updateListVisibility so the fragment can react to the
 * new count.
 */
package app.attachments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.addpost.media.AddUserPostFragment;
import app.ui.binding.RelativeThreeImageBinding;

import java.util.ArrayList;
import java.util.List;

import resources.GlideDefaults;

import rs.belnerel.addUserPost.ui.adapters.models.FileAdapterModel;

public class FileAdapter extends RecyclerView.Adapter {

    private List<FileAdapterModel> files = new ArrayList<>();
    private Context context;
    private AddUserPostFragment listener;

    public FileAdapter(List<FileAdapterModel> items, Context context, AddUserPostFragment listener) {
        this.files = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FileAdapterModel file = files.get(position);
        FileViewHolder h = (FileViewHolder) holder;
        h.removeButton.setTag(position);
        // Rows whose model has no file get no image requests at all.
        if (file.getFile() != null) {
            // asBitmap decodes a still frame. thumbnail(0.1f) first shows the same image at a
            // tenth of its size, so a 600 px wide preview starts at about 60 px until the full
            // decode arrives.
            com.bumptech.glide.Glide
                    .with(context).asBitmap()
                    .load(file.getFile().getPath())
                    .thumbnail(0.1f).centerCrop()
                    .into(h.preview);

            // The type icon is set as this request's placeholder; isImageType chooses between the
            // image icon and the generic file icon.
            com.bumptech.glide.Glide
                    .with(context)
                    .load("")
                    .placeholder(file.isImageType() ? GlideDefaults.imageTypeIcon : GlideDefaults.otherTypeIcon)
                    .into(h.typeIcon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RelativeThreeImageBinding b = RelativeThreeImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new FileViewHolder(b);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        /**
         * removeButton is the first image of the binding.
         */
        ImageView removeButton, preview, typeIcon;

        public FileViewHolder(RelativeThreeImageBinding b) {
            super(b.getRootLayout());
            preview = b.secondImage;
            typeIcon = b.thirdImage;
            removeButton = b.firstImage;
            removeButton.setOnClickListener(this::onRemoveClick);
        }

        private void onRemoveClick(View view) {
            removeItem();
        }

        private void removeItem() {
            // A second tap before the list is laid out again finds no position; nothing is removed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // remove(Object) drops the first element equal to the one at this position, which is
            // that element itself unless an equal item sits earlier in the list.
            files.remove(files.get(getAdapterPosition()));
            // A full refresh rebinds every row, so each remaining remove button's tag is set to
            // its new position.
            notifyDataSetChanged();

            listener.updateListVisibility();
        }
    }
}
