/*
 * Factory that creates ConstraintStates from an owner, a cached size and a container index.
 */
package unnamed;

public interface RequestFactory extends Factory {

  ConstraintStates create(LayoutNodeBase owner, LayoutParamsHolder cachedSize, long indexInContainer);
}
