package unnamed

/** The object whose value an AstroUtils property reads and animates. */
interface AnimatedTarget
