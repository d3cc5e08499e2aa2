package com.google.android.material.carousel;

/**
 * The type that an R8-merged case of unnamed.LayoutChangeHandler (kind 0) names: the material library's
 * carousel layout manager (not in material 1.4.0), which the library keeps internal to that case; nothing
 * in this program creates it. Declared with no members: the case only casts to it and hands it on.
 */
public class CarouselLayoutManager {
}
