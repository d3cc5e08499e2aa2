package unnamed;

public abstract class Defaults {
  public static final KindedAction DEFAULT_ACTION = new KindedAction(27);

  static {
    // Creating EagerInit here runs it once, when Defaults is first initialised.
    new EagerInit();
  }
}
