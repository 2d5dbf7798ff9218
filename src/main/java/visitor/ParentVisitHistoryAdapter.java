/*
 * Shows visit records in a RecyclerView. Each row binds the parent and guest photos, the entry and
 * exit text, and a nested list of children, and it also supports text filtering. setVisits stores
 * one list as both the shown list and the full list. The Filter scans the full list for visits
 * whose parent name, parent mobile number, guest name or child name contains the query, ignoring
 * case, then swaps the matches in. The query is kept in filterText and handed to each nested child
 * adapter at bind time. Tapping a row reports the visit's id, and attaching a row reports false to
 * the state listener.
 */
package visitor;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.visitorentry.ZoomActivity;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.ParentVisitHistory;

import app.binding.ChildCardBinding;
import app.binding.ParentVisitBinding;
import app.api.UiUtils;
import app.util.SchoolUtils;

public class ParentVisitHistoryAdapter extends RecyclerView.Adapter<ParentVisitHistoryAdapter.ParentViewHolder>
        implements Filterable {

    public interface VisitSelectedListener {
        void onVisitSelected(String visitId);
    }

    public interface StateChangeListener {
        void onStateChanged(boolean isReversed);
    }

    /**
     * The list currently on screen; it is either the same object as allVisits or a filtered subset
     * of it.
     */
    private List<ParentVisitHistory.VisitList> visits = new ArrayList<>();
    /**
     * The full list from setVisits; every filter pass reads from this list, never from visits.
     */
    private List<ParentVisitHistory.VisitList> allVisits = new ArrayList<>();
    private int selectedIndex = 0;
    private VisitSelectedListener _visitListener;
    private StateChangeListener _stateListener;
    /**
     * Last query seen by performFiltering, starting empty; rows bound after a filter pass give
     * this value to their child adapter.
     */
    private String filterText = "";

    @Override
    public ParentViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ParentVisitBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.child_escort_parent_visit_row,
                parent,
                false);
        return new ParentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ParentViewHolder holder, final int
            position) {

        holder.visit = visits.get(position);
        // Any visitor value other than "parent" (case-insensitive) sets isChecked: "Guest" gives
        // true, while "PARENT" gives false.
        holder.binding.setIsChecked(holder.visit.getVistedBy().equalsIgnoreCase("parent") ? false : true);
        // The parent photo is loaded only when a parent exists and its photo string is not blank.
        if(holder.visit.getParent() != null && !SchoolUtils.isBlank(
                holder.visit.getParent().getPhoto()
        )) {
            // A target height of 0 makes Picasso keep the aspect ratio at 300 px wide. The
            // placeholder shows while the image loads, and the error drawable shows if loading
            // fails.
            Picasso.get()
                    .load(holder.visit.getParent().getPhoto())
                    .resize(300, 0)
                    .error(R.drawable.vs_father_ic)
                    .placeholder(R.drawable.vs_father_ic)
                    .into(holder.binding.parentPhoto);
            holder.binding.parentPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens ZoomActivity with the photo string in the "Image" extra and a
                    // shared-element transition named "image". The cast requires the view's
                    // context to be an Activity.
                    Intent intent = new Intent(view.getContext(), ZoomActivity.class);
                    intent.putExtra("Image", holder.visit.getParent().getPhoto());
                    CircleImageView imageWithBorder = holder.binding.photo;
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) view.getContext(), imageWithBorder, "image");
                    view.getContext().startActivity(intent, options.toBundle());
                }
            });
        }



        // The guest photo uses the same load-and-zoom path as the parent photo, but with the
        // student drawable as its fallback.
        if(holder.visit.getGuest() != null && !SchoolUtils.isBlank(
                holder.visit.getGuest().getGuestPhoto()
        )) {
            Picasso.get()
                    .load(holder.visit.getGuest().getGuestPhoto())
                    .resize(300, 0)
                    .error(R.drawable.vs_student_circle_ic)
                    .placeholder(R.drawable.vs_student_circle_ic)
                    .into(holder.binding.guestPhoto);
            holder.binding.guestPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), ZoomActivity.class);
                    intent.putExtra("Image", holder.visit.getGuest().getGuestPhoto());
                    CircleImageView imageWithBorder = holder.binding.photo;
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) view.getContext(), imageWithBorder, "image");
                    view.getContext().startActivity(intent, options.toBundle());
                }
            });
        } else {
            // A recycled row may still hold a previous visit's guest image and click handler, so
            // both are reset when this visit has no guest photo.
            holder.binding.guestPhoto.setImageResource(R.drawable.vs_student_circle_ic);
            holder.binding.guestPhoto.setOnClickListener(null);
        }
        holder.binding.setParent(holder.visit.getParent());
        // Each bind builds a fresh ChildAdapter for this visit's children. A GridLayoutManager
        // with span count 1 stacks the children in a single column.
        if(holder.visit.getChildList() != null){
            ParentVisitHistoryAdapter.ChildAdapter childAdapter = new ParentVisitHistoryAdapter.ChildAdapter();
            childAdapter.setChildren(holder.visit.getChildList());
            childAdapter.setFilterText(filterText);
            holder.binding.childList.setHasFixedSize(true);
            holder.binding.childList.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 1));
            holder.binding.childList.setAdapter(childAdapter);
            childAdapter.notifyDataSetChanged();
        }

        holder.binding.setGuest(holder.visit.getGuest());
        // The name binding receives the entry time and the purpose binding receives the exit time,
        // each passed through UiUtils.emptyIfBlankAlt.
        holder.binding.setName(UiUtils.emptyIfBlankAlt(holder.visit.getEnterAt()));
        holder.binding.setPurpose(UiUtils.emptyIfBlankAlt(holder.visit.getExitAt()));


        // isGuest is true whenever the exit time is non-empty: "" gives false, and any other
        // string gives true. getExitAt must be non-null here.
        boolean switch1 = holder.visit.getExitAt().equalsIgnoreCase("") ? false : true;
        holder.binding.setIsGuest(switch1);
    }

    @Override
    public void onViewAttachedToWindow(ParentViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if(_stateListener != null) {
            _stateListener.onStateChanged(false);
        }
    }

    public void setVisitListener(VisitSelectedListener listener) {
        _visitListener = listener;
    }

    public void setStateListener(StateChangeListener listener) {
        _stateListener = listener;
    }


    /**
     * Both fields point to the same list, so the full list is shown again and any earlier filter
     * result is dropped. filterText keeps its last value.
     */
    public void setVisits(List<ParentVisitHistory.VisitList> visits) {
        this.visits = visits;
        allVisits = visits;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.visits.size();
    }

    @Override
    public android.widget.Filter getFilter() {
        // A new Filter is returned on each call. Android's Filter runs performFiltering on a
        // worker thread and publishResults on the UI thread.
        return new android.widget.Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint must be non-null because toString is called on it. The stored
                // text is later used when child rows are bound.
                filterText = constraint.toString();

                FilterResults results = new FilterResults();
                List<ParentVisitHistory.VisitList> filtered;
                //If there's nothing to filter on, return the original data for your list
                if (filterText.isEmpty()) {
                    filtered = allVisits;
                } else {
                    List<ParentVisitHistory.VisitList> filteredNames = new ArrayList<>();

                    // Null visits are skipped. A visit is added if its parent name, parent mobile
                    // number or guest name contains the query. For example, "ra" matches a parent
                    // named "Ravi".
                    for (ParentVisitHistory.VisitList visit : allVisits) {
                        if (visit == null) continue;

                        if ((visit.getParent() != null &&
                                visit.getParent().getName() != null &&
                                visit.getParent().getName().toLowerCase().contains(filterText.toLowerCase())) ||
                                (visit.getParent() != null &&
                                visit.getParent().getMobileNo() != null &&
                                visit.getParent().getMobileNo().toLowerCase().contains(filterText.toLowerCase())) ||
                                (visit.getGuest() != null &&
                                        visit.getGuest().getName() != null &&
                                        visit.getGuest().getName().toLowerCase().contains(filterText.toLowerCase()))){
                            filteredNames.add(visit);
                        }else if (visit.getChildList() != null){
                            if(visit.getChildList().size() > 0){
                                for(ParentVisitHistory.Child child: visit.getChildList()){
                                    if(child != null){
                                        if(child.getName() != null){
                                            if (child.getName() != null && child.getName().toLowerCase()
                                                    .contains(filterText.toLowerCase())) {
                                                filteredNames.add(visit);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    filtered = filteredNames;

                }
                // publishResults reads the count to decide whether the filtered list is used.
                results.count = filtered.size();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                //Now we have to inform the adapter about the new list filtered
                if (results.values != null && results.count > 0)
                    visits = (ArrayList<ParentVisitHistory.VisitList>) results.values;
                else
                    visits = allVisits;

                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int i) {
        // Item ids are the positions, so an item's id changes when filtering shifts it.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each position its own type, so a holder
        // created for one position is reused only for that same position.
        return position;
    }

    /**
     * Holds the row binding and the visit last bound to it. The click listener is set once here
     * and reads visit at click time, so it reports the id of the currently bound visit.
     */
    public class ParentViewHolder extends RecyclerView.ViewHolder {
        private ParentVisitBinding binding;
        private ParentVisitHistory.VisitList visit = null;

        public ParentViewHolder(final ParentVisitBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (_visitListener != null) {
                        _visitListener.onVisitSelected(visit.getId());
                    }
                }
            });
        }
    }

    /**
     * Inner adapter for one visit's children. setChildren must be called before the RecyclerView
     * asks for the item count, because children starts null.
     */
    public class ChildAdapter extends RecyclerView.Adapter<ParentVisitHistoryAdapter.ChildAdapter.ChildViewHolder> {

        private List<ParentVisitHistory.Child> children;
        private String filterText = "";

        class ChildViewHolder extends RecyclerView.ViewHolder {
            private ChildCardBinding binding;

            ChildViewHolder(final ChildCardBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public ParentVisitHistoryAdapter.ChildAdapter.ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // As with parent rows, attachToRoot is false because RecyclerView attaches the child
            // row itself.
            ChildCardBinding binding_ = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.parent_history_child_detail_row,
                    parent,
                    false);
            return new ParentVisitHistoryAdapter.ChildAdapter.ChildViewHolder(binding_);
        }

        @Override
        public void onBindViewHolder(final ParentVisitHistoryAdapter.ChildAdapter.ChildViewHolder holder, final int position) {
            final ParentVisitHistory.Child child = children.get(position);
            // A null child leaves the row unbound, and the row keeps whatever the recycled view
            // already showed.
            if (child != null) {
                // The photo is loaded only when UiUtils.emptyIfBlank returns a non-empty string.
                // It is resized to a fixed 300 by 300 square, with the avatar drawable as the
                // placeholder and error image.
                if (!UiUtils.emptyIfBlank(child.getPhoto()).equalsIgnoreCase("")) {
                    Picasso.get()
                            .load(children.get(position).getPhoto())
                            .resize(300, 300)
                            .error(R.drawable.profileavtar)
                            .placeholder(R.drawable.profileavtar)
                            .into(holder.binding.photo);
                    holder.binding.photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(view.getContext(), ZoomActivity.class);
                            intent.putExtra("Image", child.getPhoto());
                            // The zoom transition starts from the binding's transitionImage view,
                            // not from the tapped photo view.
                            CircleImageView imageWithBorder = holder.binding.transitionImage;
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) view.getContext(), imageWithBorder, "image");
                            view.getContext().startActivity(intent, options.toBundle());
                        }
                    });
                }
                // Binds the child's remaining fields through data binding, whether or not a photo
                // was loaded.
                holder.binding.setChild(children.get(position));
            }
        }

        void setChildren(List<ParentVisitHistory.Child> children) {
            this.children = children;
        }

        void setFilterText(String _text) {
            this.filterText = _text;
        }

        @Override
        public int getItemCount() {
            // Counts null entries too, and each null entry becomes an unbound row.
            return children.size();
        }


    }
}
