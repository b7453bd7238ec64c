/*
 * Binds a hot-match card from a HotMatchModel and an isFootballCode flag. League and formatted
 * match time depend only on the model, while the two team slots take the home and guest names and
 * pictures in an order chosen by the flag. Setters store their value, set dirty bit 0x1 (model) or
 * 0x2 (flag) under the lock and request a rebind, and 0x4 forces a full refresh. executeBindings
 * takes and clears all bits before it loads the team images through BindingMethod.loadImage and
 * sets the texts.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cai88.common.StrUtil;
import cai88.common.daren.BindingMethod;
import cai88.entities.HotMatchModel;

import com.app.vipc.R;

public class LayoutHotMatchItemDetailBindingImpl extends LayoutHotMatchItemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_vs has an id but no expression, so it gets slot 7 after the bound views in slots 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_vs, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutHotMatchItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slots 0 through 7, including the unbound tv_vs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutHotMatchItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.imageIv1.setTag(null);
        this.imageIv2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv1.setTag(null);
        this.nameTv2.setTag(null);
        this.tvMatchInfo.setTag(null);
        this.tvMatchTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is part of both masks in executeBindings (0x5 and 0x7), so setting it alone redraws
     * every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Dispatches by variable id, and unknown ids return false. A value of the wrong type fails its
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setModel((HotMatchModel) variable);
        }
        else if (82 == variableId) {
            setIsFootballCode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable HotMatchModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * The flag only reorders the team slots. League and time are guarded by 0x5, which excludes
     * this bit 0x2.
     */
    @Override
    public void setIsFootballCode(@Nullable Boolean IsFootballCode) {
        this.mIsFootballCode = IsFootballCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cai88.entities.HotMatchModel model = mModel;
        boolean isFootballCodeBoolean = false;
        java.lang.Boolean isFootballCode = mIsFootballCode;
        java.lang.String modelLeagueName = null;
        java.lang.String modelGuestTeamName = null;
        java.lang.String modelHomeTeamPic = null;
        java.lang.String modelMatchTime = null;
        java.lang.String modelGuestTeamPic = null;
        java.lang.String modelHomeTeamName = null;
        java.lang.String timeStr = null;
        java.lang.String firstTeamName = null;
        java.lang.String secondTeamName = null;
        java.lang.String firstTeamPic = null;
        java.lang.String secondTeamPic = null;

        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    modelLeagueName = model.getLeagueName();
                    modelMatchTime = model.getMatchTime();
                }
                // getTimeStr is called even when the model is null, and then it receives a null
                // match time.
                timeStr = StrUtil.getTimeStr(modelMatchTime);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox reads a null flag as false, so an unset flag lists the guest team first.
            isFootballCodeBoolean = ViewDataBinding.safeUnbox(isFootballCode);

                // Team fields are read under 0x7 because both a model change and a flag change
                // need them.
                if (model != null) {
                    modelHomeTeamPic = model.getHomeTeamPic();
                    modelHomeTeamName = model.getHomeTeamName();
                    modelGuestTeamPic = model.getGuestTeamPic();
                    modelGuestTeamName = model.getGuestTeamName();
                }
            // football codes list the home team first, others the guest team
            if (isFootballCodeBoolean) {
                firstTeamName = modelHomeTeamName;
                secondTeamName = modelGuestTeamName;
                firstTeamPic = modelHomeTeamPic;
                secondTeamPic = modelGuestTeamPic;
            } else {
                firstTeamName = modelGuestTeamName;
                secondTeamName = modelHomeTeamName;
                firstTeamPic = modelGuestTeamPic;
                secondTeamPic = modelHomeTeamPic;
            }
        }

        // For example, with the flag true, home team A and guest team B, imageIv1 and nameTv1 show
        // A and the second slot shows B; with the flag false or null the order is reversed.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingMethod.loadImage(this.imageIv1, firstTeamPic);
            BindingMethod.loadImage(this.imageIv2, secondTeamPic);
            TextViewBindingAdapter.setText(this.nameTv1, firstTeamName);
            TextViewBindingAdapter.setText(this.nameTv2, secondTeamName);
        }
        // These two views ignore the flag, so a change to isFootballCode alone leaves them
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvMatchInfo, modelLeagueName);
            TextViewBindingAdapter.setText(this.tvMatchTime, timeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
