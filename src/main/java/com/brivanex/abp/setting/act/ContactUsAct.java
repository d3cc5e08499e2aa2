/*
 * Contact screen with two groups of rows, customer service and business cooperation, each built
 * from chained AddItemView calls that share the same padding, colors and text sizes. Every row
 * registers the shared mOnRootClickListener with an int code, and the listener reads the code back
 * from the clicked view's tag and passes it to selectPos. The phone rows copy a fixed number to
 * the clipboard and show a toast instead of dialing, and the website row opens the site in a
 * browser. initView must run first, because the row-building blocks add to linAbout and
 * linBusiness.
 */
package com.brivanex.abp.setting.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.brivanex.R;
import com.brivanex.util.SpannableStringUtils;
import com.brivanex.util.StringUtils;
import com.brivanex.widget.AddItemView;

public class ContactUsAct extends AppCompatActivity {
    /**
     * Copied when a business phone row is tapped; the visible number comes from a string resource,
     * so the two must be changed together.
     */
    private static final String USER_TEL_TEXT = "+86 100 5550 0199";
    /**
     * Copied when the service phone row is tapped; like the business number, it is separate from
     * the displayed string resource.
     */
    private static final String SERVICE_TEL = "+86(0000) 5550 0100";
    /**
     * Codes 1 to 6 tag the rows and must stay distinct, because selectPos switches on them.
     */
    private static final int SERVICE_EMAIL = 1;
    private static final int SERVICE_PHONE = 2;
    private static final int SERVICE_WEB = 3;
    private static final int BUSINESS_PHONE = 4;
    private static final int BUSINESS_EMAIL = 5;
    private static final int BUSINESS_CONTACT = 6;
    private LinearLayout linAbout;
    /**
     * Used both for the underlined text on the website row and for the address that openBrowser
     * opens, so the shown and the opened site stay in step.
     */
    private static final String WEB_SITE = "www.company.example";
    private LinearLayout linBusiness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_contact_us);
        // initView has to come before the blocks below, which add rows to linAbout and
        // linBusiness.
        initView();
        getWindow().setStatusBarColor(Color.parseColor("#0f1522"));

        {//客服
            // Rows are added in order email, phone, website, and that is the order they appear in
            // linAbout.
            AddItemView aivService = new AddItemView(this)
                    .initMine(R.drawable.ic_notes_user_nor, StringUtils.getString(R.string.Home_Settings_Mail), StringUtils.getString(R.string.Home_Settings_MailA), true)
                    .setOnRootClickListener(mOnRootClickListener, SERVICE_EMAIL)
                    .setRootPaddingTopBottom(12, 12)
                    .showLeftIcon(false)
                    .showArrow(false)
                    .showDivider(true, true)
                    .setTextContentColor(R.color.white)
                    .setTextContentSize(16)
                    .setRightTextColor(R.color.main_text_sel)
                    .setRightTextSize(14);
            linAbout.addView(aivService);

            aivService = new AddItemView(this)
                    .initMine(R.drawable.ic_notes_user_nor, StringUtils.getString(R.string.Home_Settings_Tel), StringUtils.getString(R.string.Home_Settings_ContactNumberB), true)
                    .setOnRootClickListener(mOnRootClickListener, SERVICE_PHONE)
                    .setRootPaddingTopBottom(12, 12)
                    .showLeftIcon(false)
                    .showArrow(false)
                    .showDivider(true, true)
                    .setTextContentColor(R.color.white)
                    .setTextContentSize(16)
                    .setRightTextColor(R.color.main_text_sel)
                    .setRightTextSize(14);
            linAbout.addView(aivService);

            // The website value is a span, underlined and in the blue color, rather than a plain
            // string resource like the other rows.
            SpannableStringBuilder spanWebsite = SpannableStringUtils.getBuilder(WEB_SITE)
                    .setUnderline()
                    .setForegroundColor(ContextCompat.getColor(this, R.color.blue)).create();

            aivService = new AddItemView(this)
                    .initMine(R.drawable.ic_notes_user_nor, StringUtils.getString(R.string.Home_Settings_OfficialWebsite), spanWebsite, true)
                    .setOnRootClickListener(mOnRootClickListener, SERVICE_WEB)
                    .setRootPaddingTopBottom(12, 12)
                    .showLeftIcon(false)
                    .showArrow(false)
                    .showDivider(true, true)
                    .setTextContentColor(R.color.white)
                    .setTextContentSize(16)
                    .setRightTextColor(R.color.main_text_sel)
                    .setRightTextSize(14);
            linAbout.addView(aivService);
        }


        {//商务合作
            // The business rows go into linBusiness in order phone, email, contact.
            AddItemView aivService = new AddItemView(this)
                    .initMine(R.drawable.ic_notes_user_nor, StringUtils.getString(R.string.Home_Settings_Tel), StringUtils.getString(R.string.Home_Settings_Telephone), true)
                    .setOnRootClickListener(mOnRootClickListener, BUSINESS_PHONE)
                    .setRootPaddingTopBottom(12, 12)
                    .showLeftIcon(false)
                    .showArrow(false)
                    .showDivider(true, true)
                    .setTextContentColor(R.color.white)
                    .setTextContentSize(16)
                    .setRightTextColor(R.color.main_text_sel)
                    .setRightTextSize(14);

            linBusiness.addView(aivService);
            aivService = new AddItemView(this)
                    .initMine(R.drawable.ic_notes_user_nor, StringUtils.getString(R.string.Home_Settings_Mail), StringUtils.getString(R.string.Home_Settings_MailB), true)
                    .setOnRootClickListener(mOnRootClickListener, BUSINESS_EMAIL)
                    .setRootPaddingTopBottom(12, 12)
                    .showLeftIcon(false)
                    .showArrow(false)
                    .showDivider(true, true)
                    .setTextContentColor(R.color.white)
                    .setTextContentSize(16)
                    .setRightTextColor(R.color.main_text_sel)
                    .setRightTextSize(14);
            linBusiness.addView(aivService);
            aivService = new AddItemView(this)
                    .initMine(R.drawable.ic_notes_user_nor, StringUtils.getString(R.string.Home_Settings_Contact), StringUtils.getString(R.string.Home_Settings_MrGuo), true)
                    .setOnRootClickListener(mOnRootClickListener, BUSINESS_CONTACT)
                    .setRootPaddingTopBottom(12, 12)
                    .showLeftIcon(false)
                    .showArrow(false)
                    .showDivider(true, true)
                    .setTextContentColor(R.color.white)
                    .setTextContentSize(16)
                    .setRightTextColor(R.color.main_text_sel)
                    .setRightTextSize(14);

            linBusiness.addView(aivService);
        }
    }


    private void initView() {
        linAbout = findViewById(R.id.linAbout);
        linBusiness = findViewById(R.id.linBusiness);
        findViewById(R.id.rlBack).setOnClickListener(v -> finish());
    }


    AddItemView.OnRootClickListener mOnRootClickListener = v -> {
        // Relies on setOnRootClickListener storing the code as the view's tag; a view whose tag is
        // not an Integer makes this cast throw.
        int position = (Integer) v.getTag();
        selectPos(position);
    };

    /**
     * 选择列表
     *
     * @param position 点击位置
     */
    private void selectPos(int position) {
        switch (position) {
            case SERVICE_PHONE:
                showTelDialog(SERVICE_PHONE);
                break;
            case SERVICE_WEB:
                openBrowser();
                break;
            case BUSINESS_PHONE:
                showTelDialog(BUSINESS_PHONE);
                break;
        }
    }

    private void showTelDialog(int type) {
        // Any type other than SERVICE_PHONE, here BUSINESS_PHONE, copies USER_TEL_TEXT.
        String phoneTel = SERVICE_PHONE == type ? SERVICE_TEL : USER_TEL_TEXT;
        // The package name serves only as the clip's label; the pasted text is phoneTel.
        String label = this.getPackageName();
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(label, phoneTel));
        Toast.makeText(this, getString(R.string.Home_Settings_CopySucNote), Toast.LENGTH_SHORT).show();
    }



    private void openBrowser() {
        Uri uri = Uri.parse("https://" + WEB_SITE);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
