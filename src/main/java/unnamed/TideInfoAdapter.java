/*
 * Adapter with exactly one row summarizing a day's tides. The row shows the title, each tide event
 * as an optional rise or fall icon followed by its time and height, a tide state icon with the
 * temperature, and an alert button only when alerts exist. Heights are the event height plus the
 * datum from tides for the current datum mode, converted and formatted in the user's length unit.
 * While attached to a RecyclerView the adapter is registered on the default EventBus, and a change
 * to the temperature or length unit rebinds the row.
 */
package unnamed;

import android.text.Spanned;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garneria.tide.utils.LengthUnit;
import com.garneria.tide.utils.TemperatureUnit;
import com.garneria.tide.utils.TidesIMPL;
import com.brivanex.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.ThreadMode;

public final class TideInfoAdapter extends BaseAdapter2 {
    public final List alerts;
    public final Function1 callback;
    public final DayTideData header;
    public final double[] offsets;
    public final TidesIMPL tides;
    public final TideIndicator tideState;

    public TideInfoAdapter(DayTideData dayTideData, TideIndicator tideIndicator, List list, TidesIMPL tidesIMPL, double[] dArr, Function1 clickHandler) {
        // Only offsets is null-checked; the other arguments are stored as given, and alerts may be
        // null.
        dArr.getClass();
        this.header = dayTideData;
        this.tideState = tideIndicator;
        this.alerts = list;
        this.tides = tidesIMPL;
        this.offsets = dArr;
        this.callback = clickHandler;
    }

    @Override // unnamed.BaseAdapter2
    public final int getItemCount() {
        // The whole day is rendered in a single item.
        return 1;
    }

    @Override // unnamed.BaseAdapter2
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Paired with the unregister in onDetachedFromRecyclerView; attaching again without
        // detaching makes EventBus throw because the subscriber is already registered.
        EventBus.getDefault().register(this);
    }

    @Override // unnamed.BaseAdapter2
    public final void onBindViewHolder(IndexedItem2 holder, int i) {
        MineTideItemBinding mineTideItemBinding = (MineTideItemBinding) ((BindingViewHolder) holder).binding;
        Context hostContext = AppUtils.getHostContext(mineTideItemBinding);
        DayTideData dayTideData = this.header;
        dayTideData.getClass();
        hostContext.getDrawable(R.drawable.ic_sun_moon_fish);
        int datumMode = DatePickerUtil.getDatumMode();
        // The datum for the selected mode is added to every event height below, so all heights
        // share one reference level.
        double datum = this.tides.datum(datumMode);
        Iterable list = (Iterable) dayTideData.tideEvents;
        // The capacity is the event count when tideEvents is a Collection, else 10.
        ArrayList peekTexts = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Peek peek = (Peek) it.next();
            boolean falling = true;
            // State 1 picks the rise icon and -1 the fall icon; any other state leaves no icon, so
            // the prefix stays empty.
            Integer iconRes = peek.state == 1 ? Integer.valueOf(R.drawable.ic_tide_rise) : null;
            if (peek.state != -1) {
                falling = false;
            }
            CharSequence charSequence = "";
            if (falling) {
                iconRes = Integer.valueOf(R.drawable.ic_tide_dive);
            }
            if (iconRes != null) {
                Drawable drawable = hostContext.getDrawable(iconRes.intValue());
                if (drawable != null) {
                    // A drawable without bounds draws at zero size, so its intrinsic dimensions
                    // are applied first.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // The span covers a single space character, over which the icon is drawn.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(" ");
                    // Text typed at the edges is not covered by the span.
                    spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    charSequence = spannableStringBuilder;
                }
            }
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            // peek.time is read as epoch milliseconds and shown in the device's default time zone.
            gregorianCalendar.setTime(new Date(peek.time));
            LengthUnit lengthUnit = AppSettings.getLengthUnit();
            // Example: a datum of 0.5 and an event height of 1.2 give 1.7, which unitValue
            // converts to the chosen unit before it is formatted.
            double unitValue = lengthUnit.unitValue(datum + peek.height);
            String display = lengthUnit.display(hostContext, CurvePathHelper.formatHeight(unitValue));
            SpannableString spannableString = new SpannableString(TideMath.formatTime(gregorianCalendar));
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString spannableString2 = new SpannableString(display);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#99FFFFFF")), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each event becomes the icon, a space, the time in white, a space, and the height in
            // the second color.
            peekTexts.add(TextUtils.concat(charSequence, " ", spannableString, " ", spannableString2));
        }
        // Events are joined with three spaces and no prefix or postfix; a limit of -1 means no
        // limit, so the "..." marker is never added.
        SpannableStringBuilder tidesText = CollectionsKt.joinTo(peekTexts, new SpannableStringBuilder(), "   ", "", "", -1, "...", null);
        TextView textView = mineTideItemBinding.title;
        View alertButton = mineTideItemBinding.alertButton;
        textView.setText(TextUtils.concat(dayTideData.title, "   ", ""));
        mineTideItemBinding.tidesText.setText(tidesText);
        mineTideItemBinding.tideIcon.setImageResource(this.tideState.iconResId);
        TemperatureUnit temperatureUnit = AppSettings.getTemperatureUnit();
        // tideState.value is formatted in the current temperature unit, and a degree sign is
        // appended.
        String temperatureUnit2 = TideMath.formatTemperature(this.tideState.value, temperatureUnit);
        mineTideItemBinding.temperature.setText(temperatureUnit2 + "°");
        mineTideItemBinding.root.setOnClickListener(new ClickListener2(this, hostContext));
        List list2 = this.alerts;
        // A null or empty alert list hides the button with GONE, so it takes no layout space;
        // because rows are rebound, both branches set visibility explicitly.
        if (list2 != null && (list2.isEmpty() ^ true)) {
            alertButton.getClass();
            alertButton.setVisibility(View.VISIBLE);
            alertButton.setOnClickListener(new ClickListener2(hostContext, this));
            return;
        }
        alertButton.getClass();
        alertButton.setVisibility(View.GONE);
    }

    @Override // unnamed.BaseAdapter2
    public final IndexedItem2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        // viewType is ignored, and the single row always uses the tide item layout.
        MineTideItemBinding mineTideItemBinding = (MineTideItemBinding) BindingInflater.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_mine_tide_item, viewGroup, false);
        mineTideItemBinding.getClass();
        return new BindingViewHolder(mineTideItemBinding);
    }

    @Override // unnamed.BaseAdapter2
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so notifyDataSetChanged runs on the thread that RecyclerView
     * requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUnitChange(UnitChangeEvent unitChangeEvent) {
        // Only the two units shown in this row trigger a full rebind.
        Set set = unitChangeEvent.units;
        if (set.contains("TemperatureUnit") || set.contains("LengthUnit")) {
            notifyDataSetChanged();
        }
    }
}
