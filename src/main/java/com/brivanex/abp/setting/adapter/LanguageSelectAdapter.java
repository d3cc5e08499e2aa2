/*
 * Lists SetLanguageBean entries for choosing a language and draws two independent marks on each
 * row. The label colour follows each bean's own isSel flag, while the check mark follows
 * selLanguage, a key held by the adapter. upDataSel moves the check mark by changing that key and
 * invalidating the list, and leaves the beans' flags as they are.
 */
package com.brivanex.abp.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.abp.setting.model.SetLanguageBean;

import java.util.List;

/**
 * 通用设置适配器
 */

public class LanguageSelectAdapter extends BaseAdapter {
    private final List<SetLanguageBean> sourceList;
    private final LayoutInflater inflater;
    /**
     * Key of the checked language; it must not be null because getView calls equals on it.
     */
    private String selLanguage;

    public LanguageSelectAdapter(Context context, List<SetLanguageBean> sourceList, String selLanguage) {
        this.inflater = LayoutInflater.from(context);
        this.sourceList = sourceList;
        this.selLanguage = selLanguage;
    }

    public void upDataSel(String sel) {
        selLanguage = sel;
        // Invalidating makes every visible row rebind, so the old check mark is hidden and the new
        // one shown.
        notifyDataSetInvalidated();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.public_setting_third_item, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.ivCheckMark = (ImageView) convertView.findViewById(R.id.ivCheckMark);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SetLanguageBean item = sourceList.get(position);

        // White for beans flagged as selected, otherwise opaque grey 0xFF8D8D92. Both branches set
        // a colour so recycled rows don't keep the old one.
        if (item.isSel()) {
            viewHolder.tvName.setTextColor(viewHolder.tvName.getContext().getColor(R.color.white));
        } else {
            viewHolder.tvName.setTextColor(0xFF8D8D92);
        }
        // A key that matches no bean leaves every check mark hidden.
        if (selLanguage.equals(item.getKey())) {
            viewHolder.ivCheckMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivCheckMark.setVisibility(View.GONE);
        }
        viewHolder.tvName.setText(item.getShowName());
        return convertView;
    }


    public static class ViewHolder {
        private TextView tvName;
        private ImageView ivCheckMark;
    }
}
