/*
 * Shows an album's pictures as image tiles in a RecyclerView and opens PhotoViewActivity when a
 * tile is tapped. Each bind loads its tile with Picasso. A tap serializes the full picture list
 * with Gson and passes it along with the tapped position and the album name, so the viewer
 * receives every picture rather than only the tapped one.
 */
package album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.album.AlbumModel.Picture;
import org.lannerel.mitra.revamp.parent.album.PhotoViewActivity;

import app.util.SchoolUtils;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private String albumName;
    private Context context;
    private List<Picture> picture;

    public class PhotoViewHolder extends RecyclerView.ViewHolder{
        private ImageView photoView;
        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.wholePhoto);

        }
    }

    /**
     * The context must be an Activity, because onBindViewHolder casts it to read display metrics.
     */
    public PhotoAdapter(Context context, List<Picture> picture, String albumName) {
        this.context = context;
        this.picture = picture;
        this.albumName = albumName;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.whole_album_photo_colom, parent, false);
        PhotoViewHolder viewHolder = new PhotoViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        Picture photo = picture.get(position);
        // Prefers the thumbnail and falls back to the full URL. Either is scaled to 300 px wide
        // keeping the aspect ratio, with separate placeholder and error drawables. If neither is
        // set, no request is made.
        if(!SchoolUtils.isBlank(photo.getThumbnail()))
            Picasso.get().load(photo.getThumbnail()).resize(300, 0).error(R.drawable.photo_error).placeholder(R.drawable.photo_placeholder).into(holder.photoView);
        else if (!SchoolUtils.isBlank(photo.getUrl()))
            Picasso.get().load(photo.getUrl()).resize(300, 0).error(R.drawable.photo_error).placeholder(R.drawable.photo_placeholder).into(holder.photoView);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        // The listener is set on the image view rather than the whole row, and it captures the
        // position at bind time.
        holder.photoView.setOnClickListener(v -> {
            openPhoto(position, v);
        });
    }

    private void openPhoto(int position, View v) {
        Gson gson = new Gson();
        // Serializes the whole list on every tap, so the string extra grows with the size of the
        // album.
        String pictures = gson.toJson(picture);
        v.getContext().startActivity(new Intent(v.getContext(),
                PhotoViewActivity.class)
                .putExtra("photoDetail", pictures)
                .putExtra("album_name", albumName)
                .putExtra("position", position));
    }

    @Override
    public int getItemCount() {
        return picture.size();
    }

}
