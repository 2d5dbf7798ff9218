package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter;

/**
 * Data binding base that exposes the views of one layout as final public fields. Names such as
 * Maxamus8, c25, n16 and yse are view ids used as they stand. The class declares no binding
 * variables or inflate factory, so a concrete subclass supplies both the instance and any data.
 */
public abstract class BaseHomeworkUploadBinding extends ViewDataBinding {
  public final TextView CerebralCortexText;

  public final TextView Maxamus8;

  public final TextView c25;

  public final TextView c26;

  public final LinearLayout classLayout;

  public final LinearLayout classLinearLayout;

  public final CardView linkCard;

  public final ProgressBar linkProgressBar;

  /**
   * RichLinkViewTwitter comes from the richlinkpreview library. This class holds only the
   * reference; loading a preview is up to the caller.
   */
  public final RichLinkViewTwitter linkView;

  public final ImageView n16;

  public final ImageView n17;

  public final ImageView n18;

  public final ImageView n19;

  /**
   * An AppCompatEditText, while newMessageEditString is a plain EditText. Code reading both can
   * treat them as EditText.
   */
  public final AppCompatEditText name;

  public final TextView name2;

  public final LinearLayout nestedScrollLayout;

  public final LinearLayout nestedScrollViewLayout;

  public final EditText newMessageEditString;

  public final TextView newMessageSendTextView;

  public final ProgressBar newMessageSendViewProgress;

  public final LinearLayout newMessageViewChatMessageLLInsideWrapper;

  public final LinearLayout newMessageViewChatMessageLLOutsideWrapper;

  public final Button newMessageViewDockTextViewButton;

  public final TextView wordCount;

  public final ImageView yse;

  public final ImageView yse2;

  public final ImageView yse3;

  public final ImageView zxcc;

  /**
   * Parameters follow the field declaration order. Many share a type (TextView, ImageView,
   * LinearLayout), so a reordering still compiles but binds the wrong views.
   */
  protected BaseHomeworkUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
    TextView CerebralCortexText, TextView Maxamus8, TextView c25, TextView c26,
    LinearLayout classLayout, LinearLayout classLinearLayout, CardView linkCard,
    ProgressBar linkProgressBar, RichLinkViewTwitter linkView, ImageView n16, ImageView n17,
    ImageView n18, ImageView n19, AppCompatEditText name, TextView name2,
    LinearLayout nestedScrollLayout, LinearLayout nestedScrollViewLayout,
    EditText newMessageEditString, TextView newMessageSendTextView,
    ProgressBar newMessageSendViewProgress, LinearLayout newMessageViewChatMessageLLInsideWrapper,
    LinearLayout newMessageViewChatMessageLLOutsideWrapper,
    Button newMessageViewDockTextViewButton, TextView wordCount, ImageView yse, ImageView yse2,
    ImageView yse3, ImageView zxcc) {
    // Superclass must be constructed before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.CerebralCortexText = CerebralCortexText;
    this.Maxamus8 = Maxamus8;
    this.c25 = c25;
    this.c26 = c26;
    this.classLayout = classLayout;
    this.classLinearLayout = classLinearLayout;
    this.linkCard = linkCard;
    this.linkProgressBar = linkProgressBar;
    this.linkView = linkView;
    this.n16 = n16;
    this.n17 = n17;
    this.n18 = n18;
    this.n19 = n19;
    this.name = name;
    this.name2 = name2;
    this.nestedScrollLayout = nestedScrollLayout;
    this.nestedScrollViewLayout = nestedScrollViewLayout;
    this.newMessageEditString = newMessageEditString;
    this.newMessageSendTextView = newMessageSendTextView;
    this.newMessageSendViewProgress = newMessageSendViewProgress;
    this.newMessageViewChatMessageLLInsideWrapper = newMessageViewChatMessageLLInsideWrapper;
    this.newMessageViewChatMessageLLOutsideWrapper = newMessageViewChatMessageLLOutsideWrapper;
    this.newMessageViewDockTextViewButton = newMessageViewDockTextViewButton;
    this.wordCount = wordCount;
    this.yse = yse;
    this.yse2 = yse2;
    this.yse3 = yse3;
    this.zxcc = zxcc;
  }
}
