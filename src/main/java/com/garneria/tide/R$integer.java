/*
 * Declares an empty final class; it contains no members.
 */
package com.garneria.tide;

public final class R$integer {}
