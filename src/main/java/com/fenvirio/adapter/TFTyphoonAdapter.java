/*
 * Binds each typhoon entry to a row whose background shows whether it is selected, and lets a tap
 * toggle that selection with at most five entries selected at once. The selected flag lives on
 * each TFTyphoonResModel, so getSelectedNum counts it across getData() and each rebind redraws
 * from it. Accepted and refused taps are reported through the optional CallBack. The label shows
 * the entry name, or, when the name is empty, the level of the current-position point in the
 * track's first data list.
 */
package com.fenvirio.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.brivanex.R;
import com.fenvirio.base.BaseSimpleAdapter;
import com.fenvirio.base.BaseSimpleViewHolder;
import com.fenvirio.model.TFTyphoonResModel;
import com.fenvirio.model.TFTyphoonTrackDataModel;
import com.fenvirio.model.TFTyphoonTrackModel;

import java.util.List;

public class TFTyphoonAdapter extends BaseSimpleAdapter<TFTyphoonResModel, BaseSimpleViewHolder> {

    /**
     * Checked before selecting: with 5 entries already selected, tapping a sixth leaves it
     * unselected and calls onToLimitNum instead.
     */
    private static final int LIMIT_SELECTED_NUM = 5;
    private CallBack mCallBack;

    public TFTyphoonAdapter() {
        super(R.layout.tf_item_typhoon);
    }

    @Override
    protected void toConvert(BaseSimpleViewHolder helper, TFTyphoonResModel item) {
        final int position = helper.getAdapterPosition();
        //状态显示
        if (item.isSelected()) {
            helper.getView(R.id.llBg).setBackgroundResource(R.drawable.tf_layer_typhoon_name_selected);
        } else {
            helper.getView(R.id.llBg).setBackgroundResource(R.drawable.tf_layer_typhoon_name_noraml);
        }

        //点击
        helper.getView(R.id.llBg).setOnClickListener(v -> {
            // Deselecting is never limited, and the flag change is redrawn through
            // notifyItemChanged before the callback runs.
            if (item.isSelected()) {
                item.setSelected(false);
                notifyItemChanged(position);
                if (mCallBack != null)
                    mCallBack.onNormalPosition(position,item);
            } else {
                if (getSelectedNum() >= LIMIT_SELECTED_NUM) {
                    if (mCallBack != null)
                        mCallBack.onToLimitNum(position,item);
                } else {
                    item.setSelected(true);
                    notifyItemChanged(position);
                    if (mCallBack != null)
                        mCallBack.onSelectedPosition(position,item);
                }
            }
        });

        //构建名字显示
        TextView tvName = (TextView) helper.getView(R.id.tvName);
        // Cleared first because a recycled row would otherwise keep the previous entry's label
        // when neither a name nor a level is found.
        tvName.setText("");
        TFTyphoonTrackModel trackModel = item.getTrack();
        if (trackModel != null) {
            String nameStr = "";
            if (!TextUtils.isEmpty(item.getName())) {  //名字
                // The name gets a leading space, so a name "Ab" is shown as " Ab".
                nameStr += " " + item.getName();
            }
            //名字不为空，显示名字
            if (!TextUtils.isEmpty(nameStr)) {
                tvName.setText(nameStr);
            } else {
                //显示等级
                List<List<TFTyphoonTrackDataModel>> listModels = trackModel.getData();
                if (listModels != null && listModels.size() > 0) {
                    List<TFTyphoonTrackDataModel> models = listModels.get(0);
                    // Only the first inner list is searched, and the first point flagged
                    // isCurPosition supplies the level; if none is flagged, the label stays empty.
                    for (TFTyphoonTrackDataModel model : models) {
                        if (model.isCurPosition) {
                            tvName.setText(model.getStrlevel());
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the whole data list on every tap, so the count always reflects the flags as they are
     * now.
     */
    private int getSelectedNum() {
        int count = 0;
        for (TFTyphoonResModel item : getData()) {
            if (item.isSelected()) {
                count++;
            }
        }
        return count;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void onNormalPosition(int position,TFTyphoonResModel resModel);
        void onSelectedPosition(int position,TFTyphoonResModel resModel);
        void onToLimitNum(int position,TFTyphoonResModel resModel);
    }
}
