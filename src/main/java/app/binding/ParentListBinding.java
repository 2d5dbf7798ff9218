/*
 * Abstract data-binding base for a parent list screen with two RecyclerViews, two EditTexts, a
 * LottieAnimationView and an included LottieToggleBinding. It holds five bindable values in
 * protected fields: a title string and four boxed Boolean flags. Each value has an abstract setter
 * for a subclass. Only hasData and showHint also have getters, which return the stored field as it
 * is.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ParentListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LottieToggleBinding lottieToggle;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final EditText secondEditText;
    /**
     * All five bindable fields start null. An unset title or flag therefore reaches the binding as
     * null rather than as an empty string or false.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected Boolean mIsEmpty;
    @Bindable
    protected Boolean mHasData;
    @Bindable
    protected Boolean mShowHint;

    protected ParentListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, LottieToggleBinding lottieToggle, LottieAnimationView animationView, TextView firstTextView, EditText firstEditText, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, TextView secondTextView, TextView thirdTextView, EditText secondEditText) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.lottieToggle = lottieToggle;
        this.animationView = animationView;
        this.firstTextView = firstTextView;
        this.firstEditText = firstEditText;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.secondEditText = secondEditText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

    public abstract void setHasData(@Nullable Boolean hasData);

    @Nullable
    public Boolean getHasData() {
        // Returns whatever was last stored in the field, and null before that. It does not read
        // any view.
        return mHasData;
    }

    public abstract void setShowHint(@Nullable Boolean showHint);

    @Nullable
    public Boolean getShowHint() {
        // Like getHasData, it returns the stored field, which is null until a value is stored.
        return mShowHint;
    }
}
