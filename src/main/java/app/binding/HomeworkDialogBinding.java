package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Binding for the homework dialog layout; each final field holds one view found by id when the
 * layout is inflated, and none of them are ever reassigned.
 */
public abstract class HomeworkDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ckHwDialogCrossBtn;

  @NonNull
  public final TextView ckHwDialogDateBtn;

  @NonNull
  public final TextView ckHwDialogDateTitle;

  @NonNull
  public final TextView ckHwDialogHwTitle;

  @NonNull
  public final TextView ckHwDialogHwTv;

  @NonNull
  public final EditText ckHwDialogNoteEt;

  @NonNull
  public final TextView ckHwDialogNoteTitle;

  @NonNull
  public final TextView ckHwDialogSendBtn;

  @NonNull
  public final TextView textView25;

  /**
   * The argument order here must match the order the implementation passes views in, or the fields
   * will hold the wrong views.
   */
  protected HomeworkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ckHwDialogCrossBtn, TextView ckHwDialogDateBtn, TextView ckHwDialogDateTitle,
      TextView ckHwDialogHwTitle, TextView ckHwDialogHwTv, EditText ckHwDialogNoteEt,
      TextView ckHwDialogNoteTitle, TextView ckHwDialogSendBtn, TextView textView25) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckHwDialogCrossBtn = ckHwDialogCrossBtn;
    this.ckHwDialogDateBtn = ckHwDialogDateBtn;
    this.ckHwDialogDateTitle = ckHwDialogDateTitle;
    this.ckHwDialogHwTitle = ckHwDialogHwTitle;
    this.ckHwDialogHwTv = ckHwDialogHwTv;
    this.ckHwDialogNoteEt = ckHwDialogNoteEt;
    this.ckHwDialogNoteTitle = ckHwDialogNoteTitle;
    this.ckHwDialogSendBtn = ckHwDialogSendBtn;
    this.textView25 = textView25;
  }

  @NonNull
  public static HomeworkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeworkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // window or dialog itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ck_homework_dialog, null, false, component);
  }
}
