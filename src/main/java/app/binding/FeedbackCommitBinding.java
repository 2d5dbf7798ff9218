/*
 * Abstract data binding for the feedback commit screen. It exposes a toolbar, a swipe-to-refresh
 * container, a feedback RecyclerView, a text input, an attachment icon and a commit button as
 * final fields set once in the constructor. inflateBinding passes the default component to
 * inflateWithComponent, which inflates the screen layout with no parent and casts the result to
 * this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.laxmi.school.R;

public abstract class FeedbackCommitBinding extends ViewDataBinding {
    public final ImageView attachmentIcon;
    
    public final EditText feedbackInput;
    
    public final TextView feedbackTitle;
    
    /**
     * Wraps the list so a pull gesture can reload it; the caller turns its refreshing indicator
     * off when loading ends.
     */
    public final SwipeRefreshLayout refreshLayout;
    
    public final Toolbar toolbar;
    
    public final RecyclerView feedbackList;
    
    public final Button commitButton;
    
    /**
     * Fields are assigned in parameter order, so the concrete subclass must pass the views in this
     * exact sequence.
     */
    protected FeedbackCommitBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView attachmentIcon
        ,EditText feedbackInput
        ,TextView feedbackTitle
        ,SwipeRefreshLayout refreshLayout
        ,Toolbar toolbar
        ,RecyclerView feedbackList
        ,Button commitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentIcon = attachmentIcon;
        this.feedbackInput = feedbackInput;
        this.feedbackTitle = feedbackTitle;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.feedbackList = feedbackList;
        this.commitButton = commitButton;
    }
    
    public static FeedbackCommitBinding inflateBinding(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackCommitBinding inflateWithComponent(LayoutInflater inflater,
        Object bindingComponent) {
        // Inflated without a parent, so the root is not attached and receives no parent layout
        // params until the caller adds it.
        return (FeedbackCommitBinding)ViewDataBinding.inflateInternal(inflater,R.layout.activity_feedback_commit, null, false, bindingComponent);
    }
}
