/*
 * Gives typed access to the views of the homework note dialog: a close icon, title and homework
 * texts, a note input, a date picker text and a send text. It declares no bound variables. inflate
 * builds activity_ck_homework_dialog with no parent, and callers set text and listeners on the
 * public fields themselves.
 */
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

public abstract class HomeworkDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView crossButton;

  @NonNull
  public final TextView ckHwDialogDateBtn;

  @NonNull
  public final TextView ckHwDialogDateTitle;

  @NonNull
  public final TextView ckHwDialogHwTitle;

  @NonNull
  public final TextView homeworkText;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final TextView ckHwDialogNoteTitle;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView textView25;

  /**
   * Parameters are positional and ordered differently from the fields, and many share the TextView
   * type. A subclass must pass views in exactly this order, or fields silently hold the wrong
   * view.
   */
  protected HomeworkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView crossButton, TextView ckHwDialogDateBtn, TextView ckHwDialogDateTitle,
      TextView ckHwDialogHwTitle, TextView homeworkText, EditText noteEditText,
      TextView ckHwDialogNoteTitle, TextView sendButton, TextView textView25) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crossButton = crossButton;
    this.ckHwDialogDateBtn = ckHwDialogDateBtn;
    this.ckHwDialogDateTitle = ckHwDialogDateTitle;
    this.ckHwDialogHwTitle = ckHwDialogHwTitle;
    this.homeworkText = homeworkText;
    this.noteEditText = noteEditText;
    this.ckHwDialogNoteTitle = ckHwDialogNoteTitle;
    this.sendButton = sendButton;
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
    // Inflates detached from any parent, so the caller attaches the root itself, for example as a
    // dialog's content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ck_homework_dialog, null, false, component);
  }
}
