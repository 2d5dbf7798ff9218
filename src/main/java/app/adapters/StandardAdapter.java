/*
 * ListAdapter that lists standards. Each row holds a data-bound model, a flex row with one
 * checkbox per non-null section, and a select box that sets all of them. Every checkbox change
 * sends that section's id as a string through SectionSelectListener, whether the box was checked
 * or cleared. Boxes whose id string appears in alreadySelectedSections start out checked. Items
 * are diffed by StandardDiffCallback, and holders are built through StandardViewHolder.FACTORY.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.google.android.flexbox.FlexDirection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.add_details.model.Section;
import org.lannerel.mitra.revamp.admin.add_details.model.StandardBaseModel;

import app.binding.SectionItemBinding;

import kotlin.Unit;

/**
 * {@link ListAdapter} for {@link StandardBaseModel}
 */
public final class StandardAdapter extends ListAdapter<StandardBaseModel, StandardAdapter.StandardViewHolder> {

    /**
     * Matched against String.valueOf of each section id, so a section with id 12 starts checked
     * only if the list holds "12".
     */
    private final ArrayList<String> alreadySelectedSections;
    /**
     * Shared diff callback passed to the ListAdapter constructor; its private constructor keeps
     * this the only instance.
     */
    public static final StandardDiffCallback FACTORY = new StandardDiffCallback();
    private final SectionSelectListener listener;

    public StandardAdapter(SectionSelectListener checkboxListener, ArrayList<String> alreadySelectedSections) {
        super(FACTORY);
        Intrinsics.checkNotNullParameter(checkboxListener, "checkboxListner");
        Intrinsics.checkNotNullParameter(alreadySelectedSections, "alreadySelectedSections");
        this.listener = checkboxListener;
        this.alreadySelectedSections = alreadySelectedSections;
    }

    @Override
    public void onBindViewHolder(StandardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StandardBaseModel item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bindStandard(listener, item, alreadySelectedSections);
    }

    @Override
    public StandardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return StandardViewHolder.FACTORY.create(parent);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, so RecyclerView never hands a holder from one
     * standard to another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static final class StandardDiffCallback extends DiffUtil.ItemCallback<StandardBaseModel> {
        private StandardDiffCallback() {
        }


        @Override
        public boolean areItemsTheSame(StandardBaseModel oldItem, StandardBaseModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(StandardBaseModel oldItem, StandardBaseModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Uses reference identity, so a new object with the same id and same data still counts
            // as changed and is rebound.
            return oldItem == newItem;
        }

    }

    public static final class StandardViewHolder extends RecyclerView.ViewHolder {

        private SectionItemBinding binding;

        public static final StandardViewHolderFactory FACTORY = new StandardViewHolderFactory();

        public StandardViewHolder(SectionItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindStandard(SectionSelectListener listener, StandardBaseModel standard, ArrayList<String> alreadySelectedSections) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(standard, "standard_");
            Intrinsics.checkNotNullParameter(alreadySelectedSections, "alreadySelectedSections");
            binding.setModel(standard);

            // Boxes from a previous bind are cleared, so a rebound holder shows only this
            // standard's sections.
            binding.tagsLayout.removeAllViews();
            if (binding.tagsLayout.getChildCount() <= 0) {
                List<Section> sections = standard.getSections();
                Intrinsics.checkNotNullExpressionValue(sections, "standard_.sections");
                Iterable<Section> sectionIterable = sections;
                Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sectionIterable, 10));
                for (Section section : sectionIterable) {
                    if (section != null) {
                        Intrinsics.checkNotNullExpressionValue(section, "it");
                        CheckBox checkBox = new CheckBox(binding.getRoot().getContext());
                        checkBox.setText(section.getName());
                        Number id = section.getId();
                        Intrinsics.checkNotNullExpressionValue(id, "it.id");
                        // The id is narrowed with intValue, so an id beyond int range wraps to a
                        // different view id.
                        checkBox.setId(id.intValue());
                        checkBox.setTextSize(16);
                        checkBox.setTextColor(binding.getRoot().getContext().getColor(R.color.colorPrimary));
                        checkBox.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

                        // The box is checked before its listener is attached, so preselected
                        // sections do not notify the listener while binding.
                        if (alreadySelectedSections.contains(String.valueOf(section.getId()))){
                            checkBox.setChecked(true);
                        }

                        // isChecked is ignored; the receiver only learns which section changed and
                        // must toggle its own record.
                        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

                            listener.notifySectionSelected(String.valueOf(section.getId()));
                        });
                        binding.tagsLayout.addView(checkBox);
                        binding.tagsLayout.setFlexDirection(FlexDirection.ROW);
                    }

                    // Set again on each loop pass, each time replacing the previous listener with
                    // the same behaviour. Only children whose state changes fire, so each changed
                    // box notifies once.
                    binding.selectBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        int childCount = binding.tagsLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            // The cast holds because only CheckBoxes are added to tagsLayout in
                            // this method.
                            CheckBox view = (CheckBox) binding.tagsLayout.getChildAt(i);
                            if (view != null) {
                                view.setChecked(isChecked);
                            }
                        }
                    });
                    results.add(Unit.INSTANCE);
                }
            }
            // Applies the model set above immediately instead of on the next frame, so the rebound
            // row never shows the previous standard's data.
            binding.executePendingBindings();
        }

        public static final class StandardViewHolderFactory {
            private StandardViewHolderFactory() {
            }


            /**
             * Inflates the row without attaching it, leaving RecyclerView to add it to the parent.
             */
            public final StandardViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                SectionItemBinding binding = SectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
                return new StandardViewHolder(binding);
            }

        }
    }
}
