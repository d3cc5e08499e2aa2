/*
 * Creates a ModelLoader chosen by the kind set at construction. Only kind 6 and the default case
 * ask the Registry for a loader to wrap.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.InputStream;

public final class ResourceLoaderFactory implements TaskProvider {

    public final int kind;

    public final Context context;

    public ResourceLoaderFactory(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final ModelLoader create(Registry registry) {
        switch (kind) {
            // Kinds 0, 1 and 2 build identical ResourceLoaders that receive this factory.
            case 0:
                return new ResourceLoader(this.context, this);
            case 1:
                return new ResourceLoader(this.context, this);
            case 2:
                return new ResourceLoader(this.context, this);
            case 3:
                // Kinds 3 to 5 map to UriLoader modes 0 to 2.
                return new UriLoader(this.context, 0);
            case 4:
                return new UriLoader(this.context, 1);
            case 5:
                return new UriLoader(this.context, 2);
            case 6:
                return new ResourceLoader(this.context, registry.getLoader(Integer.class, AssetFileDescriptor.class));
            // Any other kind, negative ones included, wraps the registry's Integer-to-InputStream
            // loader.
            default:
                return new ResourceLoader(this.context, registry.getLoader(Integer.class, InputStream.class));
        }
    }
}
