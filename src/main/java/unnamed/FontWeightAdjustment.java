/*
 * Value object that wraps an integer font weight adjustment as a FontResolveInterceptor. Equality
 * and hashing depend only on that integer, so two instances with the same adjustment are
 * interchangeable as map keys.
 */
package unnamed;

public final class FontWeightAdjustment implements FontResolveInterceptor{

	public final int fontWeightAdjustment;

	public FontWeightAdjustment(int fontWeightAdjustment) {
		this.fontWeightAdjustment = fontWeightAdjustment;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The instanceof test also rejects null.
		if (!(other instanceof FontWeightAdjustment)) {
			return false;
		}
		FontWeightAdjustment fontWeightAdjustment = (FontWeightAdjustment) other;
		return this.fontWeightAdjustment == fontWeightAdjustment.fontWeightAdjustment;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(fontWeightAdjustment);
	}

	@Override
	public final String toString() {
		return "AndroidFontResolveInterceptor(fontWeightAdjustment=" + this.fontWeightAdjustment + ')';
	}
}
