/*
 * Exposes the views of one screen as final public fields. These are a description input with a
 * word count, four slots laid out in two row layouts, a rich link preview card with its own
 * progress bar, a general progress bar and a submit button. There are no binding variables and no
 * inflate method, so instances come only from a concrete subclass built with the matching views.
 */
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

public abstract class BaseHomeworkUploadBinding extends ViewDataBinding {
  public final TextView CerebralCortexText;

  public final TextView Maxamus8;

  public final TextView c25;

  public final TextView c26;

  public final LinearLayout slotsRow1Layout;

  public final LinearLayout slotsRow2Layout;

  public final CardView linkCard;

  public final ProgressBar linkProgressBar;

  public final RichLinkViewTwitter linkView;

  /**
   * The slot buttons are declared in the order 1, 3, 2, 4. The constructor assigns them by name,
   * so this order changes nothing, but the parameter list keeps the same order and callers must
   * follow it.
   */
  public final ImageView slot1Button;

  public final ImageView slot3Button;

  public final ImageView slot2Button;

  public final ImageView slot4Button;

  public final AppCompatEditText descriptionInput;

  public final TextView name2;

  public final LinearLayout nestedScrollLayout;

  public final LinearLayout nestedScrollViewLayout;

  public final EditText emptyStateView;

  public final TextView hintLayout;

  public final ProgressBar progressBar;

  public final LinearLayout newMessageViewChatMessageLLInsideWrapper;

  public final LinearLayout newMessageViewChatMessageLLOutsideWrapper;

  public final Button submitButton;

  public final TextView wordCount;

  /**
   * slot1Image to slot4Image are separate fields from slot1Button to slot4Button, and all eight
   * are ImageViews, so each slot has two image views that are easy to mix up.
   */
  public final ImageView slot1Image;

  public final ImageView slot2Image;

  public final ImageView slot3Image;

  public final ImageView slot4Image;

  /**
   * The arguments are positional and many share a type (TextView, ImageView, LinearLayout).
   * Swapping two of the same type compiles but binds the wrong view, so a caller must keep exactly
   * this order.
   */
  protected BaseHomeworkUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
    TextView CerebralCortexText, TextView Maxamus8, TextView c25, TextView c26,
    LinearLayout slotsRow1Layout, LinearLayout slotsRow2Layout, CardView linkCard,
    ProgressBar linkProgressBar, RichLinkViewTwitter linkView, ImageView slot1Button, ImageView slot3Button,
    ImageView slot2Button, ImageView slot4Button, AppCompatEditText descriptionInput, TextView name2,
    LinearLayout nestedScrollLayout, LinearLayout nestedScrollViewLayout,
    EditText emptyStateView, TextView hintLayout,
    ProgressBar progressBar, LinearLayout newMessageViewChatMessageLLInsideWrapper,
    LinearLayout newMessageViewChatMessageLLOutsideWrapper,
    Button submitButton, TextView wordCount, ImageView slot1Image, ImageView slot2Image,
    ImageView slot3Image, ImageView slot4Image) {
    // This only stores references and does no lookup in _root; whatever views are passed are the
    // views every field points to afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.CerebralCortexText = CerebralCortexText;
    this.Maxamus8 = Maxamus8;
    this.c25 = c25;
    this.c26 = c26;
    this.slotsRow1Layout = slotsRow1Layout;
    this.slotsRow2Layout = slotsRow2Layout;
    this.linkCard = linkCard;
    this.linkProgressBar = linkProgressBar;
    this.linkView = linkView;
    this.slot1Button = slot1Button;
    this.slot3Button = slot3Button;
    this.slot2Button = slot2Button;
    this.slot4Button = slot4Button;
    this.descriptionInput = descriptionInput;
    this.name2 = name2;
    this.nestedScrollLayout = nestedScrollLayout;
    this.nestedScrollViewLayout = nestedScrollViewLayout;
    this.emptyStateView = emptyStateView;
    this.hintLayout = hintLayout;
    this.progressBar = progressBar;
    this.newMessageViewChatMessageLLInsideWrapper = newMessageViewChatMessageLLInsideWrapper;
    this.newMessageViewChatMessageLLOutsideWrapper = newMessageViewChatMessageLLOutsideWrapper;
    this.submitButton = submitButton;
    this.wordCount = wordCount;
    this.slot1Image = slot1Image;
    this.slot2Image = slot2Image;
    this.slot3Image = slot3Image;
    this.slot4Image = slot4Image;
  }
}
