/*
 * Drives MainActivity under Robolectric against a local VipcServer, whose address is put in the
 * "vipc.api" system property once for the class. Before each test, start() takes the 全部 list
 * (pager page 2) and the 竞彩 list (page 1) of the first football child fragment. Tests then click
 * rows, the toolbar filter or a live room, and read the lists' adapters back through rows(), row()
 * and markedFirst. These helpers share the fields main, all and jc and always look at whatever
 * adapter a list holds at that moment. All waiting goes through waitFor and idle, which step the
 * main looper while real time passes so server replies can arrive.
 */
package cn.pririrex.www.functions.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.StickyHeadEntity;
import cn.pririrex.www.functions.MainActivity;
import cn.pririrex.www.functions.main_live.LiveLobbyFragment;
import cn.pririrex.www.functions.main_live.LiveRealTimeFragment;
import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.VipcServer;

/**
 * The league filter, bookmarks and the live room, from MainActivity's 全部 football list against
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LobbyInteractionsTest {

    /**
     * Built afresh in start(); openFilter reaches the toolbar menu through it.
     */
    private Activity main;
    /**
     * Both are checked by markedFirst, because a bookmark must show in the 全部 and the 竞彩 list
     * alike.
     */
    private LiveRealTimeFragment all, jc;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any test builds an activity, so every activity built in start() sees this
        // address.
        System.setProperty("vipc.api", VipcServer.start(0));
    }

    @Before
    public void start() {
        // Called before the activity is built, so the first page the 全部 list loads comes from the
        // server's reset data.
        VipcServer.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The lobby is found by its TAG, and its first child fragment is taken as the football
        // one, so this depends on the order of the child fragments.
        Fragment football = ((LiveLobbyFragment) ((MainActivity) main).getSupportFragmentManager()
                .findFragmentByTag(LiveLobbyFragment.TAG)).getChildFragmentManager().getFragments().get(0);
        ViewPager pager = football.getView().findViewById(R.id.viewPager);
        all = (LiveRealTimeFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        jc = (LiveRealTimeFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // Selecting page 2 makes the 全部 list load its first page; the getItem calls above only
        // fetch the fragment instances.
        pager.setCurrentItem(2);
        // Every test starts only once match 3106 shows as a match row; waitFor fails with "timed
        // out" after 8 seconds.
        waitFor(() -> row("3106") >= 0);
    }

    @Test
    public void filterToTwoLeaguesAndBack() {
        Activity screen = openFilter();
        GridLayout grid = screen.findViewById(R.id.leagueGrid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            CheckBox league = (CheckBox) grid.getChildAt(i);
            // Checks exactly 德甲 and 日职 and clears every other box, whatever the grid showed
            // before.
            league.setChecked("德甲".contentEquals(league.getText()) || "日职".contentEquals(league.getText()));
        }
        screen.findViewById(R.id.confirm).performClick();
        idle(300);
        // The league names of the match rows are compared as a TreeSet, so row order and repeated
        // leagues do not matter.
        assertEquals(set("德甲", "日职"), leagues());
        screen = openFilter();
        // selectAll followed by confirm must bring back all five leagues of the server data.
        screen.findViewById(R.id.selectAll).performClick();
        screen.findViewById(R.id.confirm).performClick();
        idle(300);
        assertEquals(set("德甲", "西甲", "意甲", "日职", "英超"), leagues());
    }

    @Test
    public void jingcaiFilterKeepsOnlyJingcaiLeaguesAndMatches() {
        Activity screen = openFilter();
        screen.findViewById(R.id.jingcaiOnly).performClick();
        GridLayout grid = screen.findViewById(R.id.leagueGrid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            CheckBox league = (CheckBox) grid.getChildAt(i);
            // After jingcaiOnly, a box is checked exactly when it is 西甲 or 英超; 德甲 is then checked
            // as well.
            assertEquals("西甲".contentEquals(league.getText()) || "英超".contentEquals(league.getText()), league.isChecked());
            league.setChecked(league.isChecked() || "德甲".contentEquals(league.getText()));
        }
        screen.findViewById(R.id.confirm).performClick();
        idle(300);
        // 德甲 is chosen too, but none of its matches is a jingcai one.
        assertEquals(set("西甲", "英超"), leagues());
    }

    @Test
    public void bookmarkMovesTheRowBeforeTheFirstHeaderAndStays() {
        // 3106 starts unmarked in both lists, so the later assert shows that the click moved it.
        assertFalse(markedFirst("3106"));
        click("3106", R.id.btnYuyue);
        // The toast is the only sign the test gets that the server has answered.
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(markedFirst("3106"));
        LiveLobbyTabAdapter before = adapter();
        // onRefresh installs a new adapter, so waiting for a different instance proves the list
        // was rebuilt from a fresh page, and the mark must survive that.
        all.onRefresh();
        waitFor(() -> adapter() != before && row("3106") >= 0);
        assertTrue(markedFirst("3106"));
        // A second click cancels the bookmark, after which the key "3106football" holds the empty
        // string again.
        click("3106", R.id.btnYuyue);
        waitFor(() -> "已取消预约".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(match("3106").getModel().isMark());
        assertEquals("", PreferencesUtils.getString(MyApplication.context, "3106football", ""));
    }

    @Test
    public void serverRefusalRollsTheMarkBack() {
        // 3102 is a match that the server refuses; markMatch sets the mark at once, before the
        // reply.
        LiveMatchInfo running = match("3102");
        LiveLobbyTabAdapter.markMatch(running, false);
        assertTrue(running.getModel().isMark());
        // Once the refusal toast shows, the mark is rolled back and no preference is left behind.
        waitFor(() -> "预约失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(running.getModel().isMark());
        assertEquals("", PreferencesUtils.getString(MyApplication.context, "3102football", ""));
    }

    @Test
    public void notificationsOffShowTheSettingsDialog() {
        // With notifications off, the bookmark button opens the 开启通知 dialog and leaves the match
        // unmarked.
        shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        click("3105", R.id.btnYuyue);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("开启通知", ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.tvTitle).getText().toString());
        assertFalse(match("3105").getModel().isMark());
    }

    @Test
    public void rowOpensItsLiveRoomWithPicks() {
        Activity room = openRoom("3106");
        RecyclerView picks = room.findViewById(R.id.darenList);
        waitFor(() -> picks.getAdapter() != null);
        // A set adapter does not mean laid-out children; idling lets the RecyclerView create row 0
        // so that getChildAt works.
        idle(100);
        assertEquals(2, picks.getAdapter().getItemCount());
        assertEquals("绿茵老炮", picks.getChildAt(0).<TextView>findViewById(R.id.nameTv).getText().toString());
        // A pick's click starts BrowserWebviewActivity with the plan address in "webview_params"
        // and the match id under "tid".
        picks.getChildAt(0).performClick();
        Intent web = shadowOf(room).getNextStartedActivity();
        assertEquals(BrowserWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.lottery.example/daren/plan/1", web.getStringExtra("webview_params"));
        assertEquals("3106", web.getStringExtra("tid"));

        // 3105 has no picks, so the list holds a single row with the 本场比赛暂无专家推荐 text.
        RecyclerView none = openRoom("3105").findViewById(R.id.darenList);
        waitFor(() -> none.getAdapter() != null);
        idle(100);
        assertEquals("本场比赛暂无专家推荐", none.getChildAt(0).<TextView>findViewById(R.id.text).getText().toString());
    }

    @Test
    public void roomBookmarkIsReadByTheListsUnderTheSameKey() {
        Activity room = openRoom("3106");
        // Bookmarking inside the room writes the same "3106football" key the lobby lists read, so
        // both lists then put 3106 before their first header.
        room.findViewById(R.id.appointmentView).performClick();
        waitFor(() -> "3106".equals(PreferencesUtils.getString(MyApplication.context, "3106football", "")));
        idle(100);
        assertEquals("已预约", room.<TextView>findViewById(R.id.appointmentText).getText().toString());
        assertTrue(markedFirst("3106"));
    }

    private Activity openFilter() {
        ((Toolbar) main.findViewById(R.id.toolbarAvatar).getParent()).getMenu().performIdentifierAction(R.id.action_right1, 0);
        // The lobby must ask the filter screen to show its jingcai switch.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("showjingcaiFilter", false));
        // Robolectric only records the started intent, so the filter activity is built by hand
        // from it.
        return Robolectric.buildActivity(MatchFilterActivity.class, intent).setup().get();
    }

    private Activity openRoom(String matchId) {
        rowView(matchId).performClick();
        // The row click starts the room through the application context, so the intent is read
        // from the application's shadow, not from main's.
        Intent intent = shadowOf((Application) MyApplication.context).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(matchId, intent.getStringExtra("matchId"));
        assertEquals("football", intent.getStringExtra("type"));
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
    }

    private void click(String matchId, int viewId) {
        rowView(matchId).findViewById(viewId).performClick();
        // Lets the effects of the click run before the caller checks them.
        idle(100);
    }

    private View rowView(String matchId) {
        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        // Scrolling and idling first make a view holder exist for the position;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.scrollToPosition(row(matchId));
        idle(100);
        return list.findViewHolderForAdapterPosition(row(matchId)).itemView;
    }

    private LiveLobbyTabAdapter adapter(LiveRealTimeFragment list) {
        return (LiveLobbyTabAdapter) list.getView().<RecyclerView>findViewById(R.id.recyclerView).getAdapter();
    }

    private List<StickyHeadEntity<LiveMatchInfo>> rows(LiveRealTimeFragment list) {
        // Until the first page arrives the RecyclerView has no adapter; an empty list makes row()
        // return -1, so waitFor keeps polling.
        return adapter(list) == null ? Arrays.asList() : adapter(list).getData();
    }

    private LiveLobbyTabAdapter adapter() {
        return adapter(all);
    }

    private List<StickyHeadEntity<LiveMatchInfo>> rows() {
        return rows(all);
    }

    /** The match is marked, and listed before the first header, in the 全部 and the 竞彩 list. */
    private boolean markedFirst(String matchId) {
        for (LiveRealTimeFragment list : new LiveRealTimeFragment[]{all, jc}) {
            List<StickyHeadEntity<LiveMatchInfo>> rows = rows(list);
            int row = row(rows, matchId);
            // Type 2 rows are day headers. The match passes only if it is marked and sits at or
            // before the first header; for [#4, 3106, d1, ...] the header index is 2 and row 1
            // passes. With no header, indexOf gives -1 and no row passes.
            if (!rows.get(row).getData().getModel().isMark() || row > rows.stream().map(StickyHeadEntity::getItemType).collect(Collectors.toList()).indexOf(2)) {
                return false;
            }
        }
        return true;
    }

    private Stream<LiveMatchInfo> matches() {
        // Keeps only type 1 rows, the match rows; headers and other row types are dropped.
        return rows().stream().filter(r -> r.getItemType() == 1).map(StickyHeadEntity::getData);
    }

    private LiveMatchInfo match(String matchId) {
        return rows().get(row(matchId)).getData();
    }

    private int row(String matchId) {
        return row(rows(), matchId);
    }

    private static int row(List<StickyHeadEntity<LiveMatchInfo>> rows, String matchId) {
        for (int i = 0; i < rows.size(); i++) {
            // Only type 1 rows are compared, because header rows carry an empty LiveMatchInfo.
            if (rows.get(i).getItemType() == 1 && matchId.equals(rows.get(i).getData().getModel().getMatchId())) {
                return i;
            }
        }
        return -1;
    }

    private TreeSet<String> leagues() {
        return matches().map(m -> m.getModel().getLeagueName()).collect(Collectors.toCollection(TreeSet::new));
    }

    private static TreeSet<String> set(String... names) {
        return new TreeSet<>(Arrays.asList(names));
    }

    private static void waitFor(BooleanSupplier done) {
        // The limit is 8 seconds of real time, not looper time.
        long until = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < until) {
            idle(50);
        }
        // The condition is checked once more, so a condition met on the last step still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void idle(long millis) {
        long until = System.currentTimeMillis() + millis;
        // The do-while runs at least one step, even for zero. Each step moves the looper clock by
        // 10 ms and sleeps 20 ms of real time for background work, so idle(100) runs about five
        // steps.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < until);
    }
}
