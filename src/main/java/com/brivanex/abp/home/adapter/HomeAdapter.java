/*
 * Renders the home screen as one flat row list in which each FishPointBean carries its own item
 * type, which picks both the layout and the bind path. The rows are section headers, the user's
 * own locations, an empty placeholder and nearby locations. Own-location rows look up tide data in
 * the owning HomeFragment's map and show the current tide phase, the pair of tide peaks around now
 * and a fish-activity rating for the current hour. The my-creation section opens and closes by
 * splicing the separate my-create list into or out of the flat list at index 1. HomeFragment also
 * supplies the shared placeholder bean used when that list is empty.
 */
package com.brivanex.abp.home.adapter;

import android.content.Intent;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brivanex.R;
import com.brivanex.abp.home.activity.InputLocationAct;
import com.brivanex.abp.home.fragment.HomeFragment;
import com.brivanex.abp.tideweather.tidev2.arithmetic.ConstituentTides;
import com.brivanex.abp.tideweather.tidev2.arithmetic.Tides;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.brivanex.db.db.model.FishPointBean;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.Global;
import com.brivanex.util.HascUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.algorithm.UnitsUtil;
import com.brivanex.util.dateTime.UtilityDateTime;
import com.brivanex.util.map.LocationUtils;

import java.util.Calendar;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = "HomeAdapter";

    /**
     * The rows as shown. getData exposes this same list, so a caller's edits change the adapter's
     * rows and need a notify call afterwards.
     */
    private List<FishPointBean> mTotalList;
    /**
     * The user's own locations, kept apart from the rows so that the whole block can be inserted
     * or removed when the section toggles.
     */
    private List<FishPointBean> mMyCreateList;
    private HomeFragment mHomeFragment;

    /**
     * Starts true. expandOrClose flips it and splices rows to match, and the my-creation header
     * draws its arrow from it.
     */
    private boolean mIsMyCreateExpand = true;

    /**
     * Values returned by FishPointBean.getItemType. They are view types, not contiguous, and are
     * only matched in switches.
     */
    public static final int ITEM_TYPE_MY_CREATE_HEADER = 0;
    public static final int ITEM_TYPE_MY_CREATE_PUBLIC = 4;
    public static final int ITEM_TYPE_MY_CREATE_PRIVATE = 5;
    public static final int ITEM_TYPE_MY_CREATE_NULL = 6;
    public static final int ITEM_TYPE_MY_CREATE_EXPAND = 7;

    public static final int ITEM_TYPE_NEARBY_HEADER = 1;
    public static final int ITEM_TYPE_MY_LOCATION = 3;
    public static final int ITEM_TYPE_NEARBY_TOP = 8;
    public static final int ITEM_TYPE_NEARBY_MIDDLE = 9;
    public static final int ITEM_TYPE_NEARBY_BOTTOM = 10;
    public static final int ITEM_TYPE_NEARBY_NULL = 11;

    public HomeAdapter(List<FishPointBean> totalList,List<FishPointBean> myCreateList,HomeFragment homeFragment) {
        this.mTotalList = totalList;
        this.mHomeFragment = homeFragment;
        this.mMyCreateList = myCreateList;
    }

    @Override
    public int getItemCount(){
        return mTotalList == null ? 0 : mTotalList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's stored item type is used as is. A value outside the constants gets item_home
        // in onCreateViewHolder and no bind branch.
        return mTotalList.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Both section headers share item_home_header and differ only in how onBindViewHolder
        // fills them. Any unlisted type falls back to item_home.
        switch (viewType) {
            case ITEM_TYPE_MY_CREATE_HEADER:
                view = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_home_header,parent, false);
                break;
            case ITEM_TYPE_MY_CREATE_PRIVATE:
            case ITEM_TYPE_MY_CREATE_PUBLIC:
                view = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_home, parent, false);
                break;
            case ITEM_TYPE_MY_CREATE_NULL:
                view = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_home_null, parent, false);
                break;
            case ITEM_TYPE_NEARBY_HEADER:
                view = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_home_header, parent, false);
                break;
            case ITEM_TYPE_MY_LOCATION:
                view = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_home, parent, false);
                break;
            case ITEM_TYPE_NEARBY_TOP:
                view = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_home_nearby_top, parent, false);
                break;
            case ITEM_TYPE_NEARBY_MIDDLE:
                view = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_home_nearby_middle, parent, false);
                break;
            case ITEM_TYPE_NEARBY_BOTTOM:
                view = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_home_nearby_bottom, parent, false);
                break;
            case ITEM_TYPE_MY_CREATE_EXPAND:
                view = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_home_expand, parent, false);
                break;
            case ITEM_TYPE_NEARBY_NULL:
                view = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_home_no_loction, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_home, parent, false);
                break;
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        FishPointBean item = mTotalList.get(position);
        // The empty placeholder and the expand row have no branch here and show their layout
        // unchanged; the nearby-empty row only logs.
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_MY_LOCATION:
                convertMyLocation(helper, item);
                break;
            case ITEM_TYPE_MY_CREATE_PUBLIC:
            case ITEM_TYPE_MY_CREATE_PRIVATE:
                convertMyCreate(helper, item);
                break;
            case ITEM_TYPE_NEARBY_TOP:
            case ITEM_TYPE_NEARBY_MIDDLE:
            case ITEM_TYPE_NEARBY_BOTTOM:
                convertNearby(helper, item);
                break;
            case ITEM_TYPE_NEARBY_HEADER:
                helper.setText(R.id.tvHeader,StringUtils.getString(R.string.Home_Settings_Nearby));
                // The nearby header has no toggle, so its arrow area and divider are hidden.
                helper.setVisible(R.id.rlArrow,false).setVisible(R.id.vDivider,false);
                break;
            case ITEM_TYPE_MY_CREATE_HEADER:
                ImageView ivArrow = helper.getView(R.id.ivArrow);
                helper.setText(R.id.tvHeader, StringUtils.getString(R.string.Home_Settings_MyCreation));
                helper.setVisible(R.id.rlArrow,true);
                // The arrow is turned 90 degrees while the section is open; when it is closed, the
                // divider under the header is shown instead.
                if (mIsMyCreateExpand) {
                    ivArrow.setRotation(90);
                    helper.setVisible(R.id.vDivider,false);
                } else {
                    ivArrow.setRotation(0);
                    helper.setVisible(R.id.vDivider,true);
                }
                break;
            case ITEM_TYPE_NEARBY_NULL:
                Log.i("tester", "ITEM_TYPE_NEARBY_NULL");
                break;
        }
    }

    /**
     * 附近我的位置展示
     * @param helper
     * @param item
     */
    private void convertMyLocation(BaseViewHolder helper, FishPointBean item) {
        // 站点名称
        String siteName = item.getName();
        // A null or empty name clears the text rather than leaving a recycled row's old name.
        // Unlike the other rows, the distance below comes from MyPreferences.getMyLocation and not
        // from the bean's geohash.
        if (!StringUtils.isStringNull(siteName)) {
            helper.setText(R.id.tvName,siteName);
        } else {
            helper.setText(R.id.tvName,"");
        }

        // 站点距离
        helper.setText(R.id.tvDistance, LocationUtils.getFormatDistance(MyPreferences.getMyLocation()));
    }

    /**
     * 设置新创建或个人创建
     * @param helper
     * @param item
     */
    private void convertMyCreate(final BaseViewHolder helper, FishPointBean item) {
        // 站点名称
        String siteName = item.getName();
        if (!StringUtils.isStringNull(siteName)) {
            helper.setText(R.id.tvName,siteName);
        } else {
            helper.setText(R.id.tvName,"");
        }

        // 站点距离
        helper.setText(R.id.tvDistance, LocationUtils.getFormatDistance(item.getGeohash()));
        // Tide data is keyed by the bean's tide id in HomeFragment's map. A missing entry hides
        // all tide widgets in the else branch.
        TidesViewData data = mHomeFragment.getTidesDataMap().get(item.getTideId());

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("fishingSpots：");
        stringBuilder.append(item.getTideId());
        stringBuilder.append(" null=");
        stringBuilder.append(data==null);
        stringBuilder.append(" name=");
        stringBuilder.append(siteName);
        Loger.i(TAG, stringBuilder.toString());
        if (data != null) {
            // All three fish icons are reset to black first, because holders are recycled;
            // setNowFishActivity then only whitens some of them.
            helper.setImageResource(R.id.ivFish1,R.drawable.tide_fish_black);
            helper.setImageResource(R.id.ivFish2,R.drawable.tide_fish_black);
            helper.setImageResource(R.id.ivFish3,R.drawable.tide_fish_black);
            setTideShow(helper, true);
            Tides.TidePoint fishingSpotsAll = null;
            // The current tide point is taken only when the fishing-spots flag is set; otherwise
            // the tide text shows the no-data string.
            if(data.getFishingSpots() != null && data.getFishingSpots().isTrue()){
                // Indexed by the current 5-minute slot of the day from nowTime.
                fishingSpotsAll = data.getResultAll().tidePoints.get(nowTime());
            }
            String constituent = StringUtils.getString(R.string.noData);
            if (fishingSpotsAll != null) {
                constituent = ConstituentTides.somewhatTides(data, fishingSpotsAll, 0).getConstituent();
            }

            helper.setText(R.id.tvTide, constituent);
            Calendar calendar = Calendar.getInstance();
            int time = calendar.get(Calendar.HOUR_OF_DAY);
            // Minutes since midnight, compared against each peak's getMinuts; for example, 10:15
            // gives 10 * 60 + 15 = 615.
            int minutes = time * 60 + calendar.get(Calendar.MINUTE);
            Tides.TideResult resultAll = data.getResultAll();
            if (resultAll != null) {
                List<Tides.TidePeakPoint> tidePeakPoints = resultAll.getPeakPoints();
                // At least two peaks are needed, because a pair, start and start + 1, is always
                // shown.
                if(tidePeakPoints != null && tidePeakPoints.size() > 1 ){
                    int start = 0;
                    // Before the first peak, start stays 0 and the first two peaks show; at or
                    // after the last peak, the final two show; otherwise the loop picks the pair
                    // around now. For example, with peaks at 120, 480, 840 and 1200 and now at
                    // 600, j = 1 because 480 <= 600 < 840, so 480 and 840 show.
                    if (minutes >= tidePeakPoints.get(0).getMinuts()) {
                        if (minutes >= tidePeakPoints.get(tidePeakPoints.size() - 1).getMinuts()) {
                            start = tidePeakPoints.size() - 2;
                        } else {
                            for (int j = 0; j < tidePeakPoints.size() - 1; j++) {
                                Tides.TidePeakPoint point1 = tidePeakPoints.get(j);
                                Tides.TidePeakPoint point2 = tidePeakPoints.get(j + 1);
                                int m1 = point1.getMinuts();
                                int m2 = point2.getMinuts();
                                if (m1 <= minutes && m2 > minutes) {
                                    start = j;
                                    break;
                                }
                            }
                        }
                    }
                    setTideInfo(helper,tidePeakPoints.get(start),R.id.ivTideImage1,R.id.tvTideTime1,R.id.tvTideHeight1);
                    setTideInfo(helper,tidePeakPoints.get(start + 1),R.id.ivTideImage2,R.id.tvTideTime2,R.id.tvTideHeight2);
                }
            }

            // Fish levels are indexed by hour of day. The length check skips the rating when fewer
            // hours are stored, which leaves all fish black.
            if (data.getFishLevel() != null && time < data.getFishLevel().length) {
                setNowFishActivity(helper, data.getFishLevel()[time]);
            }

        } else {
            setTideShow(helper, false);
        }
    }

    /**
     * Shows or hides every tide-related view as one group, including the tide text, both peak rows
     * and the fish-activity area.
     */
    private void setTideShow(BaseViewHolder helper, boolean isVisible) {
        helper.setVisible(R.id.tvTide, isVisible);
        helper.setVisible(R.id.ivTideImage1, isVisible);
        helper.setVisible(R.id.tvTideTime1, isVisible);
        helper.setVisible(R.id.tvTideHeight1, isVisible);
        helper.setVisible(R.id.ivTideImage2, isVisible);
        helper.setVisible(R.id.tvTideTime2, isVisible);
        helper.setVisible(R.id.tvTideHeight2, isVisible);
        helper.setVisible(R.id.tideinfo, isVisible);
        helper.setVisible(R.id.tide_fish,isVisible);
    }


    private int nowTime(){
        int nowtime =0 ;
        Time time = new Time();
        time.setToNow();
        // The current 5-minute slot of the day, from 0 to 287. With integer division, 14:37 gives
        // (14 * 60 + 37) / 5 = 877 / 5 = 175.
        nowtime = (time.hour*60+time.minute)/5;
        return nowtime;
    }

    private void setTideInfo(BaseViewHolder helper, Tides.TidePeakPoint tidePeakPoint, int image, int tvTide, int tvHeight) {
        String time = UtilityDateTime.getInstance().minuteToHour(tidePeakPoint.getMinuts());
        // The height is formatted by UnitsUtil, and UnitsUtil's height unit string is appended.
        String height = UnitsUtil.getInstance().getHeight(tidePeakPoint.getHeight()+"") + UnitsUtil.getInstance().getHeightUnitsResStr();
        // Only a type whose name is LOW gets the low-tide icon; any other type is drawn as high
        // tide.
        if (tidePeakPoint.getType().toString().equals("LOW")) {
            helper.setImageResource(image, R.drawable.tide_v2_low_tide);
        } else {
            helper.setImageResource(image, R.drawable.tide_v2_high_tide);
        }
        helper.setText(tvTide, time);
        helper.setText(tvHeight,height);
    }

    public void setNowFishActivity(BaseViewHolder helper, int fish) {
        // Ratings map to white fish: 7 and up gives three, 4 to 6 gives two, 1 to 3 gives one, and
        // 0 or less gives none. Icons that are not whitened keep the black set by convertMyCreate.
        if (fish >= 7) {
            helper.setImageResource(R.id.ivFish1,R.drawable.tide_fish_white);
            helper.setImageResource(R.id.ivFish2,R.drawable.tide_fish_white);
            helper.setImageResource(R.id.ivFish3,R.drawable.tide_fish_white);

        } else if (fish >= 4) {
            helper.setImageResource(R.id.ivFish1,R.drawable.tide_fish_white);
            helper.setImageResource(R.id.ivFish2,R.drawable.tide_fish_white);

        } else if (fish > 0) {
            helper.setImageResource(R.id.ivFish1,R.drawable.tide_fish_white);

        }
    }

    /**
     * 附近站点展示
     * @param helper
     * @param item
     */
    private void convertNearby(BaseViewHolder helper, final FishPointBean item) {
        // 站点名称
        final TextView tvName = helper.getView(R.id.tvName);
        String siteName = item.getName();
        if (!StringUtils.isStringNull(siteName)) {
            tvName.setText(siteName);
        } else {
            tvName.setText("");
        }

        // 站点距离
        String distance = HascUtil.hascToCity(item.getHasc()) + " · " + LocationUtils.getFormatDistance(item.getGeohash());
        // The description joins the city derived from the hasc code and the formatted distance,
        // separated by a middle dot.
        helper.setText(R.id.tvDesc,distance);

        RelativeLayout relativeLayout = helper.getView(R.id.rlRight);
        // The listener captures this row's bean, so a tap opens the location of the row it was
        // bound with.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFishPointAct(item);
            }
        });
    }

    private void gotoFishPointAct(FishPointBean item) {
        // The activity is started from Global.CONTEXT rather than from an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is added. Android needs that flag when the starting context is
        // not an Activity.
        Intent intent = new Intent(Global.CONTEXT, InputLocationAct.class);
        intent.putExtra("GEOHASH",  item.getGeohash());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Global.CONTEXT.startActivity(intent);
    }

    public void expandOrClose(){
        setExpand(!mIsMyCreateExpand);
    }

    private void setExpand(boolean isExpand){
        // Opening inserts the own items at index 1, right after the first row, or the fragment's
        // placeholder bean if there are none; closing removes them by equality. For example, rows
        // [h, x] with own items a and b become [h, a, b, x].
        if (isExpand) {
            mIsMyCreateExpand = true;
            if(mMyCreateList != null && mMyCreateList.size() != 0){
                getData().addAll(1, mMyCreateList);
            }else {
                getData().add(1,mHomeFragment.getNullBean());
            }
            // A full refresh is used, so the header row is rebound too and its arrow follows the
            // new state.
            notifyDataSetChanged();
        } else {
            mIsMyCreateExpand = false;
            if (mMyCreateList != null && mMyCreateList.size() != 0) {
                getData().removeAll(mMyCreateList);
            } else {
                // Removal finds the placeholder by equality with the bean HomeFragment returns,
                // the same one inserted when opening.
                getData().remove(mHomeFragment.getNullBean());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live row list, not a copy.
     */
    public List<FishPointBean> getData() {
        return mTotalList;
    }

    public void removeData(FishPointBean item){
        getData().remove(item);
        mMyCreateList.remove(item);
        // The item leaves both lists. Once no own items remain, the placeholder is inserted at
        // index 1 so that the section still has a row.
        if(mMyCreateList.size()==0){
            getData().add(1,mHomeFragment.getNullBean());
        }
        notifyDataSetChanged();
    }

    public void setNewData(List<FishPointBean> totalList,List<FishPointBean> myCreateList) {
        // Replaces both lists but keeps the current expand flag; the rows come only from the given
        // total list.
        this.mMyCreateList = myCreateList;
        this.mTotalList = totalList;
        notifyDataSetChanged();
    }

    public boolean isMyCreateExpand() {
        return mIsMyCreateExpand;
    }
}
