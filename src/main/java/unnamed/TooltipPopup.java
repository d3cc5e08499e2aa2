/*
 * Three constructors fill the same seven Object fields with unrelated contents, so the field names
 * fit only the first one. The Context constructor inflates abc_tooltip, finds the message
 * TextView, and prepares WindowManager.LayoutParams with the class's simple name as title, the
 * package name and fixed type, size, format, animation and flags. The second stores seven views as
 * given, and the third stores four executors, two factories and a WebViewLoader result. Code
 * reading a field must cast it to whatever the constructor it used stored there.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivanex.R;

public final class TooltipPopup {

    public final Object context;

    public final Object contentView;

    public final Object messageView;

    public final Object layoutParams;

    public final Object tmpDisplayFrame;

    public final Object tmpAnchorPos;

    public final Object tmpAppPos;

    public TooltipPopup(Context context) {
        this.layoutParams = new WindowManager.LayoutParams();
        this.tmpDisplayFrame = new Rect();
        this.tmpAnchorPos = new int[2];
        this.tmpAppPos = new int[2];
        this.context = context;
        // Inflated with a null root, so no parent layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, (ViewGroup) null);
        this.contentView = view;
        this.messageView = (TextView) view.findViewById(R.id.message);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) this.layoutParams;
        params.setTitle(TooltipPopup.class.getSimpleName());
        ((WindowManager.LayoutParams) this.layoutParams).packageName = context.getPackageName();
        // params is reassigned to the same LayoutParams object before its window fields are set.
        params = (WindowManager.LayoutParams) this.layoutParams;
        params.type = 1002;
        params.width = -2;
        params.height = -2;
        params.format = -3;
        params.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        params.flags = 24;
    }

    public TooltipPopup(TextView messageText, RelativeLayout rootLayout, TextView titleText, ImageView iconView, LinearLayout actionLayout, TextView startText, TextView endText) {
        messageView = messageText;
        context = rootLayout;
        contentView = titleText;
        layoutParams = iconView;
        tmpDisplayFrame = actionLayout;
        tmpAnchorPos = startText;
        tmpAppPos = endText;
    }

    public TooltipPopup(DelegatingExecutorService firstExecutor, DelegatingExecutorService secondExecutor, DelegatingExecutorService thirdExecutor, DelegatingExecutorService fourthExecutor, ServiceFactory firstFactory, ServiceFactory secondFactory) {
        // IndexedLambda receives this before the other six fields are assigned, so anything it
        // runs during create would see them null.
        this.tmpAppPos = WebViewLoader.create(150, new IndexedLambda(this, 12));
        this.context = firstExecutor;
        this.contentView = secondExecutor;
        this.messageView = thirdExecutor;
        this.layoutParams = fourthExecutor;
        this.tmpDisplayFrame = firstFactory;
        this.tmpAnchorPos = secondFactory;
    }
}
