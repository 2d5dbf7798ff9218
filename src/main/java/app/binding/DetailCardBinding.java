/*
 * Abstract data-binding holder for a detail card that has no bindable variables. The constructor
 * receives twenty-one views and stores each in a public final field, and nothing in this class
 * sets their content. The views form a header section, an exam RecyclerView, a details section,
 * and two RelativeLayouts named as syllabus and blueprint buttons. Text, visibility, adapters and
 * click handling therefore all have to be applied to these fields from outside this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final LinearLayout planningHeader;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final LinearLayout thirdLinearLayout;
    @NonNull
    public final RelativeLayout firstRelativeLayout;
    @NonNull
    public final TextView fifthTextView;
    @NonNull
    public final TextView sixthTextView;
    /**
     * No adapter is set here, and a RecyclerView shows nothing until one is attached.
     */
    @NonNull
    public final RecyclerView examList;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final LinearLayout planningDetails;
    @NonNull
    public final ImageView thirdImageView;
    /**
     * A RelativeLayout used as a button. This class attaches no click listener, so one has to be
     * set on the field from outside. The same holds for blueprintButton.
     */
    @NonNull
    public final RelativeLayout syllabusButton;
    @NonNull
    public final TextView seventhTextView;
    @NonNull
    public final TextView eighthTextView;
    @NonNull
    public final ImageView fourthImageView;
    @NonNull
    public final RelativeLayout blueprintButton;
    @NonNull
    public final TextView ninthTextView;

    /**
     * Parameters of the same type, such as the nine TextViews, can be reordered without a compile
     * error. Doing so would silently swap which view each field refers to, so the order has to
     * match the caller's.
     */
    protected DetailCardBinding(Object bindingComponent, View root, int localFieldCount, TextView firstTextView, LinearLayout planningHeader, LinearLayout secondLinearLayout, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, ImageView firstImageView, LinearLayout thirdLinearLayout, RelativeLayout firstRelativeLayout, TextView fifthTextView, TextView sixthTextView, RecyclerView examList, ImageView secondImageView, LinearLayout planningDetails, ImageView thirdImageView, RelativeLayout syllabusButton, TextView seventhTextView, TextView eighthTextView, ImageView fourthImageView, RelativeLayout blueprintButton, TextView ninthTextView) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.planningHeader = planningHeader;
        this.secondLinearLayout = secondLinearLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.firstImageView = firstImageView;
        this.thirdLinearLayout = thirdLinearLayout;
        this.firstRelativeLayout = firstRelativeLayout;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.examList = examList;
        this.secondImageView = secondImageView;
        this.planningDetails = planningDetails;
        this.thirdImageView = thirdImageView;
        this.syllabusButton = syllabusButton;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.fourthImageView = fourthImageView;
        this.blueprintButton = blueprintButton;
        this.ninthTextView = ninthTextView;
    }
}
