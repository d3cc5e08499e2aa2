/*
 * Shows a full-screen, bottom-anchored dialog with the details of one fishing spot taken from a
 * TideBean. A header lists the spot's type, depth, water quality, bottom material and remark, and
 * a two-column staggered grid below it lists surrounding images. Construction runs init, which
 * builds the views, the adapter and the header, then initUI picks the data source. The source is
 * either the TideBean's FishPointBean or a catch-info lookup by geohash, whose callback builds a
 * FishPointBean. Images are fetched by geohash in pages of 20, and CreateOrderBack either replaces
 * or appends them. A static field holds the currently shown dialog.
 */
package com.brivanex.abp.tideweather.tidev2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.act.BigImageAct;
import com.brivanex.abp.tideweather.tidev2.adapter.CatchDetailsDialogAdapter;
import com.brivanex.abp.tideweather.tidev2.model.CatchBean;
import com.brivanex.abp.tideweather.tidev2.model.SurroundBean;
import com.brivanex.abp.tideweather.tidev2.model.TideBean;
import com.brivanex.abp.tideweather.tidev2.util.CatchDetailsUtil;
import com.brivanex.abp.tideweather.tidev2.util.CatchDetailsUtils;
import com.brivanex.db.db.model.FishPointBean;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.imagelocal.act.ChooselocalimageAct;
import com.brivanex.util.imagelocal.model.ImageModel;
import com.brivanex.util.system.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatchDetailsDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * 总的水质变量集合
     */
    public static String[] WATER_QUALITY_FIELD = {"excellent", "good", "average", "bad", "too_bad", "unknow"};
    /**
     * 底质变量总集合
     */
    public static String[] BOTTOM_MATERIAL_FIELD = {"sand", "muddy", "reef", "aquatic", "coral", "unknow"};
    /**
     * Shared by all instances. The constructor, newInstance, onStart and showDialog set it; onStop
     * clears it only while it still points at the dialog being stopped.
     */
    public static CatchDetailsDialog mCatchDetailsDialog;
    private final String tag = getClass().getName();
    /**
     * Backs the adapter when it is created and is replaced on every refresh page; onItemClick
     * reads image URLs from it by position.
     */
    List<SurroundBean.DataBean> data = new ArrayList<>();
    /**
     * 水质
     */
    private Integer mWaterQuality;
    /**
     * 底质
     */
    private Integer mBottomMaterial;

    private CatchDetailsDialogAdapter adapter;
    private RecyclerView rvPicture;

    /**
     * Sent as the "object" extra when the image chooser is opened; the ArrayList cast to
     * Serializable holds because ArrayList implements it.
     */
    private final List<ImageModel> imageList = new ArrayList<>();

    private TextView tvName;
    private TextView tvDepth;
    private TextView tvWaterType;
    private TextView tvBottomType;
    private TextView tvDescribe;
    private LinearLayout svPicture;
    /**
     * 对应FishPoint
     */
    private FishPointBean fishPointBean;
    private CatchDetailsUtils catchDetailsUtils;
    /**
     * 对应CatchList
     */
    private CatchBean.DataBean catchData;
    private ImageView ivCancel;

    /**
     * mTideBean must be assigned before init, because initUI reads it.
     */
    public CatchDetailsDialog(Context context, TideBean tideBean) {
        super(context, R.style.DialogFullStyle);
        mTideBean = tideBean;
        mCatchDetailsDialog = this;
        init();
    }

    public static CatchDetailsDialog newInstance(Context context, TideBean tideBean) {
        CatchDetailsDialog catchDetailsDialog = new CatchDetailsDialog(context, tideBean);
        mCatchDetailsDialog = catchDetailsDialog;
        return mCatchDetailsDialog;
    }

    /**
     * Shows the upload-success toast, then reruns init, which replaces the content view and the
     * adapter and requests the first page again.
     */
    public void setNotice() {
        Loger.i(tag, "---上传图片成功:");
        ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_UploadSuccess));
        init();
    }

    /**
     * Order matters here: the views must exist before the layout manager is set, the adapter
     * before initHeader adds its header, and catchDetailsUtils before initUI, whose requests go
     * through it.
     */
    private void init() {
        setContentView(R.layout.dialog_catch_details);
        // 加载View
        initView();
        //Dialog 外点击取消
        setCanceledOnTouchOutside(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvPicture.setLayoutManager(staggeredGridLayoutManager);

        adapter = new CatchDetailsDialogAdapter(data);
        initHeader();
        catchDetailsUtils = new CatchDetailsUtils();
        rvPicture.setAdapter(adapter);
        initUI();
        adapter.setOnItemClickListener(this);
        // Each load-more asks for the next page at offset equal to the number of items already in
        // the adapter. The fishPointBean field is set only when the TideBean carried one;
        // otherwise paging uses the geohash from catchData.
        adapter.setOnLoadMoreListener(() -> {
            if (fishPointBean != null && fishPointBean.getGeohash() != null) {
                List<SurroundBean.DataBean> data = adapter.getData();
                requestInterface(fishPointBean.getGeohash(), data.size(), false);
            } else if (catchData != null && catchData.getGeohash() != null) {
                List<SurroundBean.DataBean> data = adapter.getData();
                requestInterface(catchData.getGeohash(), data.size(), false);

            }
        }, rvPicture);
        // Dismisses through the static reference rather than this, so it closes whichever dialog
        // that field currently holds.
        ivCancel.setOnClickListener(v -> CatchDetailsDialog.mCatchDetailsDialog.dismiss());
    }

    private void initView() {
        ivCancel = findViewById(R.id.ivCancel);
        rvPicture = findViewById(R.id.rvPicture);
    }

    /**
     * Inflated without a parent and added as the adapter header, so the detail rows scroll
     * together with the image grid.
     */
    private void initHeader() {
        View inflate = View.inflate(getContext(), R.layout.catchdetails_dialog_header, null);
        tvName = inflate.findViewById(R.id.tvName);
        tvDepth = inflate.findViewById(R.id.tvDepth);
        tvWaterType = inflate.findViewById(R.id.tvWaterType);
        tvBottomType = inflate.findViewById(R.id.tvBottomType);
        tvDescribe = inflate.findViewById(R.id.tvDescribe);
        ImageView ivArrow = inflate.findViewById(R.id.ivArrow);
        svPicture = inflate.findViewById(R.id.svPicture);
        rvPicture.removeAllViews();
        adapter.removeAllFooterView();
        adapter.addHeaderView(inflate);
        ivArrow.setOnClickListener(this);
    }

    /**
     * Only the header arrow is registered here. The result comes back to the host Activity under
     * request code 1003, not to this dialog, and the dialog's context must be or wrap an
     * Activity.
     */
    @Override
    public void onClick(View v) {
        //建立intent，选择照片
        Intent intent = new Intent();
        intent.setClass(getContext(), ChooselocalimageAct.class);
        Bundle bundle = new Bundle();
        bundle.putInt("maxsize", 9);
        bundle.putInt("type", 1);
        bundle.putSerializable("object", (Serializable) imageList);
        intent.putExtras(bundle);
        findActivity(getContext()).startActivityForResult(intent, 1003);
    }

    /**
     * Walks down the ContextWrapper chain to the first Activity. If the chain ends at a
     * non-Activity context, the cast throws ClassCastException.
     */
    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restores the shared reference when the dialog is started again after onStop has cleared
        // it.
        if (mCatchDetailsDialog == null) {
            mCatchDetailsDialog = this;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCatchDetailsDialog == this) {
            mCatchDetailsDialog = null;
        }
    }

    /**
     * The dialog is shown first and only then does the window get bottom gravity and match-parent
     * width and height.
     */
    public void showDialog() {
        if (mCatchDetailsDialog == null) {
            mCatchDetailsDialog = this;
        }
        mCatchDetailsDialog.show();

        Window window = mCatchDetailsDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * 这个图标对应的tideBean
     */
    TideBean mTideBean;
    /**
     * Handles each page of surrounding images. A non-empty page hides svPicture and then either
     * replaces the list (refresh) or appends to it. A page shorter than the limit of 20 ends
     * load-more, and so does a null or empty result. For example, 13 items end paging, while
     * exactly 20 keep it open until a later request returns fewer.
     */
    CatchDetailsUtils.CreateOrderBack CreateOrderBack = new CatchDetailsUtils.CreateOrderBack() {
        @Override
        public void onSuss(Object o, boolean isRefresh) {
            SurroundBean regisResultBean = (SurroundBean) o;
            if (regisResultBean != null && regisResultBean.getData() != null) {
                if (!regisResultBean.getData().isEmpty()) {
                    svPicture.setVisibility(View.GONE);
                    if (isRefresh) {
                        data = regisResultBean.getData();
                        adapter.setNewData(data);
                    } else {
                        adapter.addData(regisResultBean.getData());
                    }
                } else {
                    svPicture.setVisibility(View.VISIBLE);
                }
            }
            if (regisResultBean == null || regisResultBean.getData() == null || regisResultBean.getData().isEmpty() || regisResultBean.getData().size() < 20) {
                adapter.loadMoreComplete();
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        }

        @Override
        public void onFail(Object o) {
            if (adapter.isLoading()) {//取消自动加载
                adapter.loadMoreEnd(true);
            }
        }
    };
    /**
     * Copies type, geology, water quality, elevation and geohash from the catch data into a new
     * FishPointBean so the header can be filled the same way as in the direct path. A null result
     * sets four header rows to unknown and leaves the description unchanged.
     */
    CatchDetailsUtils.CatchInfoBack catchInfoBack = new CatchDetailsUtils.CatchInfoBack() {
        @Override
        public void onSuss(Object o) {
            CatchBean catchCreateResultBean = (CatchBean) o;
            if (catchCreateResultBean != null && catchCreateResultBean.getData() != null) {
                catchData = catchCreateResultBean.getData();
                FishPointBean fishPointBean = new FishPointBean();
                fishPointBean.setType(catchData.getType());
                fishPointBean.setGeology(catchData.getGeology());
                fishPointBean.setWaterQuality(catchData.getWaterQuality());
                fishPointBean.setElevation(catchData.getElevation());
                fishPointBean.setGeohash(catchData.getGeohash());
                catchSomeInformation(fishPointBean);
                requestInterface(catchData.getGeohash(), 0, true);
            } else {
                tvName.setText(R.string.Home_Settings_Unknown);
                tvDepth.setText(R.string.Home_Settings_Unknown);
                tvWaterType.setText(R.string.Home_Settings_Unknown);
                tvBottomType.setText(R.string.Home_Settings_Unknown);
            }
        }

        @Override
        public void onFail(Object o) {

        }
    };

    /**
     * Prefers the FishPointBean already on the TideBean. Otherwise it looks up catch info by
     * geohash, and if both are null neither the header nor the grid is requested.
     */
    private void initUI() {
        if (mTideBean.getFishPointBean() != null) {
            String geohash = mTideBean.getGeohash();
            Loger.i(tag, "---geohash:" + geohash);
            fishPointBean = mTideBean.getFishPointBean();
            String hasgeohash = fishPointBean.getGeohash();
            Loger.i(tag, "---hasc:" + hasgeohash);
            catchSomeInformation(fishPointBean);
        } else if (mTideBean.getGeohash() != null) {

            String locationGeohash = mTideBean.getGeohash();
            Map<String, Object> map = new HashMap<>();
            map.put("geohash", locationGeohash);
            catchDetailsUtils.CatchInfo(map, catchInfoBack);
        }
    }

    /**
     * 这个方法里写入所有详细的内容
     */
    private void catchSomeInformation(FishPointBean fishPointBean) {

        // Requests the first page, with no offset, before the header is filled.
        String geohash = fishPointBean.getGeohash();
        if (geohash != null) {
            requestInterface(geohash, 0, true);
        }

        Integer type = fishPointBean.getType();
        if (type != null) {
            // Any type past the end of TYPES falls back to the last entry; with 5 types, a type of
            // 7 becomes 4.
            if (type >= CatchDetailsUtil.TYPES.length) {
                type = CatchDetailsUtil.TYPES.length - 1;
            }
            tvName.setText(CatchDetailsUtil.TYPES[type]);
            Loger.i(tag, "类型:" + CatchDetailsUtil.TYPES[type]);
        } else {
            tvName.setText(R.string.Home_Settings_Unknown);
        }
        List<String> elevation = fishPointBean.getElevation();
        Integer elevationMin = fishPointBean.getElevationMin();
        Integer elevationMax = fishPointBean.getElevationMax();

        // The explicit min and max fields take priority; otherwise a two-element elevation list is
        // parsed, so ["3","8"] shows "3-8" followed by the meter string.
        if (elevationMin != null && elevationMax != null) {
            setDepthText(elevationMin, elevationMax);
            Loger.i(tag, "水深:" + elevationMin + elevationMax);
        } else if (elevation != null && elevation.size() == 2) {
            int min = StringUtils.toInt(elevation.get(0));
            int max = StringUtils.toInt(elevation.get(1));
            setDepthText(min, max);
            Loger.i(tag, "水深:" + min + max);

        } else {
            tvDepth.setText(R.string.Home_Settings_Unknown);
        }

        String waterQuality = fishPointBean.getWaterQuality();
        if (!StringUtils.isStringNull(waterQuality)) {
            // Linear search for an exact, case-sensitive match. On a miss mWaterQuality keeps its
            // earlier value, which is null on first use.
            for (int i = 0; i < WATER_QUALITY_FIELD.length; i++)
                if (WATER_QUALITY_FIELD[i].equals(waterQuality)) {
                    mWaterQuality = i;
                    break;
                }
            if (mWaterQuality != null) {
                tvWaterType.setText(CatchDetailsUtil.WATER_QUALITY[mWaterQuality]);
                Loger.i(tag, "水质:" + CatchDetailsUtil.WATER_QUALITY[mWaterQuality]);
            } else {
                tvWaterType.setText(R.string.Home_Settings_Unknown);
            }
        } else {
            tvWaterType.setText(R.string.Home_Settings_Unknown);
        }
        String geology = fishPointBean.getGeology();
        if (!StringUtils.isStringNull(geology)) {
            // Same exact-match search as for water quality, filling mBottomMaterial.
            for (int i = 0; i < BOTTOM_MATERIAL_FIELD.length; i++)
                if (BOTTOM_MATERIAL_FIELD[i].equals(geology)) {
                    mBottomMaterial = i;
                    break;
                }
            if (mBottomMaterial != null) {
                tvBottomType.setText(CatchDetailsUtil.BOTTOM_MATERIAL[mBottomMaterial]);
                Loger.i(tag, "底质:" + CatchDetailsUtil.BOTTOM_MATERIAL[mBottomMaterial]);
            } else {
                tvBottomType.setText(R.string.Home_Settings_Unknown);
            }
        } else {
            tvBottomType.setText(R.string.Home_Settings_Unknown);
        }
        String remark = fishPointBean.getRemark();
        // Falls back to the "no specific description" string when the remark is empty.
        if (!StringUtils.isStringNull(remark)) {
            tvDescribe.setText(remark);
        } else {
            tvDescribe.setText(R.string.Home_Settings_NoSpecificDescription);
        }
    }

    /**
     * Always asks for 20 items; the offset is sent only when skip is non-zero, so a first page has
     * none and, after 40 loaded items, the next call sends offset 40.
     */
    private void requestInterface(String geohash, int skip, boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("geohash", geohash);
        map.put("limit", 20);
        if (skip != 0) {
            map.put("offset", skip);
        }
        catchDetailsUtils.theSurroundingEnvironment(map, isRefresh, CreateOrderBack);
    }

    /**
     * 设置水深文本
     *
     * @param elevationMin 最小水深
     * @param elevationMax 最大水深
     */
    private void setDepthText(int elevationMin, int elevationMax) {

        // The minimum and maximum are joined by a hyphen and followed by the localized meter unit.
        String str = elevationMin + "-" + elevationMax + StringUtils.getString(R.string.Home_Settings_Meter);
        tvDepth.setText(str);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the large-image screen for the tapped item, passing its URL under the "Avatar"
        // extra.
        String imageUrl = data.get(position).getImageUrl();
        Intent intentInformation = new Intent(getContext(), BigImageAct.class);
        intentInformation.putExtra("Avatar", imageUrl);
        getContext().startActivity(intentInformation);
    }

}
