package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding view references for a detail card layout. It declares no bindable variables, so
 * callers set every view's content directly through these fields.
 */
public abstract class DetailCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final LinearLayout firstLinearLayout;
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
     * The nested list's adapter and layout manager are not set here and must be supplied by the
     * caller.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final LinearLayout fourthLinearLayout;
    @NonNull
    public final ImageView thirdImageView;
    @NonNull
    public final RelativeLayout secondRelativeLayout;
    @NonNull
    public final TextView seventhTextView;
    @NonNull
    public final TextView eighthTextView;
    @NonNull
    public final ImageView fourthImageView;
    @NonNull
    public final RelativeLayout thirdRelativeLayout;
    @NonNull
    public final TextView ninthTextView;

    /**
     * All 21 views are passed positionally; field and parameter order must stay aligned with the
     * generated subclass or views get swapped silently, since several share a type.
     */
    protected DetailCardBinding(Object bindingComponent, View root, int localFieldCount, TextView firstTextView, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, ImageView firstImageView, LinearLayout thirdLinearLayout, RelativeLayout firstRelativeLayout, TextView fifthTextView, TextView sixthTextView, RecyclerView recyclerView, ImageView secondImageView, LinearLayout fourthLinearLayout, ImageView thirdImageView, RelativeLayout secondRelativeLayout, TextView seventhTextView, TextView eighthTextView, ImageView fourthImageView, RelativeLayout thirdRelativeLayout, TextView ninthTextView) {
        // localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its
        // observable-field tracking from it.
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.firstImageView = firstImageView;
        this.thirdLinearLayout = thirdLinearLayout;
        this.firstRelativeLayout = firstRelativeLayout;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.recyclerView = recyclerView;
        this.secondImageView = secondImageView;
        this.fourthLinearLayout = fourthLinearLayout;
        this.thirdImageView = thirdImageView;
        this.secondRelativeLayout = secondRelativeLayout;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.fourthImageView = fourthImageView;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.ninthTextView = ninthTextView;
    }
}
