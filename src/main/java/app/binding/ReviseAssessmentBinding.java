package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

/**
 * Base binding for the assessment revision screen, with nested bindings for the card, icon row and
 * toggle.
 */
public abstract class ReviseAssessmentBinding extends ViewDataBinding {

    /**
     * A Boolean, so it may be null; code reading it should unbox it with a null check.
     */
    @Bindable
    protected Boolean revising;
    @NonNull
    public final DetailCardBinding content;
    @NonNull
    public final RecyclerView subjectList;
    @NonNull
    public final IconRowBinding toolbar;
    /**
     * Declared bindable, but this class declares no setter for it.
     */
    @Bindable
    protected Boolean revisingState;
    @NonNull
    public final LottieToggleBinding lottieToggle;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View view;

    protected ReviseAssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DetailCardBinding content, RecyclerView subjectList, IconRowBinding toolbar,
        LottieToggleBinding lottieToggle, TextView textView, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.subjectList = subjectList;
        this.toolbar = toolbar;
        this.lottieToggle = lottieToggle;
        this.textView = textView;
        this.view = view;
    }

    public abstract void setRevising(@Nullable Boolean revising);

    /**
     * Inflates this binding's layout with the default binding component.
     * @param inflater The LayoutInflater to use.
     * @return The newly created binding.
     */
    @NonNull
    public static ReviseAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates this binding's layout with the given binding component.
     * @param inflater The LayoutInflater to use.
     * @param component The binding component to use.
     * @return The newly created binding.
     */
    @Deprecated
    @NonNull
    public static ReviseAssessmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated without a parent; the caller attaches the root view itself.
        return ViewDataBinding.<ReviseAssessmentBinding>inflateInternal(inflater, R.layout.activity_revise_assesment, null, false, component);
    }
}
