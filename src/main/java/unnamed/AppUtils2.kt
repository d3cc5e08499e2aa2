/*
 * Groups standalone helpers for intersecting lists, sending a collection update, choosing a
 * selection state, sharing an image, labelling a map point, reading a fragment argument and
 * dimming a window. The object holds no fields, so calls share no state and can come in any order;
 * syncCollection suspends and must be called from a coroutine.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.garneria.tide.network.Collect
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.garneria.tide.utils.LatLngUnit
import com.brivanex.R

import java.io.File
import java.io.FileOutputStream
import java.util.Objects

object AppUtils2 {

    /**
     * Null lists are skipped until the first non-null one, which is taken as is. Each later
     * non-null list narrows it with intersect, which keeps the earlier order and drops duplicates.
     * Example: [[1,2,3], null, [3,2,5]] gives [2,3]. An empty or all-null input gives null, and a
     * lone list comes back with its duplicates kept.
     */
    @JvmStatic
    fun <T> intersectAll(lists: List<List<T?>?>): List<T?>? {
        var result: List<T?>? = null
        for (currentList in lists) {
            result = if (result != null && currentList != null) {
                result.intersect(currentList.toSet()).toList()
            } else if (result == null) {
                currentList
            } else {
                continue
            }
        }
        return result
    }

    /**
     * Waits for the collection call through syncex and returns the response unchanged whatever its
     * code, so callers still handle success and errors themselves.
     */
    suspend fun syncCollection(context: Context, map: MutableMap<String, Any>): ApiResponse<BaseResponseEntity<Collect.Marker>> {
        val call = Request.api.addOrUpdateCollection(map)

        val resp: ApiResponse<BaseResponseEntity<Collect.Marker>> = call.syncex()

        val code = resp.code
        // Result code 200013 without an error opens the favourites-limit sheet.
        if (code != Int.MAX_VALUE && resp.error === NO_ERROR && code == 200013) {
            ActionSheetDialog(
                Objects.requireNonNull(context),
                R.style.ActionSheetDialogStyleSelf,
                6,
            ).show()
        }
        return resp
    }

    /**
     * Maps the id to a state passed to function: 1 when id is 0, -1 when not logged in, 1 when ids
     * is null, otherwise 1 or 0 by whether ids contains id. Example: logged in, ids [4,7] and id 5
     * calls function(0). The id 0 check comes first, so it wins even when logged out.
     */
    @JvmStatic
    fun evaluateSelection(
        ids: List<Int?>?, id: Int,
        function: Function1<Int?, Boolean>,
    ): Boolean {
        val isLogin: Boolean = AccountStore.isLoggedIn()
        if (id == 0) {
            return function(1) as Boolean
        } else {
            if (isLogin) {
                if (ids != null) {
                    return if (ids.contains(id)) {
                        function(1) as Boolean
                    } else {
                        function(0) as Boolean
                    }
                } else {
                    return function(1) as Boolean
                }
            } else {
                return function(-1) as Boolean
            }
        }
    }

    /**
     * Writes the bitmap under one fixed file name in the share directory, so each call overwrites
     * the previous image, then opens a share chooser for it through FileProvider.
     */
    fun shareBitmap(context: Context, bitmap: Bitmap) {
        val cachePath: File =
            File(StorageDirs.shareDir.value)
        cachePath.mkdirs()

        val file: File = File(cachePath, "share_bitmap_v1.jpg")
        val fileOutputStream: FileOutputStream =
            FileOutputStream(file)
        // JPEG, as the .jpg name (and so the provider's MIME type) says.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        fileOutputStream.close()


        // The authority must match a FileProvider declared for this package whose paths cover the
        // share directory, or getUriForFile throws IllegalArgumentException.
        val uriForFile: Uri =
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)

        val shareIntent: Intent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("image/*")
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val resInfoList: List<ResolveInfo> =
            context.getPackageManager().queryIntentActivities(
                shareIntent,
                PackageManager.MATCH_DEFAULT_ONLY,
            )

        // Grants read access to every app that can take the send intent, since the chosen target
        // is not known in advance.
        for (resolveInfo: ResolveInfo in resInfoList) {
            context.grantUriPermission(
                resolveInfo.activityInfo.packageName,
                uriForFile,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
        }

        val chooser: Intent = Intent.createChooser(shareIntent, "share bitmap")
        chooser.setClipData(
            ClipData.newUri(context.contentResolver, "image", uriForFile),
        )
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(chooser)
    }

    // Shows the title with the coordinates below it, or only the coordinates when there is no title.
    fun bindPointLabel(
        tvMainTitle: TextView,
        tvSubtitle: TextView,
        pointInfo: Collect.MapTidePoint,
        isCollect: Boolean,
    ) {
        val name = pointInfo.title
        val lat = pointInfo.lat
        val lng = pointInfo.lng
        val formattedLatLng: CharSequence =
            LatLngFormatter.format(LatLngUnit.Companion, doubleArrayOf(lat, lng))
        val subtitleText: CharSequence = if (isCollect) {
            val ctx = tvMainTitle.getContext()
            // A single space carries the icon span; if the drawable is missing, the space stays as
            // plain text.
            val sb = SpannableString(" ")
            val drawable = ctx.getDrawable(R.drawable.ic_lat_lng_collection)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                sb.setSpan(
                    CenteredImageSpan(drawable),
                    0,
                    sb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            TextUtils.concat(sb, "  ", formattedLatLng)
        } else {
            formattedLatLng
        }

        if (name == null || name.length == 0) {
            tvMainTitle.setText(subtitleText)
            tvSubtitle.visibility = View.GONE
        } else {
            tvMainTitle.setText(pointInfo.title)
            tvSubtitle.visibility = View.VISIBLE
            tvSubtitle.setText(subtitleText)
        }
    }

    /**
     * A missing key gives 0, but requireArguments throws IllegalStateException when the fragment
     * has no arguments at all.
     */
    @JvmStatic
    fun getModelConversion(fragment: Fragment): Int {
        return fragment.requireArguments().getInt("model_conversion", 0)
    }

    /**
     * Changing lp alone does nothing until setAttributes at the end; any value below 1 also turns
     * on dimming behind the window, and 1 or more turns it off.
     */
    fun setWindowAlpha(context: Activity, value: Float) {
        val lp: WindowManager.LayoutParams = context.getWindow().getAttributes()
        lp.alpha = value
        if (value < 1.0f) {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        context.getWindow().setAttributes(lp)
    }
}
