/*
 * Shows product page thumbnails, loads each image with Picasso and draws a border around the row
 * whose index matches the adapter's position field. A tap on a row first hands the page to the
 * shared SyllabusPageAdapter.PageClickListener, then moves the highlight. The old position is kept
 * in selectedIndex, position takes the tapped row's index, and both rows are rebound so one loses
 * its border and the other gains it. The selection is held by the adapter, not by the page
 * objects.
 */
package app.syllabus;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BookPageRowBinding;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse;

public final class BookThumbnailAdapter extends RecyclerView.Adapter<BookThumbnailAdapter.ThumbnailHolder> {

    private final List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage> products;
    /**
     * Index of the highlighted thumbnail, compared with each holder's adapter position in bind; a
     * value outside 0 to size-1, such as -1, leaves every row without a border.
     */
    private int position;
    private final SyllabusPageAdapter.PageClickListener pageListener;
    // position that was selected before the latest click, refreshed after a new selection
    private int selectedIndex;

    public BookThumbnailAdapter(List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage> dataset, int position, SyllabusPageAdapter.PageClickListener interfacePage) {
        this.products = dataset;
        this.position = position;
        this.pageListener = interfacePage;
        this.selectedIndex = -1;
    }

    public final int getPosition() {
        return this.position;
    }

    /**
     * Setting the highlight from outside refreshes no row, so the caller must notify the adapter
     * for bind to redraw the borders.
     */
    public final void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, final int position) {
        holder.bind(this.products.get(position), this.pageListener, this);
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookPageRowBinding bookPageRowBinding = BookPageRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ThumbnailHolder(bookPageRowBinding);
    }

    public static final class ThumbnailHolder extends RecyclerView.ViewHolder {
        private final BookPageRowBinding binding;

        public ThumbnailHolder(BookPageRowBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Order matters: the previous index is saved before position is overwritten, otherwise the
         * old row could not be found to clear its border. Example: position is 2 and the user taps
         * row 5, so selectedIndex becomes 2, position becomes 5, and rows 5 and 2 are rebound. If
         * the earlier position was -1, only the tapped row is refreshed.
         */
        private static void onItemClick(SyllabusPageAdapter.PageClickListener interfacePage, SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage document, BookThumbnailAdapter bookThumbnailAdapter, ThumbnailHolder holder, View view) {
            interfacePage.onProductPageSelected(document);
            bookThumbnailAdapter.selectedIndex = bookThumbnailAdapter.getPosition();
            bookThumbnailAdapter.setPosition(holder.getAdapterPosition());
            bookThumbnailAdapter.notifyItemChanged(holder.getAdapterPosition());
            if (bookThumbnailAdapter.selectedIndex >= 0) {
                bookThumbnailAdapter.notifyItemChanged(bookThumbnailAdapter.selectedIndex);
            }
        }

        public final void bind(final SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage document, final SyllabusPageAdapter.PageClickListener interfacePage, final BookThumbnailAdapter bookThumbnailAdapter) {
            CharSequence imageUrl = document.getImageUrl();
            // A null or empty URL skips the Picasso request entirely, so no placeholder is set for
            // that row either.
            if (!(imageUrl == null || imageUrl.length() == 0)) {
                Picasso picasso = Picasso.get();
                RequestCreator imageLoader = picasso.load(document.getImageUrl());
                // The image is scaled to 200 by 300 pixels; the same book drawable shows while
                // loading and when the load fails.
                imageLoader.resize(200, 300).placeholder(R.drawable.ck_book_ic).error(R.drawable.ck_book_ic).into(this.binding.pageImage);
            }
            // The background is set in both branches because holders are recycled, and a border
            // left by an earlier row would otherwise remain.
            if (bookThumbnailAdapter.getPosition() == getAdapterPosition()) {
                Drawable border = ContextCompat.getDrawable(itemView.getContext(), R.drawable.book_thumbnail_border);
                this.itemView.setBackground(border);
            } else {
                this.itemView.setBackground(null);
            }
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onItemClick(interfacePage, document, bookThumbnailAdapter, ThumbnailHolder.this, view);
                }
            });
        }
    }
}
