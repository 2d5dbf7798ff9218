/*
 * Abstract data binding for one item showing a SubjectiveList. It has a root LinearLayout, an icon
 * and four text views. The model is stored in mSubjective through the abstract setSubjective and
 * read back through getSubjective.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.lannerel.mitra.revamp.parent.assessment.model.SubjectiveList;

public abstract class SubjectiveItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    
    public final ImageView iconImage;
    
    public final TextView questionText;
    
    public final TextView optionAText;
    
    public final TextView optionBText;
    
    public final TextView optionCText;
    
    /**
     * Backing field for the bound model. It stays null until the subclass's setSubjective stores a
     * value.
     */
    protected SubjectiveList mSubjective;
    
    protected SubjectiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout rootLayout
        ,ImageView iconImage
        ,TextView questionText
        ,TextView optionAText
        ,TextView optionBText
        ,TextView optionCText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.questionText = questionText;
        this.optionAText = optionAText;
        this.optionBText = optionBText;
        this.optionCText = optionCText;
    }
    
    /**
     * Abstract. The subclass is responsible for storing the value in mSubjective and scheduling a
     * rebind.
     */
    public abstract void setSubjective(SubjectiveList subjective);

    /**
     * Returns the field as stored, so it yields null before any value is set.
     */
    public SubjectiveList getSubjective() {
        return mSubjective;
    }

}
