/*
 * Shows the text view only when the location has a non-empty alarm list, which is fetched through
 * the network API when the view's tag holds no list and is then cached in that tag; a click passes
 * the list to ClickAction.
 */
package com.garneria.tide.ui.fragment

import android.view.View
import android.widget.TextView
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus
import unnamed.ClickAction
import unnamed.GeoHash

class TideListBinder(private val tvTideList: TextView, private val latLng: DoubleArray, private val child: HomeFragment3.HomeFragment3Child) {
    suspend fun bind() {
        var castList = this.tvTideList.tag as? List<*>

        if (castList == null) {
            val location = GeoHash.encode(this.latLng[0], this.latLng[1])
            val response = Request.api.alarm(location).syncex()
            castList = (+(response.data as BaseResponseEntity<*>)) as List<*>?
        }

        if (!castList.isNullOrEmpty()) {
            this.tvTideList.visibility = View.VISIBLE
            this.tvTideList.setOnClickListener(ClickAction(6, this.child, castList))
        } else {
            this.tvTideList.visibility = View.GONE
        }
        // An empty list stays cached and is not fetched again; only a null result triggers a new
        // request.
        this.tvTideList.tag = castList
    }
}
