/*
 * Shows a list of visitor records as RecyclerView rows and lets the list be narrowed by a search.
 * The filter runs GuestSearcher over the full list, stores the query text, and swaps the displayed
 * list. Each later bind then marks the query inside the name and phone fields. Each row formats
 * the entry and exit timestamps, loads the guest photo with Picasso, and shows a checkout button
 * only for visits with no exit time. Clicks and recycling are passed out through two listener
 * interfaces.
 */
package visitor.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.api.UiUtils;
import app.util.SchoolUtils;
import app.search.GuestSearcher;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.visitorentry.ZoomActivity;
import org.lannerel.mitra.revamp.visitorentry.models.ConfirmOtpResponse;

public class VisitorHistoryAdapter extends RecyclerView.Adapter<VisitorHistoryAdapter.ViewHolder> implements Filterable {

    /**
     * Receives the visit id when a row's checkout button is tapped; when null, taps do nothing.
     */
    private VisitSelectListener visitListener;
    private RecycleListener recycleListener;
    /**
     * Last text passed to the filter, kept so onBindViewHolder can highlight it; empty means no
     * highlighting.
     */
    private String query = "";
    private Context context;
    /**
     * The list currently shown; the filter's publishResults replaces it with each result.
     */
    private List<ConfirmOtpResponse.GuestInfo> guests;
    /**
     * Source list that filtering searches and falls back to on error; the shorter constructor
     * leaves it unset.
     */
    private List<ConfirmOtpResponse.GuestInfo> allGuests;
    /**
     * Allows the checkout button at all; a row still shows it only while its exit time is blank.
     */
    private boolean showCheckout;


    public VisitorHistoryAdapter(Context context, List<ConfirmOtpResponse.GuestInfo> guests,
                                 List<ConfirmOtpResponse.GuestInfo> allGuests,
                                 boolean showCheckout){
        this.context = context;
        this.guests = guests;
        this.allGuests = allGuests;
        this.showCheckout = showCheckout;
    }

    public VisitorHistoryAdapter(Context context, List<ConfirmOtpResponse.GuestInfo> guests,
                                  boolean showCheckout){
        this.context = context;
        this.guests = guests;
        this.showCheckout = showCheckout;
    }


    @NonNull
    @Override
    public VisitorHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.visitor_history_item,parent,false);
        return new VisitorHistoryAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull VisitorHistoryAdapter.ViewHolder holder, int position) {

        // Every text field below falls back to "N/A" when its value is blank.
        final ConfirmOtpResponse.GuestInfo info = guests.get(position);
        if(!SchoolUtils.isBlank(info.getName())) {
            // Highlighting only applies when the query is non-empty after emptyIfBlank and has at
            // least one character.
            if(!UiUtils.emptyIfBlank(query).equalsIgnoreCase("") && query.length()>0){
                // String.replace is literal and case-sensitive, so "Kumar" turns "Ravi Kumar" into
                // "Ravi <font color='#FFBF00'>Kumar</font>", but "kumar" leaves it unmarked.
                String text = info.getName().replace(query,"<font color='#FFBF00'>"+query+"</font>");
                holder.nameView.setText(Html.fromHtml(text));
            }
            else
                holder.nameView.setText(info.getName());
        }else
            holder.nameView.setText("N/A");

        if(!SchoolUtils.isBlank(info.getMobile_no())) {
            if(!UiUtils.emptyIfBlank(query).equalsIgnoreCase("") && query.length()>0){
                String text = info.getMobile_no().replace(query,"<font color='#FFBF00'>"+query+"</font>");
                holder.phoneView.setText(Html.fromHtml(text));
            }else
                holder.phoneView.setText(info.getMobile_no());
        }else
            holder.phoneView.setText("N/A");

        if(!SchoolUtils.isBlank(info.getPurpose()))
            holder.purposeView.setText(info.getPurpose());
        else
            holder.purposeView.setText("N/A");
        if(!SchoolUtils.isBlank(info.getAddress()))
            holder.addressView.setText(info.getAddress());
        else
            holder.addressView.setText("N/A");
        if(!SchoolUtils.isBlank(info.getMeeting_with()))
            holder.meetingView.setText(info.getMeeting_with());
        else
            holder.meetingView.setText("N/A");
        if(!SchoolUtils.isBlank(info.getVisitor_count()))
            holder.countView.setText(info.getVisitor_count());
        else
            holder.countView.setText("N/A");

        if(!SchoolUtils.isBlank(info.getVisited_at())) {
            // Parses the stored value as UTC with a numeric zone offset, then prints it as day,
            // short month, year and 12-hour time in the device's default zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat webFormatter = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            Date value;
            try {
                value = formatter.parse(info.getVisited_at());
            } catch (ParseException e) {
                // An unparseable timestamp shows the current time instead of "N/A".
                value = new Date();
                e.printStackTrace();
            }
            String date = webFormatter.format(value);
            holder.visitedAtView.setText(date);
        }else
            holder.visitedAtView.setText("N/A");

        if(!SchoolUtils.isBlank(info.getExit_at())) {
            // Same parsing and fallback as the visit time, applied to the exit time.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat webFormatter = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            Date value;
            try {
                value = formatter.parse(info.getExit_at());
            } catch (ParseException e) {
                value = new Date();
                e.printStackTrace();
            }
            String exitAt = webFormatter.format(value);
            holder.exitAtView.setText(exitAt);
        } else
            holder.exitAtView.setText("N/A");

        if(!SchoolUtils.isBlank(info.getGuest_photo())) {
            // Loads the photo at 300 by 300 pixels and shows the default drawable while loading
            // and on failure.
            Picasso.get()
                    .load(info.getGuest_photo())
                    .resize( 300, 300) // resizes the image to these dimensions (in pixel)
                    .placeholder(R.drawable.vs_father_ic)
                    .error(R.drawable.vs_father_ic)
                    .into(holder.photoView);
        }else {
            // Without a photo URL the default drawable is set directly, so a reused holder does
            // not keep an earlier guest's image.
            holder.photoView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.vs_father_ic));
        }

        holder.photoView.setOnClickListener(view->{
            openPhoto(info, holder, view);
        });

        // Visibility is set in both branches because holders are reused, and a stale VISIBLE would
        // otherwise carry over.
        if(showCheckout && SchoolUtils.isBlank(info.getExit_at())){
            holder.checkoutView.setVisibility(View.VISIBLE);
            holder.checkoutView.setOnClickListener(view->{
                onCheckoutClicked(info, view);
            });
        }else {
            holder.checkoutView.setVisibility(View.GONE);
        }

    }

    /**
     * Opens ZoomActivity with the photo URL under the "Image" extra. Only profileAvatarView is
     * shared as "image" for the transition.
     */
    private void openPhoto(ConfirmOtpResponse.GuestInfo info, ViewHolder holder, View view) {
       Intent intent = new Intent(context, ZoomActivity.class);
       intent.putExtra("Image",info.getGuest_photo());
       // The cast requires the adapter's context to be an Activity, or opening a photo throws
       // ClassCastException.
       ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, holder.profileAvatarView,"image");
        context.startActivity(intent, options.toBundle());
    }

    @Override
    public void onViewRecycled(@NonNull VisitorHistoryAdapter.ViewHolder holder){
        super.onViewRecycled(holder);
        // Tells the listener a row was recycled, always passing false.
        if(recycleListener !=null) recycleListener.onRecycled(false);
    }

    public void setVisitSelectListener(VisitSelectListener listener){
        this.visitListener = listener;
    }

    public void setRecycleListener(RecycleListener listener){
        this.recycleListener = listener;
    }

    @Override
    public int getItemCount() {
        return guests.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever filtering changes the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is reported as its own view type, so a recycled holder is only rebound to
        // the same position.
        return position;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on every call, and all of them write into the same query and
        // guests fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // Stores the query before searching, so rows bound after publishResults highlight
                // this text.
                query = charSequence.toString();
                try{
                    results.values = new GuestSearcher<ConfirmOtpResponse.GuestInfo>().search(allGuests, query);
                }catch (Exception error){
                    Log.e("SearchException>>>>", error.getMessage());
                    // On any search exception the full list is shown unfiltered.
                    results.values = allGuests;
                }
                return results;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // The cast requires the search result, or allGuests on fallback, to be an
                // ArrayList at runtime.
                guests = (ArrayList<ConfirmOtpResponse.GuestInfo>) results.values;
                // Rebinds every row, which also reapplies highlighting for the new query.
                notifyDataSetChanged();
            }
        };
    }

    private void onCheckoutClicked(ConfirmOtpResponse.GuestInfo info, View view) {
        if(visitListener != null)
            visitListener.onVisitSelected(info.getVisit_id());
    }


    /**
     * Holds the row's views, looked up once per inflated layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView nameView, addressView,exitAtView, purposeView, meetingView, visitedAtView,
                phoneView, countView,checkoutView;
        /**
         * photoView shows the image, while profileAvatarView is only used as the shared element
         * when zooming.
         */
        CircleImageView photoView, profileAvatarView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.visitor_history_item_name_value);
            phoneView = itemView.findViewById(R.id.visitor_history_item_phone_value);
            addressView = itemView.findViewById(R.id.visitor_history_item_address_value);
            purposeView = itemView.findViewById(R.id.visitor_history_item_purpose_value);
            meetingView = itemView.findViewById(R.id.visitor_history_item_meeting_value);
            visitedAtView = itemView.findViewById(R.id.visitor_history_item_date_value);
            photoView = itemView.findViewById(R.id.visitor_history_item_image);
            profileAvatarView = itemView.findViewById(R.id.copy_profileAvtar);
            countView = itemView.findViewById(R.id.visitor_history_item_count_value);
            checkoutView = itemView.findViewById(R.id.checkout);
            exitAtView = itemView.findViewById(R.id.exit_at);
        }
    }

    /**
     * Implemented by the screen that checks a visitor out; it receives the tapped row's visit id.
     */
    public interface VisitSelectListener{
        void onVisitSelected(String visitId);
    }

    /**
     * Called from onViewRecycled; the flag passed is always false.
     */
    public interface RecycleListener{
        void onRecycled(boolean autoFocus);
    }

}
