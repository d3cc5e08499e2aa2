/*
 * Declares an empty final class with no members at all.
 */
package com.garneria.tide;

public final class R$array {}
