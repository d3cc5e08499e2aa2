/*
 * Declares an empty final class with no members.
 */
package com.garneria.tide.ui.fragment;

public final class EmptyHolder {
}
