/*
 * Shows each parent of a child-escort record as a RecyclerView row with photos, a ward grid,
 * relation buttons, a mobile-number list, a purpose picker, OTP entry and a submit button, and
 * passes each user action to the hosting activity through ParentActionListener. onBindViewHolder
 * wires each row's views to the helper methods below. onMobileSelected stores the tapped number in
 * selectedMobile, which requestOtp later sends with the typed code. The purpose string is one
 * field shared by all rows: PurposeDialogListener or the other-purpose input writes it, and the
 * submit button and showOtherChildDialog read it. setProgressVisible works only after
 * showOtherChildDialog has created dialogBinding.
 */
package visitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.visitorentry.ZoomActivity;
import org.lannerel.mitra.revamp.visitorentry.childescort.activity.ChildEscortActivity;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.ChildEscortModel;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.Parent;

import app.api.UiUtils;

import app.binding.BaseParentEscortBinding;
import app.binding.OtpVerifyBinding2;

public class ParentAdapter extends RecyclerView.Adapter<ParentAdapter.ParentViewHolder> {
    /**
     * Source of the rows; getItemCount and onBindViewHolder both read its parent list, so the list
     * must not be null.
     */
    private ChildEscortModel model;
    /**
     * Chosen visit purpose, shared by every row rather than kept per holder; it starts empty, and
     * the submit and dialog checks treat a blank value as no purpose selected.
     */
    String purpose = "";
    /**
     * Index of the highlighted mobile number inside selectedList, or -1 before any number has been
     * tapped; together with selectedList it keeps a single number highlighted across all rows.
     */
    private int selectedPosition = -1;
    /**
     * Mobile number list that selectedPosition belongs to.
     */
    private AdapterView<?> selectedList;
    /**
     * Set by showOtherChildDialog and dereferenced by setProgressVisible, so it stays null until
     * the dialog has been shown once.
     */
    private OtpVerifyBinding2 dialogBinding;
    private String escortType;
    /**
     * Replaced on every bind, so it holds only the adapter of the row bound most recently.
     */
    private WardAdapter wardAdapter;
    private Context context;
    private ParentActionListener listener;
    /**
     * Number picked in onMobileSelected and reused by requestOtp; null until a number is tapped,
     * and empty when the tapped position is above 2.
     */
    private String selectedMobile;
    /**
     * Array copy of the purpose list, because AlertDialog.Builder.setItems takes an array;
     * PurposeDialogListener indexes it with the tapped item position.
     */
    String[] purposes;

    public ParentAdapter(Context context, ChildEscortModel child, String escortType, List<String> purposes) {
        model = child;
        this.escortType = escortType;
        this.context = context;
        // The context must be a ChildEscortActivity, or this cast throws ClassCastException; that
        // one object then receives every row action.
        listener = (ChildEscortActivity) context;
        this.purposes = new String[purposes.size()];
        for (int i = 0; i < purposes.size(); i++) {
            this.purposes[i] = purposes.get(i);
        }
    }

    @Override
    public int getItemCount() {
        return model.getParents().size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * same position, and row state such as checked boxes and selectedWards is not shown for
     * another parent.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ParentViewHolder holder, final int position) {
        holder.parent = model.getParents().get(position);

        UiUtils.setListViewHeight(holder.binding.parentList);

        // When the parent has no ward list, nothing below runs, so the row keeps its layout
        // defaults and gets no click handlers.
        if (holder.parent.getWards() != null) {
            //Set Father, Mother and Guardian Images
            if (!UiUtils.emptyIfBlank(holder.parent.getFatherPhoto()).equalsIgnoreCase("")) {
                Picasso.get().load(holder.parent.getFatherPhoto()).resize(300, 0).placeholder(R.drawable.vs_father_ic)
                    .error(R.drawable.vs_father_ic).into(holder.binding.fatherImage, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        holder.binding.fatherPlaceholder.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess() {
                        holder.binding.fatherPlaceholder.setVisibility(View.GONE);
                    }
                });
                // Tapping the photo opens ZoomActivity with the photo URL and animates from
                // circleImage as the shared element named "image".
                holder.binding.fatherImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ZoomActivity.class);
                        intent.putExtra("Image", holder.parent.getFatherPhoto());
                        CircleImageView imageView = holder.binding.circleImage;
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, "image"); //Name Image should be same as defined in that view in XML
                        context.startActivity(intent, options.toBundle());
                    }
                });
            }
            // Same loading and zoom wiring as the father photo, using the mother's URL and
            // drawable.
            if (!UiUtils.emptyIfBlank(holder.parent.getMotherPhoto()).equalsIgnoreCase("")) {
                Picasso.get().load(holder.parent.getMotherPhoto()).resize(300, 0).placeholder(R.drawable.vs_mother_ic)
                        .error(R.drawable.vs_mother_ic).into(holder.binding.motherImage, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        holder.binding.motherPlaceholder.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess() {
                        holder.binding.motherPlaceholder.setVisibility(View.GONE);
                    }
                });

                holder.binding.motherImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ZoomActivity.class);
                        intent.putExtra("Image", holder.parent.getMotherPhoto());
                        CircleImageView imageView = holder.binding.circleImage;
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, "image"); //Name Image should be same as defined in that view in XML
                        context.startActivity(intent, options.toBundle());
                    }
                });
            }
            // The guardian photo reuses the father drawable as its placeholder and error image.
            if (!UiUtils.emptyIfBlank(holder.parent.getGuardianPhoto()).equalsIgnoreCase("")) {
                Picasso.get().load(holder.parent.getGuardianPhoto()).resize(300, 0).placeholder(R.drawable.vs_father_ic)
                        .error(R.drawable.vs_father_ic).into(holder.binding.guardianImage, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        holder.binding.guardianPlaceholder.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess() {
                        holder.binding.guardianPlaceholder.setVisibility(View.GONE);
                    }
                });

                holder.binding.guardianImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ZoomActivity.class);
                        intent.putExtra("Image", holder.parent.getGuardianPhoto());
                        CircleImageView imageView = holder.binding.circleImage;
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, "image"); //Name Image should be same as defined in that view in XML
                        context.startActivity(intent, options.toBundle());
                    }
                });
            }

            //Show the Relation Buttons According to Selected Parent/Other
            if (!UiUtils.emptyIfBlank(escortType).equalsIgnoreCase("")) {
                // "parent" marks the parent relation buttons as selected and "other" clears that
                // flag; any other value, blank or not, leaves the binding variable untouched.
                if (escortType.equalsIgnoreCase("parent")) {
                    holder.binding.setParentSelected(true);
                } else if (escortType.equalsIgnoreCase("other")) {
                    holder.binding.setParentSelected(false);
                }
            }

            //Set Parent Name and Ward Details
            holder.binding.setParent(holder.parent);
            // Wards are laid out three per row, and a new WardAdapter is built for this parent on
            // every bind.
            holder.binding.wardList.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
            wardAdapter = new WardAdapter(holder.itemView.getContext(), model.getParents().get(position).getWards(),
                    holder.parent.getFatherName());
            wardAdapter.notifyDataSetChanged();
            holder.binding.wardList.setAdapter(wardAdapter);

            // The three relation buttons only report the parent and a fixed relation name to the
            // activity; the adapter keeps no state for them.
            holder.binding.fatherButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRelationClicked(holder.parent, "father");
                }
            });

            holder.binding.motherButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRelationClicked(holder.parent, "mother");
                }
            });

            holder.binding.guardianButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRelationClicked(holder.parent, "guardian");
                }
            });

            //If Father Layout is Clicked
            holder.binding.fatherLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each layout tap flips its checkbox and keeps selectedWards in step, adding
                    // the father's name when checked and removing it when cleared; the mother and
                    // guardian layouts do the same with their own names.
                    if (holder.binding.fatherCheck.isChecked()) {
                        holder.binding.fatherCheck.setChecked(false);
                        holder.selectedWards.remove(holder.parent.getFatherName());
                    } else {
                        holder.binding.fatherCheck.setChecked(true);
                        holder.selectedWards.add(holder.parent.getFatherName());
                    }
                }
            });

            //If Mother Layout is Clicked
            holder.binding.motherLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.binding.motherCheck.isChecked()) {
                        holder.binding.motherCheck.setChecked(false);
                        holder.selectedWards.remove(holder.parent.getMotherName());
                    } else {
                        holder.binding.motherCheck.setChecked(true);
                        holder.selectedWards.add(holder.parent.getMotherName());
                    }
                }
            });

            //If Guardian Layout is Clicked
            holder.binding.guardianLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.binding.guardianCheck.isChecked()) {
                        holder.binding.guardianCheck.setChecked(false);
                        holder.selectedWards.remove(holder.parent.getGuardianName());
                    } else {
                        holder.binding.guardianCheck.setChecked(true);
                        holder.selectedWards.add(holder.parent.getGuardianName());
                    }
                }
            });
            //When Any Mobile Number is Selected
            holder.binding.parentList.setOnItemClickListener((adapterView, view, pos, l) -> onMobileSelected(holder, adapterView, view, pos, l));

            //Show Dialog for Select Purpose
            holder.binding.purposeText.setOnClickListener(view -> showPurposeDialog(holder, view));

            //Take Purpose and Other Purpose is Selected
            holder.binding.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Joins at most the first three selected names with ", ", because every later
                    // index reaches continue; for example ["A", "B", "C", "D"] gives "A, B, C".
                    StringBuilder builder = new StringBuilder();
                    if (holder.selectedWards.size() != 0) {
                        for (int i = 0; i < holder.selectedWards.size(); i++) {
                            if (i != 0) {
                                if (i == 1 || i == 2) {
                                    builder.append(", ");
                                } else {
                                    continue;
                                }
                            }
                            builder.append(holder.selectedWards.get(i));
                        }
                        // While the other-purpose input is shown, its trimmed text replaces the
                        // shared purpose and is echoed into purposeText before the blank check;
                        // isOtherPurpose can be null until the purpose dialog has set it.
                        if (holder.binding.isOtherPurpose() != null && holder.binding.isOtherPurpose()) {
                            purpose = holder.binding.otherPurposeInput.getText().toString().trim();
                            holder.binding.purposeText.setText(purpose);
                        }
                        // Submitting needs at least one selected name and a non-blank purpose;
                        // otherwise a red snackbar says which one is missing.
                        if (!UiUtils.emptyIfBlank(purpose).equalsIgnoreCase("")) {
                            listener.submitForm(holder.parent, builder.toString(), purpose);
                        } else {
                            showSnackbar(view, "Please select purpose", false);
                        }
                    } else {
                        showSnackbar(view, "Please select parent", false);
                    }
                }
            });

            //Send Otp Click
            holder.binding.otpView.setOtpCompletionListener(text -> requestOtp(holder, text));
        }
    }

    //When Any Mobile Number is Selected
    private void onMobileSelected(ParentViewHolder holder, AdapterView<?> adapterView, View view, int position, long l) {
        String mobile = "";
        // Maps the tapped list position to a number: 0 is the registered mobile, 1 the mother's, 2
        // the guardian's; any other position leaves the number empty but still triggers
        // verification.
        if (position == 0) {
            mobile = holder.parent.getRegisteredMobileNo();
        } else if (position == 1) {
            mobile = holder.parent.getMotherMobileNo();
        } else if (position == 2) {
            mobile = holder.parent.getGuardianMobileNo();
        }
        selectedMobile = mobile;
        // Sends the parent's id in the parentName argument, with "parent" as the type.
        listener.verifyMobile(selectedMobile, "parent", holder.parent.getParentId(), true, false);

        //show Details Layout
        holder.binding.detailsLayout.setVisibility(View.VISIBLE);
        adapterView.getChildAt(position).setBackgroundColor(view.getContext().getResources().getColor(R.color.background));
        // The earlier highlight is reset to white only when it sits in another list or at another
        // position, so tapping the same number twice keeps it highlighted; storing selectedList
        // makes this work across rows.
        if (selectedPosition != -1 && (selectedList != adapterView || selectedPosition != position)) {
            selectedList.getChildAt(selectedPosition).setBackgroundColor(view.getContext().getResources().getColor(R.color.white));
        }
        selectedPosition = position;
        selectedList = adapterView;
    }

    //Show Dialog Purpose
    private void showPurposeDialog(ParentViewHolder holder, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        // Each dialog gets a PurposeDialogListener bound to this row, which writes the chosen
        // purpose back into this adapter.
        builder.setItems(purposes, new PurposeDialogListener(this, holder));
        builder.create();
        builder.show();
    }

    //Dialog For Child Escort
    public void showOtherChildDialog(String parentId) {
        // Builds and shows an OTP dialog, then hands its binding, the parent id and the dialog to
        // verifyOtp only if a purpose has already been chosen; otherwise the dialog stays open and
        // a snackbar appears on its resend button. Its submit button only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.other_child_escort_dailog, null, false);
        builder.setView(dialogBinding.getRoot());

        final AlertDialog dialog = builder.create();
        dialogBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        if (!UiUtils.emptyIfBlank(purpose).equalsIgnoreCase("")) {
            listener.verifyOtp(dialogBinding, parentId, dialog, purpose);
        } else {
            showSnackbar(dialogBinding.resendButton, "Please select purpose", false);
        }

    }


    //Send Otp Listener
    private void requestOtp(ParentViewHolder holder, String text) {
        // Hides the keyboard, then sends selectedMobile with the completed OTP text;
        // selectedMobile is null until a number has been tapped in onMobileSelected.
        UiUtils.hideKeyboard((Activity) context);
        listener.sendOtp(selectedMobile, text, holder.parent.getParentId(), true, false);
    }

    //Show Snack bar Meaage
    private void showSnackbar(View view, String message, boolean color) {
        // Passing true gives a green background and false a red one; the snackbar_text view is
        // restyled white, centred and sized from visitor_form_text.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        if (color) {
            snackbarView.setBackgroundColor(view.getContext().getResources().getColor(R.color.green));
        } else {
            snackbarView.setBackgroundColor(view.getContext().getResources().getColor(R.color.red));
        }
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(view.getContext().getResources().getColor(R.color.white));
        textView.setTextSize(view.getContext().getResources().getDimension(R.dimen.visitor_form_text));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        snackbar.show();
    }

    //Create a View Holder
    @Override
    public ParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates child_escort_parent_row; viewType is not used here, even though it
        // differs for each position.
        BaseParentEscortBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.child_escort_parent_row, parent, false);
        return new ParentViewHolder(binding);
    }

    //Class for Find the Ui ViewId
    public class ParentViewHolder extends RecyclerView.ViewHolder {
        BaseParentEscortBinding binding;
        private Parent parent;
        /**
         * Names ticked through this row's father, mother and guardian layouts, in tap order; the
         * submit button builds its text from them.
         */
        private List<String> selectedWards = new ArrayList<>();

        public ParentViewHolder(BaseParentEscortBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    //Interface for Click Listener in Child Escort Activity and Implement in Child Escort Activity.
    public interface ParentActionListener {
        /**
         * submitForm receives the joined names and the purpose; verifyMobile and sendOtp receive a
         * phone number and the parent id; verifyOtp receives the dialog binding and the dialog so
         * the activity can read the code and close the dialog.
         */
        void submitForm(Parent parent, String wards, String purpose);

        void verifyMobile(String message, String type, String parentName, boolean isSignedByParent, boolean isWardPresent);

        void sendOtp(String message, String type, String parentName, boolean isSignedByParent, boolean isWardPresent);

        void verifyOtp(OtpVerifyBinding2 dialogBinding, String parentName, AlertDialog dialog, String purpose);

        void onRelationClicked(Parent parent, String relation);
    }

    /**
     * Shows or hides the OTP dialog's progress bar; calling it before showOtherChildDialog finds
     * dialogBinding null and throws NullPointerException.
     */
    public void setProgressVisible(boolean visible) {
        dialogBinding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
