/*
 * Shows a student's issued and returned books from an activity-scoped BookIssueViewModel.
 * onViewCreated first copies the student name, id and school code out of the view model. It then
 * registers an observer on the shared books result and asks the view model to load issued books,
 * with or without a search query. Each result fills up to two lists and toggles the empty, loader
 * and error flags on LibraryBooksBinding2, and errors appear as a toast.
 */
package app.library.books;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import org.lannerel.mitra.revamp.library_module.models.BookIssuedMainResponse;

import library.issuedbooks.ui.IssueAdapter;
import library.issuedbooks.ui.ReturnBookAdapter;
import app.binding.LibraryBooksBinding2;
import viewmodel.BookIssueViewModel;

public final class IssuedBooksFragment extends Fragment {

    private BookIssueViewModel viewModel;
    private String searchText = "", schoolCode = "", studentName = "", studentId = "";

    private LibraryBooksBinding2 binding;

    /**
     * Loads the issued books, passing the search query only when one is set.
     */
    private void requestIssuedBooks() {
        // The error flag is raised before the load and stays on until the observer receives a
        // non-null response.
        binding.setShowError(true);
        // A null query and an empty query both go to the defaults branch.
        if (viewModel.getSearchQuery() != null && !viewModel.getSearchQuery().isEmpty()) {
            viewModel.loadIssuedBooks(
                    studentName,
                    studentId,
                    schoolCode,
                    "http://library.example/",
                    viewModel.getSearchQuery()
            );
        }else {
            // mask 16 leaves the fifth argument (the search query) at its default
            BookIssueViewModel.loadIssuedBooksDefaults(viewModel, studentName, studentId, schoolCode, "http://library.example/", null, 16, null);
        }
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(requireActivity()).get(BookIssueViewModel.class);
        // These copies feed requestIssuedBooks, so initViewModel must run first; before that they
        // hold empty strings.
        studentName = viewModel.getStudentName();
        schoolCode = viewModel.getSchoolCode();
        studentId = viewModel.getStudentId();
    }

    private void observeIssues() {
        viewModel.getBooksResult().observe(this, response -> {
            if (response != null) {
                switch (response.getStatus()) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        BookIssuedMainResponse data = response.getData();
                        if (data != null) {
                            // Null and empty lists are treated alike. The issued and returned
                            // lists are checked separately, so one can be shown while the other is
                            // empty.
                            if (data.getIssue() == null || data.getIssue().isEmpty()) {
                                binding.setShowEmpty(true);
                            } else {
                                binding.booksRecycler.setAdapter(new IssueAdapter(data.getIssue()));
                                binding.setShowEmpty(false);
                                binding.titleText.setVisibility(View.VISIBLE);
                            }

                            if (data.getReturnedBooks() == null || data.getReturnedBooks().isEmpty()) {
                                // An empty returned list raises the loader flag rather than
                                // clearing the recycler, so an adapter set by an earlier result
                                // stays in place.
                                binding.setShowLoader(true);
                            } else {
                                binding.categoryRecycler.setAdapter(new ReturnBookAdapter(data.getReturnedBooks()));
                                binding.setShowLoader(false);

                                binding.emptyText.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case ERROR:
                        Toast.makeText(requireActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }

                // The flag is cleared for every non-null response, including LOADING. Statuses
                // with no case skip the switch and still reach this line.
                binding.setShowError(false);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is null until this runs, and the observer and request both depend on it, so
        // they start only in onViewCreated.
        binding = LibraryBooksBinding2.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        observeIssues();
        // The observer is registered before the load starts, so a result posted by this request
        // reaches it.
        requestIssuedBooks();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
