/*
 * Fills the weather page of a fragment for one date and location. It derives the date's day key
 * and hour, binds hourly and daily atmosphere data, collects grid tiles for rainfall, pressure,
 * visibility, humidity, feels-like and UV into one list set as the grid adapter, and fills the air
 * quality card. The sun and moon card and the wind picker guide need measured views, so each runs
 * now if layout is settled or hands its inputs to a layout-change listener.
 */
package com.garneria.tide.ui.fragment

import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.garneria.tide.network.LakesParam
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.ui.activity.HomeActivity
import com.brivanex.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import unnamed.AppPreferences
import unnamed.AstroUtils
import unnamed.AtmoDayBinder
import unnamed.AtmoHourBinder
import unnamed.ClickHandler
import unnamed.CurvePathHelper
import unnamed.DateKeys
import unnamed.DayDetailBinder
import unnamed.ForecastBinder
import unnamed.GuideAnchorLayoutListener
import unnamed.GuideLayoutListener
import unnamed.GuideOverlayDialog
import unnamed.HourValuePicker
import unnamed.LunarDate
import unnamed.SunMoonCalculator
import unnamed.SunMoonLayoutListener
import unnamed.SunTimes
import unnamed.TemperatureConverter
import unnamed.TernaryOp
import unnamed.TideMath
import unnamed.TimeZoneOffsets
import unnamed.TideDataHolder
import unnamed.WeatherFormatter
import unnamed.WeatherLayoutBinding

/**
 * The nullable inputs decide which sections appear: missing weather skips the atmosphere block,
 * missing air hides the air card, missing uv adds a dash tile, and wind and lakes are passed on as
 * they are.
 */
class WeatherCardsLoader(private val date: Date, private val latLng: DoubleArray, private val today: Date, private val weather: WeatherParams?, private val air: WeatherParams.Air?, private val child: HomeFragment3.HomeFragment3Child, private val uv: WeatherParams.Uv?, private val wind: WeatherParams.Wind?, private val lakes: LakesParam?, private val tideData: TideDataHolder) {

    fun load() {
        val calendar = GregorianCalendar()
        calendar.time = this.date

        val sunMoon = SunMoonCalculator.calculate(this.latLng, this.date)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar months are zero-based here, so dayKey is built from a 0-11 month; the sun and
        // moon section later adds one.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        calendar.time = this.today
        val todayYear = calendar.get(Calendar.YEAR)
        val todayDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        // Resetting to date is needed because the previous lines pointed the calendar at today.
        calendar.time = this.date
        val dateYear = calendar.get(Calendar.YEAR)
        val dateDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        // Matching year and day of year means any two times on the same calendar day count as
        // today, while Dec 31 of two different years do not.
        val isToday = todayYear == dateYear && todayDayOfYear == dateDayOfYear
        val dayKeyFormatter = DateKeys.dayKey
        val dayKey = dayKeyFormatter.invoke(year, month, day) as String

        // Tiles accumulate across the weather and UV steps; their order here is the order shown in
        // the grid.
        val gridInfoList = ArrayList<GridInfo>()
        var aqiText: CharSequence? = null
        val atmos = this.weather?.atmos
        // Reused for the air dataset, so weather and air pick their hour index the same way.
        val hourIndexFinder = WeatherFormatter(5)

        if (this.weather != null && atmos != null) {
            val dataset = atmos.dataset
            // Groups forecast times by calendar day; if the requested day has no entries the whole
            // block is skipped and none of its tiles are added.
            val timesByDay = dataset.ftime.groupBy { dayKeyFormatter.invoke(it.year, it.month, it.day) as String }
            val dayTimes = timesByDay[dayKey]
            if (dayTimes != null) {
                val triple = hourIndexFinder.invoke(dayTimes, hour) as Triple<*, *, *>
                // Only the second element of the finder's triple is used, as an index into this
                // day's times.
                val hourIndex = (triple.second as Number).toInt()
                AtmoHourBinder(dataset, hourIndex, dayTimes, this.child, isToday, this.latLng).invoke()
                AtmoDayBinder(this.today, atmos, this.child, isToday, hourIndex, dayTimes, dataset, dayKey, sunMoon).invoke()
                // Reads each hourly series at the chosen index; every tile uses the first element
                // of the returned triple, rainfall also uses the second and third, and pressure
                // the third.
                val extract = HourValuePicker(dayTimes, hourIndex)

                val precip = extract.invoke(dataset.apcp) as Triple<*, *, *>
                val rainfall = PrecipitationText((precip.first as Number).toDouble(), (precip.second as Number).toDouble(), precip.third as String)
                gridInfoList.add(GridInfo(R.drawable.ic_rainfall, this.child.getString(R.string.rainfall), rainfall))

                val pressure = extract.invoke(dataset.pres) as Triple<*, *, *>
                val pressureValue = PressureText((pressure.first as Number).toDouble(), pressure.third as String)
                gridInfoList.add(GridInfo(R.drawable.ic_air_pressure, this.child.getString(R.string.air_pressure), pressureValue))

                val visibility = ((extract.invoke(dataset.vis) as Triple<*, *, *>).first as Number).toDouble()
                gridInfoList.add(GridInfo(R.drawable.ic_visibility, this.child.getString(R.string.visibility), VisibilityValue(visibility)))

                val humidity = ((extract.invoke(dataset.rh) as Triple<*, *, *>).first as Number).toDouble()
                gridInfoList.add(GridInfo(R.drawable.ic_humidity, this.child.getString(R.string.humidity), PercentText(humidity)))

                DayDetailBinder(this.date, this.latLng, this.child, 0).invoke()
                val windLayout = (this.child.binding as WeatherLayoutBinding).wind
                val matchWeather = this.wind?.dataset
                WindHeightPresenter(this.child, windLayout, dataset, matchWeather, dayKey, hour, isToday)
                ForecastBinder(this.weather, dayKey, hour, this.lakes, this.child, 1).invoke()

                val apparantTemp = ((extract.invoke(dataset.aptmp) as Triple<*, *, *>).first as Number).toDouble()
                // Added after the wind and forecast binders, so feels-like follows humidity and
                // comes before the UV tile.
                gridInfoList.add(GridInfo(R.drawable.ic_feel_like, this.child.getString(R.string.feels_like), FeelsLikeValue(apparantTemp)))

                val curveLayout = (this.child.binding as WeatherLayoutBinding).curves
                val curvePresenter = WeatherCurvePresenter(this.child, curveLayout, this.today, this.date, this.latLng, this.tideData)
                curvePresenter.binding.picker.setOnClickListener(ClickHandler(curvePresenter, 7))
                val bundle = curvePresenter.parentFragment.requireArguments()
                // The fragment's CURVE_PICKER argument picks the first curve, defaulting to the
                // weather icon id; it is saved before being shown.
                val curve = bundle.getInt("CURVE_PICKER", R.drawable.ic_weather)
                curvePresenter.saveCurveSelection(curve)
                curvePresenter.showCurve(curve)
            }
        }

        val airObj = this.air
        if (airObj != null) {
            (this.child.binding as WeatherLayoutBinding).airQuality.root.visibility = View.VISIBLE
            val air2 = airObj.dataset
            val timesByDay = air2.ftime.groupBy { dayKeyFormatter.invoke(it.year, it.month, it.day) as String }
            val dayTimes = timesByDay[dayKey]
            // The card is hidden when the air data has no times for this day.
            if (dayTimes != null) {
                (this.child.binding as WeatherLayoutBinding).airQuality.root.visibility = View.VISIBLE
                val hourIndex = ((hourIndexFinder.invoke(dayTimes, hour) as Triple<*, *, *>).second as Number).toInt()
                val valueFormatter = WeatherFormatter(4)
                val rowBinder = TernaryOp(1)
                val pm25 = valueFormatter.invoke(air2.pm2p5, hourIndex) as String
                val pm10 = valueFormatter.invoke(air2.pm10, hourIndex) as String
                val o3 = valueFormatter.invoke(air2.go3, hourIndex) as String
                val coValue = air2.co.getOrNull(hourIndex)
                val co = if (coValue != null) {
                    // Building BigDecimal from the string keeps the printed decimal: 0.35 becomes
                    // 0.4 with HALF_UP, whereas the raw double 0.35 sits slightly below and would
                    // round to 0.3.
                    BigDecimal(coValue.toString()).setScale(1, RoundingMode.HALF_UP).toDouble().toString()
                } else {
                    " - "
                }
                val so2 = valueFormatter.invoke(air2.so2, hourIndex) as String
                val no2 = valueFormatter.invoke(air2.no2, hourIndex) as String
                // A missing AQI leaves the AQI text null; the pollutant rows still render.
                val aqi = air2.aqi.getOrNull(hourIndex)
                val airLayout = (this.child.binding as WeatherLayoutBinding).airQuality
                val tvAqi = airLayout.tvAqi
                if (aqi != null) {
                    val aqiValue = TideMath.roundValue(aqi)
                    // Yields a string resource and a color; the color spans only the number, e.g.
                    // a colored 85 followed by a plain space and the level name.
                    val levelPair = TemperatureConverter.getAqiLevel(aqi)
                    val levelRes = levelPair.first as Int
                    val levelColor = (levelPair.second as Number).toInt()
                    val level = this.child.getString(levelRes)
                    val valueText = SpannableString(aqiValue.toString())
                    valueText.setSpan(ForegroundColorSpan(levelColor), 0, valueText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    aqiText = TextUtils.concat(valueText, " ", level)
                }
                tvAqi.text = aqiText
                // Rows get fixed labels in this order; a missing CO value shows " - " with spaces.
                rowBinder.invoke(airLayout.pm25, "PM2.5", pm25)
                rowBinder.invoke(airLayout.pm10, "PM10", pm10)
                rowBinder.invoke(airLayout.o3, "O3", o3)
                rowBinder.invoke(airLayout.co, "CO", co)
                rowBinder.invoke(airLayout.so2, "SO2", so2)
                rowBinder.invoke(airLayout.no2, "NO2", no2)
            } else {
                (this.child.binding as WeatherLayoutBinding).airQuality.root.visibility = View.GONE
            }
        } else {
            (this.child.binding as WeatherLayoutBinding).airQuality.root.visibility = View.GONE
        }

        val placeholder = "-"
        val uvObj = this.uv
        if (uvObj != null) {
            // With UV data the binder receives the grid list in mode 0; without it a dash tile
            // keeps the UV slot.
            ForecastBinder(uvObj, dayKey, hour, gridInfoList, this.child, 0).invoke()
        } else {
            gridInfoList.add(GridInfo(R.drawable.ic_uv_index, this.child.getString(R.string.uv_index), StringText("-")))
        }

        (this.child.binding as WeatherLayoutBinding).gridInfos.recyclerView.adapter = GridInfoAdapter(gridInfoList)
        val constraintLayout = (this.child.binding as WeatherLayoutBinding).moon.root
        // A view counts as measured when it has been laid out and no new layout is pending;
        // otherwise SunMoonLayoutListener receives the same date, child and location to fill the
        // card later.
        if (constraintLayout.isLaidOut && !constraintLayout.isLayoutRequested) {
            val dayCalendar = GregorianCalendar()
            dayCalendar.time = this.date
            val dayYear = dayCalendar.get(Calendar.YEAR)
            val dayMonth = dayCalendar.get(Calendar.MONTH) + 1
            val dayOfMonth = dayCalendar.get(Calendar.DAY_OF_MONTH)
            val lunarDay = LunarDate.fromGregorian(dayYear, dayMonth, dayOfMonth).lunarDay
            val phaseName = CurvePathHelper.phaseOf(lunarDay).second
            val phaseIcon = TideMath.getPhaseIcon(lunarDay)
            (this.child.binding as WeatherLayoutBinding).moon.moonIcon.setImageResource(phaseIcon)
            (this.child.binding as WeatherLayoutBinding).moon.moonType.setText(phaseName)
            TimeZoneOffsets.getUtcOffsetHours()
            // Takes latLng[1] before latLng[0], the reverse of the order given to GeoHash.encode.
            val sunTimes = SunTimes.calculate(this.latLng[1], this.latLng[0], dayYear, dayMonth, dayOfMonth)
            val sunrise = sunTimes.sunriseHours[0]
            val sunset = sunTimes.sunsetHours[0]
            // 负值表示当天没有日出或日落
            val sunriseText = if (sunrise < 0.0) "-" else SunMoonCalculator.formatTime(sunrise)
            // Inverted test with the same meaning as the sunrise line: a negative hour becomes the
            // placeholder.
            val sunsetText = if (!(sunset < 0.0)) SunMoonCalculator.formatTime(sunset) else placeholder
            (this.child.binding as WeatherLayoutBinding).sun.rise.text = sunriseText
            (this.child.binding as WeatherLayoutBinding).sun.set.text = sunsetText
            // Moving to local noon samples the moon phase at mid-day of the date rather than at
            // whatever hour date held.
            dayCalendar.set(Calendar.HOUR_OF_DAY, 12)
            dayCalendar.set(Calendar.MINUTE, 0)
            dayCalendar.set(Calendar.SECOND, 0)
            dayCalendar.set(Calendar.MILLISECOND, 0)
            val noon = dayCalendar.time
            // 太阳高度角及对应的时刻名称
            val sunAngles = ArrayList<Array<Any>>()
            sunAngles.add(arrayOf(-0.833, "sunrise", "sunset"))
            sunAngles.add(arrayOf(-0.3, "sunriseEnd", "sunsetStart"))
            sunAngles.add(arrayOf(-6.0, "dawn", "dusk"))
            sunAngles.add(arrayOf(-12.0, "nauticalDawn", "nauticalDusk"))
            sunAngles.add(arrayOf(-18.0, "nightEnd", "night"))
            sunAngles.add(arrayOf(6.0, "goldenHourEnd", "goldenHour"))
            val phase = AstroUtils.computeSunMoonData(noon)["phase"] as Double?
            val tvMoonAge = (this.child.binding as WeatherLayoutBinding).moon.age
            val moonAge = if (phase != null) {
                // 月相乘以朔望月天数得到月龄
                val age = BigDecimal((phase * 29.5305882).toString()).setScale(1, RoundingMode.HALF_UP).toDouble().toString()
                this.child.getString(R.string.moon_age_format, age)
            } else {
                ""
            }
            tvMoonAge.text = moonAge
        } else {
            constraintLayout.addOnLayoutChangeListener(SunMoonLayoutListener(this.date, this.child, this.latLng))
        }

        val activity = this.child.requireActivity() as HomeActivity
        val binding = this.child.binding as WeatherLayoutBinding
        // Runs once per stored flag: the flag is set at the end whether the guide shows now, is
        // deferred, or is skipped because the scroll parent is not a NestedScrollView.
        if (!AppPreferences.isFlagSet("wind")) {
            val dockerBar = activity.findViewById<View>(R.id.bottom_docker_bar)!!
            val root = binding.root
            val anchor = binding.wind.windTypePicker
            if (root.isLaidOut && !root.isLayoutRequested) {
                val anchorRect = Rect()
                anchor.getGlobalVisibleRect(anchorRect)
                val dockerRect = Rect()
                dockerBar.getGlobalVisibleRect(dockerRect)
                val scrollView = root.parent.parent as ViewGroup
                if (scrollView is NestedScrollView) {
                    // 滚动到风况区块露出底部栏之上，再显示引导
                    scrollView.scrollBy(0, anchorRect.bottom - dockerRect.top + 40)
                    if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
                        GuideOverlayDialog(activity, anchor, 3).show()
                    } else {
                        scrollView.addOnLayoutChangeListener(GuideLayoutListener(activity, anchor, 0))
                    }
                }
            } else {
                // Root not measured yet, so the listener gets the views needed to repeat the
                // scroll and guide later.
                root.addOnLayoutChangeListener(GuideAnchorLayoutListener(0, binding, anchor, dockerBar, activity))
            }
            AppPreferences.setFlag("wind")
        }
    }
}
