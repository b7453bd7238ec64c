/*
 * Robolectric tests of ResultListActivity that send its API calls to a local VipcServer whose
 * address is put in the "vipc.api" system property. start sets the advert SDK for the history
 * advert position and then builds the activity. It returns only once the list adapter exists,
 * because the first page arrives from another thread. One test pages through all of a game's draws
 * under the banner row for each SDK and then picks a date. The other feeds pages straight into
 * jsonToList to check how replacing, appending and the cursor work.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.ResultlListAdapter;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.entities.ResultListInfo;
import cn.pririrex.www.functions.advertisement.AdvertisementManager;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.squareup.timessquare.CalendarCellView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.VipcServer;

@RunWith(RobolectricTestRunner.class)
public class ResultListActivityTest {

    @Before
    public void setUp() throws Exception {
        // The property is set before any activity is built, so the activity's requests go to this
        // server.
        System.setProperty("vipc.api", VipcServer.start(0));
        VipcServer.reset();
    }

    /**
     * Polls up to 200 times, running the main looper's queued work and sleeping 20 ms each round,
     * so server replies delivered on the looper are handled. Then it asserts the condition, so a
     * timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static ResultListActivity start(String game, int sdk) throws InterruptedException {
        JsonArray sdkList = new JsonArray();
        sdkList.add(sdk);
        // Replaces the SDK list for the history advert position with the one SDK under test.
        VipcServer.data().getAsJsonObject("sdk").add(AdvertisementManager.AD_POSITION_KJ_HISTORY, sdkList);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultListActivity.class)
                .putExtra("game", game).putExtra("real_name", "双色球").putExtra("categrory", 1);
        ResultListActivity activity = Robolectric.buildActivity(ResultListActivity.class, intent).setup().get();
        // The activity counts as ready only once its first page has set the adapter.
        waitFor(() -> activity.mRecyclerView.getAdapter() != null);
        return activity;
    }

    private static List<String> results(List<ResultInfo> list) {
        List<String> results = new ArrayList<>();
        for (ResultInfo info : list) {
            results.add(info.getResult());
        }
        return results;
    }

    /** Every banner SDK (none gives an ad) leaves a header row and all pages of the game. */
    @Test
    public void showsAllPagesUnderTheBannerAndPicksADate() throws Exception {
        List<String> draws = new ArrayList<>();
        // The expected draws are the server's ssq numbers, in the order the server holds them.
        for (JsonElement numbers : VipcServer.data().getAsJsonObject("results").getAsJsonObject("ssq").getAsJsonArray("numbers")) {
            draws.add(numbers.getAsString());
        }
        ResultListActivity activity = null;
        for (int sdk : new int[]{3, 4, 5}) {
            activity = start("ssq", sdk);
            ResultlListAdapter adapter = (ResultlListAdapter) activity.mRecyclerView.getAdapter();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup header = activity.findViewById(R.id.bannerContainer);
            // The banner container keeps its one child but has zero height, since no SDK gives an
            // ad.
            assertEquals(1, header.getChildCount());
            assertEquals(0, header.getHeight());
            // Scrolls to the last item until needLoadMore turns false, for at most 200 rounds, so
            // each page's request is triggered and answered.
            for (int i = 0; i < 200 && activity.needLoadMore(); i++) {
                activity.mRecyclerView.mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(draws, results(activity.mList));
            // The adapter holds one more item than the list because of the banner row. This is why
            // the first draw is at adapter position 1, not 0.
            assertEquals(draws.size() + 1, adapter.getItemCount());
            assertEquals(draws.get(0), adapter.getItem(1).getResult());
        }

        // executeCalendar shows a date dialog. Clicking today's cell must close it.
        activity.executeCalendar();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CalendarCellView today = findToday(dialog.getWindow().getDecorView());
        assertNotNull(today);
        today.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search of the view tree. It returns the first cell marked as today, or null if
     * there is none.
     */
    private static CalendarCellView findToday(View view) {
        if (view instanceof CalendarCellView && ((CalendarCellView) view).isToday()) {
            return (CalendarCellView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalendarCellView found = findToday(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ResultListInfo page(String json) {
        return new Gson().fromJson(json, ResultListInfo.class);
    }

    /** Type 100 replaces the list, later types append; the banner row counts and shifts the cursor. */
    @Test
    public void firstPageReplacesLaterPagesAppendUnderTheBanner() throws Exception {
        ResultListActivity activity = start("none", 3);
        // A FIRST_PAGE of two issues followed by a NEXT_PAGE of one gives 3 list items.
        // getFirstPageDataSize is then 4, the 3 items plus the banner row.
        activity.jsonToList(page("{list:[{issue:'9'},{issue:'8'}],residue:3}"), RecyclerViewLoadingManager.FIRST_PAGE);
        activity.jsonToList(page("{list:[{issue:'7'}],residue:2}"), RecyclerViewLoadingManager.NEXT_PAGE);
        assertEquals(3, activity.mList.size());
        assertEquals(4, activity.getFirstPageDataSize());
        // The game is not in the JSON. It comes from the activity's "game" extra, here "none".
        assertEquals("none", activity.mList.get(2).getGame());
        int size = activity.getFirstPageDataSize();
        // With size 4 and cursor 3, removing the banner row gives list index 2, which is issue
        // "7", so the next-page URL ends with the game and that issue: "/none/7".
        assertTrue(activity.getRetrofitNextPageCall(size, size - 1).request().url().toString().endsWith("/none/7"));
        // A residue of 2 is left, so more pages are wanted.
        assertTrue(activity.needLoadMore());

        // A new first page replaces the three items instead of appending. Its residue of 0 ends
        // the loading.
        activity.jsonToList(page("{list:[{issue:'9'}],residue:0}"), RecyclerViewLoadingManager.FIRST_PAGE);
        assertEquals(1, activity.mList.size());
        assertEquals("9", activity.mList.get(0).getIssue());
        assertFalse(activity.needLoadMore());
    }
}
