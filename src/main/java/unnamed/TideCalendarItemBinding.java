/*
 * Holds the views of one tide calendar day, which a subclass constructor hands in, under two sets
 * of names. The first twenty fields keep the layout's names. The second twenty point at the same
 * objects under the names the adapter uses, so a write through either name changes one view. The
 * class adds no binding logic and keeps no state besides these references.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base of one tide calendar day: date, tide type and range, moon phase, the five included peak
 * entries, the progress bar and the sun and moon times.
 */
public abstract class TideCalendarItemBinding extends DataBindingBase {
    public final LinearLayout bottomWrapper;
    public final TextView dayOfMonth;
    public final TextView moonDive;
    public final TextView moonRise;
    public final ImageView moonType;
    public final DataBindingBase peekItem1;
    public final DataBindingBase peekItem2;
    public final DataBindingBase peekItem3;
    public final DataBindingBase peekItem4;
    public final DataBindingBase peekItem5;
    public final ConstraintLayout peekWrapper;
    public final FrameLayout progressInner;
    public final TextView progressLeft;
    public final TextView progressRight;
    public final TextView sunDive;
    public final ConstraintLayout sunMoonWrapper;
    public final TextView sunRise;
    public final TextView tideDif;
    public final TextView tideType;
    public final TextView week;
    /** The names TideCalendarAdapter binds the same views under. */
    public final TextView dayOfMonthView;
    public final TextView dateView;
    public final ImageView tideIconView;
    public final TextView tideTypeView;
    public final ConstraintLayout sunMoonGroup;
    public final TextView sunRiseView;
    public final TextView sunDiveView;
    public final TextView moonRiseView;
    public final TextView moonDiveView;
    public final ConstraintLayout tideRowGroup;
    /**
     * row1 to row5 are the same objects as peekItem1 to peekItem5, only typed so that a row's text
     * fields can be reached without a cast.
     */
    public final TideEntryRowBinding row1;
    public final TideEntryRowBinding row2;
    public final TideEntryRowBinding row3;
    public final TideEntryRowBinding row4;
    public final TideEntryRowBinding row5;
    public final TextView gapView;
    public final FrameLayout timelineView;
    public final TextView startTimeView;
    public final TextView endTimeView;
    public final LinearLayout gapContainer;

    public TideCalendarItemBinding(DataBindingComponent component, View root, LinearLayout bottomWrapper, TextView dayOfMonth, TextView moonDive, TextView moonRise, ImageView moonType, DataBindingBase peekItem1, DataBindingBase peekItem2, DataBindingBase peekItem3, DataBindingBase peekItem4, DataBindingBase peekItem5, ConstraintLayout peekWrapper, FrameLayout progressInner, TextView progressLeft, TextView progressRight, TextView sunDive, ConstraintLayout sunMoonWrapper, TextView sunRise, TextView tideDif, TextView tideType, TextView week) {
        super(5, root, component);
        this.bottomWrapper = bottomWrapper;
        this.dayOfMonth = dayOfMonth;
        this.moonDive = moonDive;
        this.moonRise = moonRise;
        this.moonType = moonType;
        this.peekItem1 = peekItem1;
        this.peekItem2 = peekItem2;
        this.peekItem3 = peekItem3;
        this.peekItem4 = peekItem4;
        this.peekItem5 = peekItem5;
        this.peekWrapper = peekWrapper;
        this.progressInner = progressInner;
        this.progressLeft = progressLeft;
        this.progressRight = progressRight;
        this.sunDive = sunDive;
        this.sunMoonWrapper = sunMoonWrapper;
        this.sunRise = sunRise;
        this.tideDif = tideDif;
        this.tideType = tideType;
        this.week = week;
        // The aliases do not follow the names one for one: dayOfMonthView is the week view,
        // dateView is the dayOfMonth view and tideIconView is the moonType image, so code that
        // uses the aliases writes to those layout views.
        this.dayOfMonthView = week;
        this.dateView = dayOfMonth;
        this.tideIconView = moonType;
        this.tideTypeView = tideType;
        this.sunMoonGroup = sunMoonWrapper;
        this.sunRiseView = sunRise;
        this.sunDiveView = sunDive;
        this.moonRiseView = moonRise;
        this.moonDiveView = moonDive;
        this.tideRowGroup = peekWrapper;
        // A null peekItem gives a null row, since the cast lets null through, but a binding of any
        // other class throws ClassCastException here while the object is being built.
        this.row1 = (TideEntryRowBinding) peekItem1;
        this.row2 = (TideEntryRowBinding) peekItem2;
        this.row3 = (TideEntryRowBinding) peekItem3;
        this.row4 = (TideEntryRowBinding) peekItem4;
        this.row5 = (TideEntryRowBinding) peekItem5;
        // gapView and gapContainer are the tide range text (tideDif) and the bottom wrapper.
        // timelineView, startTimeView and endTimeView are the progress bar's inner frame and its
        // left and right labels.
        this.gapView = tideDif;
        this.timelineView = progressInner;
        this.startTimeView = progressLeft;
        this.endTimeView = progressRight;
        this.gapContainer = bottomWrapper;
    }
}
