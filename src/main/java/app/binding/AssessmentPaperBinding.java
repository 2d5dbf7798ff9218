/*
 * Holds typed references to the views of an assessment question paper screen, together with two
 * bound variables: the question paper and a loading flag. A concrete subclass looks the views up
 * and passes them to the constructor. It also implements the two setters, which store into mPaper
 * and mIsLoading for its binding pass. Callers read the public view fields directly and push data
 * only through setPaper and setIsLoading.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.lannerel.mitra.revamp.parent.assessment.model.AssessmentQuestionPaper;

public abstract class AssessmentPaperBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageButton btnFlag;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final LinearLayout layoutSummary;

  @NonNull
  public final LinearLayout layoutTimer;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtMarks;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Holds whatever setPaper last received, which may be null since the setter accepts null.
   */
  protected AssessmentQuestionPaper mPaper;

  /**
   * A boxed Boolean that stays null until setIsLoading stores a value.
   */
  protected Boolean mIsLoading;

  /**
   * Arguments are positional, and their order (top card first, score text last) differs from the
   * field declaration order. A subclass must pass each view in this parameter order, or fields end
   * up holding the wrong widgets. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected AssessmentPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView topCard, LinearLayout topLayout, LinearLayout layoutTimer, TextView txtTimer,
      LinearLayout layoutQuestion, ImageButton btnPrevious, ImageButton btnFlag,
      ImageButton btnNext, LinearLayout layoutSummary, LinearLayout bottomLayout,
      RecyclerView questionList, TextView txtTitle, Button btnFinish, TextView txtMarks,
      TextView txtDuration, TextView txtScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnFinish = btnFinish;
    this.btnFlag = btnFlag;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.layoutQuestion = layoutQuestion;
    this.layoutSummary = layoutSummary;
    this.layoutTimer = layoutTimer;
    this.questionList = questionList;
    this.txtDuration = txtDuration;
    this.txtMarks = txtMarks;
    this.txtScore = txtScore;
    this.txtTimer = txtTimer;
    this.txtTitle = txtTitle;
    this.topCard = topCard;
    this.topLayout = topLayout;
  }

  public abstract void setPaper(@Nullable AssessmentQuestionPaper paper);

  public abstract void setIsLoading(@Nullable Boolean isLoading);
}
