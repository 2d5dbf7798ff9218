/*
 * Renders the class books held by an activity-scoped BookIssueViewModel. onCreateView inflates
 * MyBooksBinding, and onViewCreated fetches the shared view model, raises the binding's empty flag
 * and then observes the books result. Each result either fills the list, sets the loading flag or
 * shows an error toast. The fragment starts no load itself; it only reacts to values arriving on
 * getBooksResult.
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

import library.issuedbooks.ui.ClassBookAdapter;
import app.binding.MyBooksBinding;
import kotlin.NoWhenBranchMatchedException;
import viewmodel.BookIssueViewModel;

public final class ClassBooksFragment extends Fragment {

    private BookIssueViewModel viewModel;

    public MyBooksBinding binding;

    /**
     * A null or empty class list sets loading to true, and a non-empty list gets a new
     * ClassBookAdapter with loading set to false. The subtitle is made visible in both cases.
     */
    private void observeClassBooks() {
        viewModel.getBooksResult().observe(this,response -> {
            if (response != null) {
                switch (response.getStatus()) {
                    case SUCCESS:
                        BookIssuedMainResponse data = response.getData();
                        if (data != null) {
                            if (data.getClassBooks() == null || data.getClassBooks().isEmpty()) {
                                getBinding().setLoading(true);
                            }else {
                                getBinding().booksList.setAdapter(new ClassBookAdapter(data.getClassBooks()));
                                getBinding().setLoading(false);
                            }
                            getBinding().subtitleText.setVisibility(View.VISIBLE);
                        }
                        break;
                    case LOADING:
                        break;
                    case ERROR:
                        Toast.makeText(requireActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        // Any status other than SUCCESS, LOADING or ERROR ends here and throws
                        // from inside the observer.
                        throw new NoWhenBranchMatchedException();
                }
            }
            // This runs for every emission, including a null response, and clears the empty flag
            // raised in onViewCreated.
            getBinding().setEmpty(false);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding exists only from this point, so getBinding returns null before onCreateView.
        setBinding(MyBooksBinding.inflate(getLayoutInflater()));
        return getBinding().getRoot();
    }

    public final MyBooksBinding getBinding() {
        return binding;
    }

    public final void setBinding(MyBooksBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so other fragments of that activity share the
        // same instance and the same books result.
        viewModel = ViewModelProviders.of(requireActivity()).get(BookIssueViewModel.class);
        // The flag is set before observing, so it stays true until the first emission clears it.
        getBinding().setEmpty(true);
        observeClassBooks();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
