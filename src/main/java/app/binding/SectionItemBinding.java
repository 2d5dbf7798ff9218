/*
 * Holds the views of a section list item and one StandardBaseModel variable. The views are title,
 * subtitle and count labels, a checkbox, an item layout, a flexbox container for tags and a
 * separate view. Subclasses store the model through the abstract setModel. The three-argument
 * inflate adds the default binding component and delegates to the deprecated overload. That
 * overload inflates R.layout.section_standart_item_layout into the given parent, attaching it only
 * when attachToRoot is true, and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.add_details.model.StandardBaseModel;

public abstract class SectionItemBinding extends ViewDataBinding {
  public final TextView itemCount;

  public final LinearLayout itemLayout;

  public final CheckBox selectBox;

  public final TextView itemSubtitle;

  public final TextView itemTitle;

  public final FlexboxLayout tagsLayout;

  public final View sectionView;

  /**
   * Null until setModel is called; only subclasses assign it.
   */
  protected StandardBaseModel mModel;

  /**
   * The parameter order differs from the field order, so a subclass passing views by position must
   * follow this list. Swapping itemCount, itemSubtitle or itemTitle compiles but shows text in the
   * wrong label.
   */
  protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View sectionView, TextView itemCount, TextView itemSubtitle, LinearLayout itemLayout,
      FlexboxLayout tagsLayout, TextView itemTitle, CheckBox selectBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionView = sectionView;
    this.itemCount = itemCount;
    this.itemSubtitle = itemSubtitle;
    this.itemLayout = itemLayout;
    this.tagsLayout = tagsLayout;
    this.itemTitle = itemTitle;
    this.selectBox = selectBox;
  }

  public static SectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast works only if the binding the runtime creates for this layout extends this class.
    return (SectionItemBinding) inflateInternal(inflater, R.layout.section_standart_item_layout, root, attachToRoot, component);
  }

  public abstract void setModel(StandardBaseModel model);
}
