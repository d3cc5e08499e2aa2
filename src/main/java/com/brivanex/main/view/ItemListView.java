/*
 * A list row built in code. init() inflates item_list into this LinearLayout and caches its child
 * views, and the init overloads then preset text, icon, dividers, right text and arrow. The child
 * fields are null until some init overload has run, so every setter must be called after one.
 * Several setters return this for chaining. Text is written to both a read-only EditText and a
 * TextView.
 */
package com.brivanex.main.view;

import android.content.Context;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivanex.R;
import com.brivanex.util.system.DensityUtils;

public class ItemListView extends LinearLayout {
    private LinearLayout llRoot;
    private EditText tvContent;
    public LinearLayout llRightUser;
    private View dividerTop;
    private View dividerBottom;
    private ImageView ivLeftIcon;// 左侧Icon
    private ImageView ivRightIcon;//右侧Icon
    private TextView tvTextContent;//文字的內容
    private TextView tvRightText;//右边文本

    /**
     * The constructor does not inflate anything; callers must follow it with an init overload.
     */
    public ItemListView(Context context) {
        super(context);
    }

    public ItemListView init() {
        // attachToRoot true adds the inflated layout as a child of this row.
        LayoutInflater.from(getContext()).inflate(R.layout.item_list, this, true);

        // 初始化从其他资源引入的控件
        llRoot = findViewById(R.id.ll_root);
        tvContent = findViewById(R.id.tv_content);
        llRightUser = findViewById(R.id.lin_right_user);
        dividerTop = findViewById(R.id.divider_top);
        dividerBottom = findViewById(R.id.divider_bottom);
        ivLeftIcon = findViewById(R.id.iv_left_icon);
        ivRightIcon = findViewById(R.id.iv_right_icon);
        tvTextContent = findViewById(R.id.tv_text_content);
        tvRightText = findViewById(R.id.tv_right_text);

        // TYPE_NULL stops the EditText from raising a soft keyboard, so it only displays text.
        tvContent.setInputType(InputType.TYPE_NULL);

        return this;
    }
    /**
     * Text-only row: no left icon and empty right text. The dividers and arrow keep their inflated
     * visibility.
     */
    public ItemListView init(String text) {
        init();
        setTextContent(text);
        setRightText("");
        showLeftIcon(false);
        return this;
    }
    /**
     * Icon rows hide the top divider, show the bottom one, and show the arrow.
     */
    public ItemListView init(int iconRes, String text) {
        init();
        showDivider(false, true);
        setLeftIcon(iconRes);
        setTextContent(text);
        setRightText("");
        showArrow(true);
        return this;
    }
    public ItemListView init(int iconRes, SpannableStringBuilder text) {
        init();
        showDivider(false, true);
        setLeftIcon(iconRes);
        setTextContent(text);
        setRightText("");
        showArrow(true);
        return this;
    }

    /**
     * 设置Root上下padding
     */
    public ItemListView setRootPaddingTopBottom(int top, int bottom) {
        // Horizontal padding is fixed at 15 dp, and top and bottom are given in dp and converted
        // to pixels.
        llRoot.setPadding(DensityUtils.dip2px(llRoot.getContext(), 15), DensityUtils.dip2px(llRoot.getContext(), top), DensityUtils.dip2px(llRoot.getContext(), 15), DensityUtils.dip2px(llRoot.getContext(), bottom));
        return this;
    }

    /**
     * 设置是否显示头部和底部分割线
     */
    public void showDivider(Boolean DividerTop, Boolean DividerBottom) {
        // Both arguments are boxed Booleans and are unboxed here, so neither may be null.
        if (DividerTop) {
            dividerTop.setVisibility(View.VISIBLE);
        } else {
            dividerTop.setVisibility(View.GONE);
        }

        if (DividerBottom) {
            dividerBottom.setVisibility(View.VISIBLE);
        } else {
            dividerBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 设置分隔符颜色, 传递R文件的颜色id
     */
    public ItemListView setDividerBottomColor(int colorId) {
        // colorId is a colour resource id, not a colour value; it is resolved through
        // ContextCompat.
        dividerBottom.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    /**
     * 设置分隔条高度
     */
    public ItemListView setDividerBottomHigiht(float height) {
        // height is in pixels and is truncated to int. The divider must already have layout params
        // from inflation.
        ViewGroup.LayoutParams parames = dividerBottom.getLayoutParams();
        parames.height = (int) height;
        dividerBottom.setLayoutParams(parames);
        return this;
    }

    /**
     * 设置左侧的Icon
     */
    public void setLeftIcon(int resId) {
        ivLeftIcon.setImageResource(resId);
    }

    /**
     * 是否显示左侧的Icon
     */
    public void showLeftIcon(boolean bool) {
        if (bool) {
            ivLeftIcon.setVisibility(View.VISIBLE);
        } else {
            ivLeftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 设置leftIcon的长宽度
     */
    public ItemListView setLeftIconSize(float width, float height) {
        // Width and height are in pixels, truncated to int, and both are set together.
        ViewGroup.LayoutParams parames = ivLeftIcon.getLayoutParams();
        parames.width = (int) width;
        parames.height = (int) height;
        ivLeftIcon.setLayoutParams(parames);
        return this;
    }

    /**
     * 设置文本的内容
     */
    public ItemListView setTextContent(String text) {
        // The same text goes to both views; the layout decides which one is visible.
        tvTextContent.setText(text);
        tvContent.setText(text);
        return this;
    }

    /**
     * Styled-text variant; unlike the String version it does not return this.
     */
    public void setTextContent(SpannableStringBuilder content) {
        tvTextContent.setText(content);
        tvContent.setText(content);
    }

    /**
     * 设置Item右边的文本内容
     */
    public void setRightText(String text) {
        tvRightText.setText(text);
    }

    /**
     * 是否显示箭头
     */
    public ItemListView showArrow(boolean bool) {
        if (bool) {
            ivRightIcon.setVisibility(View.VISIBLE);
        } else {
            ivRightIcon.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * llRoot使用OnRootClickListener
     */
    public interface OnRootClickListener {
        void onRootClick(View view);
    }


    /**
     * Replaces any earlier click listener on the row root. At click time the position is stored as
     * llRoot's tag, and llRoot itself, not this row, is passed on, so the listener can read the
     * position back with getTag.
     */
    public ItemListView setOnRootClickListener(OnRootClickListener onClickListener, int position) {
        llRoot.setOnClickListener(v -> {
            llRoot.setTag(position);
            onClickListener.onRootClick(llRoot);
        });
        return this;
    }
}
