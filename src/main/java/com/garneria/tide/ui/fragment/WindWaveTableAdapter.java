/*
 * Binds one row per hourly entry of a wind, wave and tide table. Each bind reads the current unit
 * settings and datum mode, then fills in the weather values, a background tint keyed to
 * temperature, and wind and gust bars scaled to the list width. Rows whose entry has wave data
 * also get a wave height, a wave level label, and a tide time or rate. The expanded row
 * additionally gets a breakdown into four parts. selectedIndex decides which row is expanded: the
 * constructor sets it, and every bind reads it.
 */
package com.garneria.tide.ui.fragment;

import unnamed.AppSettings;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garneria.tide.utils.AirPressureUnit;
import com.garneria.tide.utils.LengthUnit;
import com.garneria.tide.utils.SpeedUnit;
import com.garneria.tide.utils.TemperatureUnit;
import com.garneria.tide.utils.TidesIMPL;
import com.brivanex.R;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import unnamed.AppUtils;
import unnamed.ArrowSetter;
import unnamed.BaseAdapter2;
import unnamed.BindingInflater;
import unnamed.BindingViewHolder;
import unnamed.ClickAction;
import unnamed.CurvePathHelper;
import unnamed.DatePickerUtil;
import unnamed.DirectionLabeler;
import unnamed.ForecastDay;
import unnamed.ForecastPart;
import unnamed.IndexedItem2;
import unnamed.LabelSetter;
import unnamed.Peek;
import unnamed.StringUtils;
import unnamed.TideInfoBinding;
import unnamed.TideMath;
import unnamed.TideRate;
import unnamed.WaveLevel;
import unnamed.WeatherFormatter;
import unnamed.WeatherGroup;
import unnamed.WindLevel;

public final class WindWaveTableAdapter extends BaseAdapter2 {
   /**
    * A single Calendar is reused on every bind to split tide peak times into hours and minutes.
    */
   public final Calendar calendar;
   public final List items;
   /**
    * Only its width is used, to size the wind and gust bars.
    */
   public final ViewGroup parent;
   /**
    * Holds the position of the expanded row, or -1 when no row is expanded.
    */
   public final AtomicInteger selectedIndex;
   /**
    * May be null, in which case the datum offset is 0.
    */
   public final TidesIMPL tides;

   public WindWaveTableAdapter(RecyclerView parent, List items, TidesIMPL tides) {
      this.parent = parent;
      this.items = items;
      this.tides = tides;
      // The value is -1 until the scan below finds a current entry.
      this.selectedIndex = new AtomicInteger(-1);
      this.calendar = Calendar.getInstance();

      // Start with the entry flagged as current expanded, if any
      int currentIndex = -1;
      int index = 0;
      // Elements are cast to HourEntry. With flags on entries 3 and 5, only 3 is chosen, because
      // of the break. With no flagged entry, nothing is expanded.
      for (HourEntry entry : (List<HourEntry>) items) {
         if (entry.leadingLine) {
            currentIndex = index;
            break;
         }
         index++;
      }

      this.selectedIndex.set(currentIndex);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(IndexedItem2 holder, int position) {
      BindingViewHolder viewHolder = (BindingViewHolder) holder;
      TideInfoBinding binding = (TideInfoBinding) viewHolder.binding;
      Context context = AppUtils.getHostContext(binding);
      HourEntry entry = (HourEntry) this.items.get(position);
      TemperatureUnit temperatureUnit = AppSettings.getTemperatureUnit();
      AirPressureUnit pressureUnit = AppSettings.getAirPressureUnit();
      LengthUnit lengthUnit = AppSettings.getLengthUnit();
      SpeedUnit speedUnit = AppSettings.getSpeedUnit();
      int datumMode = DatePickerUtil.getDatumMode();
      TidesIMPL tidesImpl = this.tides;
      // The datum is added to tide peak heights further down.
      double datum = tidesImpl != null ? tidesImpl.datum(datumMode) : 0.0D;

      WeatherGroup weather = entry.weather;
      ForecastDay forecast = entry.forecast;
      boolean hasWaves = entry.tides;
      // Expansion is decided only by comparing with selectedIndex. Changing it has no visible
      // effect until the affected rows are rebound.
      boolean expanded = this.selectedIndex.get() == position;

      DirectionLabeler directionLabeler = new DirectionLabeler(context, 0);
      View dividerView = binding.dividerView;
      TextView humidityText = binding.humidityText;
      TextView wavePeriodText = binding.wavePeriodText;
      TextView waveHeightText = binding.waveHeightText;
      View headerLayout = binding.headerLayout;
      View windLayout = binding.windLayout;
      View footerSubText = binding.footerSubText;
      TextView directionText = binding.directionText;
      // Only the current hour shows the divider.
      int dividerVisibility;
      if (entry.leadingLine) {
         dividerVisibility = View.VISIBLE;
      } else {
         dividerVisibility = View.GONE;
      }

      dividerView.setVisibility(dividerVisibility);
      binding.visibilityText.setText(CurvePathHelper.padZero(Integer.valueOf(entry.hour)));
      double temperature = weather.getTemperature();
      // The tint thresholds are in Celsius whatever the display unit, because the temperature is
      // converted to C and rounded first.
      int roundedCelsius = MathKt.roundToInt(TemperatureUnit.C.unitValue(temperature));
      int tintColor;
      // Negative bands are tested from coldest up, then positive bands from hottest down. For
      // example, -3 maps to #ccffe4, 28 to #ffc6d4, and 0 through 5 fall through to #fffdb0.
      if (roundedCelsius <= -50) {
         tintColor = Color.parseColor("#8191fe");
      } else if (roundedCelsius <= -40) {
         tintColor = Color.parseColor("#7ba8fc");
      } else if (roundedCelsius <= -30) {
         tintColor = Color.parseColor("#84c1ff");
      } else if (roundedCelsius <= -20) {
         tintColor = Color.parseColor("#92dafe");
      } else if (roundedCelsius <= -10) {
         tintColor = Color.parseColor("#c2e9ff");
      } else if (roundedCelsius <= -5) {
         tintColor = Color.parseColor("#adfffb");
      } else if (roundedCelsius < 0) {
         tintColor = Color.parseColor("#ccffe4");
      } else if (roundedCelsius > 45) {
         tintColor = Color.parseColor("#f76968");
      } else if (roundedCelsius > 40) {
         tintColor = Color.parseColor("#fe8e7d");
      } else if (roundedCelsius > 37) {
         tintColor = Color.parseColor("#d38afd");
      } else if (roundedCelsius > 35) {
         tintColor = Color.parseColor("#f895fd");
      } else if (roundedCelsius > 30) {
         tintColor = Color.parseColor("#ffaae6");
      } else if (roundedCelsius > 25) {
         tintColor = Color.parseColor("#ffc6d4");
      } else if (roundedCelsius > 15) {
         tintColor = Color.parseColor("#fedeae");
      } else if (roundedCelsius > 5) {
         tintColor = Color.parseColor("#fef0ad");
      } else {
         tintColor = Color.parseColor("#fffdb0");
      }

      binding.detailsLayout.setBackgroundTintList(ColorStateList.valueOf(tintColor));
      // The view names do not match their contents: endText shows humidity, pressureText shows
      // temperature, and titleText shows pressure with its unit label.
      binding.endText.setText(TideMath.formatPercent(weather.getHumidity()) + "%");
      binding.pressureText.setText(TideMath.formatTemperature(temperature, temperatureUnit) + "°");
      binding.titleText.setText(TideMath.formatPressure(pressureUnit.unitValue(weather.getAirPressure())) + pressureUnit.unit(context));
      binding.waveIcon.setImageResource(weather.getWeatherIcon());
      double rainfall = weather.getRainfall();
      // The rainfall text is always set, but it is visible only when rainfall is above zero.
      directionText.setVisibility(rainfall > 0.0D ? View.VISIBLE : View.GONE);
      directionText.setText(TideMath.round(rainfall) + "mm");
      double gust = weather.getGust();
      double gustSpeed = TideMath.round(speedUnit.unitValue(gust));
      // The gust is converted to the chosen speed unit and rounded, and is shown after "max " with
      // no unit label.
      binding.startText.setText(TextUtils.concat("max ", String.valueOf(gustSpeed)));
      Object[] formatArgs = new Object[2];
      double wind = weather.getWind();
      float windDirection = weather.getWindDirection();
      double windSpeed = TideMath.round(speedUnit.unitValue(wind));
      binding.waveDirectionText.setText(speedUnit.display(context, String.valueOf(windSpeed)));
      binding.flagIcon.setRotation(DatePickerUtil.offsetBy180(windDirection));
      // Gust is classified separately below with the same windLevel mapping.
      WindLevel windLevel = TideMath.windLevel(wind);
      int level = windLevel.ordinal();
      int levelColor = windLevel.color;
      TextView footerText = binding.footerText;
      formatArgs[0] = directionLabeler.invoke(windDirection);
      // The level shown to the user is the WindLevel ordinal. Reordering that enum changes
      // both this number and the bar widths below.
      formatArgs[1] = String.valueOf(level);
      footerText.setText(context.getString(R.string.wind_direction_level_format, formatArgs));

      // Bar widths shrink by one step for every level below the highest one
      int maxLevel = CollectionsKt.last(WindLevel.getEntries()).ordinal();
      // For example, with width 700: cell 100, step 33, base 300. If the last level's ordinal were
      // 12 and the wind level were 4, the wind bar would be 700 - (8*33 + 300) = 136. An
      // unmeasured parent of width 0 gives 0.
      int width = this.parent.getWidth();
      int cell = width / 7;
      int step = cell / 3;
      int base = cell * 3;
      int windBarWidth = width - ((maxLevel - level) * step + base);
      footerSubText.getLayoutParams().width = windBarWidth;
      // This equals the gust level's bar width minus the wind bar width. Continuing the example,
      // gust level 6 gives (700 - 498) - 136 = 66. A gust level at or below the wind level is
      // clamped to 0.
      int gustBarWidth = width - windBarWidth - ((maxLevel - TideMath.windLevel(gust).ordinal()) * step + base);
      binding.noteText.getLayoutParams().width = RangesKt.coerceAtLeast(gustBarWidth, 0);
      footerSubText.setBackgroundColor(levelColor);
      binding.highlightLayer.setBackgroundColor(levelColor);
      // An alpha of 153 out of 255 gives a copy of the level color at about 60% opacity.
      int fadedColor = Color.argb(153, Color.red(levelColor), Color.green(levelColor), Color.blue(levelColor));
      View footerDivider = binding.footerDivider;
      int[] gradientColors = {fadedColor, 0};
      GradientDrawable.Orientation orientation = GradientDrawable.Orientation.RIGHT_LEFT;
      // With RIGHT_LEFT, the faded color starts at the right edge and fades to transparent at the
      // left.
      footerDivider.setBackground(new GradientDrawable(orientation, gradientColors));
      View waveLayout = binding.waveLayout;
      // Only entries with the tides flag show wave and tide data and respond to taps.
      if (hasWaves) {
         waveLayout.setVisibility(View.VISIBLE);
         windLayout.setVisibility(View.VISIBLE);
         // The header block appears only on the expanded row.
         headerLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
         WeatherFormatter periodSetter = new WeatherFormatter(2);
         LabelSetter heightSetter = new LabelSetter(1, lengthUnit, context);
         ForecastPart mainPart = forecast.primary;
         TextView speedText = binding.speedText;
         periodSetter.invoke(speedText, mainPart.period);
         Double waveHeight = mainPart.height;
         heightSetter.invoke(waveHeightText, waveHeight);
         String waveLevelText;
         // The thresholds use the raw height before lengthUnit conversion. Each bound is
         // exclusive, so 1.25 maps to LEVEL_4, 0.3 to LEVEL_2, and any height of 0 or less to
         // LEVEL_0.
         if (waveHeight != null) {
            double height = waveHeight;
            WaveLevel waveLevel;
            if (height <= 0.0D) {
               waveLevel = WaveLevel.LEVEL_0;
            } else if (height < 0.1D) {
               waveLevel = WaveLevel.LEVEL_1;
            } else if (height < 0.5D) {
               waveLevel = WaveLevel.LEVEL_2;
            } else if (height < 1.25D) {
               waveLevel = WaveLevel.LEVEL_3;
            } else if (height < 2.5D) {
               waveLevel = WaveLevel.LEVEL_4;
            } else if (height < 4.0D) {
               waveLevel = WaveLevel.LEVEL_5;
            } else if (height < 6.0D) {
               waveLevel = WaveLevel.LEVEL_6;
            } else if (height < 9.0D) {
               waveLevel = WaveLevel.LEVEL_7;
            } else if (height < 14.0D) {
               waveLevel = WaveLevel.LEVEL_8;
            } else {
               waveLevel = WaveLevel.LEVEL_9;
            }

            waveLevelText = context.getString(waveLevel.labelRes);
         } else {
            waveLevelText = "-";
         }

         // Despite its name, this view shows the wave level label, or "-" when the height is
         // missing.
         wavePeriodText.setText(waveLevelText);
         TideRate tideRate = entry.rate;
         Peek peek = entry.peek;
         int iconRes = -1;
         Triple<String, Integer, String> tideInfo;
         // A tide peak takes priority over a tide rate, and the rate is used only when there is no
         // peak.
         if (peek != null) {
            int state = peek.state;
            // State 1 shows the high-tide icon and -1 the low-tide icon. Any other state keeps -1.
            if (state == 1) {
               iconRes = R.drawable.ic_wind_wave_tide_high;
            } else if (state == -1) {
               iconRes = R.drawable.ic_wind_wave_tide_low;
            }

            // The datum for the current mode is added before conversion, so the displayed peak
            // height is relative to the chosen datum.
            String heightText = lengthUnit.display(context, CurvePathHelper.formatDecimal(lengthUnit.unitValue(peek.height + datum)));
            // The hour and minute come from the default time zone of Calendar.getInstance.
            this.calendar.setTimeInMillis(peek.time);
            int hourOfDay = this.calendar.get(Calendar.HOUR_OF_DAY);
            int minute = this.calendar.get(Calendar.MINUTE);
            String timeText = StringUtils.concat(CurvePathHelper.padZero(hourOfDay), ":", CurvePathHelper.padZero(minute));
            tideInfo = new Triple<>(timeText, iconRes, heightText);
         } else if (tideRate != null) {
            int trend = tideRate.trend;
            if (trend == 1) {
               iconRes = R.drawable.ic_wind_wave_tide_rise;
            } else if (trend == -1) {
               iconRes = R.drawable.ic_wind_wave_tide_dive;
            }

            // The rate gets a fixed "m/h" suffix instead of going through lengthUnit.
            String rateText = CurvePathHelper.formatDecimal(tideRate.rate) + "m/h";
            // An empty time string hides the time view at the visibility check below.
            tideInfo = new Triple<>("", iconRes, rateText);
         } else {
            tideInfo = new Triple<>("-", -1, "-");
         }

         String tideTime = tideInfo.component1();
         int tideIconRes = tideInfo.component2().intValue();
         String tideValue = tideInfo.component3();
         // 0 is View.VISIBLE and 8 is View.GONE.
         humidityText.setVisibility(tideTime.length() > 0 ? 0 : 8);
         humidityText.setText(tideTime);
         binding.windIcon.setImageResource(tideIconRes);
         binding.temperatureText.setText(tideValue);
         // The swell parts are filled only for the expanded row. In collapsed rows these views
         // stay inside the hidden header block.
         if (expanded) {
            ArrowSetter arrowSetter = new ArrowSetter(directionLabeler);
            arrowSetter.invoke(binding.iconView, binding.subtitleText, mainPart.direction);
            ForecastPart secondPart = forecast.secondary;
            arrowSetter.invoke(binding.arrowView, binding.valueText, secondPart.direction);
            periodSetter.invoke(binding.tideTypeText, secondPart.period);
            heightSetter.invoke(binding.dateText, secondPart.height);
            ForecastPart thirdPart = forecast.tertiary;
            arrowSetter.invoke(binding.badgeView, binding.unitText, thirdPart.direction);
            periodSetter.invoke(binding.rangeText, thirdPart.period);
            heightSetter.invoke(binding.timeText, thirdPart.height);
            ForecastPart fourthPart = forecast.quaternary;
            arrowSetter.invoke(binding.markerView, binding.labelText, fourthPart.direction);
            periodSetter.invoke(binding.stationText, fourthPart.period);
            heightSetter.invoke(binding.heightText, fourthPart.height);
         }

         // Each wave-row bind replaces the listener with one built from this adapter and the
         // current holder.
         binding.getRoot().setOnClickListener(new ClickAction(4, this, viewHolder));
      } else {
         waveLayout.setVisibility(View.GONE);
         windLayout.setVisibility(View.GONE);
         headerLayout.setVisibility(View.GONE);
         // The listener is cleared so a recycled holder from a wave row does not stay clickable.
         binding.getRoot().setOnClickListener(null);
      }

   }

   @Override
   public final IndexedItem2 onCreateViewHolder(ViewGroup group, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(group.getContext());
      TideInfoBinding binding = (TideInfoBinding) BindingInflater.inflate(inflater, R.layout.layout_wind_wave_table_item, group, false);
      return new BindingViewHolder(binding);
   }
}
