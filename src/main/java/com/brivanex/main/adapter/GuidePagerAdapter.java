/*
 * Shows two full-screen guide images in a ViewPager, picking the localized drawable pair each time
 * a page is built. The language comes from the saved app preference, or from the device locale
 * when that preference is empty. It is matched against a fixed set of codes, with the English
 * images as the fallback. Each page object is the inflated view itself, which isViewFromObject and
 * destroyItem rely on.
 */
package com.brivanex.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brivanex.R;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.Global;

import java.util.Locale;

public class GuidePagerAdapter extends PagerAdapter {
    /**
     * Shared by every page: instantiateItem rewrites both slots before reading one, so slots 0 and
     * 1 always match the current language. The array length fixes the page count at two.
     */
    private int[] images={R.drawable.guide2,R.drawable.guide1};


    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView= View.inflate(Global.CONTEXT, R.layout.item_guide,null);
        ImageView ivGuide = itemView.findViewById(R.id.ivGuide);
        String appLanguage = MyPreferences.getAppLanguage();
        if (TextUtils.isEmpty(appLanguage)) {
            Locale locale = Locale.getDefault();
            appLanguage = locale.getLanguage();
            // The else pairs with the inner country check, so a Chinese locale with country CN
            // becomes zh_Hans, and any other Chinese region, such as TW, becomes zh_Hant.
            if(appLanguage.equalsIgnoreCase("zh"))
                if(locale.getCountry().equalsIgnoreCase("cn"))
                    appLanguage = "zh_Hans";
                else
                    appLanguage = "zh_Hant";
        }
        if (appLanguage.equalsIgnoreCase("zh_Hant")) {
            images[0] = R.drawable.guide2_zhwt;
            images[1] = R.drawable.guide1_zhwt;
        } else if (appLanguage.equalsIgnoreCase("ja")) {
            images[0] = R.drawable.guide2_ja;
            images[1] = R.drawable.guide1_ja;
        } else if (appLanguage.equalsIgnoreCase("en")) {
            images[0] = R.drawable.guide2_en;
            images[1] = R.drawable.guide1_en;
        } else if (appLanguage.equalsIgnoreCase("zh_Hans")) {
            images[0] = R.drawable.guide2;
            images[1] = R.drawable.guide1;
        } else {
            images[0] = R.drawable.guide2_en;
            images[1] = R.drawable.guide1_en;
        }
        // The ViewPager only asks for positions below getCount, so position is 0 or 1 here.
        ivGuide.setImageResource(images[position]);
        ivGuide.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
