/*
 * Gives typed access to the director reports screen: three text buttons, a school image and a PDF
 * view. It also holds a visible flag whose setter is left to the subclass. inflate builds the
 * screen without a parent through the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import org.laxmi.school.R;

public abstract class DirectorReportsBinding extends ViewDataBinding {
    public final TextView districtButton;
    public final ImageView schoolImage;
    public final PDFView pdfView;
    public final TextView schoolButton;
    public final TextView stateButton;
    /**
     * Nullable. The implementing class shows the school image and PDF view only when this unboxes
     * to true.
     */
    protected Boolean visible;

    protected DirectorReportsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView districtButton
            , ImageView schoolImage, PDFView pdfView, TextView schoolButton, TextView stateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.districtButton = districtButton;
        this.schoolImage = schoolImage;
        this.pdfView = pdfView;
        this.schoolButton = schoolButton;
        this.stateButton = stateButton;
    }

    public static DirectorReportsBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DirectorReportsBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // A null parent and false for attachToRoot leave the caller responsible for attaching the
        // returned root.
        return ViewDataBinding.<DirectorReportsBinding>inflateInternal(inflater, R.layout.activity_director_reports, null, false, component);
    }

    public abstract void setVisible(Boolean visible);
}
