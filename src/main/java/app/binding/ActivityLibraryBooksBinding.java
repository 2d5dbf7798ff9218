/*
 * Abstract holder for the activity_library_books layout, exposing a header sub-binding, a tab
 * strip and a ViewPager2 as final fields set once in the constructor. A nullable pageSelected
 * variable is kept for subclasses, and no setter for it is declared here. inflate resolves to
 * inflateInternal with no parent, leaving attachment to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.laxmi.school.R;

public abstract class ActivityLibraryBooksBinding extends ViewDataBinding {
  protected Boolean pageSelected;

  @NonNull
  public final IconRowBinding header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityLibraryBooksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconRowBinding header, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityLibraryBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibraryBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached and gets no parent layout
    // params.
    return inflateInternal(inflater, R.layout.activity_library_books, null, false, component);
  }
}
