package unnamed;

public abstract class Defaults {
  public static final KindedAction DEFAULT_ACTION = new KindedAction(27);
  /** The font cache that font loaders share. */
  public static final FontLoader2 DEFAULT_CONFIG = new FontLoader2();

  static {
    // Creating EagerInit here runs it once, when Defaults is first initialised.
    new EagerInit();
  }
}
