/*
 * Handles a tap in one row's purpose dialog: an item reading "Other", in any letter case, shows
 * the other-purpose input, and any other item hides that input, becomes the adapter's shared
 * purpose and is shown in purposeText.
 */
package visitor;

import android.content.DialogInterface;
import android.widget.TextView;

class PurposeDialogListener implements DialogInterface.OnClickListener {
    final ParentAdapter adapter;
    final ParentAdapter.ParentViewHolder holder;

    PurposeDialogListener(ParentAdapter adapter, ParentAdapter.ParentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (adapter.purposes[i].equalsIgnoreCase("Other")) {
            holder.binding.setOtherPurpose(true);
        } else {
            holder.binding.setOtherPurpose(false);
            TextView purposeText = holder.binding.purposeText;
            adapter.purpose = adapter.purposes[i];
            purposeText.setText(adapter.purpose);
        }
    }
}
