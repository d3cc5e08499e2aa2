/*
 * Converts a packed color from one color space into another. Each space whose colorModel equals a
 * fixed constant is replaced by DatumLabels.toXyz of itself, and a per-channel scale may be added.
 * convert() runs the three color channels through targetSpace.convertPacked and convertLast, then
 * multiplies them by scale when it is set. It passes the result, with the fourth channel
 * unchanged, to connectionSpace.transform along with sourceSpace.
 */
package unnamed;

public class ColorTransform {
    public final ColorSpaceBase connectionSpace;
    public final float[] scale;
    public final ColorSpaceBase sourceSpace;
    public final ColorSpaceBase targetSpace;

    /**
     * The second space becomes sourceSpace and the connection form of the second becomes
     * connectionSpace, while the connection form of the first becomes targetSpace, so convert()
     * applies the first space's form first and the second's last.
     */
    public ColorTransform(ColorSpaceBase colorSpaceBase, ColorSpaceBase colorSpaceBase2, int i) {
        this(colorSpaceBase2, connectionSpace(colorSpaceBase), connectionSpace(colorSpaceBase2), scaleFor(colorSpaceBase, colorSpaceBase2, i));
    }

    private static ColorSpaceBase connectionSpace(ColorSpaceBase colorSpaceBase) {
        if (AstroUtils.areEqual(colorSpaceBase.colorModel, 12884901888L)) {
            return DatumLabels.toXyz(colorSpaceBase);
        }
        return colorSpaceBase;
    }

    // Only when exactly one of the two spaces matches the model: ratio of their white points
    private static float[] scaleFor(ColorSpaceBase colorSpaceBase, ColorSpaceBase colorSpaceBase2, int i) {
        // D50 stays on the side whose space does not match. With the first space matching, the
        // result is its white point divided by D50 channel by channel; with the second matching,
        // it is D50 divided by that space's white point.
        float[] fArr = Illuminants.D50;
        // Any value of i other than 3 gives no scale.
        if (i != 3) {
            return null;
        }
        boolean k = AstroUtils.areEqual(colorSpaceBase.colorModel, 12884901888L);
        boolean k2 = AstroUtils.areEqual(colorSpaceBase2.colorModel, 12884901888L);
        if ((k && k2) || (!k && !k2)) {
            return null;
        }
        // The matching space must be a ScaleMapper, or this cast throws ClassCastException.
        WhitePoint d = ((ScaleMapper) (k ? colorSpaceBase : colorSpaceBase2)).whitePoint;
        float[] sourceWhite;
        if (k) {
            sourceWhite = d.toArray();
        } else {
            sourceWhite = fArr;
        }
        if (k2) {
            fArr = d.toArray();
        }
        return new float[]{sourceWhite[0] / fArr[0], sourceWhite[1] / fArr[1], sourceWhite[2] / fArr[2]};
    }

    public long convert(long j) {
        float component1 = ColorKt.component1(j);
        float component2 = ColorKt.component2(j);
        float component3 = ColorKt.component3(j);
        float component4 = ColorKt.component4(j);
        ColorSpaceBase colorSpaceBase = this.targetSpace;
        long convertPacked = colorSpaceBase.convertPacked(component1, component2, component3);
        // convertPacked returns two floats in one long: the high 32 bits hold the first channel
        // and the low 32 bits the second.
        float intBitsToFloat = Float.intBitsToFloat((int) (convertPacked >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (convertPacked & 4294967295L));
        float convertLast = colorSpaceBase.convertLast(component1, component2, component3);
        float[] fArr = this.scale;
        // A null scale leaves all three channels unchanged.
        if (fArr != null) {
            intBitsToFloat *= fArr[0];
            intBitsToFloat2 *= fArr[1];
            convertLast *= fArr[2];
        }
        return this.connectionSpace.transform(intBitsToFloat, intBitsToFloat2, convertLast, component4, this.sourceSpace);
    }

    public ColorTransform(ColorSpaceBase colorSpaceBase, ColorSpaceBase colorSpaceBase2, ColorSpaceBase colorSpaceBase3, float[] fArr) {
        this.sourceSpace = colorSpaceBase;
        this.targetSpace = colorSpaceBase2;
        this.connectionSpace = colorSpaceBase3;
        this.scale = fArr;
    }
}
