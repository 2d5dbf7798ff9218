/*
 * Shows a list of collapsible category rows, each holding a nested RecyclerView of module tiles
 * built by ModuleTileAdapter from that category's visible modules. Whether a row is expanded is
 * stored on its ModuleCategories model; tapping the title flips that flag and rebinds the row,
 * which shows or hides the tile list and divider and swaps the arrow. The one ModuleSelectListener
 * given to the constructor is passed to every nested tile adapter, so each tile click reaches the
 * same caller. A row's icon is first looked up as a drawable by name, then replaced by a Picasso
 * load when the model has a non-empty icon string.
 */
package app.principal.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.adapter.ModuleColorSet;
import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel;
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories;

import app.util.SchoolUtils;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private final Context context;
    private final ModuleTileAdapter.ModuleSelectListener listener;
    private int expandedPosition;
    private boolean expandable;
    /**
     * The constructor stores the caller's list reference, and toggleExpanded writes the expanded
     * flag into these same model objects.
     */
    private final ArrayList<ModuleCategories> categories;

    // Keeps only the modules that are marked to be shown
    private ArrayList<ModuleBaseModel> filterVisible(ArrayList<ModuleBaseModel> list) {
        // Input order is kept; for example [A shown, B hidden, C shown] gives [A, C], and an empty
        // input gives an empty list rather than null.
        ArrayList<ModuleBaseModel> result = new ArrayList<>();
        for (ModuleBaseModel moduleBaseModel : list) {
            if (moduleBaseModel.isShow()) {
                result.add(moduleBaseModel);
            }
        }
        return result;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the layout params come from the
        // RecyclerView while leaving attachment to it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.el_dash_new_colapse_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        ModuleCategories moduleCategories = this.categories.get(position);
        // The colour set is chosen from the category text and supplies three values: the row
        // background drawable here, and the tile background and tile text colour passed on to the
        // nested adapter.
        ModuleColorSet moduleColorSet = SchoolUtils.getModuleColorSet(moduleCategories.getCategory());
        holder.itemView.setBackground(ContextCompat.getDrawable(this.context, moduleColorSet.getModuleColor()));
        // A blank category leaves the title text that the recycled holder already shows.
        if (!SchoolUtils.isBlank(moduleCategories.getCategory())) {
            holder.getTitleView().setText(moduleCategories.getCategory());
        }
        // A row whose module list is null or empty has the tile adapter and icon of the
        // recycled holder cleared.
        if (moduleCategories.getModules_categories() != null && moduleCategories.getModules_categories().size() > 0) {
            int tileColor = moduleColorSet.getTileColor();
            ArrayList<ModuleBaseModel> rawList = moduleCategories.getModules_categories();
            ArrayList<ModuleBaseModel> filteredList = filterVisible(rawList);
            // A new tile adapter is built on every bind, so it always reflects the current
            // filtered list and this category's colours.
            ModuleTileAdapter moduleAdapter = new ModuleTileAdapter(tileColor, filteredList, this.context, this.listener, moduleColorSet.getTextColor());
            holder.getModulesList().setAdapter(moduleAdapter);
            // Category icon is looked up by drawable name
            String category = SchoolUtils.toDrawableName(moduleCategories.getCategory());
            // getIdentifier returns 0 when no drawable has that name, and the icon is then
            // cleared instead of looked up.
            int drawableId = this.context.getResources().getIdentifier(category, "drawable", this.context.getPackageName());
            holder.getIconView().setImageDrawable(drawableId != 0 ? this.context.getResources().getDrawable(drawableId) : null);
        } else {
            holder.getModulesList().setAdapter(null);
            holder.getIconView().setImageDrawable(null);
        }
        // The model's Boolean flag is unboxed on the next line, so it must be non-null before the
        // row is bound.
        Boolean isExpanded = this.categories.get(position).getExpanded();
        boolean expanded = isExpanded;
        // The divider turns INVISIBLE and keeps its space, while the tile list turns GONE and
        // collapses the row to its header.
        holder.getDividerView().setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        holder.getModulesList().setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        if (isExpanded) {
            holder.getTitleView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_new, 0);
        } else {
            holder.getTitleView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_new, 0);
        }
        // The activated state mirrors expansion, so state-based backgrounds on the row follow it.
        holder.itemView.setActivated(isExpanded);
        // The lambda captures the position of this bind; every rebind replaces it with a new
        // listener.
        holder.getTitleView().setOnClickListener(v -> toggleExpanded(this, position, v));
        CharSequence icon = moduleCategories.getIcon();
        // The ternary gives 0 only for a non-empty icon; for example "" gives 1, the load is
        // skipped, and the icon set from the drawable name stays.
        if ((icon == null || icon.length() == 0 ? 1 : 0) == 0) {
            Picasso.get().load(moduleCategories.getIcon()).error(R.drawable.el_dash_alert_ic).placeholder(R.drawable.el_dash_alert_ic).into(holder.getIconView());
        }
    }

    @Override
    public int getItemCount() {
        // One row per category, including rows whose module list is empty.
        return this.categories.size();
    }

    /**
     * Flips the flag stored on the model, so the expanded state survives view recycling, then
     * passes the same position to notifyItemChanged.
     */
    private static final void toggleExpanded(CategoryAdapter adapter, int position, View view) {
        adapter.categories.get(position).setExpanded(!adapter.categories.get(position).getExpanded());
        adapter.notifyItemChanged(position);
    }

    /**
     * Starts with expandedPosition at -1 and expandable true; the rows' expanded state comes only
     * from the models.
     */
    public CategoryAdapter(ArrayList<ModuleCategories> dataset, Context mContext, ModuleTileAdapter.ModuleSelectListener listener) {
        super();
        this.categories = dataset;
        this.context = mContext;
        this.listener = listener;
        this.expandedPosition = -1;
        this.expandable = true;
    }

    /**
     * Finds the divider, icon, title and nested list once per inflated row, so binds don't repeat
     * the lookups.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final View dividerView;
        private final ImageView iconView;
        private final TextView titleView;
        private final RecyclerView modulesList;

        public final View getDividerView() {
            return this.dividerView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final RecyclerView getModulesList() {
            return this.modulesList;
        }

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in el_dash_new_colapse_item with the type it is cast to, or
            // construction fails.
            View findViewById = itemView.findViewById(R.id.el_dash_divider);
            this.dividerView = findViewById;
            View findViewById2 = itemView.findViewById(R.id.colapse_item_icon);
            this.iconView = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.colapse_item_title);
            this.titleView = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.collapse_item_module_rv);
            this.modulesList = (RecyclerView) findViewById4;
        }
    }
}
