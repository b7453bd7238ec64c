/*
 * Binds one history row from a MatchDetailBbHistoryInfo.ListEntity, plus a result string and three
 * text colours supplied separately. Each setter stores its value, sets its own dirty bit under the
 * lock and requests a rebind: 0x1 result colour, 0x2 result, 0x4 home colour, 0x8 entry, 0x10
 * guest colour. 0x20 is the full-refresh bit. executeBindings writes only the views whose bit, or
 * 0x20, is set, so changing one colour touches only that view's colour.
 */
package com.app.vipc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

public class ItemMatchDetailBbHistoryPkBindingImpl extends ItemMatchDetailBbHistoryPkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No extra ids are listed because every view in this layout, slots 0 to 6, is bound.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemMatchDetailBbHistoryPkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 matches slots 0 through 6, which the constructor below casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMatchDetailBbHistoryPkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 is part of every mask in executeBindings, so setting it alone redraws all text and
     * colours.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
     * Dispatches by variable id, and unknown ids return false. The colour values are cast to
     * Integer and auto-unboxed into int setters, so a null colour throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setResultTextColor((Integer) variable);
        }
        else if (52 == variableId) {
            setResult((String) variable);
        }
        else if (41 == variableId) {
            setHomeTextColor((Integer) variable);
        }
        else if (86 == variableId) {
            setPk((MatchDetailBbHistoryInfo.ListEntity) variable);
        }
        else if (87 == variableId) {
            setGuestTextColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultTextColor(int ResultTextColor) {
        this.mResultTextColor = ResultTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setResult(@Nullable String Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setHomeTextColor(int HomeTextColor) {
        this.mHomeTextColor = HomeTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * The entry drives five views. Its bit 0x8 is tested only within the 0x28 mask, together with
     * the refresh bit.
     */
    @Override
    public void setPk(@Nullable MatchDetailBbHistoryInfo.ListEntity Pk) {
        this.mPk = Pk;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setGuestTextColor(int GuestTextColor) {
        this.mGuestTextColor = GuestTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a setter that runs during this pass
        // mark work for the next pass without losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resultTextColor = mResultTextColor;
        java.lang.String result = mResult;
        int homeTextColor = mHomeTextColor;
        cn.pririrex.www.entities.MatchDetailBbHistoryInfo.ListEntity pk = mPk;
        int guestTextColor = mGuestTextColor;
        java.lang.String pkLeague = null;
        java.lang.String guestScorePkHomeScore = null;
        int pkHomeScore = 0;
        int pkGuestScore = 0;
        java.lang.String pkMatchTime = null;
        java.lang.String pkHome = null;
        java.lang.String pkGuest = null;

        if ((dirtyFlags & 0x28L) != 0) {
            if (pk != null) {
                pkGuest = pk.getGuest();
                pkGuestScore = pk.getGuestScore();
                pkHome = pk.getHome();
                pkMatchTime = pk.getMatchTime();
                pkHomeScore = pk.getHomeScore();
                pkLeague = pk.getLeague();
            }
            // The score text is the guest score, a colon, then the home score, for example guest
            // 98 and home 102 give "98:102". A null entry gives "0:0" because both scores keep
            // their initial 0.
            guestScorePkHomeScore = pkGuestScore + ":" + pkHomeScore;
        }
        // mboundView3 shows the guest name in the guest colour, mboundView5 the home name in the
        // home colour, and mboundView6 the result text in the result colour. Each write is guarded
        // by its own bit plus 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView3.setTextColor(guestTextColor);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView5.setTextColor(homeTextColor);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView6.setTextColor(resultTextColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, result);
        }
        // With a null entry the league, time and both names are passed as null, so a reused row
        // does not keep the previous entry's text.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, pkLeague);
            TextViewBindingAdapter.setText(this.mboundView2, pkMatchTime);
            TextViewBindingAdapter.setText(this.mboundView3, pkGuest);
            TextViewBindingAdapter.setText(this.mboundView4, guestScorePkHomeScore);
            TextViewBindingAdapter.setText(this.mboundView5, pkHome);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
