/*
 * Binds a screen with a toolbar, a comment box, four icons and a progress text under a
 * LinearLayout. Nine setters each store a value into an inherited field, set one dirty bit and
 * request a rebind: userAgent sets 0x1, fullscreen 0x2, canGoBack 0x4, html 0x8, canGoForward
 * 0x10, pageTitle 0x20, loading 0x40, pageUrl 0x80 and showToolbar 0x100. invalidateAll sets 0x200
 * to redo everything. executeBindings unboxes each Boolean whose inputs changed and records the
 * outcome as a higher bit. Those bits decide which string checks run before it sets visibilities
 * and passes the strings to AwsWebView.ImageLoader for the icons.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.droidninja.imageeditengine.views.imagezoom.ImageViewTouch;

import org.lannerel.mitra.revamp.parent.webview.AwsWebView;

import app.util.SchoolUtils;

public class HomeworkCommentBinding extends AwsWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public HomeworkCommentBinding(DataBindingComponent bindingComponent, View view) {
        // Fourteen slots hold the root at 0, five bound views at 1 to 5 and eight id-mapped views
        // at 6 to 13.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private HomeworkCommentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (Toolbar) bindings[6]
                , (ImageView) bindings[13]
                , (EditText) bindings[11]
                , (ImageView) bindings[12]
                , (ImageButton) bindings[8]
                , (RelativeLayout) bindings[10]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[1]
                , (ImageViewTouch) bindings[9]
                , (TextView) bindings[7]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forwardIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.progressText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Every setter in this class follows the same steps, and the bit it sets decides which masks
     * in executeBindings pick up the change.
     */
    @Override
    public void setLoading(Boolean value) {
        this.loading = value;

        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setCanGoBack(Boolean value) {
        this.canGoBack = value;

        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setCanGoForward(Boolean value) {
        this.canGoForward = value;

        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setShowToolbar(Boolean value) {
        this.showToolbar = value;

        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }

        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setFullscreen(Boolean value) {
        this.fullscreen = value;

        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setPageTitle(String value) {
        this.pageTitle = value;

        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }

        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setPageUrl(String value) {
        this.pageUrl = value;

        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }

        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setUserAgent(String value) {
        this.userAgent = value;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setHtml(String value) {
        this.html = value;

        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock lets a setter that runs mid-pass schedule
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String userAgentValue = this.userAgent;
        Boolean fullscreenValue = this.fullscreen;
        Boolean canGoBackValue = this.canGoBack;
        String htmlValue = this.html;
        Boolean canGoForwardValue = this.canGoForward;
        String pageTitleValue = this.pageTitle;
        Boolean loadingValue = this.loading;
        String pageUrlValue = this.pageUrl;
        Boolean showToolbarValue = this.showToolbar;

        // 0x20a covers fullscreen, html and rebind-all. A true value records 0x200000 and false
        // records 0x100000, and only the false bit is read later, to decide whether the html check
        // is needed.
        long fullscreenDirty = dirtyFlags & 0x20aL;
        boolean isFullscreen;
        if (fullscreenDirty != 0L) {
            isFullscreen = safeUnbox(fullscreenValue);
            if (fullscreenDirty != 0L) {
                if (isFullscreen) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            isFullscreen = false;
        }

        // 0x224 covers canGoBack, pageTitle and rebind-all. The false outcome, 0x400, lets the
        // page title check below decide the visibility of forwardIcon.
        long canGoBackDirty = dirtyFlags & 0x224L;
        boolean isCanGoBack;
        if (canGoBackDirty != 0L) {
            isCanGoBack = safeUnbox(canGoBackValue);
            if (canGoBackDirty != 0L) {
                if (isCanGoBack) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            isCanGoBack = false;
        }

        // 0x290 covers canGoForward, pageUrl and rebind-all. The false outcome, 0x10000000,
        // triggers the pageUrl check for closeIcon.
        long canGoForwardDirty = dirtyFlags & 0x290L;
        boolean isCanGoForward;
        if (canGoForwardDirty != 0L) {
            isCanGoForward = safeUnbox(canGoForwardValue);
            if (canGoForwardDirty != 0L) {
                if (isCanGoForward) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            isCanGoForward = false;
        }

        // 0x2e0 covers loading, pageTitle, pageUrl and rebind-all. The false outcome, 0x40000,
        // lets progressText fall back to the title and URL checks.
        long loadingDirty = dirtyFlags & 0x2e0L;
        boolean isLoading;
        if (loadingDirty != 0L) {
            isLoading = safeUnbox(loadingValue);
            if (loadingDirty != 0L) {
                if (isLoading) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            isLoading = false;
        }

        // 0x301 covers showToolbar, userAgent and rebind-all. The false outcome, 0x10000, triggers
        // the userAgent check for menuIcon.
        long showToolbarDirty = dirtyFlags & 0x301L;
        boolean isShowToolbar;
        if (showToolbarDirty != 0L) {
            isShowToolbar = safeUnbox(showToolbarValue);
            if (showToolbarDirty != 0L) {
                if (isShowToolbar) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            isShowToolbar = false;
        }

        // The userAgent string is checked only when showToolbar came out false, because a true
        // value shows menuIcon regardless.
        long toolbarHiddenDirty = dirtyFlags & 0x10000L;
        int userAgentVisibility;
        if (toolbarHiddenDirty != 0L) {
            boolean hasUserAgent = !SchoolUtils.isEmpty(userAgentValue);
            if (toolbarHiddenDirty != 0L) {
                dirtyFlags |= hasUserAgent ? 8388608L : 4194304L;
            }
            if (!hasUserAgent) {
                userAgentVisibility = View.GONE;
            } else {
                userAgentVisibility = View.VISIBLE;
            }
        } else {
            userAgentVisibility = 0;
        }

        // In the same way, html is checked only when fullscreen came out false, because a true
        // value shows shareIcon regardless.
        long notFullscreenDirty = dirtyFlags & 0x100000L;
        int htmlVisibility;
        if (notFullscreenDirty != 0L) {
            boolean hasHtml = !SchoolUtils.isEmpty(htmlValue);
            if (notFullscreenDirty != 0L) {
                dirtyFlags |= hasHtml ? 32768L : 16384L;
            }
            if (!hasHtml) {
                htmlVisibility = View.GONE;
            } else {
                htmlVisibility = View.VISIBLE;
            }
        } else {
            htmlVisibility = 0;
        }

        boolean hasPageTitle;
        int pageTitleVisibility;
        // Runs when loading or canGoBack came out false, the two cases that depend on the page
        // title. For example, setCanGoBack(false) alone gives flags 0x4, so 0x400 is recorded. If
        // SchoolUtils.isEmpty then reports the title empty, pageTitleVisibility is GONE and
        // forwardIcon is hidden.
        if ((dirtyFlags & 0x40400L) != 0L) {
            hasPageTitle = !SchoolUtils.isEmpty(pageTitleValue);
            if ((dirtyFlags & 0x40000L) != 0L) {
                if (hasPageTitle) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                dirtyFlags |= hasPageTitle ? 134217728L : 67108864L;
            }
            // Outside the 0x400 case this value is never read, because forwardIcon falls back to
            // it only when canGoBack came out false.
            pageTitleVisibility = (dirtyFlags & 0x400L) != 0L && !hasPageTitle ? View.GONE : View.VISIBLE;
        } else {
            hasPageTitle = false;
            pageTitleVisibility = 0;
        }

        int pageUrlVisibility;
        // Here the URL check runs only when canGoForward came out false, and its result is used
        // for closeIcon.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            boolean hasPageUrl = !SchoolUtils.isEmpty(pageUrlValue);
            if ((dirtyFlags & 0x11000000L) != 0L) {
                if (hasPageUrl) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if (!hasPageUrl) {
                pageUrlVisibility = View.GONE;
            } else {
                pageUrlVisibility = View.VISIBLE;
            }
        } else {
            pageUrlVisibility = 0;
        }

        // Each icon is VISIBLE when its Boolean is true and otherwise takes the visibility from
        // its string check. The 0 in the unmatched case is never applied, because the same mask
        // guards the setVisibility call.
        int forwardIconVisibility = (dirtyFlags & 0x224L) != 0L ? isCanGoBack ? View.VISIBLE : pageTitleVisibility : 0;
        int menuIconVisibility = (dirtyFlags & 0x301L) != 0L ? isShowToolbar ? View.VISIBLE : userAgentVisibility : 0;
        int shareIconVisibility = (dirtyFlags & 0x20aL) != 0L ? isFullscreen ? View.VISIBLE : htmlVisibility : 0;
        // When 0x290 is dirty and canGoForward is false, closeIcon uses pageUrlVisibility;
        // otherwise it is VISIBLE, and the value is applied only when 0x290 is dirty.
        int closeIconVisibility = (dirtyFlags & 0x290L) != 0L && !isCanGoForward ? pageUrlVisibility : View.VISIBLE;

        // 0x1000000 means loading came out false and the title is empty. The URL check is repeated
        // here because the block above ran only when canGoForward came out false, and progressText
        // needs the result in either case.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            boolean hasPageUrl = !SchoolUtils.isEmpty(pageUrlValue);
            if ((dirtyFlags & 0x11000000L) != 0L) {
                if (hasPageUrl) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if (hasPageUrl) {
                pageUrlVisibility = View.VISIBLE;
            } else {
                pageUrlVisibility = View.GONE;
            }
        }

        long progressTextDirty = dirtyFlags & 0x2e0L;
        // progressText is GONE while loading. When not loading, it is VISIBLE if the title is
        // non-empty and otherwise follows the URL check; for example, loading false, an empty
        // title and a non-empty URL give VISIBLE.
        int progressTextVisibility = progressTextDirty != 0L
                ? isLoading ? View.GONE : (dirtyFlags & 0x40000L) == 0L || hasPageTitle ? View.VISIBLE : pageUrlVisibility
                : 0;

        if ((dirtyFlags & 0x224L) != 0L) {
            this.forwardIcon.setVisibility(forwardIconVisibility);
        }

        // Image loads use narrower masks than the visibility updates, only the string's own bit or
        // rebind-all, so toggling canGoBack does not reload the photo.
        if ((dirtyFlags & 0x220L) != 0L) {
            AwsWebView.ImageLoader.loadPhoto(this.forwardIcon, pageTitleValue);
        }

        if ((dirtyFlags & 0x290L) != 0L) {
            this.closeIcon.setVisibility(closeIconVisibility);
        }

        if ((dirtyFlags & 0x280L) != 0L) {
            AwsWebView.ImageLoader.loadThumbnail(this.closeIcon, pageUrlValue);
        }

        if ((dirtyFlags & 0x301L) != 0L) {
            this.menuIcon.setVisibility(menuIconVisibility);
        }

        if ((dirtyFlags & 0x201L) != 0L) {
            AwsWebView.ImageLoader.loadAttachment(this.menuIcon, userAgentValue);
        }

        if ((dirtyFlags & 0x20aL) != 0L) {
            this.shareIcon.setVisibility(shareIconVisibility);
        }

        if ((dirtyFlags & 0x208L) != 0L) {
            AwsWebView.ImageLoader.loadPreview(this.shareIcon, htmlValue);
        }

        if (progressTextDirty != 0L) {
            this.progressText.setVisibility(progressTextVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings, so one pass rewrites every view and
            // reloads every image.
            this.mDirtyFlags = 0x200L;
        }

        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.laxmi.school.R.id.awsToolbar, 6);
        sViewsWithIds.put(org.laxmi.school.R.id.tittle, 7);
        sViewsWithIds.put(org.laxmi.school.R.id.edit_homework, 8);
        sViewsWithIds.put(org.laxmi.school.R.id.tempImage, 9);
        sViewsWithIds.put(org.laxmi.school.R.id.fileUploadLayout, 10);
        sViewsWithIds.put(org.laxmi.school.R.id.comment_et, 11);
        sViewsWithIds.put(org.laxmi.school.R.id.comment_send_btn, 12);
        sViewsWithIds.put(org.laxmi.school.R.id.comment_add_file_btn, 13);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 27 and 31 to 34 route to the Boolean setters and 65 to 68 to the String setters.
        // Unknown ids return false, and a value of the wrong type fails the cast.
        if (27 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (31 == variableId) {
            setCanGoBack((Boolean) variable);
        }
        else if (32 == variableId) {
            setCanGoForward((Boolean) variable);
        }
        else if (33 == variableId) {
            setShowToolbar((Boolean) variable);
        }
        else if (34 == variableId) {
            setFullscreen((Boolean) variable);
        }
        else if (65 == variableId) {
            setPageTitle((String) variable);
        }
        else if (66 == variableId) {
            setPageUrl((String) variable);
        }
        else if (67 == variableId) {
            setUserAgent((String) variable);
        }
        else if (68 == variableId) {
            setHtml((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
