/*
 * Exposes a RecyclerView, a ProgressBar, an ImageView and a TextView, and declares two nullable
 * flags. A concrete subclass implements their abstract setters to turn the flags into view state.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView studentList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView messageText;

  protected Boolean emptyFlag;

  protected Boolean loadingFlag;

  /**
   * Stores each argument in the same-named field, so the order must match the subclass's call.
   */
  protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView studentList, ProgressBar progressBar, ImageView icon, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.studentList = studentList;
    this.progressBar = progressBar;
    this.icon = icon;
    this.messageText = messageText;
  }

  public abstract void setIsEmpty(@Nullable Boolean empty);

  public abstract void setIsLoading(@Nullable Boolean loading);
}
