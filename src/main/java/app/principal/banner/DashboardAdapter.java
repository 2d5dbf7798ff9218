/*
 * Shows module categories as collapsible cards in a RecyclerView, each card holding a nested
 * RecyclerView driven by a Dashboard adapter. On bind, SchoolUtils maps the category name to a
 * colour set, which supplies the card background and the tile drawable and text colour for the
 * nested adapter. The nested adapter gets only the modules whose isShow flag is set. Expanded
 * state is kept on each ModuleCategories object, not in the adapter: tapping the title flips that
 * flag and calls notifyItemChanged, which rebinds the card to show or hide the divider and module
 * list and swap the arrow. Taps on module tiles go straight to the listener passed in.
 */
package app.principal.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.util.SchoolUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.adapter.ModuleColorSet;
import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel;
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories;

public final class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.CategoryViewHolder> {

    /**
     * Shared by reference with the caller; expanded flags are written into these objects, so the
     * state survives rebinding and is visible to whoever owns the list.
     */
    private final ArrayList<ModuleCategories> categories;
    private final Context context;
    private final Dashboard.ModuleClickListener listener;


    /**
     * Builds a new list of the modules whose isShow is true, in their original order, without
     * changing the input. For example A (shown), B (hidden), C (shown) gives [A, C], and an empty
     * input gives an empty list.
     */
    private ArrayList<ModuleBaseModel> filterVisibleModules(ArrayList<ModuleBaseModel> items) {

        ArrayList<ModuleBaseModel> visibleitems = new ArrayList<>();
        for (ModuleBaseModel base : items) {
            if (base.isShow()) {
                visibleitems.add(base);
            }
        }
        return visibleitems;
    }

    private int expandedPosition = -1;
    private boolean expandable = true;

    public DashboardAdapter(@NotNull ArrayList<ModuleCategories> dataset, @NotNull Context mContext, @NotNull Dashboard.ModuleClickListener listener) {
        Intrinsics.checkNotNullParameter(dataset, "dataset");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(listener, "listner");
        categories = dataset;
        this.context = mContext;
        this.listener = listener;
        expandable = true;
        expandedPosition = -1;
    }

    /**
     * Flips the expanded flag of the category at the position captured at bind time and asks
     * RecyclerView to rebind only that row, so onBindViewHolder applies the new visibility.
     */
    private static final void toggleExpanded(DashboardAdapter adapter, int position, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.categories.get(position).setExpanded(!adapter.categories.get(position).getExpanded());
        adapter.notifyItemChanged(position);
    }


    @Override
    public void onBindViewHolder(@NotNull CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ModuleCategories moduleCategories = categories.get(position);
        Intrinsics.checkNotNullExpressionValue(moduleCategories, "dataset[position]");
        // Looked up first because both the card background and the nested tiles take their
        // drawables and colours from this set.
        ModuleColorSet colorSet = SchoolUtils.getModuleColorSet(moduleCategories.getCategory());

        holder.itemView.setBackground(ContextCompat.getDrawable(this.context, colorSet.getModuleColor()));

        // When SchoolUtils.isBlank reports the name as blank, the title keeps whatever text the
        // recycled view already had.
        if (!SchoolUtils.isBlank(moduleCategories.getCategory())) {
            holder.getTitle().setText(moduleCategories.getCategory());
        }

        // Only a non-empty module list gets a nested adapter; the filtered list passed to it can
        // still be empty if no module has isShow set.
        if(moduleCategories.getModules_categories() != null && moduleCategories.getModules_categories().size()>0) {

            Intrinsics.checkNotNullExpressionValue(moduleCategories.getModules_categories(), "moduleCategories.modules_categories");
            Intrinsics.checkNotNullExpressionValue(moduleCategories.getCategory(), "moduleCategories.category");
            // A new nested adapter is built on every bind, including after each toggle, so tile
            // data is always read fresh from the category.
            Dashboard adapter = new Dashboard(colorSet.getTileColor(), filterVisibleModules(moduleCategories.getModules_categories()), this.context, this.listener, colorSet.getTextColor(), moduleCategories.getCategory());
            holder.getModuleRecycler().setAdapter(adapter);

            // The category icon is looked up by drawable resource name.
            String iconName = SchoolUtils.getDashboardIcon(moduleCategories.getCategory());

            // getIdentifier returns 0 when no drawable has that name, and the icon is then cleared.
            int drawable_id = this.context.getResources().getIdentifier(iconName, "drawable", this.context.getPackageName());
            holder.getIcon().setImageDrawable(drawable_id != 0 ? this.context.getResources().getDrawable(drawable_id) : null);
        } else {
            // Clears the nested list and the icon so a recycled card does not keep another
            // category's modules or icon.
            holder.getModuleRecycler().setAdapter(null);
            holder.getIcon().setImageDrawable(null);
        }

        Boolean isExpanded = moduleCategories.getExpanded();
        Intrinsics.checkNotNullExpressionValue(isExpanded, "isExpanded");
        // INVISIBLE keeps the divider's space while collapsed, whereas the module list below uses
        // GONE and so shrinks the card's height.
        holder.getDivider().setVisibility(isExpanded ? View.VISIBLE : View.INVISIBLE);

        holder.getModuleRecycler().setVisibility(isExpanded ? View.VISIBLE : View.GONE);

        if (isExpanded) {
            // The arrow is placed at the right end of the title: up while expanded, down while
            // collapsed.
            holder.getTitle().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_new, 0);
        } else {
            holder.getTitle().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_new, 0);
        }
        // Activated state mirrors expansion, so state-list drawables on the card can react to it.
        holder.itemView.setActivated(isExpanded);

        final DashboardAdapter adapter = this;

        final DashboardAdapter dashboardAdapter = adapter;
        holder.getTitle().setOnClickListener((view) ->

        { //Toggle the category when its title is clicked.
            toggleExpanded(dashboardAdapter, position, view);
        });

        String logo = moduleCategories.getIcon();
        // A non-empty icon string from the category is loaded by Picasso over the drawable chosen
        // above, with the default dashboard icon shown while loading and when loading fails.
        if (!TextUtils.isEmpty(logo)) {

            Picasso.get()
                    .load(moduleCategories.getIcon())
                    .error(R.drawable.dash_default_ic)
                    .placeholder(R.drawable.dash_default_ic)
                    .into(holder.getIcon());

        }

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    @NotNull
    public DashboardAdapter.CategoryViewHolder onCreateViewHolder
            (@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every card uses the same collapsible layout, whatever the viewType.
        View view = LayoutInflater.from(this.context).inflate(R.layout.el_dash_new_colapse_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new DashboardAdapter.CategoryViewHolder(view);
    }


    /**
     * Caches the card's title, divider, icon and nested list; the constructor throws if the layout
     * lacks any of the four ids.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {


        private final TextView title;
        private final View divider;
        private final ImageView icon;
        private final RecyclerView moduleRecycler;

        public CategoryViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.el_dash_divider);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.el_dash_divider)");
            this.divider = findViewById;
            View findViewById2 = itemView.findViewById(R.id.colapse_item_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.colapse_item_icon)");
            this.icon = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.colapse_item_title);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.colapse_item_title)");
            this.title = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.collapse_item_module_rv);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.\u2026.collapse_item_module_rv)");
            this.moduleRecycler = (RecyclerView) findViewById4;
        }

        @NotNull
        public final TextView getTitle() {
            return this.title;
        }

        @NotNull
        public final View getDivider() {
            return this.divider;
        }

        @NotNull
        public final ImageView getIcon() {
            return this.icon;
        }

        @NotNull
        public final RecyclerView getModuleRecycler() {
            return this.moduleRecycler;
        }
    }

}
