/*
 * Abstract data-binding base for a profile screen inflated from the activity_el_teacher_profile
 * layout. It holds thirty-nine views: TextViews for the profile details, two TextViews used as
 * change-password and logout actions, a backdrop image and a circular profile image, a CardView, a
 * ConstraintLayout and five plain Views. Two primitive bindable flags, loading and teacher, get
 * abstract setters that a subclass implements. The static inflate methods create the binding and
 * cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView tvAchievements;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView tvAddress;
    /**
     * Plain ImageView. Nothing here loads an image into it, so its content has to be set from
     * outside.
     */
    @NonNull
    public final ImageView imgBackdrop;
    @NonNull
    public final TextView tvBloodGroup;
    @NonNull
    public final TextView fifthTextView;
    @NonNull
    public final CardView cardView;
    /**
     * A TextView acting as an action. This class attaches no click listener, so one has to be set
     * on the field. The same holds for logoutButton.
     */
    @NonNull
    public final TextView changePasswordButton;
    @NonNull
    public final TextView tvClassTeacher;
    @NonNull
    public final TextView tvJoiningDate;
    @NonNull
    public final ImageView secondImageView;
    /**
     * CircleImageView from the de.hdodenhof library, which draws its content clipped to a circle.
     */
    @NonNull
    public final CircleImageView imgProfile;
    @NonNull
    public final TextView logoutButton;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView eleventhTextView;
    @NonNull
    public final TextView twelfthTextView;
    @NonNull
    public final TextView thirteenthTextView;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView fifteenthTextView;
    @NonNull
    public final TextView tvQualification;
    @NonNull
    public final TextView tvRemarks;
    @NonNull
    public final TextView eighteenthTextView;
    @NonNull
    public final TextView tvTeacherSubjects;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ImageView thirdImageView;
    /**
     * Held as a ConstraintLayout, so constraint-specific layout params can be changed on it
     * without a cast.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView twentyFirstTextView;
    @NonNull
    public final TextView twentySecondTextView;
    @NonNull
    public final TextView twentyThirdTextView;
    @NonNull
    public final TextView twentyFourthTextView;
    @NonNull
    public final TextView twentyFifthTextView;
    @NonNull
    public final TextView twentySixthTextView;
    @NonNull
    public final TextView twentySeventhTextView;
    @NonNull
    public final TextView twentyEighthTextView;
    /**
     * Typed only as View, so without a cast just View methods such as setVisibility or
     * setBackground apply. The same holds for the four views that follow.
     */
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final View fourthView;
    @NonNull
    public final View fifthView;
    /**
     * Primitive, so it is false until setIsLoading is called. There is no null state to handle.
     */
    @Bindable
    protected boolean mIsLoading;
    /**
     * Also primitive and false by default, so the binding sees a non-teacher value until
     * setIsTeacher(true) is called.
     */
    @Bindable
    protected boolean mIsTeacher;

    /**
     * Thirty-nine views are stored one to one in parameter order. The ordinals in the field names
     * do not give a view's position in this list; for example, fifthTextView is the sixth
     * parameter. So any reordering has to be checked against the caller.
     */
    protected ProfileBinding2(Object bindingComponent, View root, int localFieldCount, TextView tvAchievements, TextView secondTextView, TextView tvAddress, ImageView imgBackdrop, TextView tvBloodGroup, TextView fifthTextView, CardView cardView, TextView changePasswordButton, TextView tvClassTeacher, TextView tvJoiningDate, ImageView secondImageView, CircleImageView imgProfile, TextView logoutButton, TextView tvName, TextView eleventhTextView, TextView twelfthTextView, TextView thirteenthTextView, TextView tvPhone, TextView fifteenthTextView, TextView tvQualification, TextView tvRemarks, TextView eighteenthTextView, TextView tvTeacherSubjects, TextView toolbarTitle, ImageView thirdImageView, ConstraintLayout constraintLayout, TextView twentyFirstTextView, TextView twentySecondTextView, TextView twentyThirdTextView, TextView twentyFourthTextView, TextView twentyFifthTextView, TextView twentySixthTextView, TextView twentySeventhTextView, TextView twentyEighthTextView, View firstView, View secondView, View thirdView, View fourthView, View fifthView) {
        super(bindingComponent, root, localFieldCount);
        this.tvAchievements = tvAchievements;
        this.secondTextView = secondTextView;
        this.tvAddress = tvAddress;
        this.imgBackdrop = imgBackdrop;
        this.tvBloodGroup = tvBloodGroup;
        this.fifthTextView = fifthTextView;
        this.cardView = cardView;
        this.changePasswordButton = changePasswordButton;
        this.tvClassTeacher = tvClassTeacher;
        this.tvJoiningDate = tvJoiningDate;
        this.secondImageView = secondImageView;
        this.imgProfile = imgProfile;
        this.logoutButton = logoutButton;
        this.tvName = tvName;
        this.eleventhTextView = eleventhTextView;
        this.twelfthTextView = twelfthTextView;
        this.thirteenthTextView = thirteenthTextView;
        this.tvPhone = tvPhone;
        this.fifteenthTextView = fifteenthTextView;
        this.tvQualification = tvQualification;
        this.tvRemarks = tvRemarks;
        this.eighteenthTextView = eighteenthTextView;
        this.tvTeacherSubjects = tvTeacherSubjects;
        this.toolbarTitle = toolbarTitle;
        this.thirdImageView = thirdImageView;
        this.constraintLayout = constraintLayout;
        this.twentyFirstTextView = twentyFirstTextView;
        this.twentySecondTextView = twentySecondTextView;
        this.twentyThirdTextView = twentyThirdTextView;
        this.twentyFourthTextView = twentyFourthTextView;
        this.twentyFifthTextView = twentyFifthTextView;
        this.twentySixthTextView = twentySixthTextView;
        this.twentySeventhTextView = twentySeventhTextView;
        this.twentyEighthTextView = twentyEighthTextView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * Delegates with the app-wide default DataBindingComponent, which is null unless one has been
     * set.
     */
    public static ProfileBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileBinding2 inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflated with no parent and attachToRoot false, so the caller has to attach
        // binding.getRoot() itself, for example with setContentView.
        return (ProfileBinding2)ViewDataBinding.<ProfileBinding2>inflateInternal(inflater, org.laxmi.school.R.layout.activity_el_teacher_profile, null, false, bindingComponent);
    }

    /**
     * Takes a primitive, so unlike the boxed flags elsewhere there is no null value to pass.
     */
    public abstract void setIsLoading(boolean isLoading);

    /**
     * Like setIsLoading, this only schedules the change; views update at the next binding pass.
     */
    public abstract void setIsTeacher(boolean isTeacher);
}
