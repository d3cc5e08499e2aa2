/*
 * A suspend function object whose kind chooses one of three jobs. Kind 0 copies an image into the
 * cache directory and, for each unresolved constraint in a CompressionConfig filled in by the
 * payload, downsamples it, rotates it by EXIF and rewrites it as JPEG at quality 80, returning the
 * final file. Kind 1 draws the home screen's data view with an icon-and-name footer and shares it,
 * with the ad container hidden meanwhile. Any other kind interpolates surge onto prediction times
 * and returns per-step rates paired with the turning points.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.media.ExifInterface
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import com.garneria.tide.network.StormSurge
import com.garneria.tide.ui.activity.HomeActivity
import com.garneria.tide.ui.views.TideView
import com.brivanex.R
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedList
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Each branch casts payload, first and second to its own types, so a kind paired with the wrong
 * arguments throws ClassCastException.
 */
class TideSuspendLambda(
    var payload: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Kind 1 needs no payload; first is the view disabled during capture and second the activity.
     */
    constructor(view: View, activity: HomeActivity) : this(null, view, activity, 1)

    override suspend fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val context = first as Context
            val srcFile = second as File
            val t = CompressionConfig()
            (payload as (CompressionConfig) -> Unit).invoke(t)
            val path = context.cacheDir.path
            val compressorPath = "${CompressorFiles.separator}compressor${CompressorFiles.separator}"
            // With separator "/" and a source named a.png, this gives cacheDir/compressor/a.png.
            val outputPath = path + compressorPath + srcFile.name
            // Works on a copy so the source file is never altered; overwrite replaces a copy left
            // by an earlier call, and copyTo creates missing parent directories.
            var compressedImageFile = srcFile.copyTo(File(outputPath), overwrite = true)
            for (constraint in t.constraints) {
                // The body sets resolved, so each unresolved constraint runs the whole pass
                // exactly once; the pass itself reads nothing else from the constraint.
                while (!constraint.resolved) {
                    // Read the bounds only, then pick a power-of-two sample size for 612x816
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(compressedImageFile.absolutePath, options)
                    val (height, width) = options.outHeight to options.outWidth
                    var inSampleSize = 1
                    if (height > 816 || width > 612) {
                        val halfHeight = height / 2
                        val halfWidth = width / 2
                        // For height 4000 and width 3000 the halves are 2000 and 1500: size 1
                        // passes, so 2; 1000 and 750 pass, so 4; 500 is below 816, so 4 stays and
                        // decoding yields 1000 by 750.
                        while (halfHeight / inSampleSize >= 816 && halfWidth / inSampleSize >= 612) {
                            inSampleSize *= 2
                        }
                    }
                    options.inSampleSize = inSampleSize
                    options.inJustDecodeBounds = false
                    val decoded = BitmapFactory.decodeFile(compressedImageFile.absolutePath, options)
                    // Apply the EXIF orientation
                    val orientation = ExifInterface(compressedImageFile.absolutePath).getAttributeInt("Orientation", 0)
                    val matrix = Matrix()
                    when (orientation) {
                        3 -> matrix.postRotate(180F)
                        6 -> matrix.postRotate(90F)
                        8 -> matrix.postRotate(270F)
                    }
                    val rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
                    val format = Bitmap.CompressFormat.JPEG
                    val fileFormat = when (compressedImageFile.extension.lowercase(Locale.getDefault())) {
                        "png" -> Bitmap.CompressFormat.PNG
                        "webp" -> Bitmap.CompressFormat.WEBP
                        else -> Bitmap.CompressFormat.JPEG
                    }
                    // The output is always JPEG, so only a png or webp source gets a new name; any
                    // other extension reuses the same path.
                    val result = if (format == fileFormat) {
                        compressedImageFile
                    } else {
                        val extension = when (format) {
                            Bitmap.CompressFormat.PNG -> "png"
                            Bitmap.CompressFormat.WEBP -> "webp"
                            else -> "jpg"
                        }
                        // Swaps the extension: cacheDir/compressor/a.png becomes
                        // cacheDir/compressor/a.jpg.
                        File(compressedImageFile.absolutePath.substringBeforeLast(".") + "." + extension)
                    }
                    // The pixels are already in memory, so the old file can go; when result is the
                    // same path, the stream below recreates it.
                    compressedImageFile.delete()
                    result.parentFile?.mkdirs()
                    var stream: FileOutputStream? = null
                    try {
                        stream = FileOutputStream(result.absolutePath)
                        rotated.compress(format, 80, stream)
                    } finally {
                        // stream is null only if opening failed; then nothing is flushed and the
                        // exception propagates.
                        stream?.run {
                            flush()
                            close()
                        }
                    }
                    constraint.resolved = true
                    // The next constraint starts from the file just written, so each one
                    // compresses the image again.
                    compressedImageFile = result
                }
            }
            // With no unresolved constraints this is the untouched copy.
            return compressedImageFile
        }
        if (kind == 1) {
            val view = first as View
            val activity = second as HomeActivity
            // The view stays disabled until sharing is done and the screen is restored.
            view.isClickable = false
            view.isEnabled = false
            val binding2 = activity.binding as ActivityHomeBinding
            val flAdContainer = binding2.flAdContainer
            val layoutParams = flAdContainer.layoutParams as ViewGroup.MarginLayoutParams
            // Space the ad takes, read while it is still visible; it is cut off the bottom of the
            // capture.
            val adHeight = flAdContainer.measuredHeight + layoutParams.bottomMargin
            val binding3 = activity.binding as ActivityHomeBinding
            val flAdContainer2 = binding3.flAdContainer
            flAdContainer2.visibility = View.GONE
            // prepareScreenshot and restoreAfterScreenshot bracket the drawing, with the ad
            // container hidden before and shown after.
            activity.prepareScreenshot()
            val binding4 = activity.binding as ActivityHomeBinding
            val tvDataSource = binding4.tvDataSource
            val tvWidth = tvDataSource.width
            // A 2000 px view with a 150 px container and 50 px margin gives 1800; createBitmap
            // throws if this is not positive.
            val tvHeight = tvDataSource.height - adHeight
            val tvBitmap = Bitmap.createBitmap(
                tvWidth,
                tvHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas1 = Canvas(tvBitmap)
            // The bitmap is shorter than the view, so its bottom adHeight pixels are cropped.
            tvDataSource.draw(canvas1)
            val resources = activity.resources
            // Pixel sizes of one dp and one sp, so the footer scales with density.
            val dp = resources.getDimension(R.dimen.dp_1)
            val sp = resources.getDimension(R.dimen.sp_1)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isFakeBoldText = true
                textAlign = Paint.Align.CENTER
                textSize = 12F * sp
            }
            val otherPartHeight = 3F * dp
            val iconHeight = 15F * dp
            val iconSize = 42F * dp
            val otherHeight = dp * 20F

            // Footer below the captured view: icon and app name
            val otherBitmapHeight =
                iconHeight + iconSize + otherPartHeight + paint.textSize + otherHeight
            val bitmap = Bitmap.createBitmap(
                tvWidth,
                (tvHeight + otherBitmapHeight).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(tvBitmap, 0F, 0F, paint)
            // From here coordinates are relative to the top of the footer.
            canvas.translate(0F, tvHeight.toFloat())
            // The footer takes the colour of the capture's bottom-left pixel so it continues the
            // view's background.
            paint.color = tvBitmap.getPixel(0, tvHeight - 1)
            canvas.drawRect(
                0F, 0F, tvWidth.toFloat(), otherBitmapHeight, paint
            )
            canvas.translate(0F, iconHeight)
            val drawable = activity.getDrawable(R.mipmap.ic_launcher)
            val icon = drawable!!.toBitmap()
            // tvWidth / 2 is integer division; with width 1080 and a 126 px icon the rect spans
            // 477 to 603.
            val actionBarTextRect = RectF(
                tvWidth / 2 - iconSize / 2,
                0F,
                tvWidth / 2 + iconSize / 2,
                iconSize
            )
            // A null source rect draws the whole icon scaled into the target.
            canvas.drawBitmap(icon, null, actionBarTextRect, paint)
            canvas.translate(0F, iconSize + otherPartHeight)
            val text = activity.getString(R.string.app_name)
            // White at alpha 0xCC, about 80% opaque.
            paint.color = Color.parseColor("#CCFFFFFF")
            // drawText's y is the baseline, so a y of textSize puts the text inside its 12 sp
            // band.
            canvas.drawText(text, tvWidth / 2F, paint.textSize, paint)
            AppUtils2.shareBitmap(activity, bitmap)
            activity.restoreAfterScreenshot()
            val binding5 = activity.binding as ActivityHomeBinding
            val flAdContainer3 = binding5.flAdContainer
            flAdContainer3.visibility = View.VISIBLE
            view.isClickable = true
            view.isEnabled = true
            return Unit
        }
        // Payload pairs a DoubleArray indexed like ptimes with a tide list; ptimes must be
        // non-empty and ascending, since first() and last() throw on empty.
        val (w, dh) = payload as Pair<*, *>
        val dhw = first as StormSurge
        val ptimes = second as LongArray
        val weatherTimes = dhw.dataset.ftime
        val startTime = ptimes.first()
        val endTime = ptimes.last()
        val timeRange = startTime..endTime
        // binarySearch below needs these in ascending time order.
        val relevantTimes = weatherTimes.filter { it.time in timeRange }

        val htp = dhw.dataset.htp
        val cwl_noanomaly = dhw.dataset.cwl_noanomaly
        val gSLA = w as DoubleArray
        val tides = dh as List<*>
        val empty = tides.isEmpty()

        val pSurge = LinkedList<SurgePoint>()
        val lastIndex = relevantTimes.lastIndex
        // Index values serve as positions in weatherTimes and as array indices, so each entry's
        // index must equal its position.
        val indexRange = weatherTimes.first().index..weatherTimes.last().index
        for (idx in ptimes.indices) {
            val ct = ptimes[idx]
            val found = relevantTimes.binarySearch { it.time.compareTo(ct) }
            // Exact hit, or the neighbours around the insertion point
            val (l, r) = if (found >= 0) {
                val index = relevantTimes[found].index
                index to index
            } else {
                // found = -3 means insertion point 2: r is the index of relevantTimes[2] and l the
                // one before, bracketing ct; past the end, r is one beyond the last relevant
                // index.
                val insertion = -(found + 1)
                val index = if (insertion in 0..lastIndex) {
                    relevantTimes[insertion].index
                } else {
                    relevantTimes[lastIndex].index + 1
                }
                index - 1 to index
            }
            // Out-of-range brackets are dropped, so pSurge can be shorter than ptimes; idx keeps
            // each point's original position.
            if (l in indexRange && r in indexRange) {
                val s = if (l != r) {
                    val left = weatherTimes[l]
                    val right = weatherTimes[r]
                    // Surge at a forecast index is cwl_noanomaly minus htp.
                    val leftSurge = cwl_noanomaly[left.index] - htp[left.index]
                    val rightSurge = cwl_noanomaly[right.index] - htp[right.index]
                    val lFraction = (ct - left.time).toFloat() / (right.time - left.time)
                    // Left at 0 ms with 0.2, right at 3,600,000 ms with 0.5 and ct 900,000 give
                    // fraction 0.25 and 0.25 * 0.5 + 0.75 * 0.2 = 0.275.
                    lFraction * rightSurge + (1F - lFraction) * leftSurge
                } else {
                    val index = weatherTimes[l].index
                    cwl_noanomaly[index] - htp[index]
                }
                // The level adds the interpolated surge to the same position's gSLA value; the
                // surge is also kept on its own.
                pSurge.add(SurgePoint(idx, ct, gSLA[idx] + s, s))
            }
        }

        val hi = ArrayList<TideRate>(pSurge.size)
        val lo = ArrayList<Peek>()
        var p: Int? = null
        // Runs to size inclusive so each pair (i-1, i) is visited; the first and last passes have
        // a null neighbour and add nothing.
        for (i in 0..pSurge.size) {
            val prev = pSurge.getOrNull(i - 1)
            val curr = pSurge.getOrNull(i)

            val js = (TideView.trendSign.invoke(prev?.level, curr?.level) as Number).toInt()
            // A step where js is 0 keeps the last direction, so a plateau does not split a rise or
            // fall; before any direction is known such a step is skipped.
            val cs = if (js == 0 && p != null) p else js
            if (cs != 0 && prev != null && curr != null) {
                // The series holds per time the rate of rise, current speed and direction (null
                // where the place has no current); the rate is taken again with the surge in.
                val (dps, dds, dpps) = if (!empty) {
                    // tides is indexed by original ptimes position, so it needs an entry for each
                    // prediction time.
                    val tide = tides[prev.index] as Triple<*, *, *>
                    val dy = curr.level - prev.level
                    Triple(
                        (tide.second as Number).toDouble(),
                        dy / (curr.time - prev.time).toDuration(DurationUnit.MILLISECONDS)
                            .toDouble(DurationUnit.HOURS),
                        (tide.third as Number?)?.toDouble() ?: TideRate.NO_DATA
                    )
                } else {
                    // Without tides every rate field is zero.
                    Triple(0.0, 0.0, 0.0)
                }
                // A change of direction marks the previous point as an extreme
                val sign = if (p == null || p == cs) {
                    cs
                } else {
                    lo.add(Peek(prev.level, p, prev.time))
                    p
                }
                p = cs
                // Each rate describes prev, using the step that leaves it, so the last point never
                // gets one.
                hi.add(TideRate(prev.time, prev.level, sign, dds, dps, dpps, prev.surge))
            }
        }
        // lo holds every turning point, highs and lows alike, in time order.
        return hi to lo
    }
}
