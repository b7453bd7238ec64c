/*
 * Concrete binding for main_live_news_item that copies an article's title, tag and comment count
 * into the row. setInfo stores the article, marks it dirty and requests a rebind. executeBindings
 * then takes and clears the flags under the lock. If either bit is set, it fills three text views
 * and hides the tag when the tag is empty. The image view is mapped but never set here.
 */
package com.app.vipc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.pririrex.www.entities.home.NewArticlesListItemInfo;

import com.app.vipc.R;

/**
 * Binds one variable: info sets dirty bit 0x1, and 0x2 means a full rebind.
 */
public class MainLiveNewsItemBindingImpl extends MainLiveNewsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only newsImage is found by id, in slot 4; slots 1 to 3 hold the other bound views, and
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.newsImage, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MainLiveNewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainLiveNewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.commentCount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newsTag.setTag(null);
        this.newsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. executeBindings tests the mask 0x3, so this bit
                // alone refreshes every view even when info is unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the id this class uses for info, the same one setInfo passes to
        // notifyPropertyChanged; any other id returns false.
        if (18 == variableId) {
            setInfo((NewArticlesListItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable NewArticlesListItemInfo Info) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // article.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change here
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewArticlesListItemInfo info = mInfo;
        String infoTitle = null;
        String infoTag = null;
        int infoCommentCount = 0;
        String commentCountText = null;
        int newsTagVisibility = 0;

        // With a null info the defaults stay: title and tag null and count 0, so the row shows the
        // count text for 0 and hides the tag.
        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                infoTitle = info.getTitle();
                infoTag = info.getTag();
                infoCommentCount = info.getCommentCount();
            }
            // For example, 12 comments give "12" followed by the fixed suffix.
            commentCountText = infoCommentCount + "\u8bc4\u8bba";
            // A null or empty tag gives GONE, so the tag view takes no space; any other text gives
            // VISIBLE.
            newsTagVisibility = TextUtils.isEmpty(infoTag) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.commentCount.setText(commentCountText);
            TextViewBindingAdapter.setText(this.newsTag, infoTag);
            this.newsTag.setVisibility(newsTagVisibility);
            TextViewBindingAdapter.setText(this.newsTitle, infoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
