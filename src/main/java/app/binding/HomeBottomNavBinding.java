/*
 * Holds references to the views of a home screen that has a bottom navigation bar, homework and
 * remarks lists with their empty-state and progress views, and two plain views. A subclass maps
 * the inflated layout and passes each view to the constructor, which stores it in a public final
 * field. No variables or inflate helpers are declared here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeBottomNavBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigationView;

  public final ImageView emptyDateImage;

  public final RecyclerView homeworkListRv;

  public final ImageView homeworkNoDataImage;

  public final ProgressBar homeworkProgress;

  public final LinearLayout homeworkRoot;

  public final RecyclerView remarksListRv;

  public final TextView remarksNoDataTxt;

  public final View view;

  public final View view2;

  /**
   * The parameters follow the field order, and each is stored exactly as given.
   */
  protected HomeBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, ImageView emptyDateImage,
      RecyclerView homeworkListRv, ImageView homeworkNoDataImage, ProgressBar homeworkProgress,
      LinearLayout homeworkRoot, RecyclerView remarksListRv, TextView remarksNoDataTxt,
      View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.emptyDateImage = emptyDateImage;
    this.homeworkListRv = homeworkListRv;
    this.homeworkNoDataImage = homeworkNoDataImage;
    this.homeworkProgress = homeworkProgress;
    this.homeworkRoot = homeworkRoot;
    this.remarksListRv = remarksListRv;
    this.remarksNoDataTxt = remarksNoDataTxt;
    this.view = view;
    this.view2 = view2;
  }
}
