/*
 * Binds a list of bulletin records to RecyclerView rows, showing each one's image, classes, title,
 * bold-labelled description, date, and buttons for more text, a web link and an attachment.
 * onCreateViewHolder inflates a row and its holder looks up the views. onBindViewHolder fills them
 * from the Bulletin at that position and wires the click handlers. The holder keeps the bound
 * Bulletin and an expand flag, which toggleDescription reads and flips. openLink and the
 * attachment handler read the bulletin from the holder when clicked, and the edit and web view
 * screens are started through Intents carrying string extras.
 */
package app.bulletin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.add_details.AddBulletinActivity;
import org.lannerel.mitra.revamp.parent.bulletin.model.Bulletin;
import org.lannerel.mitra.revamp.parent.webview.RevampWebViewActivity;

import app.api.UiUtils;
import app.file.FileNameUtils;
import app.util.SchoolUtils;

public class BulletinAdapter extends RecyclerView.Adapter<BulletinAdapter.BulletinViewHolder> {

    /**
     * Used to start activities and show toasts from the click handlers; openLink is static, so it
     * takes its context from the clicked view instead.
     */
    private Context context;
    private List<Bulletin> bulletins;
    /**
     * Compared case-insensitively with "adminDashboard" in each holder's constructor to decide
     * whether the edit button is shown.
     */
    private String origin;
    /**
     * When non-blank, the classes label of every row is made INVISIBLE, which keeps its space in
     * the layout.
     */
    private String classFilter;
    /**
     * Both school values are only forwarded as extras to the edit screen.
     */
    private String schoolId;
    private String schoolToken;


    public BulletinAdapter(Context context, List<Bulletin> bulletins, String origin, String schoolId , String schoolToken, String classFilter) {
        this.classFilter= classFilter;
        this.context = context;
        this.bulletins = bulletins;
        this.origin = origin;
        this.schoolId = schoolId;
        this.schoolToken = schoolToken;
    }

    /**
     * An inner class rather than a static one, so its constructor can read the adapter's origin
     * field.
     */
    public class BulletinViewHolder extends RecyclerView.ViewHolder {

        private ImageView backgroundImage;
        private TextView classesText;
        private ImageView editButton;
        private TextView titleText;
        private TextView descriptionText;
        private TextView updatedText;
        private Button moreButton;
        private Button linkButton;
        private Button pdfButton;
        /**
         * Set on each bind and read by the click handlers, so they act on the record last bound to
         * this row.
         */
        private Bulletin bulletin = null;

        /**
         * 0 means collapsed and 1 means expanded; toggleDescription switches between them, and
         * binding does not reset it.
         */
        private int descriptionState = 0;

        public BulletinViewHolder(View itemView) {
            super(itemView);

            backgroundImage = itemView.findViewById(R.id.bulletin_bg);
            classesText = itemView.findViewById(R.id.bulletin_classes);
            editButton = itemView.findViewById(R.id.edit_bulletin);
            titleText = itemView.findViewById(R.id.bulletin_title);
            descriptionText = itemView.findViewById(R.id.bulletin_desc);
            updatedText = itemView.findViewById(R.id.bulletin_update_on);

            moreButton = itemView.findViewById(R.id.bulletin_more_button);
            linkButton = itemView.findViewById(R.id.bulletin_link_button);
            pdfButton = itemView.findViewById(R.id.bulletin_pdf_button);

            // Otherwise the edit button keeps whatever visibility the row layout gives it; origin
            // is checked once per holder, not on each bind.
            if (origin != null && origin.equalsIgnoreCase("adminDashboard")) {
                editButton.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public BulletinViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.bulletin_board_row, parent, false);
        return new BulletinViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BulletinViewHolder holder, int position) {

        // Every later step and each click handler reads the record from holder.bulletin rather
        // than from the list.
        holder.bulletin = bulletins.get(position);

        // File names ending in jpg, jpeg or png, in all-lower or all-upper case, are loaded as an
        // image; other names take the else branch, which hides the image view.
        if (holder.bulletin.getImageFileName() != null && FileNameUtils.hasExtension(holder.bulletin.getImageFileName(), "jpg") ||
                FileNameUtils.hasExtension(holder.bulletin.getImageFileName(), "JPG") ||
                FileNameUtils.hasExtension(holder.bulletin.getImageFileName(), "jpeg") ||
                FileNameUtils.hasExtension(holder.bulletin.getImageFileName(), "JPEG") ||
                FileNameUtils.hasExtension(holder.bulletin.getImageFileName(), "png") ||
                FileNameUtils.hasExtension(holder.bulletin.getImageFileName(), "PNG")) {

            holder.backgroundImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Picasso loads the trimmed name as a URL and scales it to 400 pixels wide; a height
            // of 0 keeps the aspect ratio. The placeholder is shown while loading and on failure.
            Picasso.get()
                    .load(holder.bulletin.getImageFileName().trim())
                    .resize(400, 0)
                    .placeholder(R.drawable.el_ic_bulletin_placeholder)
                    .error(R.drawable.el_ic_bulletin_placeholder)
                    .into(holder.backgroundImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // The error drawable is shown with the same FIT_CENTER scaling.
                            holder.backgroundImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                    });
            holder.backgroundImage.setVisibility(View.VISIBLE);

        } else {
            holder.backgroundImage.setImageResource(R.drawable.el_ic_bulletin_placeholder);
            holder.backgroundImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // GONE removes the image's space, so the row closes up around the text.
            holder.backgroundImage.setVisibility(View.GONE);
        }


        // Null or empty standards leave the label's current text unchanged.
        if (holder.bulletin.getStandards() != null && holder.bulletin.getStandards().size() > 0) {
            String classes = "";
            String delimiter = "";
            // The delimiter starts empty and becomes " , " after the first item, so ["5","6"]
            // joins to "5 , 6" and the label reads "Classes : 5 , 6".
            for (String s : holder.bulletin.getStandards()){
                classes += delimiter + s;
                delimiter = " , ";
            }
            Spannable spannable = new SpannableString("Classes : " + classes);
            // Characters 0 to 8 are "Classes :", so the end index 9 bolds the label up to its
            // colon and leaves the list plain.
            spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.classesText.setText(spannable);
        }

        if (!SchoolUtils.isBlank(holder.bulletin.getTitle())) {
            holder.titleText.setText(holder.bulletin.getTitle());
        }
        // Stays null for a blank body, which keeps the line-count test for the More button false.
        String[] split = null;
        if (!SchoolUtils.isBlank(holder.bulletin.getBody())) {
            Spannable spannableDesc = new SpannableString("Description : " + holder.bulletin.getBody());
            // "Description" is 11 characters, followed by a space at index 11 and the colon at
            // index 12, so the span 0 to 13 bolds "Description :".
            spannableDesc.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.descriptionText.setText(spannableDesc);
            String body = holder.bulletin.getBody();
             // Splits on CRLF, CR or LF, so line breaks of any style are counted alike;
             // "a\r\nb\nc\rd" gives four parts.
             split = body.split("\r\n|\r|\n");
        } else {
            Spannable spannableDesc = new SpannableString("Description : " + "N/A");
            spannableDesc.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.descriptionText.setText(spannableDesc);
        }

        if (!SchoolUtils.isBlank(holder.bulletin.getCreatedAt())) {
            // The quoted words are literal text, followed by the abbreviated month, two-digit day
            // and four-digit year.
            holder.updatedText.setText(UiUtils.formatDate(holder.bulletin.getCreatedAt(), "'Updated on' MMM dd, yyyy"));
        }

        if (!SchoolUtils.isBlank(holder.bulletin.getLink())) {
            holder.linkButton.setVisibility(View.VISIBLE);
        } else {
            holder.linkButton.setVisibility(View.GONE);
        }

        // The attachment button uses the same image file name field as the background, so a row
        // with an image shows both.
        if (!SchoolUtils.isBlank(holder.bulletin.getImageFileName())) {
            holder.pdfButton.setVisibility(View.VISIBLE);
        } else {
            holder.pdfButton.setVisibility(View.GONE);
        }



        // More is shown when the body has more than 150 characters or more than three lines; a
        // 40-character body on four lines gives a split length of 4 and shows the button.
        if (!SchoolUtils.isBlank(holder.bulletin.getBody()) && holder.bulletin.getBody().length() > 150 || (split != null && split.length>3)) {
            holder.moreButton.setVisibility(View.VISIBLE);
        } else {
            holder.moreButton.setVisibility(View.GONE);
        }

        /**
         * For bulletin more button click.
         */
        holder.moreButton.setOnClickListener(view -> toggleDescription(holder, view));

        // openLink is static, so the holder is passed in for the current bulletin and the clicked
        // view for a context.
        holder.linkButton.setOnClickListener(view -> openLink(holder, view));

        holder.pdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The file name is first opened as a URL by any app that handles ACTION_VIEW; the
                // viewer link below is built only if parsing or starting that activity throws.
                try {
                    Uri uriUrl = Uri.parse(holder.bulletin.getImageFileName());
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                    context.startActivity(launchBrowser);
                } catch (Exception e) {
                    String downloadLink1 = null;
                    String title = null;
                    // The title comes from the bulletin, except for png files, where it is
                    // replaced with the file name minus ".png"; if no title is set, the toast
                    // below is shown.
                    if (!SchoolUtils.isBlank(holder.bulletin.getTitle()))
                        title = holder.bulletin.getTitle();

                    // For pdf, PDF, docx and doc names, the link is the Google Drive viewer
                    // address with the file name appended as its url parameter, whether or not the
                    // name already has a scheme.
                    if (holder.bulletin.getImageFileName().endsWith(".pdf") || holder.bulletin.getImageFileName().endsWith(".PDF") || holder.bulletin.getImageFileName().endsWith(".docx") || holder.bulletin.getImageFileName().endsWith(".doc")) {
                        if (UiUtils.containsText(holder.bulletin.getImageFileName(), "http://") || UiUtils.containsText(holder.bulletin.getImageFileName(), "https://")) {
                            downloadLink1 = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + holder.bulletin.getImageFileName();
                        } else downloadLink1 = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + holder.bulletin.getImageFileName();
                    } else if (holder.bulletin.getImageFileName().endsWith(".jpg") || holder.bulletin.getImageFileName().endsWith(".jpeg") || holder.bulletin.getImageFileName().endsWith(".JPG") || holder.bulletin.getImageFileName().endsWith(".JPEG")) {
                        // A blank name leaves the link null here, which leads to the "No
                        // attachment found" toast.
                        if (SchoolUtils.isBlank(holder.bulletin.getImageFileName())) {

                        } else if (UiUtils.containsText(holder.bulletin.getImageFileName(), "http://") || UiUtils.containsText(holder.bulletin.getImageFileName(), "https://")) {
                            downloadLink1 = holder.bulletin.getImageFileName();
                        } else downloadLink1 = "http://" + holder.bulletin.getImageFileName();

                    } else if (holder.bulletin.getImageFileName().endsWith(".png") || holder.bulletin.getImageFileName().endsWith(".PNG")) {
                        title = FileNameUtils.removeExtension(holder.bulletin.getImageFileName(), ".png");

                        // Uses the same scheme rule as the jpg branch.
                        if(!UiUtils.containsText(holder.bulletin.getImageFileName(), "http://") && !UiUtils.containsText(holder.bulletin.getImageFileName(), "https://")) {
                            downloadLink1= "http://"+holder.bulletin.getImageFileName();
                        }else  downloadLink1= holder.bulletin.getImageFileName();
                    }

                    // Any other extension, or a missing title, reaches this point with a null
                    // value, and only a toast is shown.
                    if (downloadLink1 == null || title == null) {
                        UiUtils.showToast(context, "No attachment found");
                    } else {
                        String createdDate = null;
                        if (!SchoolUtils.isBlank(holder.bulletin.getCreatedAt()))
                            createdDate = UiUtils.formatDate(holder.bulletin.getCreatedAt(), "MMM dd, yyyy");
                        // The document name is the last "/"-separated segment, so a link ending in
                        // .../docs/r.pdf yields "r.pdf", even when that URL is appended to the
                        // viewer address.
                        String[] bulletinFileName = downloadLink1.split("/");
                        // The web view screen is asked to offer the link as a download, with the
                        // formatted creation date when one exists.
                        Intent intent = new Intent(context, RevampWebViewActivity.class)
                                .putExtra("link", downloadLink1)
                                .putExtra("date", createdDate)
                                .putExtra("documentName", bulletinFileName[bulletinFileName.length -1] )
                                .putExtra("action_type", "download")
                                .putExtra("activity_type", "bulletin");

                        context.startActivity(intent);
                    }
                }

            }
        });


        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bulletins != null) {
                    // The bound bulletin is sent as a JSON string built by Gson, together with the
                    // school id and token, and the intent is marked with the action "edit".
                    Gson gson = new GsonBuilder().create();
                    String strBulletin = gson.toJson(holder.bulletin);
                    context.startActivity(new Intent(context, AddBulletinActivity.class)
                            .putExtra("bulletin", strBulletin)
                            .putExtra("school_id", schoolId)
                            .putExtra("school_token", schoolToken)
                            .setAction("edit"));
                }
            }
        });

        // Evaluated on every bind, so the label is set back to VISIBLE whenever no filter is set.
        if(SchoolUtils.isBlank(classFilter)){
            holder.classesText.setVisibility(View.VISIBLE);
        }else
            holder.classesText.setVisibility(View.INVISIBLE);

    }


    /**
     * Each click flips the holder between collapsed (five lines, button text "More") and expanded
     * (no line limit, button text "Less").
     */
    private static void toggleDescription(BulletinViewHolder holder, View view) {
        if (holder.descriptionState == 0) {
            // Expand
            holder.descriptionState = 1;
            holder.moreButton.setText("Less");
            holder.descriptionText.setMaxLines(Integer.MAX_VALUE);
        } else if (holder.descriptionState == 1) {
            // Contract
            holder.descriptionState = 0;
            holder.moreButton.setText("More");
            holder.descriptionText.setMaxLines(5);
        }
    }

    /**
     * Opens a non-blank link with ACTION_VIEW through the clicked view's context. If that throws,
     * or the link is blank, it starts the in-app web view with the link as both the address and
     * the document name.
     */
    private static void openLink(BulletinViewHolder holder, View view) {
        if (!SchoolUtils.isBlank(holder.bulletin.getLink())) {
            try {
                Uri uriUrl = Uri.parse(holder.bulletin.getLink());
                if (uriUrl != null) {
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                    view.getContext().startActivity(launchBrowser);
                }
            } catch (Exception e) {
                view.getContext().startActivity(new Intent(view.getContext(),
                        RevampWebViewActivity.class)
                        .putExtra("link", holder.bulletin.getLink())
                        .putExtra("documentName", holder.bulletin.getLink())
                        .putExtra("activity_type", "bulletin"));
            }
        } else {
            view.getContext().startActivity(new Intent(view.getContext(),
                    RevampWebViewActivity.class)
                    .putExtra("link", holder.bulletin.getLink())
                    .putExtra("documentName", holder.bulletin.getLink())
                    .putExtra("activity_type", "bulletin"));
        }
    }

    /**
     * Replaces the whole list and asks RecyclerView to rebind every row, since no finer-grained
     * change notice is given.
     */
    public void setBulletins(List<Bulletin> bulletins) {
        this.bulletins = bulletins;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, because its size is read directly.
        return bulletins.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position, and a row's expand state stays with that row.
        return position;
    }

    @Override
    public long getItemId(int id) {
        // Returns the position itself as the item id.
        return id;
    }
}
