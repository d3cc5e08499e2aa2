/*
 * A bottom-anchored dialog lets the user enter two coordinates, each as decimal text and as three
 * fields for degrees, minutes and seconds, with a two-way direction toggle per coordinate that
 * sets its sign. setData fills every field from a two-element array, with index 1 feeding the lat
 * fields and index 0 the lng fields, and then attaches two text watchers. One watcher turns edited
 * degree, minute and second fields into decimal text, and the other turns edited decimal text back
 * into those three fields. Both watchers share the ischage flag so the text one writes does not
 * set off the other. On confirm the decimal fields are parsed, signed by the toggles, written back
 * into that same array and handed to the callback. setData uses views found in onCreate, so it
 * must be called once the dialog has been created, for example after show().
 */
package com.brivanex.abp.home.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.brivanex.R;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.algorithm.UtilityConversion;
import com.brivanex.util.system.DensityUtils;
import com.brivanex.util.system.ToastHelper;

import java.util.Locale;

public class MapMoveDialog extends Dialog {

    private Context mContext;
    private View mView;
    private RoundingParams mRoundingParamsBlue, mRoundingParamsWhite;

    /**
     * lattype holds LATW or LATE and lngtype holds LNGN or LNGS. On confirm, LATW negates index 1
     * and LNGS negates index 0, so the defaults give positive values.
     */
    private final int LATW = 0, LATE = 1, LNGN = 2, LNGS = 3;
    private int lattype = LATE, lngtype = LNGN;
    private Button onConfirm;

    private EditText lat, lng, lat1, lat2, lat3, lng1, lng2, lng3;
    private TextView latw, late, lngn, lngs;

    /**
     * Holds the very array passed to setData, since only the reference is assigned, so confirming
     * overwrites the caller's values in place. It is null until setData runs.
     */
    private double[] pinPosition;
    private FrameLayout close;

    public interface CallBack {
        void onConfirm(double[] data);
    }

    private MapMoveDialog.CallBack callBack;

    public void setCallBack(MapMoveDialog.CallBack callBack) {
        this.callBack = callBack;
    }

    public MapMoveDialog(Context context) {
        this(context, 0);
    }

    /**
     * Re-entry guard shared by both watchers. It is cleared while a watcher writes into other
     * fields, so the listener calls those writes trigger return at once, and it is set again at
     * the end.
     */
    private boolean ischage = true;

    public MapMoveDialog(Context context, int themeResId) {
        super(context, R.style.MapSettingDialog);
        mContext = context;
    }

    /**
     * The sign picks the toggles: index 1 above zero selects LATE, and zero or below selects LATW.
     * Index 0 below zero selects LNGS, otherwise LNGN. The fields then show only absolute values.
     */
    public void setData(double[] data) {
        pinPosition = data;
        if (pinPosition[1] > 0)
            setlatlngstatus(LATE);
        else
            setlatlngstatus(LATW);
        if (pinPosition[0] < 0)
            setlatlngstatus(LNGS);
        else
            setlatlngstatus(LNGN);

        // Watchers are detached while the fields are filled, so these programmatic setText calls
        // run no validation or conversion. Detaching first also keeps repeated setData calls from
        // stacking the same watcher twice.
        removeTextChangedListener();
        latdata = UtilityConversion.formatLatLngToArray(pinPosition[1]);
        // Six decimal places in US locale, so the separator is a dot; for example -12.5 becomes
        // 12.500000. This string is cached in lattext for later comparison and restore.
        lattext = String.format(Locale.US, "%.6f", Math.abs(pinPosition[1]));
        lat.setText(lattext);
        lat1.setText(latdata[0]);
        lat2.setText(latdata[1]);
        lat3.setText(latdata[2]);

        lngdata = UtilityConversion.formatLatLngToArray(pinPosition[0]);
        lngtext = String.format(Locale.US, "%.6f", Math.abs(pinPosition[0]));
        lng.setText(lngtext);
        lng1.setText(lngdata[0]);
        lng2.setText(lngdata[1]);
        lng3.setText(lngdata[2]);
        addTextChangedListener();
        Loger.i("InputLocationAct", "pinPosition=" + lattext + ":" + lngtext);
    }

    private void removeTextChangedListener() {
        lat1.removeTextChangedListener(textWatcher);
        lat2.removeTextChangedListener(textWatcher);
        lat3.removeTextChangedListener(textWatcher);
        lng1.removeTextChangedListener(textWatcher);
        lng2.removeTextChangedListener(textWatcher);
        lng3.removeTextChangedListener(textWatcher);
        lng.removeTextChangedListener(textWatcher2);
        lat.removeTextChangedListener(textWatcher2);
    }

    private void addTextChangedListener() {
        lat1.addTextChangedListener(textWatcher);
        lat2.addTextChangedListener(textWatcher);
        lat3.addTextChangedListener(textWatcher);
        lng1.addTextChangedListener(textWatcher);
        lng2.addTextChangedListener(textWatcher);
        lng3.addTextChangedListener(textWatcher);
        lng.addTextChangedListener(textWatcher2);
        lat.addTextChangedListener(textWatcher2);
    }

    /**
     * Records the choice in lattype or lngtype, then highlights the chosen circle of that pair and
     * unhighlights its partner. A value other than the four constants changes nothing.
     */
    private void setlatlngstatus(int type) {
        switch (type) {
            case LATW:
                lattype = type;
                latw.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_map_sel));
                latw.setTextColor(Color.WHITE);
                late.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_map_unsel));
                late.setTextColor(Color.BLACK);
                break;
            case LATE:
                lattype = type;
                latw.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_map_unsel));
                latw.setTextColor(Color.BLACK);
                late.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_map_sel));
                late.setTextColor(Color.WHITE);
                break;
            case LNGN:
                lngtype = type;
                lngn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_map_sel));
                lngn.setTextColor(Color.WHITE);
                lngs.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_map_unsel));
                lngs.setTextColor(Color.BLACK);
                break;
            case LNGS:
                lngtype = type;
                lngn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_map_unsel));
                lngn.setTextColor(Color.BLACK);
                lngs.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_map_sel));
                lngs.setTextColor(Color.WHITE);
                break;
        }
    }

    /**
     * Last accepted degree, minute and second strings for each coordinate. textWatcher restores an
     * out-of-range field from here and compares against it to detect edits.
     */
    private String[] latdata = new String[3];
    /**
     * Last decimal text set by setData or textWatcher2. textWatcher2 restores it when input
     * exceeds 180, and it skips conversion while the field still equals it.
     */
    private String lattext = "";

    private String[] lngdata = new String[3];
    private String lngtext = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mView = View.inflate(mContext, R.layout.dialog_map_move, null);
        setContentView(mView);

        // Pins the dialog to the bottom edge at full width and content height, using the bottom
        // animation style.
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        mRoundingParamsBlue = new RoundingParams();
        mRoundingParamsBlue.setRoundAsCircle(true);
        mRoundingParamsBlue.setBorder(mContext.getResources().getColor(R.color.map_blue), DensityUtils.dip2px(mContext, 2));

        mRoundingParamsWhite = new RoundingParams();
        mRoundingParamsWhite.setRoundAsCircle(true);
        mRoundingParamsWhite.setBorder(mContext.getResources().getColor(R.color.transparent), 0);

        lat = mView.findViewById(R.id.lat);
        lat1 = mView.findViewById(R.id.lat1);
        lat2 = mView.findViewById(R.id.lat2);
        lat3 = mView.findViewById(R.id.lat3);
        lng = mView.findViewById(R.id.lng);
        lng1 = mView.findViewById(R.id.lng1);
        lng2 = mView.findViewById(R.id.lng2);
        lng3 = mView.findViewById(R.id.lng3);
        latw = mView.findViewById(R.id.latw);
        late = mView.findViewById(R.id.late);
        lngn = mView.findViewById(R.id.lngn);
        lngs = mView.findViewById(R.id.lngs);

        // Each toggle only changes the stored direction and the highlight; the numbers stay as
        // entered, and the sign is applied on confirm.
        latw.setOnClickListener(v -> setlatlngstatus(LATW));
        late.setOnClickListener(v -> setlatlngstatus(LATE));
        lngn.setOnClickListener(v -> setlatlngstatus(LNGN));
        lngs.setOnClickListener(v -> setlatlngstatus(LNGS));


        onConfirm = mView.findViewById(R.id.onConfirm);
        onConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the entries are discarded and the array is left untouched;
                // either way the dialog closes.
                if (callBack != null) {
                    // Reads the decimal fields, not the degree, minute and second ones, which the
                    // watchers keep in step. Empty or unparsable text becomes 0.
                    pinPosition[1] = parseDecimal(lat.getText());
                    if (lattype == LATW) {
                        pinPosition[1] = -pinPosition[1];
                    }

                    pinPosition[0] = parseDecimal(lng.getText());
                    if (lngtype == LNGS) {
                        pinPosition[0] = -pinPosition[0];
                    }
                    callBack.onConfirm(pinPosition);
                }
                dismiss();
            }
        });

        close = mView.findViewById(R.id.close);
        close.setOnClickListener(v -> dismiss());
    }

    /**
     * Returns 0 instead of throwing when the text is empty or not a number, for example a lone
     * minus sign.
     */
    private static double parseDecimal(CharSequence text) {
        try {
            return Double.parseDouble(text.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after any of the six degree, minute and second fields changes, and checks all
            // six, not just the edited one.
            if (!ischage) return;
            ischage = false;
            boolean err = false;
            // Degrees above 180, or minutes or seconds of 60 or more, revert that field to its
            // cached value. The reverting setText comes back into this method but returns early
            // because ischage is false.
            if (lat1.getText().length() > 0 && Integer.parseInt(lat1.getText().length() == 0 ? "0" : lat1.getText().toString()) > 180) {
                lat1.setText(latdata[0]);
                err = true;
            }
            if (lat2.getText().length() > 0 && Integer.parseInt(lat2.getText().length() == 0 ? "0" : lat2.getText().toString()) >= 60) {
                lat2.setText(latdata[1]);
                err = true;
            }
            if (lat3.getText().length() > 0 && Integer.parseInt(lat3.getText().length() == 0 ? "0" : lat3.getText().toString()) >= 60) {
                lat3.setText(latdata[2]);
                err = true;
            }

            if (lng1.getText().length() > 0 && Integer.parseInt(lng1.getText().length() == 0 ? "0" : lng1.getText().toString()) > 180) {
                lng1.setText(lngdata[0]);
                err = true;
            }
            if (lng2.getText().length() > 0 && Integer.parseInt(lng2.getText().length() == 0 ? "0" : lng2.getText().toString()) >= 60) {
                lng2.setText(lngdata[1]);
                err = true;
            }
            if (lng3.getText().length() > 0 && Integer.parseInt(lng3.getText().length() == 0 ? "0" : lng3.getText().toString()) >= 60) {
                lng3.setText(lngdata[2]);
                err = true;
            }
            // On any error only a toast is shown and no decimal is recomputed, so the decimal
            // fields keep their earlier values.
            if (err) {
                ToastHelper.getInstance().ToastMessage(StringUtils.getString(R.string.Home_LocationList_Move_err), Gravity.CENTER);
            } else {
                // Recomputes only when a field is empty or differs from the cache. Empty fields
                // are cached as "0" but stay blank on screen.
                if (lat1.getText().length() == 0 || lat2.getText().length() == 0 || lat3.getText().length() == 0
                        || !(lat1.getText().toString().equals(latdata[0])) || !(lat2.getText().toString().equals(latdata[1])) || !(lat3.getText().toString().equals(latdata[2]))) {
                    latdata[0] = lat1.getText().length() == 0 ? "0" : lat1.getText().toString();
                    latdata[1] = lat2.getText().length() == 0 ? "0" : lat2.getText().toString();
                    latdata[2] = lat3.getText().length() == 0 ? "0" : lat3.getText().toString();

                    // Sums everything in seconds and then divides by 3600. For example, 12, 30, 36
                    // gives 43200 + 1800 + 36 = 45036, and 45036 / 3600 = 12.51, shown as
                    // 12.510000. Writing lat here reaches textWatcher2, which returns at once, and
                    // lattext is not updated.
                    double value2 = Double.parseDouble(latdata[0]) * 3600 + Double.parseDouble(latdata[1]) * 60 + Double.parseDouble(latdata[2]);
                    value2 = value2 / 3600;
                    lat.setText(String.format(Locale.US, "%.6f", value2));

                    Loger.i("InputLocationAct", "pinPosition=" + lattext + ":" + lat1.getText().toString());
                }

                if (lng1.getText().length() == 0 || lng2.getText().length() == 0 || lng3.getText().length() == 0
                        || !(lng1.getText().toString().equals(lngdata[0])) || !(lng2.getText().toString().equals(lngdata[1])) || !(lng3.getText().toString().equals(lngdata[2]))) {
                    lngdata[0] = lng1.getText().length() == 0 ? "0" : lng1.getText().toString();
                    lngdata[1] = lng2.getText().length() == 0 ? "0" : lng2.getText().toString();
                    lngdata[2] = lng3.getText().length() == 0 ? "0" : lng3.getText().toString();

                    double value2 = Double.parseDouble(lngdata[0]) * 3600 + Double.parseDouble(lngdata[1]) * 60 + Double.parseDouble(lngdata[2]);
                    value2 = value2 / 3600;
                    lng.setText(String.format(Locale.US, "%.6f", value2));
                }

            }
            // Reopened only after every write above, so a whole cascade of setText calls finishes
            // before another conversion may run.
            ischage = true;
        }
    };


    private TextWatcher textWatcher2 = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Handles a change to either decimal field by re-checking both, lng first and then
            // lat, under the same guard.
            if (!ischage) return;
            ischage = false;
            double value = parseDecimal(lng.getText());
            // Because && binds tighter than ||, a value of 0, including empty or unparsable text,
            // always rewrites the three fields. Any other value does so only when the text is
            // non-empty, differs from the cached text and is at most 180. For example, typing 12.5
            // differs from 12.500000, so the fields and lngtext are refreshed.
            if (value == 0 || (lng.getText().length() > 0 && !lng.getText().toString().equals(lngtext)) && value <= 180) {
                lngdata = UtilityConversion.formatLatLngToArray(value);
                lngtext = String.format(Locale.US, "%.6f", value);
                lng1.setText(lngdata[0]);
                lng2.setText(lngdata[1]);
                lng3.setText(lngdata[2]);
            }
            // A value above 180 shows the error toast and puts back the cached text. The same 180
            // limit is applied to lat below.
            if (value > 180) {
                ToastHelper.getInstance().ToastMessage(StringUtils.getString(R.string.Home_LocationList_Move_err), Gravity.CENTER);
                lng.setText(lngtext);
            }

            value = parseDecimal(lat.getText());
            if (value == 0 || (lat.getText().length() > 0 && !lat.getText().toString().equals(lattext)) && value <= 180) {
                latdata = UtilityConversion.formatLatLngToArray(value);
                lattext = String.format(Locale.US, "%.6f", value);
                lat1.setText(latdata[0]);
                lat2.setText(latdata[1]);
                lat3.setText(latdata[2]);
            }
            if (value > 180) {
                ToastHelper.getInstance().ToastMessage(StringUtils.getString(R.string.Home_LocationList_Move_err), Gravity.CENTER);
                lat.setText(lattext);
            }
            ischage = true;
        }
    };
}
