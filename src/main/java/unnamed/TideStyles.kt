/*
 * Supplies layout policy and alignment styles for a composition-style node tree. ProvideTheme
 * emits a single node carrying the default policy, the current locals and the modifier, and skips
 * that work when nothing changed. At object initialisation, styleMap is filled with one
 * ChartOptions per alignment of the nine-cell grid, and getDefaultStyle reads from it.
 * drawStyledIcon places a child using its own alignment or the given default.
 */
package unnamed

object TideStyles {
    fun ProvideTheme(modifier: ContextChain, composer: CoroutineScopeValue, flags: Int) {
        composer.startGroup(-211209833)
        // The low two bits decide skipping. Flags 0 with an unchanged modifier gives 2, and the
        // group is skipped while the composer is skipping. A changed modifier gives 4, and 4 and 3
        // is 0, which forces the body to run.
        if ((flags or (if (composer.changed(modifier)) 4 else 2) and 3) != 2 || !composer.isSkipping()) {
            val info = composer.compoundKeyHash
            val data = DragCallbacks.applyLocal(composer, modifier)
            val holder = composer.currentLocals()
            val owner = NodeOps.nodeFactory
            composer.startNode()
            if (composer.inserting) composer.createNode(owner) else composer.useNode()
            val callback = NodeOps.setPolicy
            DatumLabels.update(composer, defaultStyle, callback)
            DatumLabels.update(composer, holder, NodeOps.setLocals)
            DatumLabels.update(composer, data, NodeOps.setModifier)
            val status = NodeOps.setKeyHash
            // The key hash is written only on first insertion or when the remembered one differs.
            if (composer.inserting || composer.rememberedValue() != info) {
                composer.updateRememberedValue(info)
                composer.applyValue(info, status)
            }
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endGroup()
        // When a restart scope exists, it is given a lambda holding flags and modifier so the
        // group can run again.
        if (restartScope != null) restartScope.block = DispatchLambda(flags, 1, modifier)
    }

    val styleMap: HashMap<BiasAlignment, ChartOptions>

    init {
        buildStyleMap(true)
        styleMap = buildStyleMap(false)
    }

    fun buildStyleMap(z: Boolean): HashMap<BiasAlignment, ChartOptions> {
        val h = HashMap<BiasAlignment, ChartOptions>(9)
        putStyle(h, z, BitmapPool.topStart)
        putStyle(h, z, BitmapPool.topCenter)
        putStyle(h, z, BitmapPool.topEnd)
        putStyle(h, z, BitmapPool.centerStart)
        putStyle(h, z, BitmapPool.center)
        putStyle(h, z, BitmapPool.centerEnd)
        putStyle(h, z, BitmapPool.bottomStart)
        putStyle(h, z, BitmapPool.bottomCenter)
        putStyle(h, z, BitmapPool.bottomEnd)
        return h
    }

    fun putStyle(map: HashMap<BiasAlignment, ChartOptions>, coarse: Boolean, alignment: BiasAlignment) {
        map[alignment] = ChartOptions(alignment, coarse)
    }

    private val defaultStyle = ConstraintMeasurePolicy

    fun getDefaultStyle(): MeasurePolicy {
        val key = BitmapPool.topStart
        return styleMap[key] ?: ChartOptions(key, false)
    }

    fun drawStyledIcon(
        scope: LayoutScope,
        pos: PlaceableResult,
        measurable: LayoutParamsHolder,
        layoutDirection: LayoutDirection,
        parentWidth: Int,
        parentHeight: Int,
        defaultStyle: BiasAlignment,
    ) {
        val m = measurable.parentData()
        val childData = m as? BoxChildData
        val alignmentOfChild = childData?.alignment ?: defaultStyle
        val alignmentSize = DelayHelper.pack(pos.width, pos.height)
        val childOffset = DelayHelper.pack(parentWidth, parentHeight)
        val offset = alignmentOfChild.align(alignmentSize, childOffset, layoutDirection)
        LayoutScope.place(scope, pos, offset)
    }
}
