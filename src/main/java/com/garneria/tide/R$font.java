/*
 * Declares an empty final class holding no fields or methods.
 */
package com.garneria.tide;

public final class R$font {}
