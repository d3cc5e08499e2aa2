/*
 * Single-choice ListView adapter that shows each string from sourceList in a row. A check mark
 * appears on the one row whose position equals the number parsed from selectedValue. The selection
 * is fixed at construction, because no method changes selectedPos.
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
import com.brivanex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UnitSetSelectAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int selectedPos;
	private Context context;
	private String tag = getClass().getName();
	private List<String> sourceList = new ArrayList<>();
	/** 
	 * 构造函数 
	 */
	public UnitSetSelectAdapter(Context context, List<String> sourceList, String selectedValue) {
		inflater = LayoutInflater.from(context);
		this.sourceList = sourceList;
		// The parsed number is compared with row positions, so "2" marks the third row.
		this.selectedPos = StringUtils.toInt(selectedValue, 0);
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

	 /** 提供复用的View进行显示，同时也是Adapter的核心方法 **/  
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

			 convertView.setTag(holder);
		 } else {
			holder = (ViewHolder) convertView.getTag();
		 }
		 holder.tvName.setText(sourceList.get(position));

		 // The mark is shown for the selected row and hidden for every other row.
		 if (isSelected(position)) {
			 holder.ivCheckMark.setVisibility(View.VISIBLE);
		 } else {
			 // GONE also removes the mark's space from the layout, unlike INVISIBLE, which keeps
			 // it.
			 holder.ivCheckMark.setVisibility(View.GONE);
		 }

		 return convertView;  
	 }
	/**
	 * This is true for exactly one position, or for none if the parsed number lies outside the
	 * list.
	 */
	public boolean isSelected(int position) {
		return position == selectedPos;
	}
	/**
	 * Holds the row's views from the first inflate. It is stored as the view tag so recycled rows
	 * skip findViewById.
	 */
	public class ViewHolder {
		private TextView tvName;
		private ImageView ivCheckMark;
		private RelativeLayout layThird;
	}
}
