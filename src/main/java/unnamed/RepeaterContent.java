/*
 * Draws a group of earlier shape contents several times, fading each copy between a start and an
 * end opacity. Each copy is placed by a transform for its index plus an animated offset. The
 * constructor registers the copies, offset and transform animations with the layer and listens to
 * them, so any change invalidates the drawable. setupContents must run first: it moves every
 * content that precedes this one in the shape list into a private ContentGroup. Drawing, bounds,
 * paths and key-path resolution all use that group.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements RenderableContent, KeyPathElement, MergingContent, DrawingContent, PathSource
{
	public final Matrix matrix = new Matrix();
	public final Path path = new Path();

	public final LottieDrawable drawable;
	public final TransformAnimation transform;
	public final String name;
	public final boolean hidden;
	public ContentGroup contents;
	public final FloatKeyframeAnimation copies;
	public final FloatKeyframeAnimation offsets;
	public final BaseLayer layer;

	public RepeaterContent(LottieDrawable drawable, BaseLayer layer,
					RoundedRectData repeaterShape)
	{
		this.drawable = drawable;
		this.layer = layer;
		name = repeaterShape.name;
		hidden = repeaterShape.hidden;

		copies = repeaterShape.copies.createAnimation();
		layer.addAnimation(copies);
		copies.addUpdateListener(this);

		offsets = ((AnimatableFloat) repeaterShape.offset).createAnimation();
		layer.addAnimation(offsets);
		offsets.addUpdateListener(this);

		transform = new TransformAnimation((AnimatableTransformData) repeaterShape.transform);
		transform.addAnimationsToLayer(layer);
		transform.addListener(this);
	}

	@Override
	public final void onValueChanged()
	{
		drawable.invalidateSelf();
	}

	@Override
	public final void setContents(List contentsBefore, List contentsAfter)
	{
		contents.setContents(contentsBefore, contentsAfter);
	}

	@Override
	public final void addValueCallback(FontLoader2 callback, Object property)
	{
		// The transform gets the first chance at the callback; copies and offset are checked only
		// when it does not accept the property.
		if (transform.applyValueCallback(callback, property)) return;
		else if (property == LottieProperty.REPEATER_COPIES)
		{
			copies.setValueCallback(callback);
		}
		else if (property == LottieProperty.REPEATER_OFFSET)
		{
			offsets.setValueCallback(callback);
		}
	}

	@Override
	public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath)
	{
		MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
		// Besides this repeater itself, only children that are PathSource are offered to the key
		// path.
		for (int i = 0; i < contents.items.size(); i++)
		{
			Content content = (Content) contents.items.get(i);
			if (content instanceof PathSource)
			{
				MiscUtils.resolveKeyPath(
					keyPath,
					depth,
					accumulator,
					currentPartialKeyPath,
					(PathSource) content
				);
			}
		}
	}

	@Override
	public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents)
	{
		contents.getBounds(outBounds, parentMatrix, applyParents);
	}

	@Override
	public final void setupContents(ListIterator iterator)
	{
		// A second call returns early, so the list is not consumed twice.
		if (contents != null)
		{
			return;
		}

		// Fast-forward to this element.
		while (iterator.hasPrevious() && iterator.previous() != this)
		{
			// Do nothing.
		}

		ArrayList<Content> newContents = new ArrayList<>();
		while (iterator.hasPrevious())
		{
			newContents.add((Content) iterator.previous());
			// Each earlier content is removed from the shared list, so it is drawn only through
			// this repeater; reversing restores the original order.
			iterator.remove();
		}
		Collections.reverse(newContents);
		contents = new ContentGroup(drawable, layer, "Repeater", hidden, newContents, null);
	}

	@Override
	public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, DrawOptions debugOptions)
	{
		float copies = (Float) this.copies.getValue();
		float offset = (Float) this.offsets.getValue();
		float startOpacity = (Float) transform.startOpacity.getValue() / 100;
		float endOpacity = (Float) transform.endOpacity.getValue() / 100;
		// Copies are drawn from the last index down. The count is truncated, but the fade fraction
		// divides by the raw float. With copies 3, opacities 100 to 50 and alpha 200: i=2 gives
		// 0.667 and 133, i=1 gives 0.833 and 166, and i=0 gives 1.0 and 200.
		for (int i = (int) copies - 1; i >= 0; i--)
		{
			matrix.set(parentMatrix);
			matrix.preConcat(transform.getMatrixForRepeater(i + offset));
			float contentAlpha = MiscUtils.lerp(startOpacity, endOpacity, i / copies);
			int alpha = (int) (parentAlpha * contentAlpha);
			contents.draw(canvas, matrix, alpha, debugOptions);
		}
	}

	@Override
	public final String getName()
	{
		return name;
	}

	@Override
	public final Path getPath()
	{
		Path path = this.contents.getPath();
		this.path.reset();
		float copies = (Float) this.copies.getValue();
		float offset = (Float) this.offsets.getValue();
		// The repeated path uses only the repeater transforms, not a parent matrix. It is built
		// into the shared path field, so the next call overwrites the returned Path.
		for (int i = (int) copies - 1; i >= 0; i--)
		{
			Matrix m = transform.getMatrixForRepeater(i + offset);
			matrix.set(m);
			this.path.addPath(path, matrix);
		}
		return this.path;
	}
}
