/*
 * Binds a list of album entries to celebration_album_row views in a RecyclerView and opens
 * WholeAlbumActivity when a row is tapped. Each bind loads a cover picture with Picasso and fills
 * in the name, description and photo count when they are present. In "recent" mode each bind also
 * forces a fixed card size. The album id, name, creation time and the stored school token are
 * passed to the opened screen as intent extras.
 */
package album;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.album.AlbumModel.AlbumsDetails;
import org.lannerel.mitra.revamp.parent.album.WholeAlbumActivity;

import app.util.SchoolUtils;

public class CelebrationAlbumAdapter extends RecyclerView.Adapter<CelebrationAlbumAdapter.AlbumViewHolder> {
    private List<AlbumsDetails> albums;
    private Context context;
    /**
     * Compared case-insensitively with "recent" in onBindViewHolder; any other value, or null,
     * keeps the row at its inflated layout size.
     */
    private String mode;
    /**
     * Passed unchanged to WholeAlbumActivity as the "school_token" extra.
     */
    private String schoolToken;

    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        TextView nameView, albumNameView, countView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            this.photo = (ImageView) itemView.findViewById(R.id.celebrationPhoto);
            this.nameView = (TextView) itemView.findViewById(R.id.celebrationName);
            this.albumNameView = (TextView) itemView.findViewById(R.id.celebrationAlbumName);
            this.countView = (TextView) itemView.findViewById(R.id.totalPhotos);
        }
    }

    public CelebrationAlbumAdapter(Context mContext, List<AlbumsDetails> albums, String mode, String schoolToken) {
        this.context = mContext;
        this.albums = albums;
        this.mode = mode;
        this.schoolToken = schoolToken;
    }

    /**
     * Leaves mode null, so rows built through this constructor never get the fixed "recent" size.
     */
    public CelebrationAlbumAdapter(String schoolToken, Context context, List<AlbumsDetails> albumsDetails) {
        this.context = context;
        this.albums = albumsDetails;
        this.schoolToken = schoolToken;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public CelebrationAlbumAdapter.AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // create a new view
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.celebration_album_row, viewGroup, false);

        CelebrationAlbumAdapter.AlbumViewHolder vh = new CelebrationAlbumAdapter.AlbumViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(CelebrationAlbumAdapter.AlbumViewHolder holder, int position) {
        AlbumsDetails album = albums.get(position);
        float sd = context.getResources().getDisplayMetrics().density;

        // Converts dp to pixels with rounding. At density 2.0 the card is 460 by 300 px with 15 px
        // side margins (7.5 × 2 + 0.5 = 15.5, truncated to 15).
        int width = (int) (230 * sd + 0.5f);
        int height = (int) (150 * sd + .5f);
        int margin = (int) (7.5 * sd + .5f);

        // Only in recent mode are the computed size and horizontal margins applied; top and bottom
        // margins are set to 0.
        if (mode != null && mode.equalsIgnoreCase("recent")) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    width, height);
            p.setMargins(margin, 0, margin, 0);
            holder.itemView.setLayoutParams(p);
        }
        // The thumbnail takes precedence over the cover image. Either one loads at 300 px wide
        // with its height scaled to keep the aspect ratio, and the same placeholder shows while
        // loading and on failure. If both are blank, no image request is made.
        if (!SchoolUtils.isBlank(album.getThumbnail())) {
            Picasso.get()
                    .load(album.getThumbnail())
                    .placeholder(R.drawable.album_celebration_placeholder)
                    .resize(300, 0)
                    .error(R.drawable.album_celebration_placeholder)
                    .into(holder.photo);
        } else if (!SchoolUtils.isBlank(album.getCoverImage())) {
            Picasso.get()
                    .load(album.getCoverImage())
                    .placeholder(R.drawable.album_celebration_placeholder)
                    .resize(300, 0)
                    .error(R.drawable.album_celebration_placeholder)
                    .into(holder.photo);
        }
        if (!SchoolUtils.isBlank(album.getName()))
            holder.nameView.setText(album.getName());
        if (!SchoolUtils.isBlank(album.getDescription()))

            holder.albumNameView.setText(album.getDescription());
        // The image count is a string here, so "12" is shown as "12 Photos".
        if (!SchoolUtils.isBlank(album.getImage_count()))
            holder.countView.setText(album.getImage_count() + " Photos");

        // The lambda captures the album from this bind, so a tap opens whichever item was most
        // recently bound to the holder.
        holder.itemView.setOnClickListener(v -> {
            openAlbum(album, v);
        });
    }

    /**
     * Starts the activity from the tapped view's context rather than the adapter's stored one.
     */
    private void openAlbum(AlbumsDetails details, View v) {
        v.getContext().startActivity(new Intent(v.getContext(), WholeAlbumActivity.class)
                .putExtra("album_id", details.getId())
                .putExtra("album_name", details.getName())
                .putExtra("time", details.getCreatedOn())
                .putExtra("school_token", schoolToken));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }
}
