/*
 * Exposes each view of the visitor entry screen for its screen code to drive directly: text
 * fields, buttons, labels, two images, a Lottie animation and the included icon row. There are no
 * bound variables, so entered text is read from the EditText fields, and the caller wires actions
 * onto the buttons rather than using binding expressions. The inflate methods create
 * R.layout.activity_visitor_entry_revamp with no parent, which leaves the caller to attach the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.laxmi.school.R;

public abstract class VisitorEntryBinding extends ViewDataBinding {

    /**
     * Child binding of the included icon row; its views are reached through it.
     */
    @NonNull
    public final IconRowBinding iconRow;
    /**
     * A plain animation view, not a child binding, so play and pause calls go straight to it.
     */
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    /**
     * The seven EditText fields hold user input; with no two-way binding, their current text has
     * to be read from the views when needed.
     */
    @NonNull
    public final EditText editText1;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final EditText editText3;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;
    @NonNull
    public final EditText editText4;
    @NonNull
    public final EditText editText5;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final EditText editText6;
    @NonNull
    public final Button button3;
    @NonNull
    public final EditText editText7;

    /**
     * Parameter order decides which inflated view lands in which field. A subclass that passed
     * views out of order would silently mis-assign fields of the same type, such as the text views
     * or edit texts.
     */
    protected VisitorEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IconRowBinding iconRow, LottieAnimationView lottieView, TextView textView1,
        TextView textView2, TextView textView3, TextView textView4, TextView textView5,
        TextView textView6, View view1, View view2, EditText editText1, ImageView imageView1,
        TextView textView7, EditText editText2, EditText editText3, Button button1, Button button2,
        EditText editText4, EditText editText5, ImageView imageView2, TextView textView8,
        EditText editText6, Button button3, EditText editText7) {
        // The base class receives the component, root and local field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconRow = iconRow;
        this.lottieView = lottieView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.view1 = view1;
        this.view2 = view2;
        this.editText1 = editText1;
        this.imageView1 = imageView1;
        this.textView7 = textView7;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.button1 = button1;
        this.button2 = button2;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.imageView2 = imageView2;
        this.textView8 = textView8;
        this.editText6 = editText6;
        this.button3 = button3;
        this.editText7 = editText7;
    }

    /**
     * Inflates this binding's layout with the default binding component.
     * @param inflater The LayoutInflater to use.
     * @return The newly created binding.
     */
    @NonNull
    public static VisitorEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with whatever default component DataBindingUtil holds, which may be null.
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
    public static VisitorEntryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a root with no parent, which the caller
        // must attach, for example with setContentView.
        return ViewDataBinding.<VisitorEntryBinding>inflateInternal(inflater, R.layout.activity_visitor_entry_revamp, null, false, component);
    }
}
