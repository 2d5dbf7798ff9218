/*
 * Holds the one image view of the audio player layout and inflates that layout through the data
 * binding runtime. Both factory methods end in a single inflateInternal call with the layout
 * resource fixed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class AudioPlayerBinding2 extends ViewDataBinding {
    public final ImageView playerIcon;

    protected AudioPlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView playerIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerIcon = playerIcon;
    }

    /**
     * Supplies the process-wide default binding component, so callers that need none can skip
     * inflateWithComponent. root and attachToRoot follow the usual LayoutInflater rules.
     */
    public static AudioPlayerBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AudioPlayerBinding2 inflateWithComponent(LayoutInflater inflater, ViewGroup root,
                                                           boolean attachToRoot, Object component) {
        return ViewDataBinding.<AudioPlayerBinding2>inflateInternal(inflater, R.layout.audio_player_layout, root, attachToRoot, component);
    }
}
