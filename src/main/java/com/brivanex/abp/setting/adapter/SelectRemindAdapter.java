/*
 * ListView adapter for picking reminder weekdays. Each row takes its label from sourceList and is
 * mapped by position to the RemindWeek constant of the same ordinal. That constant's name looks up
 * the map, where 1 shows the check mark. The last row ignores the map and follows the every-day
 * flag. setMap replaces the map and redraws, while setIsEveryDay only stores the flag.
 */
package com.brivanex.abp.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.abp.setting.view.CheckableLinearLayout;
import com.brivanex.util.Loger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectRemindAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private String tag = getClass().getName();
    private List<String> sourceList = new ArrayList<>();
    /**
     * Keys are RemindWeek names. A value of 1 means that day is checked.
     */
    private Map<String, Integer> map = new HashMap<>();
    List<Long> idList = new ArrayList<>();
    private boolean isEveryDay;//每天是否选中的标示

    /**
     * Declaration order is the row order: position 0 is sun and position 7 is closed. sourceList
     * must list labels in this order and hold at most eight rows.
     */
    public enum RemindWeek {
        sun, mon, tues, wed, thur, fri, sat, closed
    }

    public SelectRemindAdapter(Context context, List<String> sourceList, boolean isEveryDay, Map<String, Integer> map) {
        inflater = LayoutInflater.from(context);
        this.sourceList = sourceList;
        this.isEveryDay = isEveryDay;
        this.map = map;
    }

    public void setMap(Map<String, Integer> map) {
        Loger.i(tag, "---setMap---");
        this.map = map;
        // Redrawing re-runs getView so the check marks follow the new map.
        notifyDataSetChanged();
    }

    public void setIsEveryDay(boolean isEveryDay) {
        // The list is not redrawn here, so the caller must call notifyDataSetChanged to show the
        // new flag.
        this.isEveryDay = isEveryDay;
    }

    @Override
    public int getCount() {
        return sourceList.size();
    }

    @Override
    public Object getItem(int position) {
        return sourceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 提供复用的View进行显示，同时也是Adapter的核心方法
     **/
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating without a parent means the item root's layout params are not applied.
            convertView = inflater.inflate(R.layout.public_setting_third_item, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.ivCheckMark = (ImageView) convertView.findViewById(R.id.ivCheckMark);
            holder.layThird = (RelativeLayout) convertView.findViewById(R.id.layThird);
            holder.layItem = (CheckableLinearLayout) convertView.findViewById(R.id.layItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(sourceList.get(position));
        // Positions past 7 have no RemindWeek constant and throw ArrayIndexOutOfBoundsException.
        String key = RemindWeek.values()[position].name();
        Loger.i(tag, "---key---" + key);
        Loger.i(tag, "---intValue---" + map.get(key) + "");
        // With eight rows, this last row is the closed position, and its map entry is never
        // consulted.
        if (position == sourceList.size() - 1) {
            if (isEveryDay) {
                holder.ivCheckMark.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheckMark.setVisibility(View.INVISIBLE);
            }
        } else {
            // The Integer is unboxed, so every non-last row's key must be present in the map or a
            // NullPointerException is thrown.
            if (map.get(key) == 1) {
                holder.ivCheckMark.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheckMark.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Holds the row's views from the first inflate. It is stored as the view tag so recycled rows
     * skip findViewById.
     */
    public class ViewHolder {
        private TextView tvName;
        private ImageView ivCheckMark;
        private CheckableLinearLayout layItem;
        private RelativeLayout layThird;
    }
}
