/*
 * An empty final class with no declared fields or methods.
 */
package com.garneria.tide;

public final class R$id {}
