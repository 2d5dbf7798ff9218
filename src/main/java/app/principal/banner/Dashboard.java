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

import md.i_2;
import org.jetbrains.annotations.NotNull;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel;

/**
 * Tile grid for one category's modules; a tile click reports the module together with its category
 * name.
 */
public final class Dashboard extends RecyclerView.Adapter<Dashboard.ModuleViewHolder> {

    private final ArrayList<ModuleBaseModel> modules;
    private final Context context;
    private final ModuleClickListener listener;
    private final int tileColor;
    private final int textColor;
    private final String category;

    public Dashboard(int tileColor, @NotNull ArrayList<ModuleBaseModel> dataset, @NotNull Context mContext, @NotNull ModuleClickListener listner, int textColor, @NotNull String category) {
        super();
        i_2.f(dataset, "dataset");
        i_2.f(mContext, "mContext");
        i_2.f(listner, "listner");
        i_2.f(category, "category");
        this.tileColor = tileColor;
        modules = dataset;
        context = mContext;
        listener = listner;
        this.textColor = textColor;
        this.category = category;

    }

    /**
     * The category travels with the module, so one listener can serve every category grid.
     */
    private static final void onModuleClick(Dashboard adapter, ModuleBaseModel moduleBaseModel, View view) {
        i_2.f(adapter, "this$0");
        i_2.f(moduleBaseModel, "$moduleBaseModel");
        adapter.listener.onModuleSelected(moduleBaseModel, adapter.category);
    }

    public void t(@NotNull Dashboard.ModuleViewHolder holder, int position) {
        i_2.f(holder, "holder");
        Object moduleBaseModel = modules.get(position);
        i_2.e(moduleBaseModel, "dataset[position]");
        ModuleBaseModel moduleBaseModel2 = (ModuleBaseModel) moduleBaseModel;

        holder.a.setBackground(ContextCompat.d(context, this.tileColor));
        // The listener is set again on every bind, so a recycled tile reports the module it
        // currently shows.
        holder.a.setOnClickListener((view) -> {
            onModuleClick(this, moduleBaseModel2, view);
        });
        CharSequence icon = moduleBaseModel2.getIcon();
        // No image request is made for a null or empty icon.
        if (icon != null && icon.length() != 0) {
            Picasso.h().m(moduleBaseModel2.getIcon()).f(holder.getIcon());
        }
    }

    /**
     * The count is that of the list given by the caller, which DashboardAdapter has already
     * filtered to visible modules.
     */
    public int g() {
        return this.modules.size();
    }

    @NotNull
    public Dashboard.ModuleViewHolder v(@NotNull ViewGroup parent, int viewType) {
        i_2.f(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the tile itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.el_dashboard_century_tile, parent, false);
        i_2.e(view, "view");
        return new ModuleViewHolder(view);
    }

    /**
     * Receives the tapped module and the name of the category it was listed under.
     */
    public interface ModuleClickListener {
        void onModuleSelected(ModuleBaseModel module, String category);
    }

    public static final class ModuleViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ImageView icon;
        @NotNull
        private final TextView title;
        @NotNull
        private final TextView count;

        /**
         * The tile layout must contain these three ids, and the casts assume the widget types used
         * here.
         */
        public ModuleViewHolder(@NotNull View itemView) {
            super(itemView);
            i_2.f(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.new_century_dash_icon);
            i_2.e(findViewById, "itemView.findViewById(R.id.new_century_dash_icon)");
            this.icon = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.new_s_dash_title);
            i_2.e(findViewById2, "itemView.findViewById(R.id.new_s_dash_title)");
            this.title = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.new_s_dash_count);
            i_2.e(findViewById3, "itemView.findViewById(R.id.new_s_dash_count)");
            this.count = (TextView) findViewById3;
        }

        @NotNull
        public final ImageView getIcon() {
            return this.icon;
        }

    }

}
