/*
 * Lists either scholarship news or competition news in a RecyclerView. Both kinds share one row
 * layout with image, title, description and last and exam dates. The constructor picks the source:
 * scholarships win when both are given, and onBindViewHolder and the click handler test the two in
 * the same order, so the row count and the data shown always come from the same list. Tapping a
 * row opens ScholarShipsDetailsActivity with that item as JSON. A Read More button toggles the
 * description between three lines and full length.
 */
package ui.scholarship;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.scholarships.ScholarShipsDetailsActivity;
import org.lannerel.mitra.revamp.parent.scholarships.model.CompetitionModel;
import org.lannerel.mitra.revamp.parent.scholarships.model.CompetitionNews;
import org.lannerel.mitra.revamp.parent.scholarships.model.ScholarshipNews;
import org.lannerel.mitra.revamp.parent.scholarships.model.ScholarshipsModel;

import app.api.UiUtils;
import app.util.SchoolUtils;

public class ScholarshipAdapter extends RecyclerView.Adapter<ScholarshipAdapter.ScholarshipViewHolder> {
    private Context context;
    private ScholarshipsModel scholarships;
    private CompetitionModel competition;
    /**
     * Fixed in the constructor, so later changes to the news lists are not reflected in the row
     * count.
     */
    private int itemCount;
    private String tag;

    public class ScholarshipViewHolder extends RecyclerView.ViewHolder {
        private ImageView backgroundView;
        private TextView titleView, examDateView, lastDateView, descView;
        private Button readMoreButton;

        /**
         * 0 means the description is collapsed to three lines and 1 means it is expanded;
         * readMoreButton toggles it.
         */
        private int clickState = 0;

        public ScholarshipViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundView = itemView.findViewById(R.id.scholarships_bg);
            titleView = itemView.findViewById(R.id.scholarships_title);
            examDateView = itemView.findViewById(R.id.scholarships_exam_date);
            lastDateView = itemView.findViewById(R.id.scholarships_last_date);
            descView = itemView.findViewById(R.id.scholarships_desc);
            readMoreButton = itemView.findViewById(R.id.more);
        }
    }

    public ScholarshipAdapter(Context context, ScholarshipsModel data, CompetitionModel data2, String tag) {
        this.context = context;
        scholarships = data;
        competition = data2;
        this.tag = tag;

        // Scholarships take priority over competition when both are non-null: for example, 4
        // scholarship items and 2 competition items give 4 rows. If both are null, itemCount keeps
        // the int default of 0 and no rows show.
        if (data != null)
            itemCount = data.getScholarshipNews().size();
        else if (data2 != null)
            itemCount = data2.getCompetitionNews().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ScholarshipViewHolder holder, int position) {
        // The same check order as the constructor keeps position within the list that itemCount
        // was taken from.
        if (scholarships != null) {
            ScholarshipNews news = scholarships.getScholarshipNews().get(position);

            if (news.getDocumentFileName() != null) {
                // Picasso scales the image to 200x200, shows the scholarship background while
                // loading, and falls back to it on error. Without a file name, the background is
                // set directly.
                Picasso.get().load(news.getDocumentFileName()).resize(200, 200).placeholder(R.drawable.scholarship_background).error(R.drawable.scholarship_background).into(holder.backgroundView);
            } else {
                holder.backgroundView.setImageResource(R.drawable.scholarship_background);
            }

            if (news.getTitle() != null) {
                if (!SchoolUtils.isBlank(news.getDocumentFileName())) {
                    Picasso.get().load(news.getDocumentFileName()).resize(200, 200).placeholder(R.drawable.topbanner).resize(300, 300).error(R.drawable.topbanner).into(holder.backgroundView);
                }
            }

            // Each text field is set only when not blank, so a blank field leaves the view's
            // inflated text.
            if (!SchoolUtils.isBlank(news.getTitle())) {
                holder.titleView.setText(news.getTitle());
            }

            if (!SchoolUtils.isBlank(news.getDescription())) {
                holder.descView.setText(news.getDescription());
            }

            if (!SchoolUtils.isBlank(news.getLastDate())) {
                // The quoted words in the pattern are printed literally, so the result is the
                // label followed by the abbreviated month, the day and the four-digit year.
                holder.lastDateView.setText(UiUtils.formatDate(news.getLastDate(), "'LAST DATE' MMM dd, yyyy"));
            }

            if (!SchoolUtils.isBlank(news.getExamDate())) {
                holder.examDateView.setText(UiUtils.formatDate(news.getExamDate(), "'EXAM DATE' MMM dd, yyyy"));
            }

            if (!SchoolUtils.isBlank(news.getDescription())) {
                // The button appears only for descriptions longer than 150 characters: 151
                // characters shows it, while exactly 150 does not.
                if (news.getDescription().length() > 150) {
                    holder.readMoreButton.setVisibility(View.VISIBLE);
                }
            }
        } else if (competition != null) {
            // The competition branch mirrors the scholarship one, with the competition drawable as
            // placeholder and fallback image.
            CompetitionNews news = competition.getCompetitionNews().get(position);

            if (news.getDocumentFileName() != null) {
                Picasso.get().load(news.getDocumentFileName()).resize(200, 200).placeholder(R.drawable.competition).error(R.drawable.competition).into(holder.backgroundView);
            } else {
                holder.backgroundView.setImageResource(R.drawable.competition);
            }

            if (news.getTitle() != null) {
                if (news.getDocumentFileName() != null) {
                    Picasso.get().load(news.getDocumentFileName()).resize(300, 300).into(holder.backgroundView);
                }
            }

            if (!SchoolUtils.isBlank(news.getTitle())) {
                holder.titleView.setText(news.getTitle());
            }

            if (!SchoolUtils.isBlank(news.getDescription())) {
                holder.descView.setText(news.getDescription());
            }

            if (!SchoolUtils.isBlank(news.getLastDate())) {
                holder.lastDateView.setText(UiUtils.formatDate(news.getLastDate(), "'LAST DATE' MMM dd, yyyy"));
            }

            if (!SchoolUtils.isBlank(news.getExamDate())) {
                holder.examDateView.setText(UiUtils.formatDate(news.getExamDate(), "'EXAM DATE' MMM dd, yyyy"));
            }

            if (!SchoolUtils.isBlank(news.getDescription())) {
                if (news.getDescription().length() > 150) {
                    holder.readMoreButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // The whole item is serialized with Gson and sent under the "scholarships" key for both
        // kinds; the "Tag" extra, "Scholarships" or "Competition", tells the details screen which
        // model to read the JSON as.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                String json;
                if (scholarships != null) {
                    json = gson.toJson(scholarships.getScholarshipNews().get(position));
                    v.getContext().startActivity(new Intent(v.getContext(), ScholarShipsDetailsActivity.class).putExtra("scholarships", json).putExtra("Tag", "Scholarships"));
                } else if (competition != null) {
                    json = gson.toJson(competition.getCompetitionNews().get(position));
                    v.getContext().startActivity(new Intent(v.getContext(), ScholarShipsDetailsActivity.class).putExtra("scholarships", json).putExtra("Tag", "Competition"));
                }
            }
        });

        // Toggling clickState switches between an unlimited line count labelled "Less" and three
        // lines labelled "Read More".
        holder.readMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.clickState == 0) {
                    holder.clickState = 1;
                    holder.readMoreButton.setText("Less");
                    holder.descView.setMaxLines(Integer.MAX_VALUE);
                } else if (holder.clickState == 1) {
                    holder.clickState = 0;
                    holder.readMoreButton.setText("Read More");
                    holder.descView.setMaxLines(3);
                }
            }
        });
    }

    @NonNull
    @Override
    public ScholarshipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scholarships_row, parent, false);
        return new ScholarshipViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returns the count fixed in the constructor.
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for a row of
        // the same position; clickState and Read More visibility therefore stay with their row.
        return position;
    }
}
