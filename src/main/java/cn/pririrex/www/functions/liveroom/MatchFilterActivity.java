package cn.pririrex.www.functions.liveroom;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.event.MatchLiveFilter;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The league filter of a live list. It gets the list's leagues as "matchList" (league id to
 * MatchFilterEntity), the list's "actionFrom" and "showjingcaiFilter"; each league is toggled on
 * its own, 全部 selects them all and 竞彩 (shown with showjingcaiFilter) keeps only the leagues with
 * jingcai matches and only those matches. Confirming posts MatchLiveFilter with actionFrom, the
 * leagues and filterType "1" for jingcai only, else "0".
 */
public class MatchFilterActivity extends BaseActivity {

    private final HashMap<String, MatchFilterEntity> map = new HashMap<>();
    private final List<CheckBox> leagueViews = new ArrayList<>();
    private CheckBox jingcaiView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_filter);
        initToolbar(getString(R.string.match_filter_title), null, 0, false, R.id.root);
        HashMap<String, MatchFilterEntity> matchList = (HashMap<String, MatchFilterEntity>) getIntent().getSerializableExtra("matchList");
        String actionFrom = getIntent().getStringExtra("actionFrom");

        // The list's own entries are copied, so leaving without confirming changes nothing.
        List<String> keys = new ArrayList<>();
        if (matchList != null) {
            for (Map.Entry<String, MatchFilterEntity> entry : matchList.entrySet()) {
                MatchFilterEntity e = entry.getValue();
                map.put(entry.getKey(), new MatchFilterEntity(e.getLeagueId(), e.getName(), e.getJingcaiId(), e.isSelected()));
                keys.add(entry.getKey());
            }
        }
        Collections.sort(keys);

        GridLayout grid = findViewById(R.id.leagueGrid);
        for (String key : keys) {
            MatchFilterEntity entity = map.get(key);
            CheckBox box = (CheckBox) getLayoutInflater().inflate(R.layout.item_match_filter, grid, false);
            box.setText(entity.getName());
            box.setChecked(entity.isSelected());
            box.setOnCheckedChangeListener((v, checked) -> entity.setSelected(checked));
            box.setTag(entity);
            grid.addView(box);
            leagueViews.add(box);
        }

        jingcaiView = findViewById(R.id.jingcaiOnly);
        jingcaiView.setVisibility(getIntent().getBooleanExtra("showjingcaiFilter", false) ? View.VISIBLE : View.GONE);
        jingcaiView.setOnClickListener(v -> {
            if (jingcaiView.isChecked()) {
                for (CheckBox box : leagueViews) {
                    box.setChecked(StringUtils.isNotBlank(((MatchFilterEntity) box.getTag()).getJingcaiId()));
                }
            }
        });
        findViewById(R.id.selectAll).setOnClickListener(v -> {
            jingcaiView.setChecked(false);
            for (CheckBox box : leagueViews) {
                box.setChecked(true);
            }
        });
        findViewById(R.id.confirm).setOnClickListener(v -> {
            EventBus.getDefault().post(new MatchLiveFilter(actionFrom, map, jingcaiView.isChecked() ? "1" : "0"));
            finish();
        });
    }
}
