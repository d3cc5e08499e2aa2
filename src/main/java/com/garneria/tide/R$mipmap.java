/*
 * Declares an empty final class with no fields or methods.
 */
package com.garneria.tide;

public final class R$mipmap {}
