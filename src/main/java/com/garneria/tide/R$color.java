/*
 * An empty final class; it declares no fields or methods.
 */
package com.garneria.tide;

public final class R$color {}
