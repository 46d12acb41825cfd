/*
 * Backs a RecyclerView with at most two full-width rows: a header row for one selected image and a
 * row that holds the whole photo list. Each setter stores its value and calls
 * notifyDataSetChanged, so the row count and row types are worked out again from which of the two
 * values is non-null. View type 0 is the header and type 1 is the list, and both
 * onCreateViewHolder and onBindViewHolder choose on that number.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.photo.AllPhotosView;
import app.photo.PhotoOfDayView;

import photomodel.PhotoListModel;

import rs.belnerel.core.api.models.response.image.ImageModel;

/**
 * The gallery screen's two rows: the selected photo (PhotoOfDayView) and all photos (AllPhotosView).
 */
public class GalleryAdapter extends RecyclerView.Adapter {

    private Context context;
    private ImageModel headerImage;
    private PhotoListModel photoList;

    public GalleryAdapter(Context context) {
        this.context = context;
    }

    public void setHeaderImage(ImageModel headerImage) {
        this.headerImage = headerImage;
        notifyDataSetChanged();
    }

    public void setPhotoList(PhotoListModel photoList) {
        this.photoList = photoList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list inside the current PhotoListModel, so setPhotoList must have run first;
     * the list row then rebinds with the larger model.
     */
    public void addPhotos(List photos) {
        photoList.getPhotos().addAll(photos);
        notifyDataSetChanged();
    }

    public void selectImage(ImageModel image) {
        setHeaderImage(image);
    }

    @Override
    public int getItemViewType(int position) {
        // With no header, position 0 is the list row; with a header, position 0 is the header and
        // position 1 is the list.
        return position == 0 && headerImage != null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return (headerImage != null ? 1 : 0) + (photoList != null ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = viewType == 0 ? new PhotoOfDayView(context) : new AllPhotosView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract and these rows
        // need no view lookups.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ((PhotoOfDayView) holder.itemView).setData(headerImage);
        } else {
            ((AllPhotosView) holder.itemView).setData(photoList);
        }
    }
}
