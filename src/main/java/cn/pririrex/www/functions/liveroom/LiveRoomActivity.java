/*
 * Opens the live room for one match. It rebuilds a minimal LiveMatchInfo from the intent extras
 * for the appointment view, then asks the live API for the match's expert picks and fills the list
 * once the call ends. Each of the three callbacks here ends in showDaren, so an error response or
 * a network failure still leaves the list with the placeholder row.
 */
package cn.pririrex.www.functions.liveroom;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LiveRoomDarenInfo;
import cn.pririrex.www.functions.liveroom.daren.LiveRoomDarenAdapter;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.views.AppointmentView;

import com.app.vipc.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The live room of a match, started from a lobby row with the extras matchId, type and mark: the
 * match's AppointmentView and the experts' picks for it (one EMPTY row when there are none).
 */
public class LiveRoomActivity extends BaseActivity {

    private RecyclerView darenList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room);
        setTitle(R.string.live_room_title);
        String matchId = getIntent().getStringExtra("matchId");
        String type = getIntent().getStringExtra("type");

        // The JSON has the shape LiveMatchInfo is read from, with type at the top and matchId and
        // mark under model, so Gson can build it without a full match. A missing mark extra
        // becomes false.
        JsonObject model = new JsonObject();
        model.addProperty("matchId", matchId);
        model.addProperty("mark", getIntent().getBooleanExtra("mark", false));
        JsonObject match = new JsonObject();
        match.addProperty("type", type);
        match.add("model", model);
        AppointmentView appointmentView = findViewById(R.id.appointmentView);
        appointmentView.setMatchInfo(new Gson().fromJson(match, LiveMatchInfo.class));

        darenList = findViewById(R.id.darenList);
        darenList.setLayoutManager(new LinearLayoutManager(this));
        // type and matchId come straight from the extras and are null if the starting intent left
        // them out.
        VipcDataClient.getInstance().getILive().getLiveRoomDaren(type, matchId).enqueue(new MyRetrofitCallback<LiveRoomDarenInfo>() {
            @Override
            protected void responseSuccessful(Response<LiveRoomDarenInfo> response) {
                LiveRoomDarenInfo info = response.body();
                // A null body or a null model counts as no picks.
                showDaren(info != null && info.getModel() != null ? info.getModel().getList() : null, matchId);
            }

            @Override
            protected void responseFail(Response<LiveRoomDarenInfo> response) {
                super.responseFail(response);
                showDaren(null, matchId);
            }

            @Override
            public void onFailure(Call<LiveRoomDarenInfo> call, Throwable t) {
                super.onFailure(call, t);
                showDaren(null, matchId);
            }
        });
    }

    private void showDaren(List<? extends MultiItemEntity> picks, String tid) {
        List<MultiItemEntity> items = new ArrayList<>();
        if (picks != null) {
            items.addAll(picks);
        }
        // For example, a null or empty picks list gives items of size 1: a lambda row whose
        // getItemType returns EMPTY.
        if (items.isEmpty()) {
            items.add(() -> LiveRoomDarenAdapter.EMPTY);
        }
        darenList.setAdapter(new LiveRoomDarenAdapter(items, tid));
    }
}
