/*
 * Binds a flat list of modules into tiles for a RecyclerView. Each tile gets one shared background
 * drawable, the module name, and an icon that Picasso loads from the module's icon string when
 * there is one. A tap on a tile goes to the ModuleClickListener together with the category string
 * given at construction, so the listener knows which group the module came from.
 * onCreateViewHolder inflates the tile layout and the holder caches its child views;
 * onBindViewHolder then fills them for each position straight from the list, which the adapter
 * keeps by reference.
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

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel;

public final class Dashboard extends RecyclerView.Adapter<Dashboard.ModuleViewHolder> {

    /**
     * getItemCount and onBindViewHolder read this list directly, so its size sets the number of
     * tiles.
     */
    private final ArrayList<ModuleBaseModel> modules;
    private final Context context;
    private final ModuleClickListener listener;
    /**
     * A drawable resource id rather than a colour value: onBindViewHolder passes it to
     * ContextCompat.getDrawable as the tile background.
     */
    private final int tileColor;
    private final int textColor;
    /**
     * Handed unchanged to the listener with every click so it can tell which category the selected
     * module belongs to.
     */
    private final String category;

    public Dashboard(int tileColor, @NotNull ArrayList<ModuleBaseModel> dataset, @NotNull Context mContext, @NotNull ModuleClickListener clickListener, int textColor, @NotNull String category) {
        super();
        Intrinsics.checkNotNullParameter(dataset, "dataset");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(clickListener, "listner");
        Intrinsics.checkNotNullParameter(category, "category");
        this.tileColor = tileColor;
        modules = dataset;
        context = mContext;
        listener = clickListener;
        this.textColor = textColor;
        this.category = category;

    }

    /**
     * Target of the click lambda set in onBindViewHolder; forwards the bound module and this
     * adapter's category to the listener.
     */
    private static final void onModuleClick(Dashboard adapter, ModuleBaseModel moduleBaseModel, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(moduleBaseModel, "$moduleBaseModel");
        adapter.listener.onModuleSelected(moduleBaseModel, adapter.category);
    }

    public void onBindViewHolder(@NotNull Dashboard.ModuleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object moduleBaseModel = modules.get(position);
        Intrinsics.checkNotNullExpressionValue(moduleBaseModel, "dataset[position]");
        ModuleBaseModel moduleBaseModel2 = (ModuleBaseModel) moduleBaseModel;

        // Set on every bind because holders are recycled; all tiles in this adapter share the same
        // background.
        holder.itemView.setBackground(ContextCompat.getDrawable(context, this.tileColor));
        holder.title.setText(moduleBaseModel2.getName());
        // A new listener replaces the previous one on each bind, so a recycled view reports the
        // module currently bound to it.
        holder.itemView.setOnClickListener((view) -> {
            onModuleClick(this, moduleBaseModel2, view);
        });
        CharSequence icon = moduleBaseModel2.getIcon();
        // With a null or empty icon Picasso is not called, and the ImageView keeps whatever
        // drawable it already held.
        if (icon != null && icon.length() != 0) {
            Picasso.get().load(moduleBaseModel2.getIcon()).into(holder.getIcon());
        }
    }

    public int getItemCount() {
        return this.modules.size();
    }

    @NotNull
    public Dashboard.ModuleViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false: RecyclerView attaches the view itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.el_dashboard_century_tile, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ModuleViewHolder(view);
    }

    public interface ModuleClickListener {
        void onModuleSelected(ModuleBaseModel module, String category);
    }

    /**
     * Looks up the tile's child views once at creation so that binding does not repeat
     * findViewById.
     */
    public static final class ModuleViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ImageView icon;
        @NotNull
        private final TextView title;
        @NotNull
        private final TextView count;

        /**
         * Each lookup is null-checked, so a layout missing one of these ids fails here with an
         * exception instead of later during binding.
         */
        public ModuleViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.new_century_dash_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.new_century_dash_icon)");
            this.icon = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.new_s_dash_title);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.new_s_dash_title)");
            this.title = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.new_s_dash_count);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.new_s_dash_count)");
            this.count = (TextView) findViewById3;
        }

        @NotNull
        public final ImageView getIcon() {
            return this.icon;
        }

    }

}
