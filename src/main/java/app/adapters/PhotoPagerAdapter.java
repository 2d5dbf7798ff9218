/*
 * Full-screen photo pager. Each page inflates a photo layout and loads the picture URL with
 * Picasso into a zoomable image view. It shows the album title, picture name and formatted
 * creation time when they are present, and wires a toolbar. Back navigation finishes the hosting
 * Activity. The share menu item, once UiUtils reports the storage permission, downloads the photo
 * through FileDownloader into a folder named after the album title. Pages are added in
 * instantiateItem and removed in destroyItem, and the page view itself serves as ViewPager's key
 * object.
 */
package app.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.album.AlbumModel.Picture;
import org.lannerel.mitra.revamp.utils.TouchImageView;

import app.api.UiUtils;
import app.util.SchoolUtils;
import download.FileDownloader;

public class PhotoPagerAdapter extends PagerAdapter {
    private Context context;
    private String title;
    private LayoutInflater inflater;
    private List<Picture> pictures;

    public PhotoPagerAdapter(Context context, List<Picture> pictures, String title) {
        this.context = context;
        this.pictures = pictures;
        this.title = title;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so an identity test is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.activity_photo_view, container, false);

        Picture picture = pictures.get(position);
        TouchImageView photoView = itemView.findViewById(R.id.photoViewPhoto);
        Toolbar toolbar = itemView.findViewById(R.id.photoViewToolbar);
        toolbar.inflateMenu(R.menu.photo_view_menu); //set Menu
        TextView desc = itemView.findViewById(R.id.albumDesc);
        TextView date = itemView.findViewById(R.id.albumDate);
        TextView albumName = itemView.findViewById(R.id.AlbumName);
        String comingTitle = title;
        // Scales the bitmap to the image view's width while keeping its aspect ratio. For example,
        // a 600x400 source in a 1080-wide view gives a ratio of 0.667 and a 1080x720 result.
        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int desiredWidth = photoView.getWidth();

                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int desiredHeight = (int) (desiredWidth * aspectRatio);

                // Fall back to a fixed size when the view has not been measured yet
                Bitmap result = Bitmap.createScaledBitmap(source,
                        desiredWidth <= 0 ? 600 : desiredWidth,
                        desiredHeight <= 0 ? 350 : desiredHeight, false);
                // Picasso expects the source to be recycled when a new bitmap is returned. It must
                // not be recycled when createScaledBitmap hands back the same instance.
                if (result != source) {
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                return "transformation desiredWidth";
            }
        };
        if (picture.getUrl() != null && !picture.getUrl().isEmpty()) {
            picture.getUrl();
        }

        try {
            // resize(600, 0) first scales to width 600 with height kept proportional, for example
            // 1200x800 to 600x400, and the transformation then rescales that to the view's width.
            Picasso
                    .get()
                    .load(picture.getUrl())
                    .resize(600, 0)
                    .transform(transformation)
                    .placeholder(R.drawable.ic_add_photo)
                    .error(R.drawable.ic_image_placeholder_vector)
                    .into(photoView);
        } catch (Exception e) {
            // Picasso rejects an empty path by throwing, so a blank URL ends here and shows the
            // error drawable directly. Any other failure retries the load without the
            // transformation.
            if (SchoolUtils.isBlank(picture.getUrl())) {
                photoView.setImageResource(R.drawable.ic_image_placeholder_vector);
            } else {
                Picasso
                        .get()
                        .load(picture.getUrl())
                        .resize(600, 0)
                        .placeholder(R.drawable.ic_add_photo)
                        .error(R.drawable.ic_image_placeholder_vector)
                        .into(photoView);
            }
        }

        if (!SchoolUtils.isBlank(comingTitle)) {
            albumName.setText(comingTitle);
            albumName.setVisibility(View.VISIBLE);
        }

        if (!SchoolUtils.isBlank(picture.getName())) {
            picture.getName();
            desc.setText(picture.getName());
            desc.setVisibility(View.VISIBLE);
        }

        if (!SchoolUtils.isBlank(picture.getCreatedAt())) {
            // Parses the stored time with the first pattern and shows it as day, short month, year
            // and 12-hour time with AM/PM.
            date.setText(SchoolUtils.formatDateWithTimeZone(picture.getCreatedAt(),
                    "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy, hh:mm aa"));
            date.setVisibility(View.VISIBLE);
        }

        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.photoView_menu_share) {
                if (UiUtils.checkPermission(context, 4, "storage",
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The current time in milliseconds becomes the file name, so repeated shares
                    // of the same photo do not overwrite each other.
                    String child = String.valueOf(new Date().getTime());
                    String downPath = "/maple_academy/" + comingTitle;
                    // From Android Q the path is built under the app's own Downloads directory.
                    // Older versions use the public external storage root and create any missing
                    // folders first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        File mediaStorageDir = new File(context.getExternalFilesDir
                                (Environment.DIRECTORY_DOWNLOADS)
                                + downPath);
                    } else {
                        File mediaStorageDir = new File(Environment.getExternalStorageDirectory
                                () + downPath);
                        if (!mediaStorageDir.exists()) {
                            mediaStorageDir.mkdirs();
                        }
                    }

                    if (!SchoolUtils.isBlank(picture.getUrl())) {
                        if (!SchoolUtils.isBlank(picture.getName())) {
                            // The "starting" notice is shown only when the picture has a name, but
                            // the download below starts either way.
                            Snackbar.make(photoView, context.getString(R.string.download_starting),
                                    Snackbar.LENGTH_SHORT).show();
                        }

                        FileDownloader downloader =
                                new FileDownloader(context, child + ".jpg", downPath);
                        downloader.download(picture.getUrl());
                    } else {
                        Snackbar.make(photoView, context.getString(R.string.no_download_link),
                                Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
            return false;
        });

        container.addView(itemView);
        return itemView;
    }

    /**
     * Assumes the pager was built with an Activity context; any other Context makes this cast
     * throw.
     */
    private void onNavigationClick(View view) {
        ((Activity) context).finish();

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
