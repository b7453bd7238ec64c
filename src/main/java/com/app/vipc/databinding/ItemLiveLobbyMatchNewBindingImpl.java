/*
 * Binds one live-lobby match row. The setters store a LiveMatchInfo and an isCheck flag, mark
 * dirty bits and request a rebind. executeBindings later reads the match's model to fill team
 * names, times, state and tip text, and to set the visibility of the result, the play button and
 * the analysis count. Most per-view formatting goes to static LiveLobbyTabAdapter helpers that
 * receive the whole info. Three dirty bits are shared under the object's lock: 0x1 for isCheck,
 * 0x2 for info and 0x4 for a full refresh, and executeBindings takes and clears all of them at
 * once.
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
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;

public class ItemLiveLobbyMatchNewBindingImpl extends ItemLiveLobbyMatchNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression get slots 17 to 21, after the bound views in
     * slots 0 to 16, so mapBindings can place them in the same array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.displayState_pnl, 17);
        sViewsWithIds.put(R.id.markbook_pnl, 18);
        sViewsWithIds.put(R.id.analysis_pnl, 19);
        sViewsWithIds.put(R.id.matchPnl, 20);
        sViewsWithIds.put(R.id.namePnl, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemLiveLobbyMatchNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 must cover every index the casts below read, 0 through 21, or those reads
        // would go past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemLiveLobbyMatchNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing each bound view's tag removes the layout marker that mapBindings matched on to
        // find that view.
        this.btnPlay.setTag(null);
        this.btnYuyue.setTag(null);
        this.compTime.setTag(null);
        this.displayState.setTag(null);
        this.hcName.setTag(null);
        this.hcScore.setTag(null);
        this.ivAnimLive.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.state.setTag(null);
        this.time.setTag(null);
        this.tipTv.setTag(null);
        this.tvAnalysisCount.setTag(null);
        this.tvMatchLeague.setTag(null);
        this.tvMatchResult.setTag(null);
        this.tvMatchSection.setTag(null);
        this.tvMatchTime.setTag(null);
        this.vcName.setTag(null);
        setRootTag(root);
        // Scheduling a full bind here means every view is filled once, even if no variable is ever
        // set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing it in; that is enough because 0x4 is part of
     * both masks tested in executeBindings (0x6 and 0x7), so it alone selects every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, including the all-ones value the
     * field starts with.
     */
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
     * Routes a value by its numeric id, the same ids the setters pass to notifyPropertyChanged. An
     * unknown id returns false. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (80 == variableId) {
            setIsCheck((Boolean) variable);
        }
        else if (18 == variableId) {
            setInfo((LiveMatchInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1. In executeBindings that bit reaches just the analysis-count visibility,
     * because every other view write is guarded by 0x6.
     */
    @Override
    public void setIsCheck(@Nullable Boolean IsCheck) {
        this.mIsCheck = IsCheck;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * Bit 0x2 selects every view update, and the reference is stored as given. Changes made inside
     * the object later appear only on a pass driven by 0x2 or 0x4.
     */
    @Override
    public void setInfo(@Nullable LiveMatchInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Returns false because this binding registers no observable fields, so no field change ever
     * triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCheck = mIsCheck;
        cn.pririrex.www.entities.LiveMatchInfo info = mInfo;
        LiveModelInfo infoModel = null;
        int infoModelMatchState = 0;
        boolean infoModelHasHighlights = false;
        String infoModelMatchTime = null;
        String infoModelDisplayState = null;
        String infoModelDescription = null;
        String infoModelHome = null;
        String infoModelGuest = null;
        String analysisCountText = null;
        String hcNameText = null;
        String vcNameText = null;
        boolean notHome = false;
        boolean hasRecommend = false;
        boolean showAnalysisCount = false;
        int btnPlayVisibility = 0;
        int tipTvVisibility = 0;
        int matchResultVisibility = 0;
        int analysisCountVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // notHome decides which name goes into which name view, so it is only computed
                // when info or everything changed.
                notHome = !LiveLobbyTabAdapter.isHome(info);
            }
            if (info != null) {
                infoModel = info.getModel();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (infoModel != null) {
                    infoModelMatchState = infoModel.getMatchState();
                    infoModelHasHighlights = infoModel.isHasHighlights();
                    infoModelMatchTime = infoModel.getMatchTime();
                    infoModelDisplayState = infoModel.getDisplayState();
                    infoModelDescription = infoModel.getDescription();
                }
                // a match state of -1 shows the result and, with highlights, the play button
                boolean matchFinished = infoModelMatchState == -1;
                boolean descriptionEmpty = StringUtils.isEmpty(infoModelDescription);
                matchResultVisibility = matchFinished ? View.VISIBLE : View.GONE;
                tipTvVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
                btnPlayVisibility = (matchFinished && infoModelHasHighlights) ? View.VISIBLE : View.GONE;
            }
            // The count is read under any bit because an isCheck-only change still needs it. For
            // example, a count of 3 with isCheck false or null gives VISIBLE, with isCheck true
            // gives INVISIBLE, and a count of 0 always gives INVISIBLE, which keeps the view's
            // space.
            int orderRecommendCount = 0;
            if (infoModel != null) {
                orderRecommendCount = infoModel.getOrderRecommendCount();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // The label is the count followed by a fixed suffix, for example 3 gives "3" then
                // the suffix. A null info or model leaves the count at 0.
                analysisCountText = orderRecommendCount + "\u65b9\u6848";
            }
            hasRecommend = orderRecommendCount > 0;
            if (hasRecommend) {
                // safeUnbox reads a null isCheck as false, so an unset flag still shows the count
                // when there are recommendations.
                showAnalysisCount = !ViewDataBinding.safeUnbox(isCheck);
            }
            analysisCountVisibility = showAnalysisCount ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (infoModel != null) {
                infoModelGuest = infoModel.getGuest();
                infoModelHome = infoModel.getHome();
            }
            // When notHome is true the names trade places: vcName shows the home name and hcName
            // the guest name. Otherwise vcName shows the guest and hcName the home.
            vcNameText = notHome ? infoModelHome : infoModelGuest;
            hcNameText = notHome ? infoModelGuest : infoModelHome;
        }
        // Every write except the analysis-count visibility runs only on bit 0x2 or 0x4. The
        // helpers get the raw info, which is null until setInfo is called with a value.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnPlay.setVisibility(btnPlayVisibility);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.markMatch(this.btnYuyue, info);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setMatchNum(this.compTime, info);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setLiveTime(this.displayState, info);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setStatusColor(this.displayState, info);
            TextViewBindingAdapter.setText(this.hcName, hcNameText);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setStatusColor(this.hcScore, info);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setScoreBgColor(this.hcScore, info);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setScore(this.hcScore, info, 3);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setAnimLive(this.ivAnimLive, info);
            // setMatchState gets the extracted values, which stay at 0, false and null when info
            // or its model is null.
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setMatchState(this.state, infoModelMatchState, infoModelDisplayState, infoModelHasHighlights);
            TextViewBindingAdapter.setText(this.time, infoModelMatchTime);
            TextViewBindingAdapter.setText(this.tipTv, infoModelDescription);
            this.tipTv.setVisibility(tipTvVisibility);
            this.tvAnalysisCount.setText(analysisCountText);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setMatchLeague(this.tvMatchLeague, info);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.getMatchResult(this.tvMatchResult, info);
            this.tvMatchResult.setVisibility(matchResultVisibility);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setLiveSection(this.tvMatchSection, info);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.getSubMatchTime(this.tvMatchTime, info);
            TextViewBindingAdapter.setText(this.vcName, vcNameText);
        }
        // This write uses the wider 0x7 mask because it is the only one that also depends on
        // isCheck.
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvAnalysisCount.setVisibility(analysisCountVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
