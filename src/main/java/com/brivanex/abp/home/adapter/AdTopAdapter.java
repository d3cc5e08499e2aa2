/*
 * Feeds a ViewPager an endlessly cycling ad banner. It reports Integer.MAX_VALUE pages for a
 * non-empty list and chooses the ad by the remainder of the position. Each page is a
 * SimpleDraweeView showing the ad image. For ads with a URL, a tap opens AdWebViewAct with that
 * URL and also reports the tap through AdModule.clickAd, keyed by the ad number. Because
 * getItemPosition returns POSITION_NONE, the pager drops and recreates every page after
 * notifyDataSetChanged, which is how a list set through setListTopAd reaches the screen.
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
import com.brivanex.main.act.AdWebViewAct;
import com.brivanex.module.AdModule;
import com.brivanex.module.bean.AdBean;
import com.brivanex.util.Global;
import com.brivanex.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdTopAdapter extends PagerAdapter {
    Activity activity;
    private List<AdBean> listTopAd;

    public AdTopAdapter(List<AdBean> listTopAd,
                        Activity activity) {
        this.activity = activity;
        this.listTopAd = listTopAd;
    }

    /**
     * Only replaces the reference; the pager shows the new ads after the caller calls
     * notifyDataSetChanged.
     */
    public void setListTopAd(List<AdBean> listTopAd){
        this.listTopAd = listTopAd;
    }

    @Override
    public int getCount() {
        // With no ads the pager gets zero pages, which keeps the modulo in instantiateItem from
        // dividing by zero.
        if (listTopAd == null || listTopAd.size() == 0){
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, 4 ads and position 10 show ad 10 % 4 = 2.
        int index = position % listTopAd.size();
        AdBean bean = listTopAd.get(index);
        // Read here so the click listener reports the ad number of the bean bound to this page.
        int adno = bean.getAdno();
        SimpleDraweeView image = (SimpleDraweeView) View.inflate(Global.CONTEXT, R.layout.item_ad_top, null);
        image.setImageURI(bean.getImage());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        String url = bean.getUrl();
        if (!StringUtils.isStringNull(url)) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, AdWebViewAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);

                    // The click report carries only the ad number under the key "adno". Both
                    // callbacks are empty, so the report's outcome changes nothing on screen, and
                    // the web page has already been started either way.
                    Map<String,Object> map = new HashMap<String,Object>();
                    map.put("adno",adno);
                    AdModule.getInstance().clickAd(map, new AdModule.ClickAdCallback() {

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            });
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
