/*
 * Shows a list of strings as rows inflated with data binding, and reports a tapped row to an
 * AlertActionListener together with a dialog the caller supplies. setItems must run before the
 * list is laid out. setListener can run at any time, because each click reads the listener and
 * dialog fields only when it fires.
 */
package app.adapter2;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;

import app.binding.CardTitleBinding;

import app.dialog.AlertActionListener;

public class AlertListAdapter extends RecyclerView.Adapter<AlertListAdapter.AlertRowViewHolder> {

    private AlertActionListener listener;
    /**
     * getItemCount and onBindViewHolder read this list directly, so it must be set before the
     * adapter is attached. It is stored as given, not copied.
     */
    private List<String> items;
    private AlertDialog dialog;


    @Override
    public void onBindViewHolder(final AlertListAdapter.AlertRowViewHolder holder, final int position) {
        final String item = items.get(position);
        holder.binding.setTitle(item);
        holder.binding.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is the index captured when this row was last bound, and item is the
                    // string bound with it.
                    listener.onDialogAction(dialog, item, position);
                }
            }
        });


    }

    @Override
    public AlertRowViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        CardTitleBinding bindingItem = DataBindingUtil.inflate(inflater, R.layout.recycler_alert_row_ui, parent, false);
        return new AlertRowViewHolder(bindingItem);
    }

    public void setListener(AlertActionListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AlertRowViewHolder extends RecyclerView.ViewHolder {

        private CardTitleBinding binding;

        public AlertRowViewHolder(CardTitleBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }


}
