package unnamed

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** Loads pictures from the server into image views (Glide). */
object ItemSelector {

    /**
     * Loads [url] into [view]; [config] and then [listener] may change the request first (a
     * placeholder, an error image).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        view: ImageView,
        url: String?,
        config: Function1<RequestBuilder<Drawable>, Any?>? = null,
        listener: Function1<RequestBuilder<Drawable>, Any?>? = null
    ) {
        var request = Glide.with(view).load(url)
        // Each step answers the request to go on with.
        config?.invoke(request)?.let { request = it as RequestBuilder<Drawable> }
        listener?.invoke(request)?.let { request = it as RequestBuilder<Drawable> }
        request.into(view)
    }

    @JvmStatic
    fun load(view: ImageView, url: String?) = loadImage(view, url)

    /** Shows the drawable [resId], dropping any load still running for [view]. */
    @JvmStatic
    fun setImage(view: ImageView, resId: Int) {
        Glide.with(view).clear(view)
        view.setImageResource(resId)
    }

    /**
     * Lets [dialog]'s window fill the screen, so that [root] (its match-parent content) lies over
     * all of it and a tap beside the content lands on root.
     */
    @JvmStatic
    fun attach(dialog: Dialog, root: View) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
