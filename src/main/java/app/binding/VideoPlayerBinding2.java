/*
 * Abstract data binding for a video player layout whose only view is an ImageView thumbnail.
 * inflate supplies the default binding component to inflateWithComponent, which inflates that
 * layout under the given parent and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class VideoPlayerBinding2 extends ViewDataBinding {
    public final ImageView videoThumbnail;
    
    protected VideoPlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView videoThumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoThumbnail = videoThumbnail;
    }

    public static VideoPlayerBinding2 inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoPlayerBinding2 inflateWithComponent(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if the inflated layout's concrete binding extends this class.
        // root and attachToRoot follow LayoutInflater's rules for layout params and attachment.
        return (VideoPlayerBinding2)ViewDataBinding.inflateInternal(inflater,R.layout.video_player_layout, root, attachToRoot, bindingComponent);
    }
}
