/*
 * Holds typed, final references to the views of an assessment list screen, handed in through the
 * constructor by a concrete data-binding subclass, plus one bound StudentAssessmentListObj. The
 * constructor forwards the component, root view and local field count to ViewDataBinding and then
 * stores each view in its field, so callers reach widgets directly instead of looking them up by
 * id. Binding data goes only through the abstract setAssessment, which a subclass must implement.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.lannerel.mitra.revamp.parent.assessment.model.StudentAssessmentListObj;

public abstract class AssessmentListBinding4 extends ViewDataBinding {

    /**
     * Backing field for the bound assessment; it is protected so an implementation of
     * setAssessment can store the value, and it is null until assigned.
     */
    protected StudentAssessmentListObj assessment;

    public final LinearLayout searchContainer;

    public final CardView filterCard;

    public final EditText searchEditText;

    public final LinearLayout listContainer;

    public final RelativeLayout emptyContainer;

    public final TextView emptyText;

    public final EditText searchInput;

    public final ProgressBar loadingBar;

    public final LinearLayout footerContainer;

    public final TextView footerText;

    public final Button actionButton;

    public final ImageView iconImage;

    public final TextView titleText;

    public final EditText filterEditText;

    public final RecyclerView assessmentRecycler;

    public final LinearLayout root;


    /**
     * Parameters arrive in a fixed order that a subclass must match; swapping two views of the
     * same type, such as the three EditText arguments, still compiles but wires the wrong widget
     * to the field.
     */
    protected AssessmentListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout searchContainer, CardView filterCard, EditText searchEditText, LinearLayout listContainer, RelativeLayout emptyContainer, TextView emptyText, EditText searchInput, ProgressBar loadingBar, LinearLayout footerContainer, TextView footerText, Button actionButton, ImageView iconImage, TextView titleText, EditText filterEditText, RecyclerView assessmentRecycler, LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchContainer = searchContainer;
        this.filterCard = filterCard;
        this.searchEditText = searchEditText;
        this.listContainer = listContainer;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.searchInput = searchInput;
        this.loadingBar = loadingBar;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.filterEditText = filterEditText;
        this.assessmentRecycler = assessmentRecycler;
        this.root = root;
    }

    public abstract void setAssessment(StudentAssessmentListObj assessment);
}
