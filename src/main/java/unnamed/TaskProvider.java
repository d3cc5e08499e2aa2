/*
 * Factory that builds a Glide ModelLoader from the Registry passed in.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.Registry;

public interface TaskProvider {
    ModelLoader create(Registry registry);
}
