/*
 * Shows the details of one scholarship or competition event. onCreate inflates the layout through
 * data binding and looks up the views. It then reads two extras: "Tag" picks the branch, and
 * "scholarships" carries the event as a JSON string that Gson parses into either CardDetails or
 * CompetitionNews. Each non-null field is copied into its view, with dates formatted by
 * UiUtils.formatDate, and the apply button is shown only when a non-empty link exists. The parsed
 * object is kept in a field so the apply click handler can open RevampWebViewActivity with its
 * link and title.
 */
package org.lannerel.mitra.revamp.parent.scholarships;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.data.ELDashBannerResponse;
import org.lannerel.mitra.revamp.parent.scholarships.model.CompetitionNews;
import org.lannerel.mitra.revamp.parent.webview.RevampWebViewActivity;

import app.api.UiUtils;

import app.binding.ScholarshipDetailsBinding;

public class ScholarShipsDetailsActivity extends AppCompatActivity {

    /**
     * Only one of these two is filled per launch, chosen by the tag. The apply click handler reads
     * the one that matches.
     */
    private CompetitionNews competitionNews;
    private ELDashBannerResponse.Card.CardDetails cardDetails;

    //Views
    ScholarshipDetailsBinding binding;
    private ImageView backgroundImage;
    private TextView titleText;
    private TextView updatedOnText;
    private TextView lastDateText;
    private TextView examDateText;
    private TextView startDateLabelText;
    private TextView endDateLabelText;
    private TextView eligibilityText;
    private TextView applicationFeeText;
    private TextView descriptionText;
    private Button applyButton;

    /**
     * Sets a default header of "Event Details". onCreate replaces it with the event title when one
     * is present.
     */
    private void initViews() {
        binding.header.labelText.setText("Event Details");
        backgroundImage = findViewById(R.id.scholarshipsDetails_bg);
        titleText = findViewById(R.id.scholarshipsDetails_title);
        updatedOnText = findViewById(R.id.scholarshipsDetails_update_on);
        lastDateText = findViewById(R.id.scholarshipsDetails_lastDate);
        examDateText = findViewById(R.id.scholarshipsDetailsexam_date);
        startDateLabelText = findViewById(R.id.start_date_label);
        endDateLabelText = findViewById(R.id.end_date_label);
        eligibilityText = findViewById(R.id.ScholarshipsEligibility_text);
        applicationFeeText = findViewById(R.id.applicationFee);
        descriptionText = findViewById(R.id.scholashipsDetails_desc);
        applyButton = findViewById(R.id.apply);
    }

    private void setupBackButton() {
        // Tapping the header label acts as the back action.
        binding.header.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, sets it as the content view and returns the binding. initViews uses
        // binding.header, so this must come first.
        binding  = DataBindingUtil.setContentView(this,R.layout.activity_scholar_ships_details);
        initViews();
        setupBackButton();
        final Intent intent=getIntent();

        // Reused for all three formatted dates, so it only ever holds the most recent one.
        String updateString=null;

       String eventDetails =   intent.getStringExtra("scholarships");
       // Declared final so the anonymous apply listener below can capture it.
       final String tag =   intent.getStringExtra("Tag");
        Gson gson = new Gson();

        // Both spellings are matched case-insensitively here and in the click handler below.
        if(tag.equalsIgnoreCase("Scholarships") || tag.equalsIgnoreCase("ScholarShip")){
            // Gson.fromJson returns null for a null or empty string, and the null check below
            // covers that.
            cardDetails = gson.fromJson(eventDetails,ELDashBannerResponse.Card.CardDetails.class);

            if(cardDetails != null){
                if(cardDetails.getBannerImg()!=null){
                    Picasso.get()
                            .load(cardDetails.getBannerImg())
                            .placeholder(R.drawable.topbanner)
                            .error(R.drawable.topbanner)
                            .into(backgroundImage);
                }
                if(cardDetails.getTitle()!=null){
                    titleText.setText(cardDetails.getTitle());
                    binding.header.labelText.setText(cardDetails.getTitle());
                }
                // The exam-date label goes into the end-date label view, and the last-date label
                // into the start-date label view.
                if(cardDetails.getExamDateLabel()!=null){
                    endDateLabelText.setText(cardDetails.getExamDateLabel());
                }
                if(cardDetails.getLastDateLabel()!=null){
                    startDateLabelText.setText(cardDetails.getLastDateLabel());
                }
                if(cardDetails.getCreatedAt()!=null){
                    // In date-pattern syntax the quoted part is literal text, so the result reads
                    // "Updated on" followed by the day, the short month name and the year.
                    updateString= UiUtils.formatDate(cardDetails.getCreatedAt(), "'Updated on' dd MMM, yyyy");
                    updatedOnText.setText(updateString);
                }
                if(cardDetails.getLastDate()!=null){
                    // EEEE gives the full weekday name and MMM the short month name.
                    updateString= UiUtils.formatDate(cardDetails.getLastDate(), "EEEE MMM dd, yyyy");
                    lastDateText.setText(updateString);
                }
                if(cardDetails.getExamDate()!=null){
                    updateString= UiUtils.formatDate(cardDetails.getExamDate(), "EEEE MMM dd, yyyy");
                    examDateText.setText(updateString);
                }
                if(cardDetails.getEligibility()!=null){
                    eligibilityText.setText(cardDetails.getEligibility());
                }
                if(cardDetails.getApplicationFee()!=null){
                    applicationFeeText.setText(cardDetails.getApplicationFee());
                }
                if(cardDetails.getDescription()!=null){
                    descriptionText.setText(cardDetails.getDescription());
                }

                // Without a non-empty link the button keeps the visibility the layout gives it.
                if(cardDetails.getLink()!=null && !cardDetails.getLink().isEmpty()){
                    applyButton.setVisibility(View.VISIBLE);
                }

            }
        }
        else if(tag.equalsIgnoreCase("Competition")){
            // Mirrors the scholarship branch, using CompetitionNews's own getter names. The same
            // label-to-view pairing and the same date patterns apply.
            competitionNews= gson.fromJson(eventDetails,CompetitionNews.class);
            if(competitionNews!= null){

                if(competitionNews.getBanner_img()!=null){
                    Picasso.get()
                            .load(competitionNews.getBanner_img())
                            .placeholder(R.drawable.topbanner)
                            .error(R.drawable.topbanner)
                            .into(backgroundImage);
                }
                if(competitionNews.getTitle()!=null){
                    titleText.setText(competitionNews.getTitle());
                    binding.header.labelText.setText(competitionNews.getTitle());

                }
                if(competitionNews.getExam_date_label()!=null){
                    endDateLabelText.setText(competitionNews.getExam_date_label());
                }
                if(competitionNews.getLast_date_label()!=null){
                    startDateLabelText.setText(competitionNews.getLast_date_label());
                }
                if(competitionNews.getCreatedAt()!=null){
                    updateString= UiUtils.formatDate(competitionNews.getCreatedAt(), "'Updated on' dd MMM, yyyy");
                    updatedOnText.setText(updateString);
                }
                if(competitionNews.getLastDate()!=null){
                    updateString= UiUtils.formatDate(competitionNews.getLastDate(), "EEEE MMM dd, yyyy");
                    lastDateText.setText(updateString);
                }
                if(competitionNews.getExamDate()!=null){
                    updateString= UiUtils.formatDate(competitionNews.getExamDate(), "EEEE MMM dd, yyyy");
                    examDateText.setText(updateString);
                }
                if(competitionNews.getEligibility()!=null){
                    eligibilityText.setText(competitionNews.getEligibility());
                }
                if(competitionNews.getApplicationFee()!=null){
                    applicationFeeText.setText(competitionNews.getApplicationFee());
                }
                if(competitionNews.getDescription()!=null){
                    descriptionText.setText(competitionNews.getDescription());
                }

                // Same rule as for scholarships: a non-empty link is the only thing that makes
                // apply visible.
                if(competitionNews.getLink()!=null && !competitionNews.getLink().isEmpty()){
                    applyButton.setVisibility(View.VISIBLE);
                }



            }
        }

        // The listener is attached in every case. The click handler checks the tag again to decide
        // which parsed object supplies the link.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Case-insensitive match on either scholarship spelling, as above.
                if(tag.equalsIgnoreCase("Scholarships") || tag.equalsIgnoreCase("ScholarShip")){

                    // The button is only made visible inside the branch where cardDetails parsed
                    // as non-null, which is what lets this line read it.
                    String link=cardDetails.getLink();
                    String title = cardDetails.getTitle();
                    // Passes the link and title to the web view screen as the "link" and
                    // "documentName" extras.
                    startActivity(new Intent(ScholarShipsDetailsActivity.this, RevampWebViewActivity.class).putExtra("link",link).putExtra("documentName",title));

                }
                else if(tag.equals("Competition")){
                    String link=competitionNews.getLink();
                    // Same hand-off as above, using the competition's link and title.
                    startActivity(new Intent(ScholarShipsDetailsActivity.this, RevampWebViewActivity.class).putExtra("link",link).putExtra("documentName",competitionNews.getTitle()));
                }
            }
        });

    }
}
