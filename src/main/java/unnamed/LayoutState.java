/*
 * Mutable record of the progress of one layout pass: available space, current position, item and
 * layout directions, start and end lines, and three boolean flags.
 */
package unnamed;

public final class LayoutState {

    public int mAvailable;

    public int mCurrentPosition;

    public int mItemDirection;

    public int mLayoutDirection;

    public int mStartLine;

    public int mEndLine;

    public boolean mStopInFocusable;

    public boolean mRecycle;

    public boolean mInfinite;

    @Override
    public final String toString() {
        // The three boolean flags do not appear in this string.
        return new StringBuilder("LayoutState{mAvailable=").append(mAvailable)
                .append(", mCurrentPosition=").append(mCurrentPosition)
                .append(", mItemDirection=").append(mItemDirection)
                .append(", mLayoutDirection=").append(mLayoutDirection)
                .append(", mStartLine=").append(mStartLine)
                .append(", mEndLine=").append(mEndLine).append('}').toString();
    }
}
