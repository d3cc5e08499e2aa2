/*
 * Shows typhoon tracks on a map beside a list of storms. On create it binds views, builds the list
 * adapter and sets up the map manager, which draws two fixed reference lines once the map has
 * loaded: a solid 24-hour line and a dotted 48-hour line. It then fetches the storm list over HTTP
 * and parses it with Gson. In each track line it flags the last point earlier than the current
 * hour, selects and draws the first storm, and hands the list to the adapter. Selecting a storm
 * draws its lines under (list position, line index) keys, and deselecting removes markers and
 * polylines under the same keys.
 */
package com.fenvirio.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;
import com.brivanex.network.HttpUtil;
import com.brivanex.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvirio.adapter.TFTyphoonAdapter;
import com.fenvirio.base.BaseActivity;
import com.fenvirio.map.TFMapManage;
import com.fenvirio.model.TFTyphoonResModel;
import com.fenvirio.model.TFTyphoonTrackDataModel;
import com.fenvirio.model.TFTyphoonTrackModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TFTyphoonActivity extends BaseActivity {
    private static final String TAG = TFTyphoonActivity.class.getSimpleName();
    private View flBack;
    private FrameLayout flMap;
    private RecyclerView recyclerview;
    private View ivRefresh;
    private View llArrowUP;
    private View clArrowDown;
    private View llArrowDown;
    private TFMapManage mMapManage;
    private TFTyphoonAdapter mTFTyphoonAdapter;
    private TextView tvNoTyphoon;

    /**
     * 目标经纬度=================================================
     */
    //目标地点
    private static final double[] ONE_24 = new double[]{34, 127};
    private static final double[] TWO_24 = new double[]{22, 127};
    private static final double[] THREE_24 = new double[]{18, 119};
    private static final double[] FOUR_24 = new double[]{11, 119};
    private static final double[] FIVE_24 = new double[]{4.5, 113};
    private static final double[] SIX_24 = new double[]{0, 105};
    //目标地点
    private static final double[] ONE_48 = new double[]{34, 132};
    private static final double[] TWO_48 = new double[]{15, 132};
    private static final double[] THREE_48 = new double[]{0, 120};
    private static final double[] FOUR_48 = new double[]{0, 105};
    //24、48时站点
    private static final double[] IMG_24 = new double[]{28, 127};
    private static final double[] IMG_48 = new double[]{25, 132};
    /**
     * DATA_LIST_24 and DATA_LIST_48 hold {lat, lng} pairs in the order the static block adds them,
     * which is the vertex order of the drawn reference lines.
     */
    private static final ArrayList<double[]> DATA_LIST_24 = new ArrayList<>();
    private static final ArrayList<double[]> DATA_LIST_48 = new ArrayList<>();

    static {
        //24小时
        DATA_LIST_24.add(ONE_24);
        DATA_LIST_24.add(TWO_24);
        DATA_LIST_24.add(THREE_24);
        DATA_LIST_24.add(FOUR_24);
        DATA_LIST_24.add(FIVE_24);
        DATA_LIST_24.add(SIX_24);
        //48小时
        DATA_LIST_48.add(ONE_48);
        DATA_LIST_48.add(TWO_48);
        DATA_LIST_48.add(THREE_48);
        DATA_LIST_48.add(FOUR_48);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TFTyphoonActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tf_act_typhoon);
        initView();
        initListener();
        initAdapter();

        // initMap runs after initView because it needs flMap, and before requestTyphoon because
        // the response handler draws through mMapManage.
        initMap(savedInstanceState);
        requestTyphoon();
    }


    private void initView() {
        flBack = findViewById(R.id.flBack);
        flMap = findViewById(R.id.flMap);
        recyclerview = findViewById(R.id.recyclerview);
        tvNoTyphoon = findViewById(R.id.tvNoTyphoon);
        llArrowUP = findViewById(R.id.llArrowUP);
        clArrowDown = findViewById(R.id.clArrowDown);
        llArrowDown = findViewById(R.id.llArrowDown);
        ivRefresh = findViewById(R.id.ivRefresh);
        // clArrowDown starts visible, and the arrow listeners swap it with llArrowUP.
        clArrowDown.setVisibility(View.VISIBLE);
        // The no-typhoon hint stays hidden until a request fails, cannot be parsed or yields an
        // empty list.
        tvNoTyphoon.setVisibility(View.GONE);
    }

    private void initListener() {
        flBack.setOnClickListener(v -> finish());
        llArrowUP.setOnClickListener(v -> {
            llArrowUP.setVisibility(View.GONE);
            clArrowDown.setVisibility(View.VISIBLE);
        });
        llArrowDown.setOnClickListener(v -> {
            llArrowUP.setVisibility(View.VISIBLE);
            clArrowDown.setVisibility(View.GONE);
        });
        ivRefresh.setOnClickListener(v -> {
            // clearMap wipes every overlay, so the two reference lines are redrawn here before the
            // new request draws the selected storm again.
            mMapManage.clearMap();
            draw24Line();
            draw48Line();
            requestTyphoon();
        });
    }

    private void initAdapter() {
        mTFTyphoonAdapter = new TFTyphoonAdapter();
        mTFTyphoonAdapter.setCallBack(new TFTyphoonAdapter.CallBack() {
            // Reaching the limit is ignored; only selection and deselection change the map.
            @Override
            public void onToLimitNum(int position, TFTyphoonResModel model) {
            }

            @Override
            public void onSelectedPosition(int position, TFTyphoonResModel model) {
                loadSingleTfData(position, model);
            }

            @Override
            public void onNormalPosition(int position, TFTyphoonResModel model) {
                // Undoes loadSingleTfData for this position. For each line index it removes the
                // polyline and markers keyed by the same strings. For example, position 2 with
                // three lines removes keys ("2","0"), ("2","1") and ("2","2").
                TFTyphoonTrackModel track = model.getTrack();
                if (track == null) {
                    return;
                }
                List<List<TFTyphoonTrackDataModel>> trackData = track.getData();
                if (trackData == null || trackData.size() == 0) {
                    return;
                }
                int lineSize = trackData.size();
                String positionStr = String.valueOf(position);
                for (int i = 0; i < lineSize; i++) {
                    mMapManage.removePolyline(positionStr, String.valueOf(i));
                    mMapManage.removeMarkers(positionStr, String.valueOf(i));
                }
            }
        });
        recyclerview.setAdapter(mTFTyphoonAdapter);
    }


    private void initMap(Bundle savedInstanceState) {
        // The map manager renders into flMap and receives the saved state so it can restore
        // itself.
        mMapManage = new TFMapManage(this, flMap);
        mMapManage.onCreate(savedInstanceState);
        mMapManage.setScrollGesturesEnabled(true);
        mMapManage.setZoomGesturesEnabled(true);
        mMapManage.setOnCameraChangeListener();
        mMapManage.setOnMarkerClickListener();
        mMapManage.setInfoWindowAdapter();
        // The initial camera sits on THREE_24 (18, 119) at zoom 4 until a storm's bounds replace
        // it.
        mMapManage.moveCamera(THREE_24[0], THREE_24[1], 4);
        // The reference lines wait for the map-loaded callback, so they are never drawn on a map
        // that is not ready.
        mMapManage.setOnMapLoadedListener(() -> {
            draw24Line();
            draw48Line();
        });
    }

    private void draw24Line() {
        // The 24-hour line is drawn solid and the 48-hour line dotted, each with its own colour
        // resource and label image.
        mMapManage.addPolyline(DATA_LIST_24,getColor(R.color.color_ec2933));
        mMapManage.add24Marker(IMG_24, R.drawable.tf_ic_hour_line_1);
    }

    private void draw48Line() {
        mMapManage.addPolyDottedLine(DATA_LIST_48,getColor(R.color.color_108719));
        mMapManage.add48Marker(IMG_48, R.drawable.tf_ic_hour_line_2);
    }


    private void requestTyphoon() {
        // The loading dialog is dismissed on every exit path of both onResponse and onFailure.
        getLoading().show();
        HttpUtil.getInstance().apiWeather().typhoon().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                getLoading().dismiss();
                int code = response.code();
                // Any status other than 200 counts as no data; the adapter keeps whatever list it
                // had before.
                if (code != 200) {
                    tvNoTyphoon.setVisibility(View.VISIBLE);
                    return;
                }
                ResponseBody body = response.body();
                if (body == null) {
                    tvNoTyphoon.setVisibility(View.VISIBLE);
                    return;
                }
                String string;
                try {
                    // body.string() reads the whole body at once, and a read failure is treated
                    // like an empty result.
                    string = body.string();
                } catch (IOException e) {
                    tvNoTyphoon.setVisibility(View.VISIBLE);
                    return;
                }
                List<TFTyphoonResModel> list;
                try {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic List element type, so Gson builds
                    // TFTyphoonResModel objects rather than plain maps.
                    Type listType = new TypeToken<List<TFTyphoonResModel>>() {
                    }.getType();
                    // Gson can return null here, for example for an empty body. The null check
                    // below and the guards in the two helpers handle that case.
                    list = gson.fromJson(string, listType);
                } catch (Exception e) {
                    tvNoTyphoon.setVisibility(View.VISIBLE);
                    return;
                }
                // Order matters below: the current-position flags must be set before the first
                // storm is drawn, because drawing splits each line at the flagged point.
                tvNoTyphoon.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                //计算当前时间在运动轴上的位置
                calculateCurPosition(list);
                //对第一个台风进行选中
                toSelectedFirstTF(list);
                mTFTyphoonAdapter.setData(list);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getLoading().dismiss();
                tvNoTyphoon.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 计算当前时间在运动轴上的位置
     */
    private void calculateCurPosition(List<TFTyphoonResModel> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Formatting to "yyyy-MM-dd HH" and parsing back truncates now to the hour. For example,
        // 14:37 becomes 14:00.
        long curTime = DateUtils.toTimeStamp("yyyy-MM-dd HH",
                DateUtils.formatDateToYyyyMmDdHh(System.currentTimeMillis()));
        for (TFTyphoonResModel model : list) {
            TFTyphoonTrackModel track = model.getTrack();
            if (track == null) {
                continue;
            }
            List<List<TFTyphoonTrackDataModel>> trackData = track.getData();
            if (trackData == null) {
                continue;
            }
            int lineSize = trackData.size();
            if (lineSize <= 0) {
                continue;
            }
            // Each line of each storm gets its own flag, so a storm with three forecast lines can
            // have up to three flagged points.
            for (int i = 0; i < lineSize; i++) {
                List<TFTyphoonTrackDataModel> dataModels = trackData.get(i);
                if (dataModels == null || dataModels.size() <= 0) {
                    continue;
                }
                int dataSize = dataModels.size();
                TFTyphoonTrackDataModel curDataModel = null;
                // The scan expects times in ascending order and stops at the first point at or
                // after curTime, leaving curDataModel on the point just before it. With points at
                // 12:00, 13:00 and 15:00 and curTime 14:00, the 13:00 point is flagged. If the
                // first point is already at or after curTime nothing is flagged; if every point is
                // earlier, the last one is flagged.
                for (int j = 0; j < dataSize; j++) {
                    TFTyphoonTrackDataModel dataModel = dataModels.get(j);
                    long time = dataModel.getTimeFormat();
                    if (curTime <= time) {
                        Log.e(TAG, "中心点位置 j: " + j + " time: " + time + " dataModel.getTime(): " + dataModel.getTime());
                        break;
                    }
                    curDataModel = dataModel;
                }
                if (curDataModel != null) {
                    curDataModel.setIsCurPosition(true);
                }
            }
        }
    }

    /**
     * 对第一个台风进行选中
     */
    private void toSelectedFirstTF(List<TFTyphoonResModel> list) {
        if (list != null && list.size() > 0) {
            TFTyphoonResModel model = list.get(0);
            // The model is marked selected before the adapter receives the list, and it is drawn
            // under position 0.
            model.setSelected(true);
            loadSingleTfData(0, model);
        }
    }

    /**
     * 根据经纬度移动地图
     */
    private void moveMapOfLatLngBounds(List<List<TFTyphoonTrackDataModel>> trackData) {
        // trackData must be non-null; the only caller checks that and also that it has at least
        // one line.
        int lineSize = trackData.size();
        if (lineSize < 1) {
            return;
        }
        // Each bound starts at 0 and takes the first point's value while it is still 0, then
        // widens by comparison over every point of every non-empty line.
        double minLat = 0;
        double minLng = 0;
        double maxLat = 0;
        double maxLng = 0;
        for (List<TFTyphoonTrackDataModel> dataModels : trackData) {
            if (dataModels == null || dataModels.size() == 0) {
                continue;
            }
            for (TFTyphoonTrackDataModel dataModel : dataModels) {
                if (minLat == 0) {
                    minLat = dataModel.getLat();
                }
                if (minLng == 0) {
                    minLng = dataModel.getLngFormat();
                }
                if (minLat > dataModel.getLat()) {
                    minLat = dataModel.getLat();
                }
                if (minLng > dataModel.getLngFormat()) {
                    minLng = dataModel.getLngFormat();
                }
                if (maxLat == 0) {
                    maxLat = dataModel.getLat();
                }
                if (maxLng == 0) {
                    maxLng = dataModel.getLngFormat();
                }
                if (maxLat < dataModel.getLat()) {
                    maxLat = dataModel.getLat();
                }
                if (maxLng < dataModel.getLngFormat()) {
                    maxLng = dataModel.getLngFormat();
                }
            }
        }
        // The four-argument moveCamera fits the view to the computed box instead of a fixed centre
        // and zoom.
        mMapManage.moveCamera(minLat, minLng, maxLat, maxLng);
    }

    private void loadSingleTfData(int position, TFTyphoonResModel model) {
        //=======================================================解析模型数据
        TFTyphoonTrackModel track = model.getTrack();
        if (track == null) {
            return;
        }
        List<List<TFTyphoonTrackDataModel>> trackData = track.getData();
        if (trackData == null) {
            return;
        }
        int lineSize = trackData.size();
        if (lineSize == 0) {
            return;
        }

        //绘制当前台风
        List<TFTyphoonTrackDataModel> tfMarkerLines = trackData.get(0);
        loadTFMarkerLineView(String.valueOf(position), String.valueOf(0), model.getSid(),model.getName(), tfMarkerLines);

        if (lineSize > 1) {
            //绘制其他台风
            for (int i = 1; i < lineSize; i++) {
                tfMarkerLines = trackData.get(i);
                if (tfMarkerLines == null || tfMarkerLines.size() == 0) {
                    continue;
                }
                int color = getColor(R.color.color_628f9a);
                //选择线路的颜色
                if (i == 1) {
                    color = getColor(R.color.color_628f9a);
                } else if (i == 2) {
                    color = getColor(R.color.color_61609b);
                } else if (i == 3) {
                    color = getColor(R.color.color_b05757);
                }
                loadTFOtherMarkerLineView(String.valueOf(position), String.valueOf(i),  model.getSid(),model.getName(), tfMarkerLines, color);
            }
        }
        //当前地图移动到可视区域
        moveMapOfLatLngBounds(trackData);
    }

    /**
     * 绘制当前台风
     */
    private void loadTFMarkerLineView(String position, String lineTag, String sId, String name, List<TFTyphoonTrackDataModel> markerLines) {
        // The true flag marks these markers as belonging to the main track; every point of the
        // line gets a marker.
        mMapManage.addTyphoonMarkers(position, lineTag, true,  sId,name,markerLines);

        ArrayList<TFTyphoonTrackDataModel> solidLine = new ArrayList<>();
        ArrayList<TFTyphoonTrackDataModel> dottedLine = new ArrayList<>();
        boolean addDotted = false;
        // Splits the track at the flagged point, which goes into both lists so the solid and
        // dotted parts join. For example, with five points and index 2 flagged, the solid part has
        // 0 to 2 and the dotted part has 2 to 4. With no flag, every point is solid and the dotted
        // list stays empty.
        for (int i = 0; i < markerLines.size(); i++) {
            TFTyphoonTrackDataModel markerLine = markerLines.get(i);
            if (addDotted) {
                dottedLine.add(markerLine);
            } else {
                if (markerLine.isCurPosition()) {
                    dottedLine.add(markerLine);
                    solidLine.add(markerLine);
                    addDotted = true;
                } else {
                    solidLine.add(markerLine);
                }
            }
        }

        mMapManage.addTyPolyline(position, lineTag, getColor(R.color.color_456fc5), solidLine);
        mMapManage.addTyPolyDottedLine(position, lineTag, getColor(R.color.white), dottedLine);
    }

    /**
     * 其他台风路线
     */
    private void loadTFOtherMarkerLineView(String position, String lineTag, String sId, String name, List<TFTyphoonTrackDataModel> markerLines, int color) {
        // Keeps only the flagged point and the points after it. If nothing in the line is flagged,
        // curLine is empty and both calls below get an empty list.
        ArrayList<TFTyphoonTrackDataModel> curLine = new ArrayList<>();
        boolean addCurLine = false;
        for (int i = 0; i < markerLines.size(); i++) {
            TFTyphoonTrackDataModel markerLine = markerLines.get(i);
            if (addCurLine) {
                curLine.add(markerLine);
            } else if (markerLine.isCurPosition()) {
                curLine.add(markerLine);
                addCurLine = true;
            }
        }
        // Markers for these lines use the false flag and cover only the kept points.
        mMapManage.addTyphoonMarkers(position, lineTag, false, sId,name,curLine);
        mMapManage.addTyPolyDottedLine(position, lineTag, color, curLine);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle event is forwarded to the map manager. The null checks cover calls that
        // arrive before initMap has assigned it.
        if (mMapManage != null) {
            mMapManage.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapManage != null) {
            mMapManage.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapManage != null) {
            mMapManage.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapManage != null) {
            mMapManage.onSaveInstanceState(outState);
        }
    }
}
