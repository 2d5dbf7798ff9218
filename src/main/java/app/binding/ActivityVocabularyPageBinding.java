/*
 * Abstract holder for the activity_vocabulary_page layout, giving typed access to a card, an
 * image, a relative container and a vocabulary RecyclerView. It declares no bindable variables, so
 * a subclass only has to supply the views to the constructor. inflate inflates the layout with no
 * parent through inflateInternal, using the default binding component unless one is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class ActivityVocabularyPageBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView vocabularyList;

  protected ActivityVocabularyPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, ImageView image, RelativeLayout container,
      RecyclerView vocabularyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.container = container;
    this.vocabularyList = vocabularyList;
  }

  @NonNull
  public static ActivityVocabularyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVocabularyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached from any parent, so the caller must add it to the view
    // hierarchy itself.
    return inflateInternal(inflater, R.layout.activity_vocabulary_page, null, false, component);
  }
}
