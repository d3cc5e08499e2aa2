package com.brivanex.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivanex.R;
import com.brivanex.util.system.DensityUtils;

/**
 * One row of a settings list: an icon, a title, a text on the right, an arrow and dividers above
 * and below. Each setter returns the row, so a row is built in one chain.
 */
public class AddItemView extends LinearLayout {
    private final View llRoot;
    private final ImageView ivLeftIcon;
    private final TextView tvContent;
    private final TextView tvRight;
    private final ImageView ivArrow;
    private final View viewTopDivider;
    private final View viewBottomDivider;

    public AddItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_add_item, this, true);
        llRoot = findViewById(R.id.llRoot);
        ivLeftIcon = findViewById(R.id.ivLeftIcon);
        tvContent = findViewById(R.id.tvContent);
        tvRight = findViewById(R.id.tvRight);
        ivArrow = findViewById(R.id.ivArrow);
        viewTopDivider = findViewById(R.id.viewTopDivider);
        viewBottomDivider = findViewById(R.id.viewBottomDivider);
    }

    /** The icon, the title and the right text, shown or not. */
    public AddItemView initMine(int iconRes, String content, CharSequence rightText, boolean showRightText) {
        ivLeftIcon.setImageResource(iconRes);
        tvContent.setText(content);
        tvRight.setText(rightText);
        tvRight.setVisibility(showRightText ? VISIBLE : GONE);
        return this;
    }

    /** A tap on the row hands the row to the listener, with the tag set here. */
    public AddItemView setOnRootClickListener(OnRootClickListener listener, int tag) {
        llRoot.setTag(tag);
        llRoot.setOnClickListener(listener::onRootClick);
        return this;
    }

    /** Padding above and below the row's content, in dp. */
    public AddItemView setRootPaddingTopBottom(int topDp, int bottomDp) {
        llRoot.setPadding(llRoot.getPaddingLeft(), DensityUtils.dip2px(getContext(), topDp),
                llRoot.getPaddingRight(), DensityUtils.dip2px(getContext(), bottomDp));
        return this;
    }

    public AddItemView showLeftIcon(boolean show) {
        ivLeftIcon.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public AddItemView showArrow(boolean show) {
        ivArrow.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public AddItemView showDivider(boolean top, boolean bottom) {
        viewTopDivider.setVisibility(top ? VISIBLE : GONE);
        viewBottomDivider.setVisibility(bottom ? VISIBLE : GONE);
        return this;
    }

    public AddItemView setTextContentColor(int colorRes) {
        tvContent.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /** In sp. */
    public AddItemView setTextContentSize(float size) {
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public AddItemView setRightTextColor(int colorRes) {
        tvRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /** In sp. */
    public AddItemView setRightTextSize(float size) {
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public interface OnRootClickListener {
        void onRootClick(View v);
    }
}
