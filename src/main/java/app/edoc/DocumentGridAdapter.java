/*
 * Backs a grid of document categories, where each tile shows a category's icon, name and count
 * from the documents list, and tapping a tile opens EDocMiscActivity. The certificates list is the
 * same for every tile. Gson turns it into JSON, which is sent along with the tapped tile's
 * document type. If the list is null, a No Documents snackbar appears instead.
 */
package app.edoc;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.edoc.EDocMiscActivity;
import org.lannerel.mitra.revamp.parent.edoc.model.CertificateModel;
import org.lannerel.mitra.revamp.parent.edoc.model.DocumentModel;

import com.google.gson.reflect.TypeToken;

public class DocumentGridAdapter extends BaseAdapter {
    private Context context;
    private List<DocumentModel> documents;
    private List<CertificateModel> certificates;
    /**
     * Shared field that each getView call reassigns, so it only holds the holder of the tile being
     * built at that moment; the click listener does not read it.
     */
    private DocumentViewHolder holder;

    public DocumentGridAdapter(Context context, List<DocumentModel> documents, List<CertificateModel> certificates) {
        this.context = context;
        this.documents = documents;
        this.certificates = certificates;
    }

    @Override
    public int getCount() {
        return documents.size();
    }

    @Override
    public Object getItem(int position) {
        return documents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A new tile is inflated only when no recycled view is passed in; its child views are
        // looked up once and kept in the view's tag for later calls.
        if (v == null) {
            holder = new DocumentViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.edoc_colom, parent, false);
            holder.icon = v.findViewById(R.id.eDocIcon);
            holder.name = v.findViewById(R.id.eDocIconName);
            holder.count = v.findViewById(R.id.totalEDoc);
            holder.card = v.findViewById(R.id.eDocCardView);
            v.setTag(holder);
        } else {
            holder = (DocumentViewHolder) v.getTag();
        }
        // Declared final so the click listener below can capture this tile's document.
        final DocumentModel document = documents.get(position);
        holder.icon.setImageDrawable(documents.get(position).getDocumentIcon());
        holder.name.setText(documents.get(position).getDocumentType());
        holder.count.setText(documents.get(position).getDocumentCount());
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty but non-null list still opens the activity, with an empty JSON array as
                // documentList.
                if(certificates != null) {
                    Gson gson = new Gson();
                    // The TypeToken gives Gson the full List<CertificateModel> type to serialise
                    // the list with.
                    Type type = new TypeToken<List<CertificateModel>>() {
                    }.getType();
                    String json = gson.toJson(certificates, type);
                    view.getContext().startActivity(new Intent(context, EDocMiscActivity.class)
                            .putExtra("documentList", json)
                            .putExtra("documentType", document.getDocumentType()));
                } else {
                    Snackbar.make(view, "No Documents", Snackbar.LENGTH_LONG).show();
                }
            }
        });
        return v;
    }

    public class DocumentViewHolder {
        private ImageView icon;
        private TextView name, count;
        private CardView card;
    }
}
