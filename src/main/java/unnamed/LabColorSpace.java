/*
 * Color space whose components are either L*a*b* or XYZ, chosen by kind. toXyPacked and toZ
 * together turn a triple into XYZ, with X and Y packed as raw float bits into one long. fromXyz
 * converts back and passes the clamped result, together with alpha and the destination space, to
 * ColorPacking.packLab. The ranges reported by getMinValue and getMaxValue match the clamps used
 * in each conversion.
 */
package unnamed;

// Kind 0 is CIE L*a*b*; any other kind stores XYZ directly, clamped to [-2, 2].
public final class LabColorSpace extends ColorSpaceBase {

    public LabColorSpace(int componentCount, int kind, String name, long id) {
        super(name, id, componentCount);
        this.kind = kind;
    }

    public final int kind;

    @Override
    public float getMinValue(int component) {
        switch (kind) {
            case 0:
                // Component 0, L*, spans 0 to 100, and the other two span -128 to 128.
                return component == 0 ? 0.0f : -128.0f;
            default:
                return -2.0f;
        }
    }

    @Override
    public float getMaxValue(int component) {
        switch (kind) {
            case 0:
                return component == 0 ? 100.0f : 128.0f;
            default:
                return 2.0f;
        }
    }

    @Override
    public long toXyPacked(float r, float g, float b) {
        if (kind == 0) {
            // L*a*b* to XYZ conversion, packing X and Y
            if (r < 0.0f) r = 0.0f;
            if (r > 100.0f) r = 100.0f;
            if (g < -128.0f) g = -128.0f;
            if (g > 128.0f) g = 128.0f;

            // Example: L* = 100 and a* = 0 give l = 1 and a = 1, both above the threshold, so x =
            // y = 1, and the results are Support.Rgb255[0] and Support.Rgb255[1].
            float l = (r + 16.0f) / 116.0f;
            float a = l + g * 0.002f;

            // Above 6/29 the cube inverts the CIE curve, and below it the linear segment is used.
            float x = a > 0.20689656f ? a * a * a : (a - 0.13793103f) * 0.12841855f;
            float y = l > 0.20689656f ? l * l * l : (l - 0.13793103f) * 0.12841855f;

            r = Support.Rgb255[0] * x;
            g = Support.Rgb255[1] * y;

            long bits = Float.floatToRawIntBits(r);
            long bits2 = Float.floatToRawIntBits(g);
            // Masking the low word stops a negative Y's sign-extended bits from overwriting X in
            // the high 32 bits.
            return bits << 32 | bits2 & 4294967295L;
        }
        if (r < -2.0f) r = -2.0f;
        if (r > 2.0f) r = 2.0f;
        if (g < -2.0f) g = -2.0f;
        if (g > 2.0f) g = 2.0f;

        long bits = Float.floatToRawIntBits(r);
        long bits2 = Float.floatToRawIntBits(g);

        return bits << 32 | bits2 & 4294967295L;
    }

    @Override
    public float toZ(float r, float g, float b) {
        if (kind == 0) {
            if (r < 0.0f) r = 0.0f;
            if (r > 100.0f) r = 100.0f;
            if (b < -128.0f) b = -128.0f;
            if (b > 128.0f) b = 128.0f;

            float l = (r + 16.0f) / 116.0f;
            // Z uses b* with factor -0.005, where X used a* with +0.002.
            float v = l - b * 0.005f;

            float z = v > 0.20689656f ? v * v * v : (v - 0.13793103f) * 0.12841855f;

            return z * Support.Rgb255[2];
        }
        if (b < -2.0f) b = -2.0f;
        if (b > 2.0f) b = 2.0f;
        return b;
    }

    @Override
    public long fromXyz(float x, float y, float z, float alpha, ColorSpaceBase dstSpace) {
        if (kind == 0) {
            // xyz to lab
            float x2 = x / Support.Rgb255[0];
            float y2 = y / Support.Rgb255[1];
            float z2 = z / Support.Rgb255[2];

            // Cube root above the threshold and linear segment below, mirroring toXyPacked.
            // Example: X, Y and Z equal to their Support.Rgb255 entries give 1, 1, 1, so L* = 100
            // and a* = b* = 0.
            x = x2 > 0.008856452f ? (float) Math.cbrt(x2) : x2 * 7.787037f + 0.13793103f;
            y = y2 > 0.008856452f ? (float) Math.cbrt(y2) : y2 * 7.787037f + 0.13793103f;
            z = z2 > 0.008856452f ? (float) Math.cbrt(z2) : z2 * 7.787037f + 0.13793103f;

            float l = y * 116.0f - 16.0f;
            float a = 500.0f * (x - y);
            float b = 200.0f * (y - z);

            // Clamps to the same ranges getMinValue and getMaxValue report.
            if (l < 0.0f) l = 0.0f;
            if (l > 100.0f) l = 100.0f;
            if (a < -128.0f) a = -128.0f;
            if (a > 128.0f) a = 128.0f;
            if (b < -128.0f) b = -128.0f;
            if (b > 128.0f) b = 128.0f;

            return ColorPacking.packLab(l, a, b, alpha, dstSpace);
        }

        if (x < -2.0f) x = -2.0f;
        if (x > 2.0f) x = 2.0f;
        if (y < -2.0f) y = -2.0f;
        if (y > 2.0f) y = 2.0f;
        if (z < -2.0f) z = -2.0f;
        if (z > 2.0f) z = 2.0f;

        return ColorPacking.packLab(x, y, z, alpha, dstSpace);
    }
}
