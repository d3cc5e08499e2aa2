/*
 * Abstract binding holder for a tide and weather info layout that keeps a final reference to each
 * view. The constructor receives every view by position and stores each into the matching field,
 * so the argument order must match the field order. It passes 0, the root view and the binding
 * component to DataBindingBase and sets no view values itself. ZERO is a plain constant.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;

public abstract class TideInfoBinding extends DataBindingBase {
    public final TextView titleText;
    public final LinearLayout headerLayout;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView labelText;
    public final ImageView iconView;
    public final ImageView arrowView;
    public final ImageView badgeView;
    public final ImageView markerView;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView heightText;
    public final TextView tideTypeText;
    public final TextView rangeText;
    public final TextView stationText;
    public final LinearLayout detailsLayout;
    public final TextView noteText;
    /**
     * A ConstraintLayout Layer helper rather than a text or image view; it groups the views it
     * refers to so transforms apply to all of them.
     */
    public final Layer highlightLayer;
    public final TextView startText;
    public final TextView endText;
    public final View dividerView;
    public final TextView speedText;
    public final TextView directionText;
    public final TextView pressureText;
    public final LinearLayout windLayout;
    public final ImageView windIcon;
    public final TextView temperatureText;
    public final TextView humidityText;
    public final TextView visibilityText;
    public final LinearLayout waveLayout;
    public final TextView waveHeightText;
    public final TextView wavePeriodText;
    public final ImageView waveIcon;
    public final TextView waveDirectionText;
    public final ImageView flagIcon;
    public final TextView footerText;
    public final TextView footerSubText;
    public final View footerDivider;
    public static final int ZERO = 0;

    /**
     * Each positional view goes into the field declared at the same place. For example, the
     * nineteenth view argument, the Layer, becomes highlightLayer. Of the three View parameters,
     * the first is the root sent to the superclass, and the other two become dividerView and
     * footerDivider.
     */
    public TideInfoBinding(DataBindingComponent componentInit, View view, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, LinearLayout linearLayout2, TextView textView12, Layer layer, TextView textView13, TextView textView14, View view2, TextView textView15, TextView textView16, TextView textView17, LinearLayout linearLayout3, ImageView imageView5, TextView textView18, TextView textView19, TextView textView20, LinearLayout linearLayout4, TextView textView21, TextView textView22, ImageView imageView6, TextView textView23, ImageView imageView7, TextView textView24, TextView textView25, View view3) {
        super(0, view, componentInit);
        this.titleText = textView;
        this.headerLayout = linearLayout;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.unitText = textView4;
        this.labelText = textView5;
        this.iconView = imageView;
        this.arrowView = imageView2;
        this.badgeView = imageView3;
        this.markerView = imageView4;
        this.dateText = textView6;
        this.timeText = textView7;
        this.heightText = textView8;
        this.tideTypeText = textView9;
        this.rangeText = textView10;
        this.stationText = textView11;
        this.detailsLayout = linearLayout2;
        this.noteText = textView12;
        this.highlightLayer = layer;
        this.startText = textView13;
        this.endText = textView14;
        this.dividerView = view2;
        this.speedText = textView15;
        this.directionText = textView16;
        this.pressureText = textView17;
        this.windLayout = linearLayout3;
        this.windIcon = imageView5;
        this.temperatureText = textView18;
        this.humidityText = textView19;
        this.visibilityText = textView20;
        this.waveLayout = linearLayout4;
        this.waveHeightText = textView21;
        this.wavePeriodText = textView22;
        this.waveIcon = imageView6;
        this.waveDirectionText = textView23;
        this.flagIcon = imageView7;
        this.footerText = textView24;
        this.footerSubText = textView25;
        this.footerDivider = view3;
    }
}
