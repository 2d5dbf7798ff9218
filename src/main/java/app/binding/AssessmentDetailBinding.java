/*
 * Binds an assessment question paper and a loading flag into a detail screen. setPaper and
 * setIsLoading store the value, set dirty bit 1 or 2, and request a rebind. executeBindings builds
 * labelled strings from the paper's subject, topic, description and end date, picks the file
 * button text from the content type, and sets visibilities from whether the end date and question
 * file are blank. Paper views update only when bit 1 or the full-rebind bit 4 is set, and the
 * progress bar only when bit 2 or bit 4 is set, so a loading change leaves the text alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.SchoolUtils;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.assessment.model.AssessmentQuestionPaper;

public class AssessmentDetailBinding extends AssessmentPaperBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView scrollView;
    private final TextView subjectText;
    private final TextView topicText;
    private final TextView descriptionText;
    private final CardView detailsCard;
    private final ProgressBar progressBar;
    /**
     * Bit 1 is the paper, bit 2 loading, bit 4 a full rebind; the higher bits are only set locally
     * in executeBindings().
     */
    private long mDirtyFlags = -1L;

    public AssessmentDetailBinding(DataBindingComponent bindingComponent,
                                   View view) {
        // sViewsWithIds fills slots 8 to 21; views in slots 0 to 7 are not listed by id, so
        // mapBindings finds them from their layout tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,
                view, 22, sIncludes, sViewsWithIds));
    }

    private AssessmentDetailBinding(DataBindingComponent bindingComponent,View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (CardView) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[16]
                , (ImageButton) bindings[20]
                , (ImageButton) bindings[18]
                , (ImageButton) bindings[12]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[17]
                , (RecyclerView) bindings[15]
                , (TextView) bindings[14]
                , (Button) bindings[21]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
        );
        // txtTimer and txtMarks belong to the superclass but are bound here, so their tags are
        // cleared like those of the local views.
        this.txtTimer.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.subjectText = (TextView) bindings[1];
        this.subjectText.setTag(null);
        this.topicText = (TextView) bindings[2];
        this.topicText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.detailsCard = (CardView) bindings[5];
        this.detailsCard.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.txtMarks.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // This screen has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tittle, 8);
        sViewsWithIds.put(R.id.assessmentCard, 9);
        sViewsWithIds.put(R.id.assessmentDetailsLayout, 10);
        sViewsWithIds.put(R.id.assessmentFileDownload, 11);
        sViewsWithIds.put(R.id.ic_downloadAssessment, 12);
        sViewsWithIds.put(R.id.tvDueDate, 13);
        sViewsWithIds.put(R.id.submissionTittle, 14);
        sViewsWithIds.put(R.id.rvAssessmentFile, 15);
        sViewsWithIds.put(R.id.fileChooserMenu, 16);
        sViewsWithIds.put(R.id.imageFromGallery, 17);
        sViewsWithIds.put(R.id.ic_addFileFromGallery, 18);
        sViewsWithIds.put(R.id.imageFromCamera, 19);
        sViewsWithIds.put(R.id.ic_addFileFromCamera, 20);
        sViewsWithIds.put(R.id.submitAssessment, 21);
    }

    @Override
    public void setPaper(AssessmentQuestionPaper paper) {
        // The value is set first and then the dirty bit under the lock, so the next pass reads the
        // new paper.
        this.mPaper = paper;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 2 is the one that setVariable routes to this setter.
        this.notifyPropertyChanged(2);

        super.requestRebind();
    }

    @Override
    public void setIsLoading(Boolean loading) {
        this.mIsLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Id 40 routes back to setIsLoading in setVariable.
        this.notifyPropertyChanged(40);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together; a setter called during the pass sets a new
            // bit and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AssessmentQuestionPaper paper = this.mPaper;
        Boolean loading = this.mIsLoading;
        String contentType = null;
        String description = null;
        String endDate = null;
        String questionFile = null;
        String topic = null;
        String dueAtText = null;
        String descriptionText = null;
        String topicLine = null;
        String fileButtonText = null;
        String subject = null;
        // Mask 5 is bit 1 (paper) plus bit 4 (full rebind). For example, if only setIsLoading was
        // called the flags are 2, and 2 & 5 = 0, so none of the paper fields are read or written.
        long dirtyFlags1 = dirtyFlags & 5L;
        int fileVisibility = 0;
        int questionFileVisibility = 0;

        if (dirtyFlags1 != 0L) {
            // With no paper every field stays null, so the labels below read, for example, "Topic
            // : null", and the content type counts as not a PDF.
            if (paper != null) {
                contentType = paper.getContentType();
                description = paper.getDescription();
                subject = paper.getSubject();
                endDate = paper.getEndDate();
                questionFile = paper.getQuestionFile();
                topic = paper.getTopic();
            }

            boolean pdf = false;
            if (contentType != null) {
                // The comparison ignores case, so a content type of APPLICATION/PDF also gets
                // "View File".
                pdf = contentType.equalsIgnoreCase("application/pdf");
            }

            if (dirtyFlags1 != 0L) {
                dirtyFlags |= pdf ? 64L : 32L;
            }

            descriptionText = "Description : " + description;
            boolean endDateMissing = SchoolUtils.isBlank(endDate);
            dueAtText = "Due at : " + endDate;
            boolean questionFileMissing = SchoolUtils.isBlank(questionFile);
            topicLine = "Topic : " + topic;
            // PDFs open in a viewer, other files are downloaded
            fileButtonText = pdf ? "View File" : "Download";
            // dirtyFlags1 is reused here to hold whether an end date is present (1) or blank (0);
            // it no longer holds the mask.
            dirtyFlags1 = endDateMissing ? 0L : 1L;
            long questionFileFlag = questionFileMissing ? 0L : 1L;
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= dirtyFlags1 != 0L ? 256L : 128L;
            }

            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= questionFileFlag != 0L ? 16L : 8L;
            }

            // For example, a blank end date gives dirtyFlags1 = 0, so the due-date view is GONE; a
            // non-blank question file keeps the details card VISIBLE.
            fileVisibility = dirtyFlags1 != 0L ? View.VISIBLE : View.GONE;
            questionFileVisibility = questionFileFlag != 0L ? View.VISIBLE : View.GONE;
        }

        // dirtyFlags1 goes back to being a mask: bit 2 (loading) plus bit 4.
        dirtyFlags1 = dirtyFlags & 6L;
        int loadingVisibility = 0;
        if (dirtyFlags1 != 0L) {
            // A null flag unboxes to false, so the progress bar is hidden until loading is set to
            // true.
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (dirtyFlags1 != 0L) {
                dirtyFlags |= isLoading ? 1024L : 512L;
            }

            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 5L) != 0L) {
            // The paper views are written under the same mask under which their values were
            // computed, so the null defaults are never applied when only loading changed.
            this.txtTimer.setVisibility(fileVisibility);
            TextViewBindingAdapter.setText(this.txtTimer, dueAtText);
            TextViewBindingAdapter.setText(this.subjectText, subject);
            TextViewBindingAdapter.setText(this.topicText, topicLine);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionText);
            this.detailsCard.setVisibility(questionFileVisibility);
            // txtMarks shows the file action label chosen above from the content type.
            TextViewBindingAdapter.setText(this.txtMarks, fileButtonText);
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.progressBar.setVisibility(loadingVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings here, so only this binding's own flags count.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone triggers both the paper block and the progress bar block, since masks 5
            // and 6 each include it.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setPaper((AssessmentQuestionPaper) variable);
        }
        else if (40 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            // Ids other than 2 and 40 are not part of this layout and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never cause a rebind.
        return false;
    }
}
