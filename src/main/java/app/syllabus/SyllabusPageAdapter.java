/*
 * Shows a concept's session pages, each with its book page image, a "PAGE x OF y" title and an
 * answer key area. PageClickListener is shared with BookThumbnailAdapter. This adapter calls
 * onPageSelected when a page image is tapped and onAnswerKeyRequested when the action button is
 * tapped, while the thumbnail adapter calls onProductPageSelected. The adapter keeps no selection
 * state, and every bind reads only the page object and the list size.
 */
package app.syllabus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TeachPagesRowBinding;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import kotlin.Unit;

import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse;

public final class SyllabusPageAdapter extends RecyclerView.Adapter<SyllabusPageAdapter.PageHolder> {
    private final List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse.SessionPageResponse> pages;
    private final PageClickListener pageClickListener;

    /**
     * onAnswerKeyRequested receives the page's answer key id, book type and answer key image URL,
     * in that order.
     */
    public interface PageClickListener {
        void onAnswerKeyRequested(String id, String type, String imageUrl);

        void onPageSelected(SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse.SessionPageResponse pageResponse);

        void onProductPageSelected(SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage response);
    }

    public SyllabusPageAdapter(List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse.SessionPageResponse> dataset, PageClickListener onPageClick) {
        this.pages = dataset;
        this.pageClickListener = onPageClick;
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    @Override
    public void onBindViewHolder(PageHolder holder, final int position) {
        holder.bind(this.pages.get(position), this.pages, this, this.pageClickListener);
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TeachPagesRowBinding teachPagesRowBinding = TeachPagesRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PageHolder(teachPagesRowBinding);
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        private final TeachPagesRowBinding binding;

        public PageHolder(TeachPagesRowBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        private static void onPageItemClick(PageClickListener onPageClick, SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse.SessionPageResponse syllabus, View view) {
            onPageClick.onPageSelected(syllabus);
        }

        private static void onAnswerKeyClick(PageClickListener onPageClick, SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse.SessionPageResponse syllabus, View view) {
            onPageClick.onAnswerKeyRequested(syllabus.getAnswerKeyPageId(), syllabus.getBookType(), syllabus.getAnswerKeyImageUrl());
        }

        public final void bind(final SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse.SessionPageResponse syllabus, List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse.SessionPageResponse> dataset, SyllabusPageAdapter sectionSubjectAdapter, final PageClickListener onPageClick) {
            // Only a null URL skips loading, unlike the thumbnail adapter's null-or-empty check.
            // No resize or placeholder is applied, so the image goes into the view as Picasso
            // loads it.
            if (syllabus.getBookImageUrl() != null) {
                Picasso picasso = Picasso.get();
                RequestCreator imageLoader = picasso.load(syllabus.getBookImageUrl());
                imageLoader.into(this.binding.pageImage);
            }
            // Unit serves only as a marker that the answer key branch ran. The container is shown
            // when the answer key URL is non-null and hidden otherwise, and this is set on every
            // bind because holders are recycled.
            Unit unit = null;
            if (syllabus.getAnswerKeyImageUrl() != null) {
                this.binding.container.setVisibility(View.VISIBLE);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                this.binding.container.setVisibility(View.GONE);
            }
            // The title uses the one-based position and the full list size, so position 2 in a
            // list of 10 gives "PAGE 3 OF 10".
            this.binding.pageTitle.setText("PAGE " + (getAdapterPosition() + 1) + " OF " + dataset.size());
            // Only the image opens the page; the rest of the row has no click listener.
            this.binding.pageImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onPageItemClick(onPageClick, syllabus, view);
                }
            });
            // The id, book type and URL are read from the page when the button is clicked, not
            // when the row is bound.
            this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onAnswerKeyClick(onPageClick, syllabus, view);
                }
            });
        }
    }
}
