/*
 * Abstract data-binding base for a visit record that holds both a ParentVisitHistory.Parent and a
 * ParentVisitHistory.Guest. It also holds an isGuest flag, a name, a purpose and a checked flag.
 * The views include a child RecyclerView, three CircleImageViews (a general photo, a guest photo
 * and a parent photo), seventeen TextViews and a Button. The six setters are abstract and left to
 * a subclass, which can read the protected fields below when it binds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.lannerel.mitra.revamp.visitorentry.childescort.model.ParentVisitHistory;

public abstract class ParentVisitBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    /**
     * Child rows go through this RecyclerView rather than a bindable field here, and it shows
     * nothing until an adapter is set from outside.
     */
    @NonNull
    public final RecyclerView childList;
    @NonNull
    public final CircleImageView photo;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final CircleImageView guestPhoto;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView fifthTextView;
    @NonNull
    public final TextView sixthTextView;
    @NonNull
    public final TextView seventhTextView;
    @NonNull
    public final TextView eighthTextView;
    @NonNull
    public final CircleImageView parentPhoto;
    @NonNull
    public final TextView ninthTextView;
    @NonNull
    public final TextView tenthTextView;
    @NonNull
    public final TextView eleventhTextView;
    @NonNull
    public final TextView twelfthTextView;
    @NonNull
    public final TextView thirteenthTextView;
    @NonNull
    public final TextView fourteenthTextView;
    @NonNull
    public final TextView fifteenthTextView;
    @NonNull
    public final TextView sixteenthTextView;
    @NonNull
    public final TextView seventeenthTextView;
    /**
     * Boxed, so it is null until a value is stored. mParent and mGuest are separate fields, and
     * nothing in this class ties either of them to this flag.
     */
    @Bindable
    protected Boolean mIsGuest;
    @Bindable
    protected ParentVisitHistory.Parent mParent;
    @Bindable
    protected ParentVisitHistory.Guest mGuest;
    /**
     * mName and mPurpose are plain strings kept apart from mParent and mGuest, so they can be set
     * whether or not either object is present.
     */
    @Bindable
    protected String mName;
    @Bindable
    protected String mPurpose;
    @Bindable
    protected Boolean mIsChecked;

    /**
     * Twenty-two views arrive in a fixed order and are stored one to one. Parameters of the same
     * type, such as the seventeen TextViews, can be swapped without a compile error, so the order
     * has to match the caller's.
     */
    protected ParentVisitBinding(Object bindingComponent, View root, int localFieldCount, Button button, RecyclerView childList, CircleImageView photo, TextView firstTextView, TextView secondTextView, CircleImageView guestPhoto, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, TextView eighthTextView, CircleImageView parentPhoto, TextView ninthTextView, TextView tenthTextView, TextView eleventhTextView, TextView twelfthTextView, TextView thirteenthTextView, TextView fourteenthTextView, TextView fifteenthTextView, TextView sixteenthTextView, TextView seventeenthTextView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.childList = childList;
        this.photo = photo;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.guestPhoto = guestPhoto;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.parentPhoto = parentPhoto;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
        this.eleventhTextView = eleventhTextView;
        this.twelfthTextView = twelfthTextView;
        this.thirteenthTextView = thirteenthTextView;
        this.fourteenthTextView = fourteenthTextView;
        this.fifteenthTextView = fifteenthTextView;
        this.sixteenthTextView = sixteenthTextView;
        this.seventeenthTextView = seventeenthTextView;
    }

    public abstract void setName(@Nullable String name);

    public abstract void setPurpose(@Nullable String purpose);

    public abstract void setGuest(@Nullable ParentVisitHistory.Guest guest);

    public abstract void setIsGuest(@Nullable Boolean isGuest);

    public abstract void setIsChecked(@Nullable Boolean isChecked);

    /**
     * Accepts null, as do the other five setters.
     */
    public abstract void setParent(@Nullable ParentVisitHistory.Parent parent);
}
