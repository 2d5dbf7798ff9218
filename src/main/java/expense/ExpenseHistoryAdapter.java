/*
 * Shows a bill history as a list: onCreateViewHolder inflates a BillHistoryItemBinding row, and
 * onBindViewHolder hands the bill at the position to the holder's bind. That bind writes every
 * text field and sets two binding flags. The expanded flag follows whether the bill has a
 * non-empty image link. The paid flag follows whether both fuel quantity and fuel type are
 * present. Tapping the bill view opens the image link in whatever app handles it, or shows a toast
 * when no app does.
 */
package expense;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.lannerel.mitra.revamp.driver.models.ExpenseHistoryResponse;

import app.binding.BillHistoryItemBinding;

import kotlin.text.StringsKt;

import app.util.SchoolUtils;

public final class ExpenseHistoryAdapter extends RecyclerView.Adapter<ExpenseHistoryAdapter.ExpenseViewHolder> {
    /**
     * Held by reference from the constructor; getItemCount and onBindViewHolder read it directly,
     * so changes to it need an adapter notify to appear.
     */
    private final List<ExpenseHistoryResponse.BillHistory> bills;

    public static final class ExpenseViewHolder extends RecyclerView.ViewHolder {
        private final BillHistoryItemBinding binding;

        public ExpenseViewHolder(BillHistoryItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Each field is written when its value is non-empty and cleared otherwise, so a recycled
         * row keeps no text from the bill it showed before.
         */
        public final void bind(ExpenseHistoryResponse.BillHistory expenseItem) {
            CharSequence title = expenseItem.getTitle();
            if (!(title == null || title.length() == 0)) {
                this.binding.title.setText(expenseItem.getTitle());
            } else {
                this.binding.title.setText("");
            }
            CharSequence description = expenseItem.getDescription();
            if (!(description == null || description.length() == 0)) {
                this.binding.description.setText("Description : " + expenseItem.getDescription());
            } else {
                this.binding.description.setText("");
            }
            CharSequence billType = expenseItem.getBillType();
            if (!(billType == null || billType.length() == 0)) {
                this.binding.type.setText("Type : " + expenseItem.getBillType());
            } else {
                this.binding.type.setText("");
            }
            CharSequence vehicle = expenseItem.getVehicle();
            if (!(vehicle == null || vehicle.length() == 0)) {
                this.binding.vehicle.setText("Vehicle : " + expenseItem.getVehicle());
            } else {
                this.binding.vehicle.setText("");
            }
            CharSequence driverName = expenseItem.getDriverName();
            if (!(driverName == null || driverName.length() == 0)) {
                this.binding.driverName.setText("Driver Name : " + expenseItem.getDriverName());
            } else {
                this.binding.driverName.setText("");
            }
            CharSequence amount = expenseItem.getAmount();
            if (!(amount == null || amount.length() == 0)) {
                // The amount is shown as received, after a currency sign and a space, with no
                // number formatting applied.
                this.binding.amount.setText("\u20b9 " + expenseItem.getAmount());
            } else {
                this.binding.amount.setText("");
            }
            CharSequence createdAt = expenseItem.getCreatedAt();
            if (!(createdAt == null || createdAt.length() == 0)) {
                // createdAt is parsed with the first pattern, a timestamp with milliseconds and a
                // literal Z suffix. It is rewritten as day, short month, year and a 12-hour time
                // with an AM/PM marker.
                this.binding.date.setText(SchoolUtils.formatDate(expenseItem.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy, hh:mm aa"));
            } else {
                this.binding.date.setText("");
            }
            String billImage = expenseItem.getBillImage();
            // A null image or an empty string collapses the row.
            if (billImage != null) {
                if (billImage.length() != 0) {
                    // The lambda captures this bill's link, so a tap opens the image of the bill
                    // currently bound to the row.
                    this.binding.viewBill.setOnClickListener(view -> openBillImage(billImage, this, view));
                    this.binding.setExpanded(true);
                } else {
                    this.binding.setExpanded(false);
                }
            } else {
                this.binding.setExpanded(false);
            }
            CharSequence fuelQuantity = expenseItem.getFuelQuantity();
            if (!(fuelQuantity == null || fuelQuantity.length() == 0)) {
                // The fuel type is checked only once a quantity exists; both must be non-empty,
                // and the early return below then skips the setPaid(false) at the end.
                CharSequence fuelType = expenseItem.getFuelType();
                if (!(fuelType == null || fuelType.length() == 0)) {
                    this.binding.fuelType.setText("Fuel Type : " + expenseItem.getFuelType());
                    // CNG is measured in kilograms, other fuels in litres
                    if (StringsKt.equals(expenseItem.getFuelType(), "CNG", true)) {
                        this.binding.fuelQuantity.setText("Fuel Quantity : " + expenseItem.getFuelQuantity() + " Kg");
                    } else {
                        this.binding.fuelQuantity.setText("Fuel Quantity : " + expenseItem.getFuelQuantity() + " Ltr.");
                    }
                    this.binding.setPaid(true);
                    return;
                }
            }
            // Reached when the fuel quantity or fuel type is null or empty.
            this.binding.setPaid(false);
        }

        /**
         * Builds an ACTION_VIEW intent for the link. resolveActivity returns null when no
         * installed app can handle it, and checking first avoids the ActivityNotFoundException
         * that startActivity would throw.
         */
        private static final void openBillImage(String billImage, ExpenseViewHolder holder, View view) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(billImage));
            if (intent.resolveActivity(holder.itemView.getContext().getPackageManager()) != null) {
                holder.itemView.getContext().startActivity(intent);
            } else {
                Toast.makeText(holder.itemView.getContext(), "Something went wrong with the image", Toast.LENGTH_LONG).show();
            }
        }
    }

    public ExpenseHistoryAdapter(List<ExpenseHistoryResponse.BillHistory> dataset) {
        this.bills = dataset;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ExpenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BillHistoryItemBinding inflate = BillHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ExpenseViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ExpenseViewHolder holder, int position) {
        holder.bind(this.bills.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.bills.size();
    }
}
