/*
 * Lists a user's active book issues in a RecyclerView using IssuedBookTileBinding tiles. The
 * adapter keeps the given list, which may be null, reports its size, inflates one tile per holder
 * and passes each issue to IssueViewHolder.bind. Bind blanks the text views, fills each one whose
 * value has text with a labelled string, and cuts the issue and due dates to the part before "T"
 * through IsoDateTrimKt.stripTime. It then labels every row as active.
 */
package library.issuedbooks.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.lannerel.mitra.revamp.library_module.models.BookIssuedMainResponse;

import app.binding.IssuedBookTileBinding;

public final class IssueAdapter extends RecyclerView.Adapter<IssueAdapter.IssueViewHolder> {
    
    /**
     * Held as given, not copied; a null list counts as no items.
     */
    private final List<BookIssuedMainResponse.Issue> issues;
    
    public IssueAdapter(List<BookIssuedMainResponse.Issue> issues) {
        this.issues = issues;
    }
    
    @Override
    public void onBindViewHolder(IssueAdapter.IssueViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // With a null list getItemCount returns 0, so this guard only matters if the list is null
        // and a bind still comes in.
        if (issues != null) {
            holder.bind(issues.get(position));
        }
    }
    
    @Override
    public IssueAdapter.IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the tile; parent only supplies the
        // layout params.
        IssuedBookTileBinding binding = IssuedBookTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new IssueViewHolder(binding);
    }
    
    @Override
    public int getItemCount() {
        if (issues != null) {
            return issues.size();
        }
        return 0;
    }
    
    public static final class IssueViewHolder extends RecyclerView.ViewHolder {
        private final IssuedBookTileBinding binding;
        
        public IssueViewHolder(IssuedBookTileBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            
        }
        
        
        /**
         * Empty or null fields are shown as blank text, so nothing is left from a recycled row.
         * Status is always set, so it never goes stale.
         */
        public final void bind(BookIssuedMainResponse.Issue map) {
            Intrinsics.checkNotNullParameter(map, "map");
            // Six views are blanked up front. Status is not, since the last step always writes it.
            binding.bookTitle.setText("");
            binding.issuedBy.setText("");
            binding.bookCondition.setText("");
            binding.issueDate.setText("");
            binding.dueDate.setText("");
            binding.libraryName.setText("");
            CharSequence bookTitle = map.getBookTitle();
            // The ternary gives 0 only for non-null, non-empty text.
            if ((bookTitle != null && bookTitle.length() != 0 ? 0 : 1) == 0) {
                binding.bookTitle.setText(map.getBookTitle());
            }
            CharSequence issuedByName = map.getIssuedByName();
            if ((issuedByName != null && issuedByName.length() != 0 ? 0 : 1) == 0) {
                binding.issuedBy.setText("Issued By : " + map.getIssuedByName());
            }
            CharSequence condition = map.getCondition();
            if ((condition != null && condition.length() != 0 ? 0 : 1) == 0) {
                binding.bookCondition.setText("Book condition : " + map.getCondition());
            }
            CharSequence dateOfIssue = map.getDateOfIssue();
            if ((dateOfIssue != null && dateOfIssue.length() != 0 ? 0 : 1) == 0) {
                // stripTime keeps the text before the first "T", so "yyyy-MM-ddTHH:mm:ss" shows as
                // "yyyy-MM-dd"; a value with no "T" is shown whole.
                binding.issueDate.setText("Issue Date : " + IsoDateTrimKt.stripTime(map.getDateOfIssue()));
            }
            CharSequence dueDate = map.getDueDate();
            if ((dueDate != null && dueDate.length() != 0 ? 0 : 1) == 0) {
                binding.dueDate.setText("Due Date : " + IsoDateTrimKt.stripTime(map.getDueDate()));
            }
            CharSequence libraryName = map.getLibraryName();
            if ((libraryName != null && libraryName.length() != 0 ? 0 : 1) == 0) {
                binding.libraryName.setText("Library Name : " + map.getLibraryName());
            }
            // Fixed text: no field of the Issue is read to decide it.
            binding.status.setText("Status : Active");
            
        }
        
        
    }
}
