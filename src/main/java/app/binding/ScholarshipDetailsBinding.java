/*
 * Gives typed access to the views of a scholarship details screen: title, dates, eligibility, fee,
 * description, an apply button, a background image and a layout Guideline. The header is an
 * included layout held as a nested IconRowBinding, so its views are reached through it. No
 * bindable variables or setters are declared; the constructor only passes the base arguments up
 * and stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ScholarshipDetailsBinding extends ViewDataBinding {

    public final TextView eligibilityText;

    public final TextView applicationFee;

    public final Button applyButton;

    public final IconRowBinding header;

    public final TextView eligibilityLabel;

    public final TextView endDateLabel;

    public final Guideline guideline;

    public final ImageView background;

    public final TextView lastDate;

    public final TextView title;

    public final TextView updateOn;

    public final TextView examDate;

    public final TextView description;

    public final TextView feeLabel;

    public final TextView startDateLabel;


    /**
     * The concrete subclass passes these from its mapped array in this order; several adjacent
     * TextView parameters mean a misordered argument compiles silently.
     */
    protected ScholarshipDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView eligibilityText, TextView applicationFee, Button applyButton, IconRowBinding header, TextView eligibilityLabel, TextView endDateLabel, Guideline guideline, ImageView background, TextView lastDate, TextView title, TextView updateOn, TextView examDate, TextView description, TextView feeLabel, TextView startDateLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eligibilityText = eligibilityText;
        this.applicationFee = applicationFee;
        this.applyButton = applyButton;
        this.header = header;
        this.eligibilityLabel = eligibilityLabel;
        this.endDateLabel = endDateLabel;
        this.guideline = guideline;
        this.background = background;
        this.lastDate = lastDate;
        this.title = title;
        this.updateOn = updateOn;
        this.examDate = examDate;
        this.description = description;
        this.feeLabel = feeLabel;
        this.startDateLabel = startDateLabel;
    }

}
