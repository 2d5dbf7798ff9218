/*
 * Base type for a resource page layout, holding its card, image, title text and root relative
 * layout. The static inflate methods inflate activity_ck_resource_page with no parent and return
 * the binding, using either the default binding component or one passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class ResourcePageBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView titleText;
    public final RelativeLayout rootLayout;

    protected ResourcePageBinding(Object bindingComponent, View view, int localFieldCount,
                                  CardView cardView, ImageView imageView, TextView titleText,
                                  RelativeLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }


    /**
     * Delegates to the component overload with DataBindingUtil's default component.
     */
    public static ResourcePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ResourcePageBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and attachToRoot false give a detached view tree; the caller decides where
        // the returned root goes.
        return inflateInternal(inflater, R.layout.activity_ck_resource_page, null, false, component);
    }
}
