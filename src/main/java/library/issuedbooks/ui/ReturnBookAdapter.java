/*
 * Lists returned books in a RecyclerView, reusing the IssuedBookTileBinding tile that IssueAdapter
 * also inflates. The adapter keeps the given list, which may be null, reports its size and hands
 * each ReturnBook to ReturnBookViewHolder.bind. Bind fills ten text views, each with either a
 * labelled value or blank text, so unlike the other adapters it has no separate clearing pass. It
 * cuts the three dates with IsoDateTrimmerKt.stripTime and then marks the tile as returned.
 */
package library.issuedbooks.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.lannerel.mitra.revamp.library_module.models.BookIssuedMainResponse;

import app.binding.IssuedBookTileBinding;

public final class ReturnBookAdapter extends RecyclerView.Adapter<ReturnBookAdapter.ReturnBookViewHolder> {
    
    /**
     * Stored as passed in, not copied; a null list means zero items.
     */
    private final List<BookIssuedMainResponse.ReturnBook> returnBooks;
    
    public ReturnBookAdapter(List<BookIssuedMainResponse.ReturnBook> returnBooks) {
        this.returnBooks = returnBooks;
    }
    
    @Override
    public void onBindViewHolder(ReturnBookAdapter.ReturnBookViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reached only with a non-null list in practice, since a null list reports 0 items.
        if (returnBooks != null) {
            holder.bind(returnBooks.get(position));
        }
    }
    
    @Override
    public ReturnBookAdapter.ReturnBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the tile itself.
        IssuedBookTileBinding binding = IssuedBookTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ReturnBookViewHolder(binding);
    }
    
    @Override
    public int getItemCount() {
        if (returnBooks != null) {
            return returnBooks.size();
        }
        return 0;
    }
    
    public static final class ReturnBookViewHolder extends RecyclerView.ViewHolder {
        private final IssuedBookTileBinding binding;
        
        public ReturnBookViewHolder(IssuedBookTileBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            
        }
        
        
        /**
         * Fields that are null or empty are cleared, so a reused holder keeps no values
         * from an earlier row. The returned flag and status are always written.
         */
        public final void bind(BookIssuedMainResponse.ReturnBook map) {
            Intrinsics.checkNotNullParameter(map, "map");
            CharSequence bookTitle = map.getBookTitle();
            // The ternary is 0 only for non-null, non-empty text. Each field is blanked in its own
            // else branch instead of up front, so dropping an else would let a reused tile keep
            // that field from an earlier book.
            if ((bookTitle != null && bookTitle.length() != 0 ? 0 : 1) == 0) {
                binding.bookTitle.setText(map.getBookTitle());
            } else {
                binding.bookTitle.setText("");
            }
            CharSequence issuedByName = map.getIssuedByName();
            if ((issuedByName != null && issuedByName.length() != 0 ? 0 : 1) == 0) {
                binding.issuedBy.setText("Issued By : " + map.getIssuedByName());
            } else {
                binding.issuedBy.setText("");
            }
            CharSequence condition = map.getCondition();
            if ((condition != null && condition.length() != 0 ? 0 : 1) == 0) {
                binding.bookCondition.setText("Book condition : " + map.getCondition());
            } else {
                binding.bookCondition.setText("");
            }
            CharSequence dateOfIssue = map.getDateOfIssue();
            if ((dateOfIssue != null && dateOfIssue.length() != 0 ? 0 : 1) == 0) {
                // stripTime drops everything from the first "T" on, so "yyyy-MM-ddTHH:mm" becomes
                // "yyyy-MM-dd"; text with no "T" is shown unchanged.
                binding.issueDate.setText("Issue Date : " + IsoDateTrimmerKt.stripTime(map.getDateOfIssue()));
            } else {
                binding.issueDate.setText("");
            }
            CharSequence dueDate = map.getDueDate();
            if ((dueDate != null && dueDate.length() != 0 ? 0 : 1) == 0) {
                binding.dueDate.setText("Due Date : " + IsoDateTrimmerKt.stripTime(map.getDueDate()));
            } else {
                binding.dueDate.setText("");
            }
            CharSequence libraryName = map.getLibraryName();
            if ((libraryName != null && libraryName.length() != 0 ? 0 : 1) == 0) {
                binding.libraryName.setText("Library Name : " + map.getLibraryName());
            } else {
                binding.libraryName.setText("");
            }
            CharSequence actualReturnDate = map.getActualReturnDate();
            if ((actualReturnDate != null && actualReturnDate.length() != 0 ? 0 : 1) == 0) {
                // Return date goes through the same cut as the issue and due dates.
                binding.returnDate.setText("Return Date : " + IsoDateTrimmerKt.stripTime(map.getActualReturnDate()));
            } else {
                binding.returnDate.setText("");
            }
            CharSequence fine = map.getFine();
            if ((fine != null && fine.length() != 0 ? 0 : 1) == 0) {
                // Fine is shown as the raw text from the record, with no number formatting.
                binding.fine.setText("Fine : " + map.getFine());
            } else {
                binding.fine.setText("");
            }
            CharSequence fineRemark = map.getFineRemark();
            if ((fineRemark != null && fineRemark.length() != 0 ? 0 : 1) == 0) {
                binding.fineRemark.setText("Fine Remark : " + map.getFineRemark());
            } else {
                binding.fineRemark.setText("");
            }
            CharSequence fineStatus = map.getFineStatus();
            if ((fineStatus != null && fineStatus.length() != 0 ? 0 : 1) == 0) {
                binding.fineStatus.setText("Fine Status : " + map.getFineStatus());
            } else {
                binding.fineStatus.setText("");
            }
            // setReturned sets a variable of the shared tile layout. IssueAdapter never sets it,
            // so only this adapter's tiles get true, and like the status line it is not read from
            // the record.
            binding.setReturned(true);
            binding.status.setText("Status : Returned");
            
        }
        
        
    }
}
