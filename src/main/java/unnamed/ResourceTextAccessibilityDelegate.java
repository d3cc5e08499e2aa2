/*
 * Accessibility delegate that sets the node's text from a string resource whenever the node info
 * is built.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;

/**
 * 通过资源 ID 为控件提供可访问性文本。
 */
public final class ResourceTextAccessibilityDelegate extends View.AccessibilityDelegate {

    public final Resources resources;

    public final int textResId;

    public ResourceTextAccessibilityDelegate(Resources resources, int textResId) {
        this.resources = resources;
        this.textResId = textResId;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(@NonNull final View host,
                                                  final AccessibilityNodeInfo info) {
        // The default delegate fills the node first, so only its text is replaced.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setText(this.resources.getString(this.textResId));
    }
}
