package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

/**
 * Base binding for a syllabus exam row; headerVisible is the only bound value.
 */
public abstract class SyllabusExamRowBinding extends ViewDataBinding {

    /**
     * A Boolean, so it can be null; read it with a null check.
     */
    @Bindable
    protected Boolean headerVisible;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final RelativeLayout relativeLayout1;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView examNameText;
    @NonNull
    public final TextView examSubtitleText;
    @NonNull
    public final ImageView expandButton;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final ImageView collapseButton;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final RelativeLayout relativeLayout3;
    @NonNull
    public final RelativeLayout relativeLayout4;
    @NonNull
    public final RecyclerView conceptList;
    @NonNull
    public final TextView textView11;

    /**
     * With 22 views, many of one type, argument order must match the concrete subclass exactly; a
     * swap compiles but binds the wrong view.
     */
    protected SyllabusExamRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView1, TextView textView2, LinearLayout linearLayout1, ImageView imageView1,
        TextView textView3, TextView textView4, TextView textView5, TextView textView6,
        RelativeLayout relativeLayout1, TextView textView7, ImageView imageView2, TextView examNameText,
        TextView examSubtitleText, ImageView expandButton, LinearLayout linearLayout2, TextView textView10,
        ImageView collapseButton, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
        RelativeLayout relativeLayout4, RecyclerView conceptList, TextView textView11) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.linearLayout1 = linearLayout1;
        this.imageView1 = imageView1;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.relativeLayout1 = relativeLayout1;
        this.textView7 = textView7;
        this.imageView2 = imageView2;
        this.examNameText = examNameText;
        this.examSubtitleText = examSubtitleText;
        this.expandButton = expandButton;
        this.linearLayout2 = linearLayout2;
        this.textView10 = textView10;
        this.collapseButton = collapseButton;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.conceptList = conceptList;
        this.textView11 = textView11;
    }

    /**
     * In a recycled list, set this on every bind so a reused row does not keep the header state of
     * an earlier item.
     */
    public abstract void setHeaderVisible(@Nullable Boolean headerVisible);

    /**
     * Inflates this binding's layout with the default binding component.
     * @param inflater The LayoutInflater to use.
     * @param root Optional root that this View will be added to.
     * @param attachToRoot Whether the inflated View should be added to the given root. This value is
     *        ignored if root is null.
     * @return The newly created binding.
     */
    @NonNull
    public static SyllabusExamRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates this binding's layout with the given binding component.
     * @param inflater The LayoutInflater to use.
     * @param root Optional root that this View will be added to.
     * @param attachToRoot Whether the inflated View should be added to the given root. This value is
     *        ignored if root is null.
     * @param component The binding component to use.
     * @return The newly created binding.
     */
    @Deprecated
    @NonNull
    public static SyllabusExamRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout params; attaching happens only when attachToRoot is true.
        return ViewDataBinding.<SyllabusExamRowBinding>inflateInternal(inflater, R.layout.syllabus_exam_row_layout, root, attachToRoot, component);
    }
}
