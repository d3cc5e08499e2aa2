package unnamed;

public interface TaskProvider {
    /**
     * Each call receives the registry that the ModelLoader is built from.
     */
    ModelLoader create(Registry registry);
}
