/*
 * Shows a consent screen with a logo, agree and cancel buttons, and a policy text in which one
 * fixed notice sentence is set in bold and two bracketed document titles become tappable links.
 * Button taps go to the PrivacyBack listener set by the host, and link taps open PublicWebViewAct
 * with the document address in the "url" extra. onCreateView inflates the layout, and
 * onViewCreated then binds the views before styling the text, because the styling writes into the
 * TextView that binding looks up.
 */
package com.brivanex.abp.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.abp.web.act.PublicWebViewAct;
import com.brivanex.util.StringUtils;
import com.brivanex.util.imagesfresco.DisplayImage;

public class PrivacyFragment extends Fragment {

    private TextView privacytext;
    private PrivacyBack privacyBack;

    /**
     * Can be called before or after the view exists, since the click handlers read the field at
     * tap time; with no listener set, both buttons do nothing.
     */
    public void setPrivacyBack(PrivacyBack privacyBack) {
        this.privacyBack = privacyBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.layout_privacy_new, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initPrivactText, which uses the privacytext field assigned here.
        initView(view);
        initPrivactText();
    }

    private void initView(View view){
        privacytext = view.findViewById(R.id.privacytext);
        SimpleDraweeView logo = view.findViewById(R.id.logo);
        DisplayImage.getInstance().displayResImage(logo, R.drawable.logo);
        View agree = view.findViewById(R.id.agree);
        View cancel = view.findViewById(R.id.cancel);
        agree.setOnClickListener((v) -> {
            if (privacyBack != null){
                privacyBack.agree();
            }
        });
        cancel.setOnClickListener((v) -> {
            if (privacyBack != null){
                privacyBack.reject();
            }
        });
    }

    private void initPrivactText(){
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans below,
        // so the links would show but not respond.
        privacytext.setMovementMethod(LinkMovementMethod.getInstance());
        String textSrc = StringUtils.getString(R.string.Main_Privacy_Text);
        SpannableString spannableString = new SpannableString(textSrc);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Only the first occurrence is made bold; if the loaded string lacks this exact sentence,
        // indexOf returns -1 and no bold is applied.
        int startPoint = textSrc.indexOf("请在使用前查看并同意《隐私政策》与《服务协议》。若选择不同意，将无法使用我们的产品与服务");
        if (startPoint != -1)
            spannableString.setSpan(styleSpan, startPoint, startPoint + "请在使用前查看并同意《隐私政策》与《服务协议》。若选择不同意，将无法使用我们的产品与服务".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same lookup for the first title: when it is absent, no link is added and that text stays
        // plain. The if guards only the single setSpan statement that follows.
        int i = textSrc.indexOf("《隐私政策》");
        int length = "《隐私政策》".length();
        if (i != -1)
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivity(), PublicWebViewAct.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.vendor.example/tide/pro/privacy/");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }

            // Replaces the default link look with no underline and a fixed color instead of the
            // theme's link color.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#82b0dd"));
            }
        }, i, i + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second title is handled on its own, so either link can exist without the other.
        int j = textSrc.indexOf("《服务协议》");
        if (j != -1) {
            int length2 = "《服务协议》".length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(getActivity(), PublicWebViewAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://s0.help.example/help/global/service.html");
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#82b0dd"));
                }
            }, j, j + length2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Set after all spans are attached, so the TextView shows the bold part and both links
        // together.
        privacytext.setText(spannableString);
    }

    /**
     * Implemented by the host: agree runs when the agree button is tapped, reject when the cancel
     * button is tapped.
     */
    public interface PrivacyBack{
        void agree();
        void reject();
    }
}
