/*
 * Binds a CircleUserInfo, a my-sheet flag and a new-fans count onto a collapsing-toolbar page: the
 * fans and focus counters, the avatar, one image's visibility and the toolbar background. Each
 * setter stores its value, ORs a bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Every view-update mask includes the full-rebind bit that invalidateAll sets, so the
 * first pass writes every view.
 */
package com.app.vipc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.vipc.BR;
import com.app.vipc.R;

public class ActivityCircleNewHomePageBindingImpl extends ActivityCircleNewHomePageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only app_bar and viewpager have plain IDs, in slots 6 and 7. Slots 1 to 5 are views
        // found by their binding tags and slot 0 is the root, which makes the 8 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ActivityCircleNewHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCircleNewHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (cn.pririrex.www.views.CircleImageView) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // The layout tags used to find these views are cleared once each view is held in a field.
        this.fans.setTag(null);
        this.focus.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.personalHeadPortrait.setTag(null);
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind; without it the views keep their layout defaults until some
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because the full-rebind bit
                // already covers every per-variable mask.
                mDirtyFlags = 0x8L;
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
        // Returns false for any ID other than userInfo, isMySheet and newFans. A null for
        // isMySheet or newFans fails when it is unboxed into the primitive setter argument.
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((cn.pririrex.www.entities.CircleUserInfo) variable);
        }
        else if (BR.isMySheet == variableId) {
            setIsMySheet((java.lang.Boolean) variable);
        }
        else if (BR.newFans == variableId) {
            setNewFans((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable cn.pririrex.www.entities.CircleUserInfo UserInfo) {
        // Stores the value before setting bit 0x1, so whichever pass consumes the bit reads the
        // new value.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    public void setIsMySheet(boolean IsMySheet) {
        this.mIsMySheet = IsMySheet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isMySheet);
        super.requestRebind();
    }
    public void setNewFans(int NewFans) {
        this.mNewFans = NewFans;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.newFans);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs while the views are
        // being updated therefore leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.pririrex.www.entities.CircleUserInfo userInfo = mUserInfo;
        boolean isMySheet = mIsMySheet;
        int newFans = mNewFans;
        java.lang.String stringInteger = null;
        java.lang.String userInfoFansCount = null;
        java.lang.String stringEmptyFansValue2738576 = null;
        java.lang.String userInfoInterestCount = null;
        int colorRedPurpleBgPurpleBgNewFans01 = 0;
        int fansVisibility256512 = 0;
        java.lang.String userInfoAvatar = null;
        boolean userInfoNotNull = false;

        // Mask 0x9 means userInfo changed or a full rebind. The null check picks branch bits 0x20
        // and 0x80, which build the count strings below, or 0x10 and 0x40 when userInfo is null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (userInfo != null) {
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.getAvatar();
                }


                // read userInfo != null
                userInfoNotNull = (userInfo) != (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(userInfoNotNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // When isMySheet is true the toolbar colour is R.color.red, otherwise R.color.purpleBg2,
        // both resolved against toolbarLayout.
        if ((dirtyFlags & 0xaL) != 0) {

                // read isMySheet ? @color/red : @color/purpleBg2
                colorRedPurpleBgPurpleBgNewFans01 = ((isMySheet) ? (getColorFromResource(toolbarLayout, R.color.red)) : (getColorFromResource(toolbarLayout, R.color.purpleBg2)));
            if((dirtyFlags & 0xaL) != 0) {
                if(isMySheet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // A newFans of 0 gives 4, which is View.INVISIBLE, and any other count gives 0, which is
        // View.VISIBLE. For example, setNewFans(3) alone sets bit 0x4, matches mask 0xc and shows
        // mboundView3.
        if ((dirtyFlags & 0xcL) != 0) {

                // read newFans == 0
                fansVisibility256512 = ((newFans == 0)) ? 4 : 0;
            if((dirtyFlags & 0xcL) != 0) {
                if((newFans == 0)) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Runs only when userInfo is non-null and turns getFansCount into text; a count of 12
        // becomes "12".
        if ((dirtyFlags & 0x80L) != 0) {


                // read userInfo != null ? userInfo.getFansCount() : 0
                stringInteger = (userInfo != null ? userInfo.getFansCount() : 0) + "";


                // read ("") + (userInfo != null ? userInfo.getFansCount() : 0)
                userInfoFansCount = ("") + (stringInteger);
        }
        // The focus view's text is built here from getInterestCount.
        if ((dirtyFlags & 0x20L) != 0) {


                // read userInfo != null ? userInfo.getInterestCount() : 0
                userInfoInterestCount = (userInfo != null ? userInfo.getInterestCount() : 0) + "";


                // read ("") + (userInfo != null ? userInfo.getInterestCount() : 0)
                stringEmptyFansValue2738576 = ("") + (userInfoInterestCount);
        }
        // When userInfo is null neither block above ran, so both counters fall back to "--".
        if ((dirtyFlags & 0x9L) != 0) {

                // read userInfo != null ? ("") + (userInfo.getFansCount()) : "--"
                userInfoFansCount = ((userInfoNotNull) ? (userInfoFansCount) : ("--"));
                // read userInfo != null ? ("") + (userInfo.getInterestCount()) : "--"
                stringEmptyFansValue2738576 = ((userInfoNotNull) ? (stringEmptyFansValue2738576) : ("--"));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The avatar URL, which is null when userInfo is null, goes to Common.imageLoader
            // together with the placeholder drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fans, userInfoFansCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.focus, stringEmptyFansValue2738576);
            cn.pririrex.www.utils.Common.imageLoader(this.personalHeadPortrait, userInfoAvatar, getDrawableFromResource(this.personalHeadPortrait, R.drawable.new_avatar_place_holder));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setVisibility(fansVisibility256512);
        }
        // On a full rebind this sets the placeholder directly, after the imageLoader call above,
        // because bit 0x8 also matches mask 0x9.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.personalHeadPortrait, getDrawableFromResource(this.personalHeadPortrait, R.drawable.new_avatar_place_holder));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The resolved colour int is wrapped in a drawable before it becomes the toolbar
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbarLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorRedPurpleBgPurpleBgNewFans01));
        }
    }
    // dirty flag: 0x1 userInfo, 0x2 isMySheet, 0x4 newFans, 0x8 full rebind;
    // higher bits record which branch each condition took
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
