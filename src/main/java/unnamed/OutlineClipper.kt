package unnamed

import android.graphics.Outline
import android.os.Build

/**
 * Keeps an Android [Outline] and the clip data of a layer in step with its shape
 */
class OutlineClipper {
	/**
	 * False when the shape's path can't be used as an Android outline
	 */
	var outlineSupported = true

	/**
	 * The Android outline handed out by [outline]
	 */
	val androidOutline: Outline = Outline().apply {
		alpha = 1f
	}

	/**
	 * Current shape of the outline
	 */
	var shape: AbstractKey? = null

	/**
	 * Flag to indicate if [shape] or the clipping has changed and the outline needs to be
	 * recalculated
	 */
	var cacheDirty = false

	/**
	 * True when the Android outline can't clip, so the path has to be used instead
	 */
	var usePathForClip = false

	/**
	 * Path used to clip to a rounded rect
	 */
	var roundRectClipPath: RoundRectShape? = null

	/**
	 * Cached round rect is set for simple rounded rect cases to avoid rebuilding
	 * the path every time
	 */
	var roundRectClip: ni2? = null

	/**
	 * Corner radius of a simple rounded rect outline, zero otherwise
	 */
	var cornerRadius: Float = 0f

	/**
	 * Top-left offset of the outline bounds
	 */
	var rectTopLeft: Long = 0L

	/**
	 * Size of the layer used to clip
	 */
	var rectSize: Long = 0L

	/**
	 * Flag used to indicate if all drawing commands into this layer should be clipped
	 */
	var clipEnabled: Boolean = false

	/**
	 * Path reused for rounded rects that aren't simple
	 */
	var roundRectOutlinePath: PathShape? = null

	/**
	 * Path the outline was built from; drawing is clipped to it when set
	 */
	var outlinePath: RoundRectShape? = null

	/**
	 * Configure the outline clipper with the provided parameters
	 *
	 * @param outline shape used to define the outer bounds of the clip within the layer
	 * @param alpha the alpha of the outline
	 * @param clipToOutline indicates if drawing content should be clipped or not
	 * @param size size of the layer
	 * @return true if the outline changed, otherwise false.
	 */
	fun update(
		outline: AbstractKey?,
		alpha: Float,
		clipToOutline: Boolean,
		size: Long
	): Boolean {
		// Alpha is applied on every call and never marks the cache dirty.
		androidOutline.alpha = alpha
		// Shapes are compared with equals, so an equal new shape does not force a rebuild.
		val shapeChanged = shape != outline
		if (shapeChanged) {
			shape = outline
			cacheDirty = true
		}
		if (this.rectSize != size) {
			cacheDirty = true
		}
		this.rectSize = size
		// Clipping needs a shape, so a null outline always turns clipping off.
		val newShouldClip = clipToOutline && outline != null
		if (clipEnabled != newShouldClip) {
			clipEnabled = newShouldClip
			cacheDirty = true
		}
		// Only a shape change is reported; toggling the clip dirties the cache but still returns
		// false.
		return shapeChanged
	}

	/**
	 * Obtain the Android outline. Returns null when drawing isn't clipped or the shape
	 * can't be expressed as an Android outline.
	 */
	val outline: Outline?
		get() {
			// Refresh first so the returned outline reflects the latest update.
			updateCache()
			return if (clipEnabled && outlineSupported) androidOutline else null
		}

	/**
	 * Clip the provided canvas with the appropriate shape if necessary.
	 * @param canvas the canvas to clip if necessary.
	 */
	fun clipToOutline(canvas: Canvas2) {
		updateCache()
		// Path-based outlines take precedence over the round-rect and rect cases.
		val path = outlinePath
		if (path != null) {
			canvas.clipPath(path)
			return
		}
		val radius = cornerRadius
		if (radius > 0f) {
			val roundRectPath = roundRectClipPath
			val roundRect = roundRectClip
			if (roundRectPath != null) {
				val topLeft = rectTopLeft
				val size = rectSize
				// The cached path is reused only when the cached round rect matches the current
				// bounds and radius exactly; otherwise it is rebuilt below.
				if (roundRect != null && co0.o(roundRect) &&
					roundRect.a == PackedOffset.getDx(topLeft) && roundRect.b == PackedOffset.getDy(topLeft) &&
					roundRect.c == SizeUtils.width(size) + PackedOffset.getDx(topLeft) &&
					roundRect.d == SizeUtils.height(size) + PackedOffset.getDy(topLeft) &&
					PackedFloats.getX(roundRect.e) == radius
				) {
					canvas.clipPath(roundRectPath)
					return
				}
			}
			val left = PackedOffset.getDx(rectTopLeft)
			val top = PackedOffset.getDy(rectTopLeft)
			val right = SizeUtils.width(rectSize) + PackedOffset.getDx(rectTopLeft)
			val bottom = SizeUtils.height(rectSize) + PackedOffset.getDy(rectTopLeft)
			val radii = CornerRadiusFactory.create(cornerRadius)
			val radiusX = PackedFloats.getX(radii)
			val radiusY = PackedFloats.getY(radii)
			// Both radii packed into one long, x in the high bits
			val packedRadius = (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL)
			val next = ni2(left, top, right, bottom, packedRadius, packedRadius, packedRadius, packedRadius)
			// An existing path object is reset and refilled rather than allocated again.
			val pathObject = if (roundRectPath == null) {
				Exceptions.newPath()
			} else {
				(roundRectPath as PathShape).path.reset()
				roundRectPath
			}
			RoundRectShape.updatePath(pathObject, next)
			roundRectClip = next
			roundRectClipPath = pathObject
			canvas.clipPath(pathObject)
		} else {
			// With no corner radius, clip to the plain rect: top-left (10, 20) and size 100x50
			// give 10, 20, 110, 70.
			canvas.clipRect(
				PackedOffset.getDx(rectTopLeft),
				PackedOffset.getDy(rectTopLeft),
				SizeUtils.width(rectSize) + PackedOffset.getDx(rectTopLeft),
				SizeUtils.height(rectSize) + PackedOffset.getDy(rectTopLeft)
			)
		}
	}

	fun updateCache() {
		// Nothing changed since the last rebuild.
		if (!cacheDirty) return
		// Derived fields are cleared first so values from the previous shape never carry over.
		rectTopLeft = 0L
		cornerRadius = 0f
		outlinePath = null
		cacheDirty = false
		usePathForClip = false
		val currentOutline = shape
		val androidOutline = this.androidOutline
		// No shape, clipping off, or a zero or negative width or height leaves the outline empty.
		if (currentOutline != null && clipEnabled && SizeUtils.width(rectSize) > 0f && SizeUtils.height(rectSize) > 0f) {
			outlineSupported = true
			when (currentOutline) {
				is RectOutline -> {
					val rect = currentOutline.rect
					val left = rect.left
					val top = rect.top
					rectTopLeft = OffsetPacker.pack(left, top)
					rectSize = CoroutineLauncher.packSize(rect.width(), rect.height())
					androidOutline.setRect(Math.round(left), Math.round(top), Math.round(rect.right), Math.round(rect.bottom))
				}
				is RoundRectOutline -> {
					val rr = currentOutline.roundRect
					val radius = PackedFloats.getX(rr.e)
					val left = rr.a
					val top = rr.b
					rectTopLeft = OffsetPacker.pack(left, top)
					rectSize = CoroutineLauncher.packSize(rr.b(), rr.a())
					// When co0.o accepts the round rect, a native round-rect outline is used with
					// the radius from x of rr.e. Otherwise it goes through a path.
					if (co0.o(rr)) {
						androidOutline.setRoundRect(Math.round(left), Math.round(top), Math.round(rr.c), Math.round(rr.d), radius)
						cornerRadius = radius
					} else {
						// Created once on first need and reused afterwards.
						val predefinedPath = roundRectOutlinePath ?: Exceptions.newPath().also { roundRectOutlinePath = it }
						predefinedPath.path.reset()
						RoundRectShape.updatePath(predefinedPath, rr)
						updateCacheWithPath(predefinedPath)
					}
				}
				is PathOutline -> {
					updateCacheWithPath(currentOutline.path)
				}
			}
		} else {
			androidOutline.setEmpty()
		}
	}

	/**
	 * Caches the outline for a given path based outline
	 */
	fun updateCacheWithPath(path: RoundRectShape) {
		// Above API 28 any path is accepted. On 28 and below a non-convex path cannot become an
		// outline, so the outline is emptied and drawing is clipped with the path instead.
		val realPath = if (Build.VERSION.SDK_INT > 28) {
			path
		} else {
			if (!(path as PathShape).path.isConvex) {
				outlineSupported = false
				androidOutline.setEmpty()
				usePathForClip = true
				this.outlinePath = path
				return
			} else {
				path
			}
		}

		if (realPath is PathShape) {
			androidOutline.setConvexPath(realPath.path)
			// When the Android outline cannot clip this path, clipping falls back to the path.
			usePathForClip = !androidOutline.canClip()
		} else {
			// The outline is left unset here and outlinePath stays null.
			kk.k("Unable to obtain android.graphics.Path")
			return
		}
		this.outlinePath = path
	}
}
