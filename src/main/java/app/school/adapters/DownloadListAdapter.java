/*
 * Adapts a list of DownloadModel items to the rows of a list view, one row per item. getView
 * inflates download_layout_item when it is given no row to reuse, then fills that row's icon,
 * title and count from the item at the requested position. getCount follows the size of the list
 * handed to the constructor.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DownloadModel;

public class DownloadListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter keeps the caller's own list, so getCount and getView read whatever it holds when
     * they run.
     */
    private ArrayList<DownloadModel> downloads;

    public DownloadListAdapter(Context context, ArrayList<DownloadModel> downloads) {
        this.context = context;
        this.downloads = downloads;
    }

    @Override
    public int getCount() {
        return downloads.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            // Inflating with a null parent means the layout parameters declared on the layout's
            // root element are not applied to the row.
            convertView = inflater.inflate(R.layout.download_layout_item, null);
        }

        // recycled rows are bound again so they never show another item's data
        ImageView downloadItemIcon = convertView.findViewById(R.id.download_item_icon);
        TextView downloadItemName = convertView.findViewById(R.id.download_item_name);
        TextView downloadItemCount = convertView.findViewById(R.id.download_item_count);

        downloadItemName.setText(downloads.get(position).getTitle());
        downloadItemIcon.setImageResource(downloads.get(position).getIcon());
        downloadItemCount.setText(downloads.get(position).getDownloadCounts());

        return convertView;
    }
}
