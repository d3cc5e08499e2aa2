/*
 * Binds each WaveInfoBean to a layout_wave_info row, copying its title and three wave strings into
 * the title, waveh, wavec and waved labels.
 */
package com.brivanex.abp.tideweather.tidev2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.model.WaveInfoBean;

import java.util.List;

public class WaveInfoAdapter extends BaseQuickAdapter<WaveInfoBean, BaseViewHolder>{

    private int pos=0;

    public WaveInfoAdapter(List<WaveInfoBean> data) {
        super(R.layout.layout_wave_info,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaveInfoBean item) {
        // Values are set exactly as given, so any unit or formatting must already be in the bean's
        // strings.
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.waveh,item.getWaveh());
        helper.setText(R.id.wavec,item.getWavec());
        helper.setText(R.id.waved,item.getWaved());
    }
}
