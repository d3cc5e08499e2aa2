/*
 * A single-choice picker that lists the labels from the "data" extra under the "title" heading and
 * returns the tapped row to the caller. The caller's "selected" value is handed to
 * UnitSetSelectAdapter to mark the current choice. A tap sets RESULT_OK with the label under
 * "string" and its index under "position", then finishes. The back button finishes without a
 * result, so the caller receives a null Intent.
 */
package com.brivanex.abp.setting.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.abp.setting.adapter.UnitSetSelectAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UnitSetSelectAct extends Activity {

    private TextView title;
    private ListView lvSetting;
    private List<String> sourceList = new ArrayList<>();
    private String selected;
    UnitSetSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_select_content);
        initView();
        getWindow().setStatusBarColor(Color.parseColor("#0f1522"));
        Bundle extras = getIntent().getExtras();
        // Extras must be present, or this line throws. "data" is read with getSerializable, which
        // works because the caller stores an ArrayList, a Serializable type, through
        // putStringArrayList; the cast is unchecked.
        sourceList = (List<String>) extras.getSerializable("data");
        String sTitle = extras.getString("title");
        selected = extras.getString("selected");
        title.setText(sTitle);
        adapter = new UnitSetSelectAdapter(this, sourceList, selected);
        lvSetting.setAdapter(adapter);
        lvSetting.setOnItemClickListener(onItemClickListener);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // position indexes sourceList in the caller's own order, and that index is what the
            // caller stores.
            selected = sourceList.get(position);
            bundle.putString("string", selected);
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            UnitSetSelectAct.this.setResult(RESULT_OK, intent);
            finish();
        }
    };

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        lvSetting = (ListView) findViewById(R.id.lvSetting);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
       MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
