/*
 * Holds typed references to a form layout: header, footer and divider views, three text inputs,
 * two images, four buttons, a notifications switch, and the binding of an included toolbar row.
 * There are no binding variables and no inflate helper. Instances come only from a subclass that
 * passes every reference to the protected constructor. That constructor forwards the binding
 * component, root view and local field count to ViewDataBinding, then assigns the fourteen final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class FormLayoutBinding extends ViewDataBinding {
  public final AppCompatButton actionBtnFormlayout;

  public final AppCompatButton btnDeleteFormlayout;

  public final View dividerFormlayout;

  public final AppCompatButton editBtnFormlayout;

  public final View footerFormlayout;

  public final View headerFormlayout;

  public final ImageView imgProfileFormlayout;

  public final ImageView logoImageFormlayout;

  public final AppCompatEditText nameEditTextFormlayout;

  public final AppCompatEditText passwordEditTextFormlayout;

  public final AppCompatButton profileBtnResetFormlayout;

  public final SwitchMaterial switchNotificationsFormlayout;

  public final AppCompatEditText textUsernameFormlayout;

  /**
   * A binding object rather than a view: the toolbar row's own views are reached through this
   * field's members.
   */
  public final IconRowBinding toolbarFormlayout;

  /**
   * The parameter order (divider, footer, header, toolbar, profile image, the three inputs, logo,
   * then the four buttons and the switch) differs from the field order. A subclass passing views
   * by position must follow this list. Swapping two views of the same type compiles but points the
   * fields at the wrong views.
   */
  protected FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerFormlayout, View footerFormlayout, View headerFormlayout,
      IconRowBinding toolbarFormlayout, ImageView imgProfileFormlayout,
      AppCompatEditText nameEditTextFormlayout, AppCompatEditText passwordEditTextFormlayout,
      AppCompatEditText textUsernameFormlayout, ImageView logoImageFormlayout,
      AppCompatButton btnDeleteFormlayout, AppCompatButton editBtnFormlayout,
      AppCompatButton profileBtnResetFormlayout, AppCompatButton actionBtnFormlayout,
      SwitchMaterial switchNotificationsFormlayout) {
    // The base constructor records the component, root view and field count before any field here
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerFormlayout = dividerFormlayout;
    this.footerFormlayout = footerFormlayout;
    this.headerFormlayout = headerFormlayout;
    this.toolbarFormlayout = toolbarFormlayout;
    this.imgProfileFormlayout = imgProfileFormlayout;
    this.nameEditTextFormlayout = nameEditTextFormlayout;
    this.passwordEditTextFormlayout = passwordEditTextFormlayout;
    this.textUsernameFormlayout = textUsernameFormlayout;
    this.logoImageFormlayout = logoImageFormlayout;
    this.btnDeleteFormlayout = btnDeleteFormlayout;
    this.editBtnFormlayout = editBtnFormlayout;
    this.profileBtnResetFormlayout = profileBtnResetFormlayout;
    this.actionBtnFormlayout = actionBtnFormlayout;
    this.switchNotificationsFormlayout = switchNotificationsFormlayout;
  }
}
