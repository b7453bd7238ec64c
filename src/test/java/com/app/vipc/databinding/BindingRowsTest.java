/*
 * Checks what three data-binding layouts display once their variables are set from Gson-parsed
 * entities: texts, text colors, a dot's visibility and a toolbar color. Every variable change is
 * followed by executePendingBindings, because bindings otherwise apply only on a later frame and
 * the assertions would read stale views.
 */
package com.app.vipc.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cai88.entities.HotMatchModel;

import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

import com.app.vipc.BR;
import com.app.vipc.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each binding row inflated as an adapter does it: DataBindingUtil, variables by their BR ids. */
@RunWith(RobolectricTestRunner.class)
public class BindingRowsTest {

    /**
     * A resumed activity for each test instance gives the themed context that the layouts are
     * inflated with.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Gson gson = new Gson();

    /**
     * The method is generic in T, so each test gets its concrete binding class without a cast. A
     * null parent with false returns the root unattached.
     */
    private <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(activity), layout, null, false);
    }

    private static String text(View view) {
        // The cast fails for any view that is not a TextView, so callers also rely on the view
        // kind.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void historyRowShowsTheMatchGuestFirstAndTheResultInTheGivenColors() {
        ItemMatchDetailBbHistoryPkBinding binding = inflate(R.layout.item_match_detail_bb_history_pk);
        // Gson's lenient reading accepts the unquoted keys and single-quoted strings of this
        // literal.
        binding.setVariable(BR.pk, gson.fromJson("{league:'NBA',matchTime:'24-03-01',home:'湖人',"
                + "guest:'勇士',homeScore:102,guestScore:98}", MatchDetailBbHistoryInfo.ListEntity.class));
        binding.setVariable(BR.result, "负");
        binding.setVariable(BR.resultTextColor, Color.GREEN);
        binding.setVariable(BR.homeTextColor, Color.RED);
        binding.setVariable(BR.guestTextColor, Color.GRAY);
        binding.executePendingBindings();

        ViewGroup row = (ViewGroup) binding.getRoot();
        StringBuilder texts = new StringBuilder();
        // The row's children are read in view order, so the expected string fixes the layout's
        // column order as well as the texts.
        for (int i = 0; i < row.getChildCount(); i++) {
            texts.append(text(row.getChildAt(i))).append('|');
        }
        // The guest 勇士 comes before the home team 湖人, and the score reads guestScore:homeScore,
        // here 98:102.
        assertEquals("NBA|24-03-01|勇士|98:102|湖人|负|", texts.toString());
        // Children 2, 4 and 5 are the guest name, the home name and the result, each in the color
        // given by its own variable.
        assertEquals(Color.GRAY, ((TextView) row.getChildAt(2)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) row.getChildAt(4)).getCurrentTextColor());
        assertEquals(Color.GREEN, ((TextView) row.getChildAt(5)).getCurrentTextColor());
    }

    @Test
    public void hotMatchPutsTheHomeTeamFirstOnlyForFootballCodes() {
        LayoutHotMatchItemDetailBinding binding = inflate(R.layout.layout_hot_match_item_detail);
        binding.setVariable(BR.model, gson.fromJson("{leagueName:'英超',matchTime:'2024-03-01 19:30:00',"
                + "homeTeamName:'阿森纳',guestTeamName:'切尔西'}", HotMatchModel.class));
        // With isFootballCode true, the home team 阿森纳 goes in nameTv1 and the guest 切尔西 in
        // nameTv2. The match time 2024-03-01 19:30:00 is shown as 03-01 19:30, without the year
        // and seconds.
        binding.setVariable(BR.isFootballCode, true);
        binding.executePendingBindings();
        assertEquals("英超 03-01 19:30 阿森纳 VS 切尔西", text(binding.tvMatchInfo) + " "
                + text(binding.tvMatchTime) + " " + text(binding.nameTv1) + " " + text(binding.tvVs)
                + " " + text(binding.nameTv2));

        // The generated setter works as setVariable does; with false, the two names swap places.
        binding.setIsFootballCode(false);
        binding.executePendingBindings();
        assertEquals("切尔西 VS 阿森纳", text(binding.nameTv1) + " VS " + text(binding.nameTv2));
    }

    @Test
    public void circleHeaderShowsTheCountsTheNewFansDotAndWhoseSheetItIs() {
        ActivityCircleNewHomePageBinding binding = inflate(R.layout.activity_circle_new_home_page);
        // The new-fans dot has no id in the binding, so it is reached as the second child of the
        // head portrait's parent. Changing that layout's child order would break this lookup.
        View newFansDot = ((ViewGroup) binding.personalHeadPortrait.getParent()).getChildAt(1);
        binding.setVariable(BR.userInfo, gson.fromJson("{fansCount:12,interestCount:3}", CircleUserInfo.class));
        binding.setVariable(BR.isMySheet, true);
        binding.setVariable(BR.newFans, 2);
        binding.executePendingBindings();
        // fansCount 12 and interestCount 3 appear as plain numbers.
        assertEquals("12 3", text(binding.fans) + " " + text(binding.focus));
        // newFans 2 makes the dot visible, and isMySheet true gives the red toolbar.
        assertEquals(View.VISIBLE, newFansDot.getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.red),
                ((ColorDrawable) binding.toolbarLayout.getBackground()).getColor());

        binding.setUserInfo(null);
        binding.setIsMySheet(false);
        binding.setNewFans(0);
        binding.executePendingBindings();
        // With no userInfo, both counts show --. newFans 0 makes the dot INVISIBLE, so it still
        // takes space rather than being GONE, and a sheet that is not the user's own gets
        // purpleBg2.
        assertEquals("-- --", text(binding.fans) + " " + text(binding.focus));
        assertEquals(View.INVISIBLE, newFansDot.getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.purpleBg2),
                ((ColorDrawable) binding.toolbarLayout.getBackground()).getColor());
    }
}
