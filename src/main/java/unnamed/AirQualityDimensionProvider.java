/*
 * Supplies a value for an AirQualityCurveView, chosen by kind. Kind 0 gives one dp converted to
 * pixels as a float, kind 1 gives one sp converted to pixels as a float, and any other kind
 * returns the paint built by createCurvePaint for the view.
 */
package unnamed;

import android.content.Context;

import com.garneria.tide.ui.views.AirQualityCurveView;

import kotlin.jvm.functions.Function0;

/**
 * 空气质量曲线视图的取值提供者
 */
public final class AirQualityDimensionProvider implements Function0 {
	public final int kind;
	public final AirQualityCurveView view;

	public AirQualityDimensionProvider(AirQualityCurveView view, int kind) {
		this.kind = kind;
		this.view = view;
	}

	@Override
	public Object invoke() {
		int kind = this.kind;
		AirQualityCurveView view = this.view;
		switch (kind) {
			case 0:
				int defaultValue = AirQualityCurveView.DEFAULT_STYLE;
				Context context1 = view.getContext();
				int dpToPx = ChannelFactory.dpToPx(context1, 1);
				// The converter returns an int, so the float result is always a whole number of
				// pixels.
				return (float) dpToPx;
			case 1:
				defaultValue = AirQualityCurveView.DEFAULT_STYLE;
				context1 = view.getContext();
				dpToPx = ChannelFactory.spToPx(context1, 1);
				return (float) dpToPx;
			default:
				return AirQualityCurveView.createCurvePaint(view);
		}
	}
}
