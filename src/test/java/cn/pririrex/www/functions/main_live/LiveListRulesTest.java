/*
 * Checks the live-list rules directly on LiveListDataPresenter, the live fragments and
 * LiveLobbyTabAdapter, using rows built in code instead of the whole MainActivity. match() builds
 * a LiveMatchInfo from a JSON template with Gson, and page() nests such matches into days of a
 * LiveLobbyInfo. describe() flattens any row list into a string of match ids, day names and
 * "#type" markers, and each assert compares against that string. shown() attaches a fragment to a
 * bare FragmentActivity, gives it a first page and waits for its adapter. The VipcServer address
 * is set once for the class, before any test runs.
 */
package cn.pririrex.www.functions.main_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.LiveItemInfo;
import cn.pririrex.www.entities.LiveLobbyInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.entities.StickyHeadEntity;
import cn.pririrex.www.event.BookMatchChanged;
import cn.pririrex.www.event.MatchLiveFilter;
import cn.pririrex.www.event.NotifyDataSetChange;
import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.VipcServer;

/**
 * The rules the live lists rest on: league filter, status refresh, day headers, footer, the
 * 北单/竞彩 tabs and the order of bookmarked rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveListRulesTest {

    /**
     * Shared by the builders for both parsing and serialising matches.
     */
    private static final Gson GSON = new Gson();

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("vipc.api", VipcServer.start(0));
    }

    private static LiveMatchInfo match(String id, String type, String league, int state) {
        // Single-quoted keys and strings are accepted by Gson's lenient parsing; type and tabTag
        // both get the given type.
        String json = "{type:'%s',tabTag:'%s',model:{matchId:'%s',league:'%s',leagueId:%d,jingcaiId:%s,matchState:%d,homeScore:0}}";
        // leagueId comes from the league text: a name ending in 德甲 gets 8 and any other gets 36,
        // matching the filter keys "8" and "36". jingcaiId is "j"+id only for names starting with
        // 周, otherwise null. For example, match("2","football","周四001 英超",0) gives leagueId 36 and
        // jingcaiId "j2".
        return GSON.fromJson(String.format(json, type, type, id, league, league.endsWith("德甲") ? 8 : 36, league.startsWith("周") ? "'j" + id + "'" : null, state), LiveMatchInfo.class);
    }

    private static StickyHeadEntity<LiveMatchInfo> row(String id, String league) {
        // Item type 1 is a football match row, with no sticky name.
        return new StickyHeadEntity<>(match(id, "football", league, 0), 1, null);
    }

    private static StickyHeadEntity<LiveMatchInfo> header(String day) {
        // Item type 2 is a day header; it carries an empty LiveMatchInfo and the day as its sticky
        // name.
        return new StickyHeadEntity<>(new LiveMatchInfo(), 2, day);
    }

    /** A page: days "d:id:league:state,..." separated by ";". */
    private static LiveLobbyInfo page(String days, String prev, String next) {
        List<String> items = new ArrayList<>();
        // For example, "d1,1:英超:0;d2,3:英超:0" gives two days. The first part of each day is its
        // date, and every later part is id:league:state.
        for (String day : days.split(";")) {
            String[] parts = day.split(",");
            List<String> matches = new ArrayList<>();
            for (int i = 1; i < parts.length; i++) {
                String[] m = parts[i].split(":");
                matches.add(GSON.toJson(match(m[0], "football", m[1], Integer.parseInt(m[2]))));
            }
            items.add("{date:'" + parts[0] + "',dateDesc:'w',matches:[" + String.join(",", matches) + "]}");
        }
        // prev and next are inserted as raw JSON, so callers pass "null" or a quoted key such as
        // "'d0'".
        return GSON.fromJson("{prev:" + prev + ",next:" + next + ",items:[" + String.join(",", items) + "]}", LiveLobbyInfo.class);
    }

    private static String describe(List<StickyHeadEntity<LiveMatchInfo>> rows) {
        StringBuilder text = new StringBuilder();
        for (StickyHeadEntity<LiveMatchInfo> row : rows) {
            int type = row.getItemType();
            // Types 1 and 5 print the match id, type 2 prints the day, and any other type prints
            // "#" and its number. For example, a header d1, match 1 and a type 4 row give "d1 1
            // #4".
            text.append(type == 1 || type == 5 ? row.getData().getModel().getMatchId() : type == 2 ? row.getStickyHeadName() : "#" + type).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void filterKeepsTheSelectedLeaguesAndFillsEmptyDays() {
        LiveListDataPresenter presenter = new LiveListDataPresenter(new LiveRealTimeFragment(), null);
        List<StickyHeadEntity<LiveMatchInfo>> rows = new ArrayList<>(Arrays.asList(header("d1"), row("1", "周一001 英超"),
                row("2", "北单001 德甲"), new StickyHeadEntity<>(new LiveMatchInfo(), 4, null), header("d2"), row("3", "北单002 德甲"),
                header("d3"), row("4", "英超")));
        HashMap<String, MatchFilterEntity> filter = new HashMap<>();
        filter.put("36", new MatchFilterEntity("36", "英超", null, true));
        filter.put("8", new MatchFilterEntity("8", "德甲", null, false));
        // 英超 (36) is selected and 德甲 (8) is not, so matches 2 and 3 go and the type 4 row goes
        // too. d2, left empty, gets a type 6 row.
        assertEquals("d1 1 d2 #6 d3 4", describe(presenter.filterLiveMatchList(rows, filter, false)));
        // With true, match 4 also goes, since its name lacks the 周 prefix; match 1, "周一001 英超",
        // stays.
        assertEquals("d1 1 d2 #6 d3 #6", describe(presenter.filterLiveMatchList(rows, filter, true)));
        // An empty filter returns the rows as they were.
        assertEquals(describe(rows), describe(presenter.filterLiveMatchList(rows, new HashMap<>(), true)));
        // The input list itself is not modified by any of the three calls.
        assertEquals(8, rows.size());
    }

    @Test
    public void leaguesSeenAfterEveryLeagueIsChosenAgainStartChosen() {
        LiveRealTimeFragment list = new LiveRealTimeFragment();
        shown(list, page("d1,1:英超:0", "null", "null"));
        HashMap<String, MatchFilterEntity> filter = new HashMap<>();
        filter.put("36", new MatchFilterEntity("36", "英超", null, false));
        // The filter is posted under the football tab's tag, first with 英超 cleared and then with
        // it chosen again, so every known league is chosen.
        EventBus.getDefault().post(new MatchLiveFilter("LiveLobbyTabFragmentfootball", filter, "0"));
        filter.put("36", new MatchFilterEntity("36", "英超", null, true));
        EventBus.getDefault().post(new MatchLiveFilter("LiveLobbyTabFragmentfootball", filter, "0"));
        // A later page brings a league the filter has not seen yet, 德甲 with id 8.
        list.getStickyHeadEntities(page("d2,2:北单001 德甲:0", "null", "null"));
        list.startMatchFilterActivity();
        HashMap<?, ?> leagues = (HashMap<?, ?>) shadowOf(list.getActivity()).getNextStartedActivity().getSerializableExtra("matchList");
        // Because every league was chosen, the new one starts selected in the map handed to the
        // filter screen.
        assertTrue(((MatchFilterEntity) leagues.get("8")).isSelected());
    }

    @Test
    public void statusRefreshUpdatesOnlyTheSameMatchOfTheSameType() {
        LiveListDataPresenter presenter = new LiveListDataPresenter(new LiveRealTimeFragment(), null);
        LiveMatchInfo football = match("7", "football", "英超", 1), basketball = match("7", "basketball", "NBA", 1);
        LiveMatchInfo latest = match("7", "football", "英超", 3);
        latest.getModel().setHomeScore(2);
        latest.getModel().setTime("50'");
        // Only the football row with id 7 takes score, state and time from latest; the type 5 row
        // with the same id keeps its values.
        presenter.refreshStatusData(Arrays.asList(header("d1"), new StickyHeadEntity<>(football, 1, null),
                new StickyHeadEntity<>(basketball, 5, null)), Arrays.asList(latest));
        assertEquals(2, football.getModel().getHomeScore());
        assertEquals(3, football.getModel().getMatchState());
        assertEquals("50'", football.getModel().getTime());
        assertEquals(0, basketball.getModel().getHomeScore());
        assertEquals(1, basketball.getModel().getMatchState());
    }

    @Test
    public void headersLeadEachDayAndResultsComeNewestFirst() {
        // The live list drops the state -1 matches and keeps one header per day. The result list
        // keeps only the -1 matches, with days and their rows reversed ("d3 6 5 d1 2"), and gives
        // d2 no header.
        LiveLobbyInfo info = page("d1,1:英超:1,2:英超:-1;d2,3:英超:0;d3,4:英超:0,5:英超:-1,6:英超:-1", "null", "null");
        assertEquals("d1 1 d2 3 d3 4", describe(new LiveRealTimeFragment().getStickyHeadEntities(info)));
        assertEquals("d3 6 5 d1 2", describe(new MainLiveResultFragment().getStickyHeadEntities(info)));
        LiveLobbyInfo noList = page("d2,3:英超:0", "null", "null");
        // A day with no matches list gets no header; the shown list has a #7 row first and a #3
        // row last.
        noList.getItems().add(0, GSON.fromJson("{date:'d1',dateDesc:'w'}", LiveItemInfo.class));
        assertEquals("#7 d2 3 #3", shown(new LiveRealTimeFragment(), noList));
    }

    @Test
    public void aRecycledTimeViewShowsTheNextRowsTime() {
        TextView time = new TextView(RuntimeEnvironment.getApplication());
        // Type "other" hides the time. The same view, reused for a football row with state 0, must
        // show again with 未, as a recycled row view would.
        LiveLobbyTabAdapter.setLiveTime(time, match("1", "other", "赛事", 1));
        assertEquals(View.GONE, time.getVisibility());
        LiveLobbyTabAdapter.setLiveTime(time, match("2", "football", "英超", 0));
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals("未", time.getText().toString());
    }

    @Test
    public void aListWithoutItsViewIgnoresEventsAndLatePages() throws InterruptedException {
        LiveRealTimeFragment list = new LiveRealTimeFragment();
        // The fragment was never attached, so both events have to be handled without a view.
        list.onEventMainThread(new BookMatchChanged());
        list.onEventMainThread(new NotifyDataSetChange());

        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        // Any exception reaching the main thread's handler is collected here instead, so a crash
        // from the late reply turns into a failed assert.
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        LiveListDataPresenter presenter = new LiveListDataPresenter(list, null);
        presenter.getNextDateData(LocalDate.now().toString(), "football");
        // After the request, only a weak reference is kept; up to 50 collections show that the
        // pending request does not keep the list alive.
        WeakReference<LiveRealTimeFragment> left = new WeakReference<>(list);
        list = null;
        for (int i = 0; i < 50 && left.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull("the list is collected", left.get());
        // The looper then runs for about 1.5 s of real time, so the page arrives after the list is
        // gone.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        // The old handler is restored before the assert, so a failure does not leave the collector
        // installed.
        main.setUncaughtExceptionHandler(handler);
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void bdAndJcTabsKeepTheirLeagues() {
        LiveMatchInfo bd = match("1", "football", "北单001 德甲", 0), jc = match("2", "football", "周四001 英超", 0);
        // The BD tab keeps the 北单 match and the JC tab the 周 one. A bare "周四" league is rejected
        // even though it has a jingcaiId.
        assertTrue(new LiveRealTimeBDFragment().doFilterLiveMatchInfo(bd));
        assertFalse(new LiveRealTimeBDFragment().doFilterLiveMatchInfo(jc));
        assertTrue(new LiveRealTimeJCFragment().doFilterLiveMatchInfo(jc));
        assertFalse(new LiveRealTimeJCFragment().doFilterLiveMatchInfo(bd));
        assertFalse(new LiveRealTimeJCFragment().doFilterLiveMatchInfo(match("3", "football", "周四", 0)));
    }

    @Test
    public void markedRowsMoveBeforeTheFirstHeader() {
        // The key id+"football" holding the id marks match 3 as bookmarked.
        PreferencesUtils.putString(MyApplication.context, "3football", "3");
        StickyHeadEntity<LiveMatchInfo> article = new StickyHeadEntity<>(new LiveMatchInfo(), 4, null);
        LiveLobbyTabAdapter adapter = new LiveLobbyTabAdapter(new ArrayList<>(Arrays.asList(article, header("d1"),
                row("2", "英超"), row("3", "英超"), header("d2"), row("4", "英超"))), "football");
        // The adapter constructor marks row 3 and moves it after the leading type 4 row and before
        // the first header, giving [#4, 3, d1, 2, d2, 4].
        assertEquals("#4 3 d1 2 d2 4", describe(adapter.getData()));
        assertTrue(adapter.getData().get(1).getData().getModel().isMark());
        assertFalse(adapter.getData().get(3).getData().getModel().isMark());
    }

    @Test
    public void theFooterEndsTheListAtTheLastKeyOfItsDirection() {
        // The live list ends with a #3 footer when next is null. The result list does so when prev
        // is null. Every shown list starts with #7.
        assertEquals("#7 d1 1 #3", shown(new LiveRealTimeFragment(), page("d1,1:英超:0", "'d0'", "null")));
        assertEquals("#7 d1 1", shown(new LiveRealTimeFragment(), page("d1,1:英超:0", "null", "'d2'")));
        assertEquals("#7 d1 2 #3", shown(new MainLiveResultFragment(), page("d1,2:英超:-1", "null", "'d2'")));
        assertEquals("#7 d1 2", shown(new MainLiveResultFragment(), page("d1,2:英超:-1", "'d0'", "null")));
    }

    /** The rows a list shows for its first page. */
    private static String shown(LiveRealTimeFragment list, LiveLobbyInfo info) {
        Bundle args = new Bundle();
        args.putString("tag", "football");
        list.setArguments(args);
        // The presenter is built only for what its constructor does with list; the object itself
        // is not kept.
        new LiveListDataPresenter(list, new MainLiveTabsPresenter(null));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow creates the fragment's view before updateData runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.updateData(info, null);
        RecyclerView view = list.getView().findViewById(R.id.recyclerView);
        // Waits up to 100 rounds of about 30 ms for the adapter to be set.
        for (int i = 0; i < 100 && view.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return describe(((LiveLobbyTabAdapter) view.getAdapter()).getData());
    }
}
