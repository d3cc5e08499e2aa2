package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

/**
 * Base of one tide peak entry: title, content, the peak value and its time.
 */
public abstract class PeekBindingBase extends DataBindingBase {
    public final TextView content;
    public final TextView peek;
    public final TextView peekTime;
    public final TextView title;

    public PeekBindingBase(DataBindingComponent component, View root, TextView content, TextView peek, TextView peekTime, TextView title) {
        super(0, root, component);
        this.content = content;
        this.peek = peek;
        this.peekTime = peekTime;
        this.title = title;
    }
}
