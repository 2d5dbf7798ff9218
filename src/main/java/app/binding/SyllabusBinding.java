/*
 * Exposes the syllabus screen's subject and chapter lists and two included bindings (a header and
 * a loader), plus loading and empty flags. inflate builds activity_syllabus detached from any
 * parent, using the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class SyllabusBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final IconRowBinding includedHeader;

  @NonNull
  public final RecyclerView subjectList;

  /**
   * An included binding rather than a view; its own variables and views are reached through it.
   */
  @NonNull
  public final LottieToggleBinding syllabusLoader;

  /**
   * Both flags are boxed and start null until their setters run.
   */
  protected Boolean mIsLoading;

  protected Boolean mIsEmpty;

  protected SyllabusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chapterList, IconRowBinding includedHeader, RecyclerView subjectList,
      LottieToggleBinding syllabusLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterList = chapterList;
    this.includedHeader = includedHeader;
    this.subjectList = subjectList;
    this.syllabusLoader = syllabusLoader;
  }

  public abstract void setLoading(@Nullable Boolean isLoading);

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  @NonNull
  public static SyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyllabusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_syllabus, null, false, component);
  }
}
