/*
 * Binds stored message rows to the setting_msg_item layout by parsing each row's JSON string into
 * Msg.DataBean and showing its title and content. When the content holds "http", the text from the
 * first link onward is drawn blue and made a tappable link. A positive createtime is formatted
 * into both time views.
 */
package com.brivanex.abp.setting.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivanex.R;
import com.brivanex.abp.setting.model.Msg;
import com.brivanex.db.db.model.MsgBean;
import com.brivanex.util.JsonParserHelper;
import com.brivanex.util.Loger;
import com.brivanex.util.dateTime.UtilityDateTime;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {
    private String tag = getClass().getName();

    public MsgListAdapter(List<MsgBean> list) {
        super(R.layout.setting_msg_item, list);
        // The list is read here, so passing a null list throws before any row is bound.
        Loger.i(tag, "---size----" + list.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {

        String jsonStr = item.getJsonStr();
        // The JSON is parsed again on every bind, including each time a recycled row is shown.
        Msg.DataBean dataBean = (Msg.DataBean) JsonParserHelper.getInstance().gsonObj(jsonStr, Msg.DataBean.class);

        helper.setText(R.id.tvTitle, dataBean.getTitle());
        helper.setText(R.id.tvContent, dataBean.getContent());

        Loger.i(tag, "---getTitle----" + dataBean.getTitle());
        Loger.i(tag, "---getContent----" + dataBean.getContent());

        // Any text containing "https" also contains "http", so this branch runs whenever "http"
        // appears anywhere in the content.
        if (dataBean.getContent().contains("https") || dataBean.getContent().contains("http")) {
            String con = dataBean.getContent();
            SpannableString content = new SpannableString(con);
            int i = con.indexOf("https");
            if (i < 0) {
                i = con.indexOf("http");
            }
            Loger.i(tag, "---i----" + i);
            Loger.i(tag, "---length----" + con.length());
            // The colour span runs from i to the end of the content, so any text after the link is
            // coloured too.
            content.setSpan(new ForegroundColorSpan(Color.BLUE), i, con.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The link target is a fixed download address, not the address written in the content.
            content.setSpan(new URLSpan("https://www.app.example/download/app"), i, con.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This replaces the plain text set above. It registers tvContent as a child click
            // view, so taps reach the adapter's item child click listener.
            helper.setText(R.id.tvContent, content).addOnClickListener(R.id.tvContent);
        }

        // Both time views show the same createtime value, and only when it is positive.
        if (dataBean.getCreatetime() > 0) {
            // Appending to "" passes the numeric createtime to the formatter as a string.
            helper.setText(R.id.tvCreatetime, UtilityDateTime.formatDatetoStringFormat2("" + dataBean.getCreatetime()));
        }
        if (dataBean.getCreatetime() > 0) {
            helper.setText(R.id.tvCreateDay, UtilityDateTime.formatDatetoStringFormat2("" + dataBean.getCreatetime()));
        }

    }
}
