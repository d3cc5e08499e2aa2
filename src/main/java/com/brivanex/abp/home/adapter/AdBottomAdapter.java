/*
 * Supplies a ViewPager with ad banner pages that wrap around without end. A non-empty list reports
 * Integer.MAX_VALUE pages, and each position maps back to an ad by remainder. Each page is an
 * inflated SimpleDraweeView that loads the ad image. Ads that have a URL open PublicWebViewAct
 * with that URL when tapped. Pages are keyed by their own view, and every page is rebuilt on a
 * data change.
 */
package com.brivanex.abp.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.abp.web.act.PublicWebViewAct;
import com.brivanex.module.bean.AdBean;
import com.brivanex.util.Global;
import com.brivanex.util.StringUtils;

import java.util.List;

public class AdBottomAdapter extends PagerAdapter {
    Activity activity;
    private List<AdBean> listTopBottom;

    public AdBottomAdapter(List<AdBean> listTopBottom,
                           Activity activity) {
        this.activity = activity;
        this.listTopBottom = listTopBottom;
    }

    /**
     * Swaps the list without notifying the pager. A later notifyDataSetChanged rebuilds every
     * page, because getItemPosition returns POSITION_NONE.
     */
    public void setListTopBottom(List<AdBean> listTopBottom){
        this.listTopBottom = listTopBottom;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so instantiateItem, which divides by the list
        // size, is not reached for it.
        return (listTopBottom==null || listTopBottom.size()==0)?0:Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the virtual position back into the list; for example, with 3 ads, position 7 shows
        // ad 7 % 3 = 1.
        int index = position % listTopBottom.size();
        AdBean bean = listTopBottom.get(index);
        SimpleDraweeView image = (SimpleDraweeView) View.inflate(Global.CONTEXT, R.layout.item_ad_top, null);
        image.setImageURI(bean.getImage());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        String url = bean.getUrl();
        if (!StringUtils.isStringNull(url)) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PublicWebViewAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });
        }
        // The view itself is the page key returned to the pager, which is why isViewFromObject
        // compares by identity and destroyItem removes the object as a View.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
