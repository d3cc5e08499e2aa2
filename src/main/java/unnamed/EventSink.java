package unnamed;

import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;

/** Interface for notifying and resolving events. */
public interface EventSink {
    void onEvent(FontLoader2 instance, Object reason);
    void resolve(KeyPath keyPath, int depth, ArrayList keys, KeyPath currentPath);
}
