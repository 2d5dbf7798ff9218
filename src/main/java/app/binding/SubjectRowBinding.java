/*
 * Holds the views of a subject row layout for a concrete binding subclass to supply: three linear
 * layouts, two text views, three images and a relative layout. It has no bound variables, so
 * callers set text, images and listeners on the public fields themselves. There is no inflate
 * helper here, so instances come from the subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SubjectRowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Each argument is stored unchanged; the annotations promise non-null views, but nothing here
     * checks them.
     */
    protected SubjectRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView,
        LinearLayout linearLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3,
        TextView textView2, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.textView = textView;
        this.linearLayout3 = linearLayout3;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView2 = textView2;
        this.relativeLayout = relativeLayout;
    }
}
