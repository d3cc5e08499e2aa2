/*
 * Bottom-anchored dialog offering three map apps for navigation. Each entry checks that its app
 * package is installed, then hands off to MapNavigationUtil and closes the dialog. setData
 * supplies the location array and name plus a geohash and address. The click handlers read these
 * fields, so setData must run before any map entry is tapped.
 */
package com.brivanex.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.brivanex.R;
import com.brivanex.util.Global;
import com.brivanex.util.MapNavigationUtil;
import unnamed.GeoHash;
import com.brivanex.util.system.SystemTool;

public class MapSelectDialog extends Dialog {
    /**
     * Coordinates passed after locname to every navigation call; they keep these defaults unless
     * setData replaces them with the decoded geohash.
     */
    private double latx = 39.9037448095, laty = 116.3980007172;
    private String mAddress = "北京天安门";
    private String locname;
    private double[] loc;

    public MapSelectDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    private Context context;

    /**
     * The geohash result is briefly stored in loc, but only its two values survive, in latx and
     * laty. loc then becomes the caller's array, whose [0] and [1] go to each navigation call
     * ahead of locname.
     */
    public void setData(double[] loc, String locname, String geo, String address) {
        double[] doubles = GeoHash.decode(geo);
        this.loc = doubles;
        latx = doubles[0];
        laty = doubles[1];
        this.loc = loc;
        this.mAddress = address;
        this.locname = locname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_map_select);
        TextView tvgd = findViewById(R.id.map_gd);
        tvgd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tests for the app by its package name. When it is missing, a toast is shown and
                // the dialog stays open so another option can be picked.
                if (SystemTool.isAvailable(getContext(), "com.autonavi.minimap")) {
                    MapNavigationUtil.openGaoDeNavi(context, loc[0], loc[1], locname, latx, laty, mAddress);
                    dismiss();
                } else {
                    Toast.makeText(context, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        TextView tvbd = findViewById(R.id.map_bd);
        tvbd.setOnClickListener(v -> {
            if (SystemTool.isAvailable(getContext(), "com.baidu.BaiduMap")) {
                MapNavigationUtil.openBaiDuNavi(context, loc[0], loc[1], locname, latx, laty, mAddress);
                dismiss();
            } else {
                Toast.makeText(context, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
            }
        });
        TextView tvtx = findViewById(R.id.map_tx);
        tvtx.setOnClickListener(v -> {
            if (SystemTool.isAvailable(getContext(), "com.tencent.map")) {
                MapNavigationUtil.openTencentMap(context, loc[0], loc[1], locname, latx, laty, mAddress);
                dismiss();
            } else {
                Toast.makeText(context, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
            }
        });
        TextView tvcancel = findViewById(R.id.cancel);
        tvcancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        int screenWidth = Global.screenWidth;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is six sevenths of the cached screen width, using integer division: a 1080-pixel
        // screen gives 6480 / 7 = 925.
        lp.width = (screenWidth * 6) / 7;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
