/*
 * Shows a searchable list of certificates in a RecyclerView, where each row gets the certificate
 * name, its upload date and an icon chosen from the MIME type, and tapping a row opens the file.
 * The adapter keeps two lists: allCertificates is the unfiltered source and certificates is what
 * rows are drawn from. Both start as the constructor's list, and getFilter narrows certificates to
 * names containing the query. Opening a file first asks the system to view the URL. Only when that
 * throws does it fall back to the in-app web view, with a link built from the name's file
 * extension.
 */
package app.edoc;

import static app.util.SchoolUtils.isBlank;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.edoc.model.CertificateModel;
import org.lannerel.mitra.revamp.parent.webview.RevampWebViewActivity;

import app.api.UiUtils;
import app.file.FileNameUtils;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.CertificateViewHolder> implements Filterable {

    private Context context;
    /**
     * Rows are drawn from this list, and publishResults replaces it with each filter result.
     */
    private List<CertificateModel> certificates;
    /**
     * Unfiltered source that every search starts from; it is never replaced after construction, so
     * clearing the query brings back the full list.
     */
    private List<CertificateModel> allCertificates;

    public CertificateAdapter(Context context, List<CertificateModel> certificates) {
        this.context = context;
        this.certificates = certificates;
        // Both fields hold the same list reference until the first filter result arrives.
        this.allCertificates = certificates;
    }

    @Override
    public void onBindViewHolder(CertificateViewHolder holder, int position) {
        final CertificateModel certificate = certificates.get(position);
        // Name and date are set only when present; a blank value leaves whatever text the view
        // already has.
        if (!isBlank(certificate.getCertificate_name())) {
            holder.nameView.setText(certificate.getCertificate_name());
        }
        if (!isBlank(certificate.getCertificate_uploaded_on()))
            holder.detailsView.setText("Updated on " + certificate.getCertificate_uploaded_on());
        // The MIME type comparison ignores case, so IMAGE/PNG still gets a thumbnail; any type
        // other than the three image types, PDF and Word sets no icon here.
        if (!isBlank(certificate.getCertificate_type())) {
            // images get a loaded thumbnail, PDF and Word files a fixed icon
            if (certificate.getCertificate_type().equalsIgnoreCase("image/jpeg")
                    || certificate.getCertificate_type().equalsIgnoreCase("image/png")
                    || certificate.getCertificate_type().equalsIgnoreCase("image/jpg")) {
                // Picasso fetches the image off the main thread and scales it to 300 by 300 pixels
                // before putting it on the row's icon.
                Picasso.get().load(certificate.getCertificate_url())
                        .placeholder(R.drawable.photo_error)
                        .error(R.drawable.photo_placeholder)
                        .resize(300,300)
                        .into(holder.icon);
            } else if (certificate.getCertificate_type().equalsIgnoreCase("application/pdf")) {
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.certificate_pdf_ic));
            } else if (certificate.getCertificate_type().equalsIgnoreCase("application/msword")) {
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.certificate_doc_ic));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception here, such as startActivity finding no app for the view
                    // intent, goes to the fallback below instead of ending the click.
                    Uri intentUri = Uri.parse(certificate.getCertificate_url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // no app could open the link: show it in the in-app web view instead
                    String link = null;
                    String documentName = null;
                    // The extension test uses endsWith, which is case sensitive: a name such as
                    // SCAN.PDF matches none of the three branches, so link stays null and the
                    // toast is shown.
                    if (!isBlank(certificate.getCertificate_name()) && certificate.getCertificate_name().endsWith(".pdf")) {
                        documentName = FileNameUtils.formatFileName(certificate.getCertificate_name(), ".pdf");
                        // PDFs are wrapped in the Google Drive viewer URL, with the certificate
                        // URL appended as its url parameter, so the web view shows the file
                        // through that viewer.
                        link = "https://drive.google.com/viewerng/viewer?embedded=true&url=" +
                                UiUtils.ensureHttpPrefix(certificate.getCertificate_url());
                    } else if (!isBlank(certificate.getCertificate_name()) && certificate.getCertificate_name().endsWith(".jpg")) {
                        documentName = FileNameUtils.formatFileName(certificate.getCertificate_name(), ".jpg");
                        // Unlike the PDF and PNG branches, a JPG needs a non-blank URL before a
                        // link is built; a blank one leaves link null and leads to the toast.
                        if (!isBlank(certificate.getCertificate_url())) {
                            link = UiUtils.ensureHttpPrefix(certificate.getCertificate_url());
                        }
                    } else if (!isBlank(certificate.getCertificate_name()) && certificate.getCertificate_name().endsWith(".png")) {
                        documentName = FileNameUtils.formatFileName(certificate.getCertificate_name(), ".png");
                        link = UiUtils.ensureHttpPrefix(certificate.getCertificate_url());
                    }
                    // A link and a display name must both exist, and even then the web view starts
                    // only when an upload date is present; with a blank date the tap does nothing.
                    if (link != null && documentName != null) {
                        if (!isBlank(certificate.getCertificate_uploaded_on())) {
                            try {
                                Log.e("Link>>>>", link);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // The extras pass link, name and date to the web view; action_type and
                            // activity_type are fixed strings for this screen.
                            view.getContext().startActivity(new Intent(view.getContext(), RevampWebViewActivity.class)
                                    .putExtra("link", link)
                                    .putExtra("documentName", documentName)
                                    .putExtra("date", certificate.getCertificate_uploaded_on())
                                    .putExtra("action_type", "download")
                                    .putExtra("activity_type", "edoc"));
                        }
                    } else {
                        UiUtils.showToast(context, "No attachment found");
                    }
                }
            }
        });
    }

    @Override
    public CertificateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.edoc_misc_row, parent, false);
        return new CertificateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered list, not allCertificates.
        return certificates.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a certificate's id changes when filtering moves it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView reuses a holder only for that
        // same position.
        return position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the Filter's worker thread; an empty query returns the full list itself
                // rather than a copy.
                String charString = charSequence.toString();
                List<CertificateModel> result;
                if (charString.isEmpty()) {
                    result = allCertificates;
                } else {
                    List<CertificateModel> filteredList = new ArrayList<>();
                    for (CertificateModel row : allCertificates) {
                        // Matching is a case-insensitive substring test on the certificate name,
                        // so the query pdf matches Report.PDF.
                        if (row.getCertificate_name().toLowerCase().contains(charString.toLowerCase())
                                || row.getCertificate_name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // certificates is set only in publishResults on the main thread.
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                certificates = (ArrayList<CertificateModel>) filterResults.values;
                // Replacing the list and calling notifyDataSetChanged redraws every row from the
                // new results.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the row's icon, name and detail views, looked up once for each inflated row.
     */
    public class CertificateViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView nameView, detailsView;

        public CertificateViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.miscFileIcon);
            nameView = view.findViewById(R.id.miscFileName);
            detailsView = view.findViewById(R.id.miscFileDetails);

        }

    }
}
