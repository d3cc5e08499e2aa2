package unnamed

import android.graphics.drawable.Drawable
import com.brivanex.R
import com.bumptech.glide.RequestBuilder

/** Settings of an image request by kind: kind 10, a user's avatar, shows the user placeholder while it loads. */
class ImageRequestConfig(val kind: Int) : Function1<RequestBuilder<Drawable>, RequestBuilder<Drawable>> {
    override fun invoke(request: RequestBuilder<Drawable>): RequestBuilder<Drawable> = when (kind) {
        10 -> request.placeholder(R.drawable.place_holder_user)
        else -> request
    }
}
