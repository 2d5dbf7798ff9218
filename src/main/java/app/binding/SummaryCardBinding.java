/*
 * Holds a summary section with three cards, their container and a no-data text, plus a nullable
 * isEmpty flag that a subclass's setIsEmpty stores for its binding pass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final LinearLayout layoutSummary;

  @NonNull
  public final TextView summaryNoDataTv;

  protected Boolean mIsEmpty;

  /**
   * The container comes first and the no-data text last. Arguments are positional, and the three
   * cards share a type, so their order must be kept.
   */
  protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutSummary, CardView cardView1, CardView cardView2, CardView cardView3,
      TextView summaryNoDataTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.layoutSummary = layoutSummary;
    this.summaryNoDataTv = summaryNoDataTv;
  }

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);
}
