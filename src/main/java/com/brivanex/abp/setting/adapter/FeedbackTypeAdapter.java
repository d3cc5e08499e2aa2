/*
 * Feeds a list of text options to a list view and marks one of them with a check mark, chosen by
 * index when the adapter is built. getView reuses row views through ViewHolder, sets the label,
 * and shows the check mark only where isSelected matches. The chosen index has no setter, so
 * changing it means building a new adapter.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 通用设置适配器
 */

public class FeedbackTypeAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor argument, which must not be null because getCount calls size on
     * it.
     */
    private List<String> sourceList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private String tag = this.getClass().getName();
    /**
     * Index of the checked row; a value outside 0..size-1, such as -1, leaves every row unchecked.
     */
    private int selectedPos;

    public FeedbackTypeAdapter(Context context, List<String> sourceList, int selectedPos) {
        this.inflater = LayoutInflater.from(context);
        this.sourceList = sourceList;
        this.selectedPos = selectedPos;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.public_setting_third_item, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.ivCheckMark = (ImageView) convertView.findViewById(R.id.ivCheckMark);
            viewHolder.layThird = (RelativeLayout) convertView.findViewById(R.id.layThird);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(sourceList.get(position));

        // Visibility is set in both branches because a recycled row may still show the check mark
        // from its previous position.
        if (isSelected(position)) {
            viewHolder.ivCheckMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivCheckMark.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Public, so callers can ask by position which row is checked.
     */
    public boolean isSelected(int position) {
       return position==selectedPos;
    }


    public class ViewHolder {
        private TextView tvName;
        private ImageView ivCheckMark;
        private RelativeLayout layThird;
    }
}
