/*
 * Fills HomeFragment4's binding from tidal and microbe forecasts. It groups each dataset's time
 * steps into per-day row lists and works out the span of day offsets from today. It then binds the
 * date picker and the tab listener to the same maps. When either dataset is null, it shows an
 * empty view instead. The two private helpers format current speeds and measured values.
 */
package unnamed

import android.view.View
import androidx.core.view.forEach
import com.garneria.tide.network.TidalMicrobes
import com.garneria.tide.ui.fragment.HomeFragment4
import com.brivanex.R
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

suspend fun renderTidalData(
    fragment: HomeFragment4,
    tidal: TidalMicrobes.Tidal?,
    microbes: TidalMicrobes.Microbes?
) {
    // One captured instant feeds the calendar, today's date and the picker, so they all agree on
    // the current day.
    val date = Date()
    val calendar = GregorianCalendar().apply { time = date }

    fragment.binding.apply {
        // The group and each child are both enabled, since enabling a ViewGroup does not enable
        // its children.
        tabGroup.isEnabled = true
        tabGroup.forEach { it.isEnabled = true }

        if (tidal != null && microbes != null) {
            calendarLayout.visibility = View.VISIBLE
            emptyWrapper.root.visibility = View.GONE

            val dayKey = DateKeys.dayKey

            // Each ftime entry adds one row under its day key; the LinkedHashMap keeps days in the
            // order ftime first reaches them. x.index picks the column in every parallel array.
            // Salinity gains a per-mille sign, and sea level rounds half-up to one decimal, e.g.
            // 1.25 gives "1.3m". Missing values become "-".
            val tidalDaily = tidal.dataset.run {
                val o = LinkedHashMap<String, MutableList<TidalRow>>()
                for (x in ftime) {
                    o.getOrPut(dayKey(x.year, x.month, x.day), { mutableListOf() }).add(
                        TidalRow(
                            TimeFormats.timeString(x.hour.toLong()),
                            sst.getOrNull(x.index),
                            so.getOrNull(x.index)?.let { "${TideMath.round(it)}\u2030" } ?: "-",
                            zos.getOrNull(x.index)?.let { "${it.toBigDecimal().setScale(1, RoundingMode.HALF_UP).toFloat()}m" } ?: "-",
                            oa.getOrNull(x.index) to ol.let { it[x.index].degreeTo },
                            totala.getOrNull(x.index) to totall.let { it[x.index].degreeTo }
                        )
                    )
                }
                o
            }

            // Microbe depth uses the same one-decimal metres, and every other value goes through
            // formatter1.
            val microbesDaily = microbes.dataset.run {
                val o = LinkedHashMap<String, MutableList<MicrobeRow>>()
                for (x in ftime) {
                    o.getOrPut(dayKey(x.year, x.month, x.day), { mutableListOf() }).add(
                        MicrobeRow(
                            depth.getOrNull(x.index)?.let { "${it.toBigDecimal().setScale(1, RoundingMode.HALF_UP).toFloat()}m" } ?: "-",
                            nppv.let { it[x.index].let(::formatter1) },
                            chl.let { it[x.index].let(::formatter1) },
                            phyc.let { it[x.index].let(::formatter1) },
                            o2.let { it[x.index].let(::formatter1) },
                            fe.let { it[x.index].let(::formatter1) },
                            no3.let { it[x.index].let(::formatter1) },
                            po4.let { it[x.index].let(::formatter1) },
                            si.let { it[x.index].let(::formatter1) },
                            spco2.let { it[x.index].let(::formatter1) },
                            ph.let { it[x.index].let(::formatter1) }
                        )
                    )
                }
                o
            }

            val ofDays = tidal.ofDays

            val today = calendar.let {
                // Calendar.MONTH is zero-based, so adding 1 turns March into 3.
                LocalDateWrapper(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DATE))
            }

            // range of day offsets from today covered by the tidal data
            val intRange = mutableMapOf<Int, MutableList<String>>().apply {
                tidalDaily.keys.forEach forEach@{
                    val split = it.split("-")
                    // Day keys are split as year-month-day, and split[1] gets the same +1 as
                    // today's month so both dates use one month base. Only the offset buckets
                    // matter: offsets -1, 0 and 2 give the range -1..2, gaps included. min()
                    // throws on an empty key set.
                    getOrPut(
                        DateDiff.between(
                            today,
                            LocalDateWrapper(split[0].toInt(), split[1].toInt() + 1, split[2].toInt())
                        )
                     ) { mutableListOf() }
                        .add(it)
                }
            }.keys.run { IntRange(min(), max()) }

            // Clearing the listener first keeps the programmatic check from firing the old
            // listener; the new CheckListener is attached only after the picker is bound.
            tabGroup.setOnCheckedChangeListener(null)
            tabGroup.check(R.id.tidal)
            // The picker and the tab listener get the same day maps, so both show one grouping.
            DatePickerUtil.bindDatePicker(
                dailyList,
                date,
                intRange,
                DayStateMapper(ofDays, calendar, fragment, tidalDaily, microbesDaily)
            )
            tabGroup.setOnCheckedChangeListener(
                CheckListener(
                    fragment,
                    calendar,
                    tidalDaily,
                    microbesDaily
                )
            )
        } else {
            // With either dataset missing, the calendar is hidden and the empty view's action
            // opens the map.
            calendarLayout.visibility = View.GONE
            emptyWrapper.root.visibility = View.VISIBLE
            ScreenHelper.showEmptyView(
                emptyWrapper,
                R.drawable.logo_microbes_empty,
                R.string.tidal_microbes_empty_hint,
                MultiFunctionRef(fragment, 6),
                4
            )
        }
    }
}

/** A current speed in m/s as text in the chosen speed unit, e.g. 0.46 gives "0.5m/s". */
private val Double.degreeTo: CharSequence
    get() = AppSettings.getSpeedUnit().let {
        // The m/s value is converted to the selected unit, formatted, and then display adds the
        // unit text.
        it.display(AppContext.getAppContext(), TideMath.formatNumber(it.unitValue(this)))
    }

/** A measured value with three significant digits and no trailing zeros: 0.0012345 gives "0.00123". */
private fun formatter1(value: Double): CharSequence =
    BigDecimal(value.toString()).round(MathContext(3, RoundingMode.HALF_UP)).stripTrailingZeros().toPlainString()
