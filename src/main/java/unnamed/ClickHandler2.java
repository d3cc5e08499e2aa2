/*
 * Handles clicks in one listener whose branch is chosen by kind, with four untyped slots that each
 * branch casts to its own types. Kinds 0 and 1 keep a single selection in an adapter. Each finds
 * the entry that is currently selected, swaps it for an unselected copy, puts a selected copy at
 * the clicked holder's position, and then refreshes the whole adapter. Kind 2 starts a marker job
 * in the map activity's lifecycle scope. Any other kind resets three settings switches and saves
 * the matching display options.
 */
package unnamed;

import android.view.View;

import com.amap.api.maps.model.Marker;
import com.garneria.tide.entitys.Language;
import com.garneria.tide.network.FeedBack;
import com.garneria.tide.ui.activity.FeedbackTypeAdapter;
import com.garneria.tide.ui.activity.FeedbackTypesActivity;
import com.garneria.tide.ui.activity.MapActivity;
import com.garneria.tide.ui.activity.MapMarker;
import com.garneria.tide.ui.activity.TideCalendarActivity;


import androidx.lifecycle.LifecycleOwnerKt;

public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0, 1 and 2 have their own cases, and any other value falls to
     * the default.
     */
    public final int kind;
    /**
     * The meaning of the four slots depends on kind, and each branch casts them without checks, so
     * slot types that don't match the kind throw ClassCastException on click.
     */
    public final Object primary;
    public final Object tertiary;
    public final Object secondary;
    public final Object quaternary;

    public ClickHandler2(int kind, Object primary, Object secondary, Object tertiary, Object quaternary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Clicking an entry that is already selected does nothing, so this handler never
                // leaves the list with no selection.
                if (!((FeedbackTypesActivity.FeedbackTypeWrapper) primary).selected) {
                    // -1 means nothing is selected yet; the loop stops at the first selected
                    // wrapper, so if index 2 is selected then i = 2.
                    int i = -1;
                    for (int j = 0; j < ((FeedbackTypeAdapter) secondary).wrappers.length; j++) {
                        if (((FeedbackTypeAdapter) secondary).wrappers[j].selected) {
                            i = j;
                            break;
                        }
                    }
                    // The old selection is replaced by a new unselected wrapper that keeps its
                    // type. The clicked position then gets a new selected wrapper built from
                    // quaternary, and notifyDataSetChanged redraws every row.
                    if (i > -1) {
                        ((FeedbackTypeAdapter) secondary).wrappers[i] = new FeedbackTypesActivity.FeedbackTypeWrapper(((FeedbackTypeAdapter) secondary).wrappers[i].type, false);
                    }
                    ((FeedbackTypeAdapter) secondary).wrappers[((BindingViewHolder) tertiary).getPosition()] = new FeedbackTypesActivity.FeedbackTypeWrapper(((FeedBack.FeedBackType) quaternary), true);
                    ((FeedbackTypeAdapter) secondary).notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                // This is the same single-selection swap as kind 0, but over a list of language
                // items, using set() in place of array writes.
                if (!((LanguageItem) primary).selected) {
                    int i = -1;
                    for (int j = 0; j < ((LanguageListAdapter) secondary).languages.size(); j++) {
                        if (((LanguageListAdapter) secondary).languages.get(j).selected) {
                            i = j;
                            break;
                        }
                    }
                    if (i > -1) {
                        // The old item's language is kept, so only its selected flag changes.
                        Language language = ((LanguageListAdapter) secondary).languages.get(i).language;

                        ((LanguageListAdapter) secondary).languages.set(i, new LanguageItem(language, false));
                    }
                    ((LanguageListAdapter) secondary).languages.set(((BindingViewHolder) tertiary).getPosition(), new LanguageItem(((Language) quaternary), true));
                    ((LanguageListAdapter) secondary).notifyDataSetChanged();
                }
                break;
            }
            case 2: {
                int i = MapActivity.ZERO;
                // A selected view with a non-null marker launches the job keyed by the marker id.
                // In every other case, a save action is launched with the coordinate array and the
                // marker name.
                if (view.isSelected() && ((Marker) primary) != null) {
                    String id = ((MapMarker) tertiary).getId();
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((MapActivity) secondary), null, new MarkerIdJob(view, id, ((MapActivity) secondary), ((Marker) primary), null), 3);
                } else {
                    String name = ((MapMarker) tertiary).getName();
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((MapActivity) secondary), null, new SaveMapMarkerAction(((MapActivity) secondary), ((double[]) quaternary), name), 3);
                }
                break;
            }
            default: {
                // Runs for every kind other than 0, 1 and 2.
                MultiLambda function = (MultiLambda) primary;
                SettingsItemViewHolder holder = (SettingsItemViewHolder) secondary;
                TideCalendarCheckedListener listener = (TideCalendarCheckedListener) tertiary;
                TideCalendarActivity in = (TideCalendarActivity) quaternary;

                // The switches are set while the listeners are null, and the listener is passed back
                // only afterwards, so these setChecked calls happen with it unset.
                function.invoke(null);
                // The switch states off, on, off match the flags passed to saveDisplayOptions
                // below.
                holder.switchFirst.setChecked(false);
                holder.switchSecond.setChecked(true);
                holder.switchThird.setChecked(false);
                function.invoke(listener);
                // Saves the same three states that the switches now show: first false, second
                // true, third false.
                in.saveDisplayOptions(false, true, false);
            }
        }
    }
}
