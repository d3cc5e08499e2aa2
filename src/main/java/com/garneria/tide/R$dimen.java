/*
 * Declares an empty final class that has no members.
 */
package com.garneria.tide;

public final class R$dimen {}
