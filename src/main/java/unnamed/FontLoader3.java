/*
 * Resolves fonts from a family, weight, style and synthesis, applying a configured weight offset
 * and memoizing loaded fonts. resolveFont shifts the weight and passes a request to loadFont.
 * loadFont checks the cache under its lock, loads outside the lock, then stores the result. The
 * constructor also builds a coroutine scope, a 25-entry LruCache and a dispatcher.
 */
package unnamed;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class FontLoader3 implements FontLoader {
    public final Font.ResourceLoader resolver;
    public final FontWeightAdjustment settings;
    public final FontLoader2 cache;
    public final FontLoadDispatcher dispatcher;
    public final LruCache lruCache;

    public FontLoader3(Font.ResourceLoader resolver, FontWeightAdjustment settings) {
        this.resolver = resolver;
        this.settings = settings;
        // Every instance uses the same static cache object, so cached fonts are shared between
        // loaders.
        this.cache = Defaults.DEFAULT_CONFIG;
        CoroutineContext dispatcherContext = EmptyCoroutineContext.INSTANCE;
        this.dispatcher = new FontLoadDispatcher();
        CoroutineContext scopeContext = FontLoadDispatcher.BASE_CONTEXT.plus(Dispatchers.getDefault()).plus(dispatcherContext);
        Job parentJob = dispatcherContext.get(Job.Key);
        // the scope is created but not kept
        CoroutineScopeKt.CoroutineScope(scopeContext.plus(SupervisorKt.SupervisorJob(parentJob)));
        this.lruCache = new LruCache(25);
        new MultiCaseLambda(this, 7);
    }

    public final LoadedFont loadFont(FontRequest request) {
        FontLoader2 cache = this.cache;
        CallbackLambda loader = new CallbackLambda(8, this, request);
        synchronized(cache.lock) {
            LoadedFont cached = (LoadedFont) cache.entries.get(request);
            if (cached != null) {
                // A non-cacheable entry is removed here and the font is loaded again.
                if (cached.cacheable) {
                    return cached;
                }

                LoadedFont removed = (LoadedFont) cache.entries.remove(request);
            }

        }

        LoadedFont loaded;
        // Loading runs outside the lock so other lookups are not held up, and any exception is
        // rethrown as IllegalStateException.
        try {
            loaded = (LoadedFont)loader.invoke(new CallbackLambda(16, cache, request));
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }

        synchronized(cache.lock) {
            // If another thread stored this request meanwhile, that entry stays and this call
            // still returns its own result. Non-cacheable fonts are never stored.
            if (cache.entries.get(request) == null && loaded.cacheable) {
                cache.entries.put(request, loaded);
            }

        }

        return loaded;
    }

    public final LoadedFont resolveFont(FontFamily familyType, FontWeight weight, int style, int fontSynthesis) {
        FontWeightAdjustment settings = this.settings;
        int offset = settings.fontWeightAdjustment;
        FontWeight adjust;
        // Offsets 0 and Integer.MAX_VALUE leave the weight unchanged. Otherwise the sum is clamped
        // to 1..1000, so 700 with an offset of 400 gives 1000.
        if (offset != 0 && offset != Integer.MAX_VALUE) {
            adjust = new FontWeight(RangesKt.coerceIn(weight.getWeight() + offset, 1, 1000));
        } else {
            adjust = weight;
        }

        return loadFont(new FontRequest(familyType, adjust, style, fontSynthesis, null));
    }
}
