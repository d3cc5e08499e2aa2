/*
 * Empty final class in this package, with no fields or methods.
 */
package com.garneria.tide;

public final class R$drawable {}
