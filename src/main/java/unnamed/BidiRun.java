/*
 * Immutable value for a text run from start to end and whether that run is right-to-left. equals,
 * hashCode and toString all use the same three fields, so two runs with equal fields are
 * interchangeable as map keys.
 */
package unnamed;

/**
 * Describes a run of text that has a consistent bidi level.
 */
public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int run, int end2, boolean isRtl2) {
        start = run;
        end = end2;
        isRtl = isRtl2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BidiRun)) {
            return false;
        }
        BidiRun o = (BidiRun) other;
        if (start != o.start) {
            return false;
        }
        if (end != o.end) {
            return false;
        }
        return isRtl == o.isRtl;
    }

    @Override
    public int hashCode() {
        // Start's hash is scaled by 31 and folded with end through HashCodes.combine, then isRtl's
        // hash is added, so equal runs always hash alike.
        int i = Integer.hashCode(start) * 31;
        int j = HashCodes.combine(end, i, 31);
        return Boolean.hashCode(isRtl) + j;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BidiRun(start=");
        sb.append(start);
        sb.append(", end=");
        sb.append(end);
        sb.append(", isRtl=");
        // The boolean and the closing ')' are appended last, which finishes the BidiRun(start=...,
        // end=..., isRtl=...) form.
        return StringUtils.appendField(sb, isRtl, ')');
    }
}
