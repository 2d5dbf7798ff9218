/*
 * Binds one subjective-assessment list row. setSubjective stores a SubjectiveList and requests a
 * rebind. executeBindings later copies the item's test name, a prefixed subject and a prefixed
 * description into three text views, and shows the icon only when a question file is present.
 * Dirty bit 1 marks a new item and bit 2 a full invalidation, and both are tested together with
 * mask 3. The flags are shared between the setter and the binding pass under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.assessment.model.SubjectiveList;

import app.api.UiUtils;
import app.util.SchoolUtils;

public class AssessmentItemBinding extends SubjectiveItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the layout ids of views that carry no expression to slots 5 to 9 of the bindings array;
     * slots 0 to 4 are the tagged views read directly in the private constructor.
     */
    private static final SparseIntArray viewIdMap;
    private final CardView rootCard;
    private final TextView subjectView;
    private final TextView descriptionView;
    private final TextView testNameView;
    /**
     * Starts at -1 so every bit reads dirty until invalidateAll in the constructor replaces it
     * with the full-invalidation bit.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.assessmentLayout, 5);
        sparseIntArray.put(R.id.tvStartDate, 6);
        sparseIntArray.put(R.id.tvEndDate, 7);
        sparseIntArray.put(R.id.tvSubmissionDate, 8);
        sparseIntArray.put(R.id.startTest, 9);
    }

    public AssessmentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the root card at index 0, the four tagged views at 1 to 4 and the five
        // id-mapped views at 5 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private AssessmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (ImageView) bindings[4], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[8]);
        CardView cardView = (CardView) bindings[0];
        this.rootCard = cardView;
        // Clearing each tag removes the marker mapBindings used to locate the view.
        cardView.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.testNameView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.subjectView = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.descriptionView = textView3;
        textView3.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSubjective(SubjectiveList subjectiveList) {
        // Only the dirty bit is guarded by the lock; the rebind request makes executeBindings read
        // this field on its next pass.
        this.mSubjective = subjectiveList;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 78 is the same id that setVariable accepts for this item.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter that runs during this pass leaves
            // fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubjectiveList subjectiveList = this.mSubjective;
        long itemDirty = dirty & 3;
        int iconVisibility = View.VISIBLE;
        String testName = null;
        String subjectText;
        String descriptionText;
        if (itemDirty != 0) {
            String questionFile = null;
            String subject;
            String description;
            // With a null item, questionFile, testName, subject and description all stay null and
            // those nulls go to the helpers below.
            if (subjectiveList != null) {
                questionFile = subjectiveList.getQuestionFile();
                testName = subjectiveList.getTestName();
                subject = subjectiveList.getSubject();
                description = subjectiveList.getDescription();
            } else {
                description = null;
                subject = null;
            }
            boolean questionFileBlank = SchoolUtils.isBlank(questionFile);
            String subjectValue = UiUtils.emptyIfBlankAlt(subject);
            String descriptionValue = UiUtils.emptyIfBlankAlt(description);
            boolean hasQuestionFile = !questionFileBlank;
            // For example, a subject of Maths yields "Subject : Maths" when emptyIfBlankAlt
            // returns it unchanged.
            subjectText = "Subject : " + subjectValue;
            descriptionText = "Description : " + descriptionValue;
            if (itemDirty != 0) {
                // Records which visibility branch was taken in bit 8 or 4; these bits lie outside
                // mask 3 and do not gate any view update here.
                dirty |= hasQuestionFile ? 8 : 4;
            }
            if (!hasQuestionFile) {
                iconVisibility = View.GONE;
            }
        } else {
            descriptionText = null;
            subjectText = null;
        }
        // Views are touched only when bit 1 or 2 was dirty, so a pass with nothing pending leaves
        // them as they are.
        if ((dirty & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testNameView, testName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectView, subjectText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            this.iconImage.setVisibility(iconVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding has no such variable; a
        // value of the wrong type throws ClassCastException on the cast.
        if (78 == variableId) {
            setSubjective((SubjectiveList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
