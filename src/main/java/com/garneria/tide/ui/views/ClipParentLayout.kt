package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import java.util.ArrayList
import java.util.HashMap
import unnamed.AnimationPhase
import unnamed.ClipParentInterpolator
import unnamed.KeyCache
import unnamed.LayoutModel
import unnamed.MotionLayoutHost
import unnamed.MotionSceneDefinition
import unnamed.Rounder
import unnamed.SceneTransition
import unnamed.StopEngine
import unnamed.StopLogic
import unnamed.StringUtils
import unnamed.StyleableIds

class ClipParentLayout(context: Context, attrs: AttributeSet?) : MotionLayoutHost(context, attrs, 0) {
    init {
        // Fields are reset first so the attribute parsing below can override currentState,
        // mTransitionGoalPosition and mDebugPath.
        motionInterpolator = null
        lastVelocity = 0.0f
        beginState = -1
        currentState = -1
        endState = -1
        lastWidthMeasureSpec = 0
        lastHeightMeasureSpec = 0
        interactionEnabled = true
        frameMap = HashMap()
        animationStartTime = 0L
        transitionDuration = 1.0f
        transitionPosition = 0.0f
        transitionLastPosition = 0.0f
        mTransitionGoalPosition = 0.0f
        setProgress = false
        mDebugPath = 0
        temporalInterpolation = false
        val logic = StopLogic()
        val engine = StopEngine()
        engine.started = false
        logic.engine = engine
        logic.activeEngine = engine
        stopLogic = logic
        decelerateLogic = ClipParentInterpolator(this)
        keepAnimating = false
        transitionCompleted = false
        frameCount = 0
        lastDrawTime = -1L
        lastFps = 0.0f
        pendingLayout = false
        keyCache = KeyCache()
        inLayout = false
        scheduledTransitions = null
        HashMap<Any, Any>()
        tempRect = Rect()
        delayedApply = false
        transitionState = AnimationPhase.UNDEFINED
        layoutModel = LayoutModel(this)
        needsFireTransitionCompleted = false
        boundsCheck = RectF()
        regionView = null
        inverseMatrix = null
        ArrayList<Any>()
        // Written to the shared companion, so every instance sees the edit-mode flag of the most
        // recently constructed one.
        MotionLayoutHost.inEditMode = isInEditMode
        if (attrs != null) {
            val a = getContext().obtainStyledAttributes(attrs, StyleableIds.motionLayoutAttrs)
            val count = a.indexCount
            var applyMotionScene = true
            for (i in 0 until count) {
                val attr = a.getIndex(i)
                if (attr == 2) {
                    val resourceId = a.getResourceId(attr, -1)
                    motionScene = MotionSceneDefinition(getContext(), this, resourceId)
                } else if (attr == 1) {
                    currentState = a.getResourceId(attr, -1)
                } else if (attr == 4) {
                    mTransitionGoalPosition = a.getFloat(attr, 0f)
                    setProgress = true
                } else if (attr == 0) {
                    applyMotionScene = a.getBoolean(attr, applyMotionScene)
                } else if (attr == 5) {
                    // The boolean debug attribute only applies while mDebugPath is still 0,
                    // whereas attribute 3 always overwrites it, whatever the order.
                    if (mDebugPath == 0) {
                        mDebugPath = when (a.getBoolean(attr, false)) {
                            true -> 2
                            else -> 0
                        }
                    }
                } else if (attr == 3) {
                    mDebugPath = a.getInt(attr, 0)
                }
            }
            a.recycle()
            if (motionScene == null) {
                Log.e(
                    "MotionLayout",
                    "WARNING NO app:layoutDescription tag"
                )
            }
            // The scene is dropped after the missing-scene check, so that warning only fires when
            // no scene resource was given at all.
            if (!applyMotionScene) {
                motionScene = null
            }
        }
        // 调试模式下检查 MotionScene 的配置
        if (mDebugPath != 0) {
            val scene = motionScene
            if (scene == null) {
                Log.e("MotionLayout", "CHECK: motion scene not set! set \"app:layoutDescription=\"@xml/file\"")
            } else {
                val startId = scene.startConstraintSetId()
                val startSet = scene.constraintSetFor(scene.startConstraintSetId())
                val sceneStartName = Rounder.resourceName(getContext(), startId)
                val childCount = childCount
                for (i in 0 until childCount) {
                    val childAt = getChildAt(i)
                    val id = childAt.id
                    if (id == -1) {
                        Log.w(
                            "MotionLayout",
                            StringUtils.builderOf("CHECK: ", sceneStartName, " ALL VIEWS SHOULD HAVE ID's ")
                                .append(childAt.javaClass.name)
                                .append(" does not!").toString()
                        )
                    }
                    if (startSet.findConstraint(id) == null) {
                        Log.w(
                            "MotionLayout",
                            StringUtils.builderOf("CHECK: ", sceneStartName, " NO CONSTRAINTS for ")
                                .append(Rounder.viewName(childAt)).toString()
                        )
                    }
                }
                // Keys are copied into an IntArray before iterating, so the loop works on a fixed
                // snapshot of the start set's constraint ids.
                val integers = startSet.constraints.keys.toTypedArray()
                val length = integers.size
                val ids = IntArray(length)
                for (i in 0 until length) {
                    ids[i] = integers[i]
                }
                for (i in 0 until length) {
                    val viewId = ids[i]
                    val viewName = Rounder.resourceName(getContext(), viewId)
                    if (findViewById<View>(ids[i]) == null) {
                        Log.w("MotionLayout", "CHECK: $sceneStartName NO View matches id $viewName")
                    }
                    if (startSet.getConstraint(viewId).layout.layoutHeight == -1) {
                        Log.w("MotionLayout", "CHECK: $sceneStartName($viewName) no LAYOUT_HEIGHT")
                    }
                    if (startSet.getConstraint(viewId).layout.layoutWidth == -1) {
                        Log.w("MotionLayout", "CHECK: $sceneStartName($viewName) no LAYOUT_HEIGHT")
                    }
                }
                val startToEnd = SparseIntArray()
                val endToStart = SparseIntArray()
                for (item in scene.transitions) {
                    val transition = item as SceneTransition
                    if (transition === scene.currentTransition) {
                        Log.v("MotionLayout", "CHECK: CURRENT")
                    }
                    if (transition.startSetId == transition.endSetId) {
                        Log.e("MotionLayout", "CHECK: start and end constraint set should not be the same!")
                    }
                    val start = transition.startSetId
                    val end = transition.endSetId
                    val fromName = Rounder.resourceName(getContext(), start)
                    val toName = Rounder.resourceName(getContext(), end)
                    // SparseIntArray returns 0 for a missing key, and put overwrites, so a
                    // duplicate is only seen when the last transition stored for that start had
                    // the same end.
                    if (startToEnd.get(start) == end) {
                        Log.e("MotionLayout", "CHECK: two transitions with the same start and end $fromName->$toName")
                    }
                    if (endToStart.get(end) == start) {
                        Log.e("MotionLayout", "CHECK: you can't have reverse transitions$fromName->$toName")
                    }
                    startToEnd.put(start, end)
                    endToStart.put(end, start)
                    if (scene.constraintSetFor(start) == null) {
                        Log.e("MotionLayout", " no such constraintSetStart $fromName")
                    }
                    if (scene.constraintSetFor(end) == null) {
                        Log.e("MotionLayout", " no such constraintSetEnd $fromName")
                    }
                }
            }
        }
        // Without an explicit state attribute, both the current and begin state fall back to the
        // scene's start set; endState stays -1 when there is no current transition.
        if (currentState == -1) {
            val scene = motionScene
            if (scene != null) {
                currentState = scene.startConstraintSetId()
                beginState = scene.startConstraintSetId()
                val transition = scene.currentTransition
                endState = if (transition != null) transition.endSetId else -1
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // 获取子 View
        val target = getChildAt(0)

        canvas.save()

        val clipRect = RectF(
            target.left.toFloat(),
            target.top.toFloat(),
            target.right.toFloat(),
            target.bottom.toFloat()
        )

        // 在子 View 的圆形区域之外绘制半透明遮罩
        val circlePath1 = Path()
        // The circle's diameter is the child's width, centred on the child, so its height does not
        // affect the radius.
        circlePath1.addCircle(
            clipRect.centerX(),
            clipRect.centerY(),
            clipRect.width() / 2.toFloat(),
            Path.Direction.CW
        )
        // DIFFERENCE clips to everything outside the circle, so the fill below covers the whole
        // layout except the circle.
        canvas.clipPath(circlePath1, Region.Op.DIFFERENCE)
        canvas.drawColor(Color.parseColor("#CC263549"))

        // Restoring drops the clip, so the children drawn next are not cut by it and paint over
        // the mask.
        canvas.restore()

        // 继续绘制其他子控件
        super.dispatchDraw(canvas)
    }
}
