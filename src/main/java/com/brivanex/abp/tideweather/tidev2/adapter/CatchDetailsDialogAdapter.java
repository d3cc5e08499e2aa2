/*
 * Binds a list of SurroundBean.DataBean entries to dialog rows, each showing a nickname, a picture
 * and an avatar image.
 */
package com.brivanex.abp.tideweather.tidev2.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.model.SurroundBean;
import com.brivanex.util.system.DensityUtils;
import com.brivanex.util.imagesfresco.DisPlayImageOption;
import com.brivanex.util.imagesfresco.DisplayImage;

import java.util.List;

public class CatchDetailsDialogAdapter extends BaseQuickAdapter<SurroundBean.DataBean, BaseViewHolder> {

    public CatchDetailsDialogAdapter(List<SurroundBean.DataBean> data) {
        super(R.layout.item_catch_details_dialog,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SurroundBean.DataBean item) {
        SimpleDraweeView svPicture = helper.getView(R.id.svPicture);
        SimpleDraweeView ivArrow = helper.getView(R.id.ivArrow);
        helper.setText(R.id.tvName,item.getNickname());

        ViewGroup.LayoutParams wp_fp = svPicture.getLayoutParams();
        // Each row's picture height comes from the item's getHeights value, read as dp and
        // converted to pixels, so rows can differ in height. The params object is written back to
        // apply it.
        wp_fp.height = DensityUtils.dip2px(svPicture.getContext(), item.getHeights());
        svPicture.setLayoutParams(wp_fp);
        // The picture is loaded from the string getImageWH returns for the image URL, not from the
        // URL itself.
        String size = DisPlayImageOption.getInstance().getImageWH(item.getImageUrl(),0,0);
        DisplayImage.getInstance().displayNetworkImage(svPicture,size);

        DisplayImage.getInstance().dislayImg(ivArrow,item.getAvatar());

    }
}
