/*
 * Runs one of three updates on a text node, chosen once by caseId and applied to each input passed
 * in. Case 0 builds a layout from the node's current cache with the node's style and color, and
 * appends it to a list the caller supplies. Case 1 installs or updates a substitute text with its
 * own layout cache. Any other case toggles whether the substitution is enabled. Cases 1 and the
 * last end by calling the same three invalidation helpers on owner, in the same order.
 */
package unnamed

/**
 * Works on [owner] depending on [caseId]: 0 adds a layout result for the current text to the given
 * list, 1 applies a substituted text, any other value switches the substitution on or off.
 */
class StateUpdateLambda(val owner: TextNode, val caseId: Int) :
    (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                // Unchecked cast, so the caller must pass a mutable list of TextLayoutPair, and a
                // wrong input type throws ClassCastException.
                val layoutResults = input as MutableList<TextLayoutPair>
                val layoutInput = owner.layoutCache
                // The color falls back to DefaultColor when the node has no color or its value is
                // null.
                val newParagraphStyle = owner.textStyle.copyWith(
                    owner.textColor?.value ?: DefaultColor
                )
                val layoutDirection = layoutInput.layoutDirection
                // A layout is built only when the cache has a layout direction, a density, cached
                // intrinsics and a cached layout. If any of these is missing the result is null,
                // nothing is appended and false is returned.
                val newLayout = if (layoutDirection != null) {
                    val density = layoutInput.density
                    if (density != null) {
                        val text = EmptyString(layoutInput.text)
                        if (layoutInput.cachedIntrinsics != null && layoutInput.cachedLayout != null) {
                            val constraints = copyConstraints(layoutInput.constraints, 0, 0, 10)
                            // One constraints value feeds both the first part and the
                            // ParagraphWrapper. The pair keeps the cache's last size, and the
                            // wrapper's flag is true only when overflow equals 2.
                            TextLayoutPair(
                                p03(
                                    text,
                                    newParagraphStyle,
                                    emptyList(),
                                    layoutInput.overflow,
                                    layoutInput.softWrap,
                                    layoutInput.maxLines,
                                    density,
                                    layoutDirection,
                                    layoutInput.fontFamilyResolver,
                                    constraints
                                ),
                                ParagraphWrapper(
                                    i9(text, newParagraphStyle, emptyList(), density, layoutInput.fontFamilyResolver),
                                    constraints,
                                    layoutInput.maxLines,
                                    layoutInput.overflow == 2
                                ),
                                layoutInput.lastSize
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (newLayout != null) {
                    layoutResults.add(newLayout)
                }
                // The caller learns whether a layout was added.
                return newLayout != null
            }

            1 -> {
                val newText = (input as EmptyString).value
                val textSubstitution = owner.textSubstitution
                if (textSubstitution != null) {
                    // An unchanged text skips every reset but still reaches the invalidation calls
                    // below and returns true.
                    if (newText != textSubstitution.text) {
                        textSubstitution.text = newText
                        val layout = textSubstitution.layout
                        // The existing cache is reconfigured in place from the owner's current
                        // settings. Its intrinsics, layout, direction, constraints, size and
                        // measured flag are cleared, so the next measure starts fresh.
                        if (layout != null) {
                            layout.text = newText
                            layout.style = owner.textStyle
                            layout.fontFamilyResolver = owner.fontFamilyResolver
                            layout.maxLines = owner.maxLines
                            layout.softWrap = owner.softWrap
                            layout.overflow = owner.overflow
                            layout.minLines = owner.minLines
                            layout.cachedIntrinsics = null
                            layout.cachedLayout = null
                            layout.layoutDirection = null
                            layout.constraints = packConstraints(0, 0, 0, 0)
                            layout.lastSize = intSizeOf(0, 0)
                            layout.measured = false
                        }
                    }
                } else {
                    // With no substitution yet, one is created pairing the original text with the
                    // new one, backed by a fresh LayoutCache that takes the density of the owner's
                    // main cache.
                    val newSubstitution = TextLayoutState(owner.text, newText)
                    val layout = LayoutCache(
                        newText,
                        owner.textStyle,
                        owner.fontFamilyResolver,
                        owner.maxLines,
                        owner.softWrap,
                        owner.overflow,
                        owner.minLines
                    )
                    layout.setDensity(owner.layoutCache.density)
                    newSubstitution.layout = layout
                    owner.textSubstitution = newSubstitution
                }
                // This runs after both branches, so every text passed in triggers remeasure and
                // invalidation.
                CoroutineUtils.requestRemeasure(owner)
                Rounder.invalidateLayout(owner)
                DragCallbacks.invalidateIfDirty(owner)
                return true
            }

            else -> {
                val isEnabled = input as Boolean
                val textSubstitution = owner.textSubstitution
                // Without a substitution the flag has nowhere to go, so nothing is invalidated and
                // false is returned.
                return if (textSubstitution == null) {
                    false
                } else {
                    textSubstitution.isEnabled = isEnabled
                    CoroutineUtils.requestRemeasure(owner)
                    Rounder.invalidateLayout(owner)
                    DragCallbacks.invalidateIfDirty(owner)
                    true
                }
            }
        }
    }
}
