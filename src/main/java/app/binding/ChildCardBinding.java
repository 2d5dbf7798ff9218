/*
 * Abstract data-binding base for a card that shows one ParentVisitHistory.Child. Four TextViews,
 * two CircleImageViews and the enclosing CardView are handed in once through the constructor and
 * kept as final public fields. The child is kept in a protected field, and only setChild is left
 * for a subclass to implement.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import org.lannerel.mitra.revamp.visitorentry.childescort.model.ParentVisitHistory;

public abstract class ChildCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final CircleImageView photo;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final CircleImageView transitionImage;
    @NonNull
    public final CardView cardView;
    /**
     * Null until a child is stored. It is protected so the implementing subclass can read it
     * during its binding pass.
     */
    @Bindable
    protected ParentVisitHistory.Child mChild;

    /**
     * The seven views arrive in a fixed order and are stored one to one. Two TextView parameters
     * could be swapped without a compile error, so the order has to match the caller's.
     */
    protected ChildCardBinding(Object bindingComponent, View root, int localFieldCount, TextView firstTextView, TextView secondTextView, CircleImageView photo, TextView thirdTextView, TextView fourthTextView, CircleImageView transitionImage, CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.photo = photo;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.transitionImage = transitionImage;
        this.cardView = cardView;
    }

    public abstract void setChild(@Nullable ParentVisitHistory.Child child);
}
