/*
 * Holds typed references to the homework submission screen's views and its included header
 * binding. All of them are supplied once through the protected constructor and never reassigned. A
 * concrete subclass finds the views, passes them in and implements setActive; activeFlag is left
 * protected for that subclass. The views form groups: link entry with a rich link preview card,
 * description entry, two image layouts with four upload buttons and four view-file icons, an
 * upload button with its loader, and a second progress bar. Callers reach each view through these
 * public final fields once the binding exists.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter;

/**
 * Base binding for the homework submission screen (activity_el_homework_submission): the shared
 * header, the link, description and file inputs with their upload buttons and previews. active is
 * stored by the subclass.
 */
public abstract class HomeworkSubmissionBinding3 extends ViewDataBinding {
  /**
   * Boxed, so it is null until something assigns it. Any code reading it must handle null.
   */
  protected Boolean activeFlag;

  @NonNull
  public final TextView chooseFileText;

  @NonNull
  public final TextView chooseFileText4;

  @NonNull
  public final TextView chooseImageText;

  @NonNull
  public final TextView chooseImageText3;

  /**
   * The header is an included binding, not a plain view, so its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final IconRowBinding header;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout imageLayout2;

  @NonNull
  public final ImageView imageUploadBtn1;

  @NonNull
  public final ImageView imageUploadBtn2;

  @NonNull
  public final ImageView imageUploadBtn3;

  @NonNull
  public final ImageView imageUploadBtn4;

  @NonNull
  public final CardView linkPreViewCardView;

  @NonNull
  public final ProgressBar progressbarPredict;

  @NonNull
  public final RichLinkViewTwitter richLinkPreView;

  @NonNull
  public final AppCompatEditText uploadHomeworkDescriptionEt;

  @NonNull
  public final TextView uploadHomeworkDescriptionText;

  @NonNull
  public final LinearLayout uploadHomeworkIconLayout;

  @NonNull
  public final LinearLayout uploadHomeworkIconLayout2;

  @NonNull
  public final EditText uploadHomeworkLinkEt;

  @NonNull
  public final TextView uploadHomeworkLinkText;

  @NonNull
  public final ProgressBar uploadHomeworkLoader;

  @NonNull
  public final LinearLayout uploadHomeworkTextLayout;

  @NonNull
  public final LinearLayout uploadHomeworkTextLayout2;

  @NonNull
  public final Button uploadHomeworkUploadBtn;

  @NonNull
  public final TextView uploadHomeworkUploadText;

  @NonNull
  public final ImageView uploadHomeworkViewFile;

  @NonNull
  public final ImageView uploadHomeworkViewFile2;

  @NonNull
  public final ImageView uploadHomeworkViewFile3;

  @NonNull
  public final ImageView uploadHomeworkViewFile4;

  /**
   * The arguments are in alphabetical order of field name, not layout order. A subclass must pass
   * each view in exactly this order, because swapping two views of the same type still compiles
   * and silently binds the wrong field. _localFieldCount is forwarded unchanged to the base class.
   */
  protected HomeworkSubmissionBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooseFileText, TextView chooseFileText4, TextView chooseImageText,
      TextView chooseImageText3, IconRowBinding header, LinearLayout imageLayout,
      LinearLayout imageLayout2, ImageView imageUploadBtn1, ImageView imageUploadBtn2,
      ImageView imageUploadBtn3, ImageView imageUploadBtn4, CardView linkPreViewCardView,
      ProgressBar progressbarPredict, RichLinkViewTwitter richLinkPreView,
      AppCompatEditText uploadHomeworkDescriptionEt, TextView uploadHomeworkDescriptionText,
      LinearLayout uploadHomeworkIconLayout, LinearLayout uploadHomeworkIconLayout2,
      EditText uploadHomeworkLinkEt, TextView uploadHomeworkLinkText,
      ProgressBar uploadHomeworkLoader, LinearLayout uploadHomeworkTextLayout,
      LinearLayout uploadHomeworkTextLayout2, Button uploadHomeworkUploadBtn,
      TextView uploadHomeworkUploadText, ImageView uploadHomeworkViewFile,
      ImageView uploadHomeworkViewFile2, ImageView uploadHomeworkViewFile3,
      ImageView uploadHomeworkViewFile4) {
    // The base class gets the component, the root and the field count before any view field here
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseFileText = chooseFileText;
    this.chooseFileText4 = chooseFileText4;
    this.chooseImageText = chooseImageText;
    this.chooseImageText3 = chooseImageText3;
    this.header = header;
    this.imageLayout = imageLayout;
    this.imageLayout2 = imageLayout2;
    this.imageUploadBtn1 = imageUploadBtn1;
    this.imageUploadBtn2 = imageUploadBtn2;
    this.imageUploadBtn3 = imageUploadBtn3;
    this.imageUploadBtn4 = imageUploadBtn4;
    this.linkPreViewCardView = linkPreViewCardView;
    this.progressbarPredict = progressbarPredict;
    this.richLinkPreView = richLinkPreView;
    this.uploadHomeworkDescriptionEt = uploadHomeworkDescriptionEt;
    this.uploadHomeworkDescriptionText = uploadHomeworkDescriptionText;
    this.uploadHomeworkIconLayout = uploadHomeworkIconLayout;
    this.uploadHomeworkIconLayout2 = uploadHomeworkIconLayout2;
    this.uploadHomeworkLinkEt = uploadHomeworkLinkEt;
    this.uploadHomeworkLinkText = uploadHomeworkLinkText;
    this.uploadHomeworkLoader = uploadHomeworkLoader;
    this.uploadHomeworkTextLayout = uploadHomeworkTextLayout;
    this.uploadHomeworkTextLayout2 = uploadHomeworkTextLayout2;
    this.uploadHomeworkUploadBtn = uploadHomeworkUploadBtn;
    this.uploadHomeworkUploadText = uploadHomeworkUploadText;
    this.uploadHomeworkViewFile = uploadHomeworkViewFile;
    this.uploadHomeworkViewFile2 = uploadHomeworkViewFile2;
    this.uploadHomeworkViewFile3 = uploadHomeworkViewFile3;
    this.uploadHomeworkViewFile4 = uploadHomeworkViewFile4;
  }

  /**
   * Takes a nullable Boolean, so null is a legal argument that every implementation must be ready
   * for.
   */
  public abstract void setActive(@Nullable Boolean active);
}
