/*
 * Renders the tiles of one category: each tile shows the module name, an optional count badge and
 * an icon. Background drawable and count text colour are fixed per adapter and come from the
 * owning category's colour set. The icon comes from a drawable named after the module, then from
 * Picasso when the model has an icon string. A tap hands the tile's model to the
 * ModuleSelectListener.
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
import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel;

import app.util.SchoolUtils;

public final class ModuleTileAdapter extends RecyclerView.Adapter<ModuleTileAdapter.TileViewHolder> {
    /**
     * Used exactly as passed; CategoryAdapter hands in a list already filtered to visible modules.
     */
    private final ArrayList<ModuleBaseModel> models;
    private final Context context;
    private final ModuleSelectListener listener;
    /**
     * A drawable resource id given to ContextCompat.getDrawable, while textColor is a colour
     * resource id given to ContextCompat.getColor.
     */
    private final int backgroundColor;
    private final int textColor;

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.el_dashboard_cardview_tile, parent, false);
        return new TileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TileViewHolder holder, final int position) {
        ModuleBaseModel moduleBaseModel = this.models.get(position);
        holder.itemView.setBackground(ContextCompat.getDrawable(this.context, this.backgroundColor));
        // Only a positive count shows the badge; for example 3 is formatted and shown, while 0 or
        // a negative value hides the view.
        if (moduleBaseModel.getCount() > 0.0f) {
            holder.getCountView().setText(SchoolUtils.formatCount(moduleBaseModel.getCount()));
            holder.getCountView().setVisibility(View.VISIBLE);
            holder.getCountView().setTextColor(ContextCompat.getColor(this.context, this.textColor));
        } else {
            holder.getCountView().setVisibility(View.GONE);
        }
        // A blank name leaves the title and icon from the tile last bound to this holder.
        if (!SchoolUtils.isBlank(moduleBaseModel.getName())) {
            holder.getTitleView().setText(moduleBaseModel.getName());
            try {
                String category = SchoolUtils.toDrawableName(moduleBaseModel.getName());
                // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
                // throws, which the catch below absorbs.
                int resId = this.context.getResources().getIdentifier(category, "drawable", this.context.getPackageName());
                holder.getIconView().setImageDrawable(this.context.getResources().getDrawable(resId));
            } catch (Exception e) {
                // No matching drawable; the current icon stays
            }
        }
        // Cancelling any pending load on this recycled ImageView stops an image requested for an
        // earlier tile from arriving after the rebind.
        Picasso.get().cancelRequest(holder.getIconView());
        CharSequence icon = moduleBaseModel.getIcon();
        // The ternary is 0 only for a non-empty icon string, so only then does Picasso replace the
        // name-based icon, showing the alert drawable while loading or on error.
        if ((icon == null || icon.length() == 0 ? 1 : 0) == 0) {
            Picasso.get().load(moduleBaseModel.getIcon()).error(R.drawable.el_dash_alert_ic).placeholder(R.drawable.el_dash_alert_ic).into(holder.getIconView());
        }
        // The lambda captures this bind's model, so a tap reports the module shown at that time.
        holder.itemView.setOnClickListener(v -> notifyModuleClicked(this, moduleBaseModel, v));
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    /**
     * Dereferences the listener with no null check, so a non-null listener is required.
     */
    private static final void notifyModuleClicked(ModuleTileAdapter adapter, ModuleBaseModel moduleBaseModel, View view) {
        adapter.listener.onModuleSelected(moduleBaseModel);
    }

    public ModuleTileAdapter(int backgroundColor, ArrayList<ModuleBaseModel> dataset, Context mContext, ModuleSelectListener listener, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.models = dataset;
        this.context = mContext;
        this.listener = listener;
        this.textColor = textColor;
    }

    /**
     * Caches the icon, title and count views of el_dashboard_cardview_tile, found once per
     * inflated tile.
     */
    public static final class TileViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView titleView;
        private final TextView countView;

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getCountView() {
            return this.countView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public TileViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.new_s_dash_icon);
            this.iconView = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.new_s_dash_title);
            this.titleView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.new_s_dash_count);
            this.countView = (TextView) findViewById3;
        }
    }

    /**
     * Callback that receives the module of the tapped tile.
     */
    public interface ModuleSelectListener {
        void onModuleSelected(ModuleBaseModel moduleBaseModel);
    }
}
