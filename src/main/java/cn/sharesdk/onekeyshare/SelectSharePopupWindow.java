/*
 * Shows a full-screen bottom popup of share targets and sends one piece of content to the tapped
 * platform through OnekeyShare. The content is a Share object, either passed in or built by
 * getShare from the stored server configuration. init inflates the layout and wires a three-column
 * ShareAdapter and the cancel button. A tap calls showShare with the adapter's platform key, then
 * dismisses the popup. The share field is read by both init and showShare, so it must be set
 * before init runs.
 */
package cn.sharesdk.onekeyshare;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.module.bean.ConfigBean;
import com.brivanex.module.bean.other.LanguageBean;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.JsonParserHelper;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectSharePopupWindow extends PopupWindow {
    private final static String tag = "SelectSharePopupWindow";
    private final Share share;
    private Context context;

    /**
     * Uses the caller's Share as given; it must be non-null because init logs share.toString().
     */
    public SelectSharePopupWindow(Context context, Share share) {
        super(context);
        this.context = context;
        this.share = share;
        init(context);
    }


    /**
     * Assigns context before calling getShare, which reads it to pick the language, and only then
     * runs init, which needs the share.
     */
    public SelectSharePopupWindow(Context paramContext) {
        super(paramContext);
        this.context = paramContext;
        this.share = this.getShare();
        init(paramContext);
    }

    private void init(Context context) {
        Loger.i(tag, "Share:" + share.toString());
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(com.brivanex.R.layout.bottom_sharepopupwindow, null);
        RecyclerView shareRv = view.findViewById(com.brivanex.R.id.shareRv);
        TextView cancelTv = view.findViewById(com.brivanex.R.id.cancel);

        // Three columns, so the three platform entries from ShareAdapter fill a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        shareRv.setLayoutManager(layoutManager);
        ShareAdapter shareAdapter = new ShareAdapter(context);
        shareRv.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(shareListOnItemClick);
        setContentView(view);
        // The popup covers the whole window in both directions.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(com.brivanex.R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(-2013265920));

        // Replaces the calling thread's StrictMode policy with one that permits every operation,
        // for all later work on that thread and not just this popup.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        cancelTv.setOnClickListener(v -> {
            //关闭SelectSharePopupWindow
            SelectSharePopupWindow.this.dismiss();
        });
        this.context = context;
    }

    /**
     * Receives the platform key of the tapped item, shares to that platform, then closes the
     * popup.
     */
    private final ShareAdapter.ItemClickListener shareListOnItemClick = new ShareAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, String item) {
            Log.i(tag, "-----------------position : " + item);
            showShare(context, item);
            SelectSharePopupWindow.this.dismiss();
        }
    };

    /**
     * Function 分享
     */
    public void showShare(Context context, String platform) {
        // Silent mode with a platform set makes OnekeyShare send straight to that platform; a null
        // platform leaves it unset. When StringUtils.isStringNull reports no file path, the title,
        // text, image link and content link are sent; otherwise only the local file is sent, as
        // both image and file. A Share from getShare never has a file path, so it always takes the
        // link branch.
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(true);
        if (platform != null)
            oks.setPlatform(platform);
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        if (StringUtils.isStringNull(share.getFilePath())) {
            oks.setTitle(share.getTitle());
            oks.setTitleUrl(share.getContentUrl());
            oks.setText(share.getText());
            oks.setImageUrl(share.getImageUrl());
            oks.setUrl(share.getContentUrl());
        } else {
            Loger.i(tag, "--share.getFilePath():" + share.getFilePath());
            oks.setImagePath(share.getFilePath());//本地图片
            oks.setFilePath(share.getFilePath());
        }
        // Only the Qzone key also receives a site name, site link and comment.
        if ("Qzone".equals(platform)) {
            oks.setSite(StringUtils.getString(com.brivanex.R.string.Home_Settings_GlobalTide));
            oks.setSiteUrl("https://www.share-site.example");
            oks.setComment(StringUtils.getString(com.brivanex.R.string.Home_Settings_GlobalTide));
        }

        oks.setVenueName(StringUtils.getString(com.brivanex.R.string.Home_Settings_GlobalTide));
        oks.setVenueDescription("This is a beautiful place!");
        // The click handler for the custom logo button does nothing.
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), com.brivanex.R.drawable.logo), StringUtils.getString(com.brivanex.R.string.Home_Settings_GlobalTide), v -> {
        });

        oks.show(context);
    }

    /**
     * Builds the default share content. When a server config with a shareGlobalTide section is
     * stored, the raw JSON is parsed and the object under the current language code becomes a
     * LanguageBean. Any JSONException, such as no entry for that code, falls back to the English
     * entry. Without that config the title is the app's string resource and the description is
     * empty. The image and content links are fixed, and no file path is set.
     */
    public Share getShare() {
        LanguageBean language = null;
        ConfigBean model = MyPreferences.getServerConfigModel();
        if (model != null && model.getShareGlobalTide() != null) {
            String languageCode = LanguageUtil.getConfigLanguage(context);
            JSONObject languageObject = null;
            String string1 = MyPreferences.getServerConfig();
            try {
                JSONObject serverConfigObject = new JSONObject(string1);
                JSONObject jsonObject = serverConfigObject.getJSONObject("shareGlobalTide");
                languageObject = jsonObject.getJSONObject(languageCode);
                Loger.i(tag, "languageJson:" + languageObject);
                language = (LanguageBean) JsonParserHelper.getInstance().gsonObj(languageObject.toString(), LanguageBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (language == null) {
                language = model.getShareGlobalTide().getEn();
            }
        }

        String title = StringUtils.getString(com.brivanex.R.string.Home_Settings_GlobalTide), descriptions;
        if (language != null) {
            title = language.getTitle();
            descriptions = language.getDescription();
        } else {
            descriptions = "";
        }

        return new cn.sharesdk.onekeyshare.Share(title, descriptions, "https://img.assets.example/app_logo.jpg", "https://www.share-site.example/download/app", null);
    }
}
