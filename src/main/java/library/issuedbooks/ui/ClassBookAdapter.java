/*
 * Shows a list of class books in a RecyclerView, one tile per book. The adapter keeps the list it
 * is given and reports its size. onCreateViewHolder inflates a BookTileBinding for each new
 * holder, and onBindViewHolder passes the book at a position to ClassBookViewHolder.bind, which
 * writes labelled text into seven views. A null list gives zero items, so nothing is bound.
 */
package library.issuedbooks.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.lannerel.mitra.revamp.library_module.models.BookIssuedMainResponse;

import app.binding.BookTileBinding;

public final class ClassBookAdapter extends RecyclerView.Adapter<ClassBookAdapter.ClassBookViewHolder> {
    
    /**
     * Stored as the caller's own list, not a copy, and may be null; both the item count and
     * binding check for null. Later changes to this list reach the screen only after the usual
     * adapter notify call.
     */
    private final List<BookIssuedMainResponse.ClassBook> classBooks;
    
    public ClassBookAdapter(List<BookIssuedMainResponse.ClassBook> classBooks) {
        this.classBooks = classBooks;
    }
    
    @Override
    public void onBindViewHolder(ClassBookViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // With a null list getItemCount returns 0, so RecyclerView asks for no position; when the
        // list is non-null, position is below its size.
        if (classBooks != null) {
            holder.bind(classBooks.get(position));
        }
    }
    
    @Override
    public ClassBookAdapter.ClassBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the tile itself; parent is passed
        // only so the tile's layout params come from it.
        BookTileBinding binding = BookTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ClassBookViewHolder(binding);
    }
    
    @Override
    public int getItemCount() {
        if (classBooks != null) {
            return classBooks.size();
        }
        return 0;
    }
    
    public static final class ClassBookViewHolder extends RecyclerView.ViewHolder {
        private final BookTileBinding binding;
        
        public ClassBookViewHolder(BookTileBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding=itemBinding;
        }
        
        /**
         * Each field is written only when it is non-null and non-empty. All fields are
         * cleared first, so a recycled holder shows nothing for any field this book lacks.
         */
        public final void bind(BookIssuedMainResponse.ClassBook map){
             Intrinsics.checkNotNullParameter(map, "map");
            // Holders are reused, so every view is blanked before any is filled; without this, a
            // book that lacks a field would show the previous book's value.
            binding.bookTitle.setText("");
            binding.bookPrice.setText("");
            binding.bookAuthor.setText("");
            binding.bookDate.setText("");
            binding.bookCount.setText("");
            binding.bookSubject.setText("");
            binding.bookStatus.setText("");
            CharSequence title = map.getTitle();
            // The ternary gives 0 only when the value is non-null and non-empty, so each test
            // reads as "has text".
            if ((title != null && title.length() != 0 ? 0 : 1)==0) {
                binding.bookTitle.setText(map.getTitle());
            }
            CharSequence subject = map.getSubject();
            if ((subject != null && subject.length() != 0 ? 0 : 1)==0) {
                // Views carry other meanings than their names: subject goes into bookPrice,
                // accession number into bookAuthor, language into bookDate, standard into
                // bookCount, authors into bookSubject and availability into bookStatus.
                binding.bookPrice.setText("Subject : " + map.getSubject());
            }
            CharSequence asscessionNumber = map.getAsscessionNumber();
            if ((asscessionNumber != null && asscessionNumber.length() != 0 ? 0 : 1)==0) {
                binding.bookAuthor.setText("Accession No. : " + map.getAsscessionNumber());
            }
            CharSequence language = map.getLanguage();
            if ((language != null && language.length() != 0 ? 0 : 1)==0) {
                binding.bookDate.setText("Language : " + map.getLanguage());
            }
            CharSequence stdName = map.getStdName();
            if ((stdName != null && stdName.length() != 0 ? 0 : 1)==0) {
                binding.bookCount.setText("Standard : " + map.getStdName());
            }
            Collection<String> authors = map.getAuthors();
            if ((authors != null && !authors.isEmpty() ? 0 : 1)==0) {
                StringBuilder sb = new StringBuilder();
                int index = 0;
                
                for (Object item : map.getAuthors()) {
                    int nextIndex = index + 1;
                    // index overflowed past Integer.MAX_VALUE
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String element = (String) item;
                    // The last author gets no trailing newline; size is read again on each pass.
                    // For authors [A, B] the text becomes "Authors: * A", a newline, then "* B".
                    if (index == map.getAuthors().size() - 1) {
                        sb.append("* " + element);
                    } else {
                        sb.append("* " + element + '\n');
                    }
                    index = nextIndex;
                }
                binding.bookSubject.setText("Authors: "+sb) ;
            }
            Collection<BookIssuedMainResponse.ClassBook.AvailableBook> available = map.getAvailableBook();
            if ((available != null && !available.isEmpty() ? 0 : 1)==0) {
                StringBuilder sb2 = new StringBuilder();
                int index2 = 0;
                for (Object item2 : map.getAvailableBook()) {
                    // number is the 1-based position shown to the user, and it also becomes the
                    // next index.
                    int number = index2 + 1;
                    // index overflowed past Integer.MAX_VALUE
                    if (index2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    BookIssuedMainResponse.ClassBook.AvailableBook element2 = (BookIssuedMainResponse.ClassBook.AvailableBook) item2;
                    if (index2 == map.getAvailableBook().size() - 1) {
                        // For two entries, L1 with 3 copies and L2 with 0, the lines read "1 - L1
                        // (3 Copies Available)" and "2 - L2 (0 Copies Available)"; only the last
                        // line has no newline.
                        sb2.append(number +" - "+ element2.getLibraryName() + " ("+element2.getBooksAvailable()+" Copies Available)" );
                    } else {
                        sb2.append(number +" - "+ element2.getLibraryName() + " ("+element2.getBooksAvailable()+" Copies Available)\n" );
                    }
                    index2 = number;
                }
                // The label ends in a newline, so the numbered list starts on its own line.
                binding.bookStatus.setText("Availability : \n"+sb2);
            }
        }
        
    }
}
