/*
 * Fills one match row from info. setInfo stores the object, marks it dirty and requests a rebind.
 * executeBindings then reads the team names from the model and hands each view, together with
 * info, to static helpers of LiveLobbyTabAdapter. mapBindings fills eight slots, the root and the
 * seven bound views, and each view's tag is cleared once it is taken.
 */
package com.app.vipc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LiveModelInfo;

/**
 * Binds one variable: info sets dirty bit 0x1, and 0x2 means a full rebind.
 */
public class ItemLiveLobbyMatchBindingImpl extends ItemLiveLobbyMatchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemLiveLobbyMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root RelativeLayout in slot 0 and the seven views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLiveLobbyMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the super constructor expects: btnYuyue from 7, displayState
        // 3, hcName 4, tvMatchLeague 1, tvMatchTime 2, tvScore 5, vcName 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.btnYuyue.setTag(null);
        this.displayState.setTag(null);
        this.hcName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMatchLeague.setTag(null);
        this.tvMatchTime.setTag(null);
        this.tvScore.setTag(null);
        this.vcName.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first executeBindings fills every view even if setInfo is never
        // called; info is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 18 is the same id that setInfo reports to notifyPropertyChanged. Any other id is left
        // unset, and the method returns false.
        if (18 == variableId) {
            setInfo((LiveMatchInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable LiveMatchInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        // Queues a binding pass instead of updating the views now; executePendingBindings forces
        // the pass at once.
        super.requestRebind();
    }

    /**
     * info is not observed for field changes, so changes inside the object only show after another
     * setInfo call.
     */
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
        cn.pririrex.www.entities.LiveMatchInfo info = mInfo;
        LiveModelInfo infoModel = null;
        String infoModelHome = null;
        String infoModelGuest = null;
        String hcNameText = null;
        String vcNameText = null;
        boolean notHome = false;

        // 0x3 covers both a new info and a full rebind, so either one recomputes the names.
        if ((dirtyFlags & 0x3L) != 0) {
            notHome = !LiveLobbyTabAdapter.isHome(info);
            // With a null info or model, both names stay null and the name views get null text.
            if (info != null) {
                infoModel = info.getModel();
            }
            if (infoModel != null) {
                infoModelHome = infoModel.getHome();
                infoModelGuest = infoModel.getGuest();
            }
            // As in the newer row, the teams swap sides when isHome(info) is false.
            vcNameText = notHome ? infoModelHome : infoModelGuest;
            // Example with home "A" and guest "B": when isHome(info) is true, hcName shows A and
            // vcName shows B; when it is false, hcName shows B and vcName shows A.
            hcNameText = notHome ? infoModelGuest : infoModelHome;
        }
        // Same mask again: the names above are computed first, and then all eight setter calls run
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.markMatch(this.btnYuyue, info);
            // displayState gets two calls with info, setLiveTime and then setStatusColor, in that
            // order.
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setLiveTime(this.displayState, info);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setStatusColor(this.displayState, info);
            TextViewBindingAdapter.setText(this.hcName, hcNameText);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setMatchLeague(this.tvMatchLeague, info);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.getSubMatchTime(this.tvMatchTime, info);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setBf(this.tvScore, info, "VS");
            TextViewBindingAdapter.setText(this.vcName, vcNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
