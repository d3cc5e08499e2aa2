/*
 * Drives the account screen: a header with the user's avatar, nickname, ID and membership expiry,
 * and a vertical list whose adapter is a ConcatAdapter of twelve ConcatAdapter slots created empty
 * in onCreate. onCreate binds the signed-out header, fills the slots, checks the location
 * permission and launches coroutine tasks on lifecycleScope. The companion builders turn the
 * account's saved favourites, the current location and the server's nearby places into section
 * adapters, and two setters swap ConcatAdapters into slots 1 and 2. EventBus subscribers,
 * registered in onCreate and unregistered in onDestroy, rebind the header and reload sections when
 * the login state, favourites, permission or datum change.
 */
package com.garneria.tide.ui.activity

import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.lifecycle.lifecycleScope
import androidx.databinding.ViewDataBinding
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.garneria.tide.network.Collect
import com.amap.api.maps.MapsInitializer
import com.garneria.tide.network.Request
import com.garneria.tide.network.User
import com.garneria.tide.network.syncex
import com.brivanex.R
import com.ixnenor.common.network.entity.unaryPlus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountStore
import unnamed.ActionClickListener
import unnamed.ActivityActionReference
import unnamed.ActivityCoroutineTask
import unnamed.ActivityRefreshTask
import unnamed.AppDispatchers
import unnamed.AppPreferences
import unnamed.BaseAdapter2
import unnamed.BaseBindingActivity
import unnamed.CollectionAppendEvent
import unnamed.CollectionDeletedEvent
import unnamed.CollectionEditEvent
import unnamed.CoroutineLauncher
import unnamed.DatumEvent
import unnamed.DeleteCollectionSuspendLambda
import unnamed.DeleteFavoriteReference
import unnamed.MarkerClickHandler
import unnamed.DirectPlaceReference
import unnamed.EditFavoriteReference
import unnamed.FavoriteClickReference
import unnamed.MarkerListAdapter
import unnamed.FavoritesHeaderAdapter
import unnamed.GeoHash
import unnamed.GuideOverlayDialog
import unnamed.SettingsNavigationAction
import unnamed.ImageRequestConfig
import unnamed.ItemSelector
import unnamed.LanguageChangedEvent
import unnamed.ListItemDecoration
import unnamed.LocationFetcher
import unnamed.LocationGrantedEvent
import unnamed.LocationGrantedTask
import unnamed.LocationPermissionAdapter
import unnamed.LocationSectionBuilder
import unnamed.LoginInEvent
import unnamed.LoginOutEvent
import unnamed.MapOpenListener
import unnamed.MarkerStore
import unnamed.MineActivityBinding
import unnamed.MineActivityTask
import unnamed.MineUserLoader
import unnamed.MultiLambda
import unnamed.PathUtils
import unnamed.PermissionAwareLoadTask
import unnamed.Permissions
import unnamed.PromptChecker
import unnamed.RecentClickReference
import unnamed.RecentPlacesAdapter
import unnamed.RecyclerScrollHelper
import unnamed.ScreenHelper
import unnamed.SectionTitleAdapter
import androidx.recyclerview.widget.ConcatAdapter
import unnamed.UpgradeCheckLambda
import unnamed.UserUpdateEvent
import unnamed.WidgetHelper

/**
 * Screen with a list of sections. The list adapter is a ConcatAdapter made of twelve slots. Slot 0
 * is refreshed by refreshSections, and slots 1 and 2 are swapped out by the companion setters.
 */
class MineActivity : BaseBindingActivity<MineActivityBinding>() {

    /**
     * Time in milliseconds of the last back press that only showed the hint. Starting at 0 makes
     * the first press always fail the 1.5 s check; for example, now = 1,000,000 gives a gap far
     * above 1,500.
     */
    private val lastBackPressTime = AtomicLong()
    /**
     * One instance is handed to both the favourites header and the marker list in
     * buildFavoritesSection, so both adapters receive the same flag object.
     */
    private val firstLoad = AtomicBoolean(true)

    companion object {
        /** Read by the navigation actions started from this screen. */
        const val DEFAULT_TAB = 0


        // Builds the favourites slot from the marker files under filesDir/collection/<account
        // number>. It returns an empty ConcatAdapter when signed out, when the directory is
        // missing or when MarkerStore yields no markers; otherwise it returns a header followed by
        // the marker list. Each callback reference carries this activity plus the name and JVM
        // signature of one of its methods.
        @JvmStatic
        fun buildFavoritesSection(
            activity: MineActivity, defaultDatum: DoubleArray?
        ): ConcatAdapter {
            val firstLoad = activity.firstLoad
            val sections: Array<BaseAdapter2> = if (!AccountStore.isLoggedIn()) emptyArray() else {
                val accountId = AccountStore.userNo()
                // listFiles returns null when the path is not a directory, which the null check
                // below turns into an empty section.
                val files = File(
                    activity.filesDir,
                    PathUtils.join("collection/", accountId)
                ).listFiles()
                // Files are sorted with the highest numeric name first, so names 1700 and 1800
                // come out as 1800, 1700. Every name must parse as a Long, or toLong throws.
                val markers =
                    if (files != null) MarkerStore.loadMarkers(files.sortedByDescending { it.name.toLong() }) else null
                if (markers.isNullOrEmpty()) emptyArray() else {
                    val adapter = MarkerListAdapter(
                        markers.toMutableList(), defaultDatum, firstLoad,
                        DeleteFavoriteReference(
                            3, activity, MineActivity::class.java, "delete",
                            "delete(Lunnamed/MarkerListAdapter;Lcom/garneria/tide/network/Collect\$Marker;I)V",
                            0
                        ),
                        EditFavoriteReference(
                            3, activity, MineActivity::class.java, "edit",
                            "edit(Lunnamed/MarkerListAdapter;Lcom/garneria/tide/network/Collect\$Marker;I)V",
                            0
                        ),
                        MarkerClickHandler(
                            1, activity, MineActivity::class.java, "directMarker",
                            "directMarker(Lcom/garneria/tide/network/Collect\$Marker;)V", 0
                        ),
                        FavoriteClickReference(
                            1, activity, MineActivity::class.java, "clickItem",
                            "clickItem(Lcom/garneria/tide/network/Collect\$MapTidePoint;)V", 0
                        )
                    )
                    // The header receives the list adapter itself. When there are no markers,
                    // neither the header nor the list is added.
                    arrayOf(FavoritesHeaderAdapter(activity.getString(R.string.favorites), adapter, firstLoad), adapter)
                }
            }
            return ConcatAdapter(*sections)
        }

        // Builds the location slot. With themeFlag false it holds only a permission prompt whose
        // clicks reach locationPermissionClick; with no coordinates it is empty. Otherwise
        // LocationSectionBuilder builds the adapters on the IO dispatcher. Index 0 of defaultDatum
        // is latitude and index 1 is longitude, as the request keys in buildRecentSection show.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun buildLocationSection(
            activity: MineActivity, themeFlag: Boolean, defaultDatum: DoubleArray?
        ): ConcatAdapter {
            val sections: Array<BaseAdapter2> = when {
                !themeFlag -> arrayOf(
                    LocationPermissionAdapter(
                        1,
                        ActivityActionReference(
                            0, activity, MineActivity::class.java, "locationPermissionClick",
                            "locationPermissionClick()V", 0, 5
                        )
                    )
                )
                defaultDatum == null -> emptyArray()
                else -> {
                    // The current time and the GeoHash of the coordinates are taken here, before
                    // the dispatcher switch, and are handed to the builder.
                    val date = Date()
                    val geoHash = GeoHash.encode(defaultDatum[0], defaultDatum[1])
                    CoroutineLauncher.switchContext(
                        AppDispatchers.io,
                        LocationSectionBuilder(activity, defaultDatum, date, geoHash, null)
                    ) as Array<BaseAdapter2>
                }
            }
            return ConcatAdapter(*sections)
        }

        // Builds the nearby-places slot. When themeFlag is false it holds a Recent title plus a
        // permission prompt; with no coordinates it holds nothing. Otherwise it holds a title and
        // the places that getNearPlaces returns for the coordinates, with a limit of 100.
        @JvmStatic
        suspend fun buildRecentSection(
            activity: MineActivity, themeFlag: Boolean, defaultDatum: DoubleArray?
        ): ConcatAdapter {
            val sections: Array<BaseAdapter2> = when {
                !themeFlag -> arrayOf(
                    SectionTitleAdapter(activity.getString(R.string.recent)),
                    LocationPermissionAdapter(
                        2,
                        ActivityActionReference(
                            0, activity, MineActivity::class.java, "locationPermissionClick",
                            "locationPermissionClick()V", 0, 6
                        )
                    )
                )
                defaultDatum == null -> emptyArray()
                else -> {
                    // Unlike the location section, no switchContext wraps this request, so it runs
                    // on whatever dispatcher the calling coroutine uses.
                    val response = Request.api.getNearPlaces(
                        mutableMapOf("lat" to defaultDatum[0], "lng" to defaultDatum[1], "limit" to 100)
                    ).syncex()
                    val result = +response.data
                    // A null result leaves the slot empty, title included, instead of showing a
                    // title over no places.
                    if (result != null) {
                        arrayOf(
                            SectionTitleAdapter(activity.getString(R.string.recent)),
                            RecentPlacesAdapter(
                                result,
                                RecentClickReference(
                                    1, activity, MineActivity::class.java, "clickItem",
                                    "clickItem(Lcom/garneria/tide/network/Collect\$MapTidePoint;)V", 0
                                ),
                                DirectPlaceReference(
                                    1, activity, MineActivity::class.java, "directPlace",
                                    "directPlace(Lcom/garneria/tide/network/Collect\$Place;)V", 0
                                )
                            )
                        )
                    } else emptyArray()
                }
            }
            return ConcatAdapter(*sections)
        }

        /**
         * Fetches the current location, falling back to the saved locations.
         * The result is also stored as the root view's tag.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun locateUser(activity: MineActivity): DoubleArray? {
            // The tag is cleared first, so anything reading it while the fetch is pending sees
            // null rather than the previous position.
            activity.binding().root.tag = null
            // The map SDK needs its privacy-show and privacy-agree flags set before its location
            // services are used.
            MapsInitializer.updatePrivacyShow(activity, true, true)
            MapsInitializer.updatePrivacyAgree(activity, true)
            // A null result means no fresh fix. Otherwise the pair holds the coordinates and a
            // string array whose element 1 is saved along with them.
            val datum = CoroutineLauncher.switchContext(
                AppDispatchers.io,
                LocationFetcher(activity, true, 10_000L, null)
            ) as Pair<DoubleArray, Array<String>>?
            val result = when {
                datum != null -> {
                    val dk = datum.first
                    // A fresh fix is persisted, and widgets are asked to update through
                    // WidgetHelper before the coordinates are returned.
                    AppPreferences.saveLocation(dk[0], dk[1], datum.second[1])
                    WidgetHelper.updateAllWidgets(activity)
                    dk
                }
                else -> {
                    // Without a fix, the code falls back to the last saved location, then to the
                    // fallback location, and yields null if neither exists. Neither fallback is
                    // saved again.
                    AppPreferences.lastLocation()?.let { doubleArrayOf(it.first, it.second) }
                        ?: AppPreferences.getFallbackLocation()?.let { doubleArrayOf(it.first, it.second) }
                }
            }
            // The tag is set even when the result is null.
            activity.binding().root.tag = result
            return result
        }

        /** Replaces the section at index 2 of the list adapter. */
        @JvmStatic
        fun setThirdSection(activity: MineActivity, section: ConcatAdapter) {
            // The cast holds because onCreate fills all twelve slots with ConcatAdapters and both
            // setters only insert ConcatAdapters. Removing and then adding at the same index keeps
            // the slot count at twelve and leaves every other slot at its index.
            val old = (activity.binding().list.adapter as ConcatAdapter).adapters[2] as ConcatAdapter
            val adapter = activity.binding().list.adapter as ConcatAdapter
            adapter.removeAdapter(old)
            adapter.addAdapter(2, section)
        }

        /** Replaces the section at index 1 of the list adapter. */
        @JvmStatic
        fun setSecondSection(activity: MineActivity, section: ConcatAdapter) {
            // This is the same swap as setThirdSection, applied to slot 1.
            val old = (activity.binding().list.adapter as ConcatAdapter).adapters[1] as ConcatAdapter
            val adapter = activity.binding().list.adapter as ConcatAdapter
            adapter.removeAdapter(old)
            adapter.addAdapter(1, section)
        }
    }

    // ----- list actions -----
    /** A favourite or a nearby place: opens its point's forecast. */
    fun clickItem(point: Collect.MapTidePoint) {
        ScreenHelper.openHome(this, point)
    }

    /** Shows a nearby place on the map. */
    fun directPlace(place: Collect.Place) {
        startActivity(ScreenHelper.createIntent(this, MapActivity::class.java, MultiLambda(place, 13), 2))
    }

    /** Opens the favourite for editing; the map-edit screen posts CollectionEditEvent once saved. */
    fun edit(adapter: MarkerListAdapter, marker: Collect.Marker, position: Int) {
        // putExtra compiles here only because Collect.Marker is Serializable or Parcelable.
        startActivity(Intent(this, MapEditActivity::class.java).putExtra("TAG1", marker))
    }

    /** Deletes the favourite on the server and here; CollectionDeletedEvent then reloads the list. */
    @Suppress("UNCHECKED_CAST")
    fun delete(adapter: MarkerListAdapter, marker: Collect.Marker, position: Int) {
        // The cast adapts DeleteCollectionSuspendLambda, which receives this activity and the
        // marker, to the block type that CoroutineLauncher.launch takes.
        CoroutineLauncher.launch(
            this.lifecycleScope, null,
            DeleteCollectionSuspendLambda(this, marker, null) as suspend CoroutineScope.() -> Unit, 3
        )
    }

    /** Asks for the location permission; a grant posts LocationGrantedEvent. */
    fun locationPermissionClick() {
        ActivityCompat.requestPermissions(this, Permissions.LOCATION, locationRequestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // One granted entry is enough: if two permissions are requested and only one is granted,
        // the event is still posted. Denying all of them, or any other request code, posts
        // nothing.
        if (requestCode == locationRequestCode && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            EventBus.getDefault().post(LocationGrantedEvent())
        }
    }

    // ----- binding listener -----
    fun bindMapClickListener(defaultDatum: DoubleArray?) {
        // Coordinates reach MapOpenListener as decimal strings under lat and lng. Null coordinates
        // give an empty map, as in the initial call from onCreate.
        binding().mapButton.setOnClickListener(
            MapOpenListener(
                10,
                this@MineActivity,
                if (defaultDatum != null) {
                    mapOf(
                        "lat" to defaultDatum[0].toString(),
                        "lng" to defaultDatum[1].toString()
                    )
                } else emptyMap()
            )
        )
    }

    // ----- refresh functions -----
    fun refreshFavorites() {
        // Each call launches its own task, so several events in a row start several loads.
        CoroutineLauncher.launch(
            this.lifecycleScope, null,
            ActivityCoroutineTask(this, null, 10), 3
        )
    }

    fun refreshSections() {
        // Only the children of slot 0 are notified, so they rebind with current data while slots 1
        // to 11 are left alone. An empty slot 0 makes this a no-op.
        val adapter = binding().list.adapter as ConcatAdapter
        val first = adapter.adapters[0] as ConcatAdapter
        first.adapters.forEach { it.notifyDataSetChanged() }
    }

    // ----- user info binding -----
    fun bindUserInfo(userInfo: User.UserInfo?) {
        if (userInfo != null) {
            val avatarView = binding().avatar
            val avatar = userInfo.avatar
            val listener = SettingsNavigationAction(2)
            ItemSelector.loadImage(avatarView, avatar, ImageRequestConfig(10), listener)
            binding().nickname.text = userInfo.nickname
            binding().userId.visibility = View.VISIBLE
            binding().userId.text = "ID：" + userInfo.uid
            binding().userHeader.setOnClickListener(ActionClickListener(7))
            // Only isVip == 1 shows the badge and the expiry; any other value hides both.
            if (userInfo.isVip == 1) {
                binding().vipBadge.visibility = View.VISIBLE
                binding().vipExpires.visibility = View.VISIBLE
                // Days are whole and truncated: an expiry 36 hours away gives 1, and a past expiry
                // gives a negative number that still shows its date. The lifetime cut is 50 × 365
                // = 18,250 days, so 20,000 days shows the lifetime text and 30 days shows a date.
                val days = (userInfo.vipExpireTime - System.currentTimeMillis())
                    .toDuration(DurationUnit.MILLISECONDS)
                    .inWholeDays
                // An expiry 50 years or more away counts as lifetime membership
                val dateText = if (days >= 50 * 365) {
                    getString(R.string.lifetime_vip)
                } else {
                    val date = Date(userInfo.vipExpireTime)
                    // Locale.US keeps the digits of yyyy-MM-dd the same under every device locale.
                    // The device's default time zone decides the calendar day.
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
                }
                binding().vipExpires.text = getString(R.string.expires_format, dateText)
            } else {
                binding().vipBadge.visibility = View.GONE
                binding().vipExpires.visibility = View.GONE
            }
        } else {
            ItemSelector.setImage(binding().avatar, R.drawable.place_holder_user)
            // The bold span covers the whole sign-in string, from index 0 to its length.
            binding().nickname.text = SpannableString(getString(R.string.sign_in)).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD), 0, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding().userId.visibility = View.GONE
            binding().vipBadge.visibility = View.GONE
            binding().vipExpires.visibility = View.GONE
            binding().userHeader.setOnClickListener(ActionClickListener(8))
        }
    }

    // =============================================================
    override fun getLayoutId(): Int = R.layout.activity_mine

    private val locationRequestCode = 1

    // A second back press within 1.5 seconds leaves the screen
    override fun onBackPressed() {
        // Presses at 10,000 and 11,200 ms are 1,200 apart, under 1,500, so the second press
        // leaves. A press at 13,000 after a hint at 11,000 is 2,000 apart, so it only shows the
        // hint again and resets the stored time.
        val now = System.currentTimeMillis()
        if (now - lastBackPressTime.get() < 1_500L) {
            super.onBackPressed()
        } else {
            lastBackPressTime.set(now)
            CoroutineLauncher.showToast(this, R.string.back_press_hint)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes before any task launches, so events posted during loading are
        // delivered.
        EventBus.getDefault().register(this)

        binding().settingsButton.setOnClickListener(ActionClickListener(5))
        binding().fishPoint.setOnClickListener(ActionClickListener(6))
        // The decoration leaves a gap of dp_10 after every item, the last included, drawn in color
        // 0, which is fully transparent in ARGB.
        val decoration = ListItemDecoration(this, RecyclerView.VERTICAL)
        decoration.thickness = resources.getDimensionPixelSize(R.dimen.dp_10)
        decoration.lastItemDecorated = true
        decoration.setDividerColor(0)
        binding().list.addItemDecoration(decoration)
        val list = binding().list
        val scrollHelper = RecyclerScrollHelper(list, null)
        list.addOnItemTouchListener(scrollHelper.touchListener)
        list.addOnScrollListener(scrollHelper.scrollListener)
        // The header starts in the signed-out state before the user load is launched.
        bindUserInfo(null)
        CoroutineLauncher.launch(
            this.lifecycleScope, null,
            { MineUserLoader(this@MineActivity).load(this) }, 3
        )

        // The adapter is assigned synchronously in onCreate. setSecondSection, setThirdSection and
        // refreshSections cast slots 0 to 2, so they need these twelve placeholders in place.
        binding().list.adapter = ConcatAdapter(
            ConcatAdapter(),
            ConcatAdapter(),
            ConcatAdapter(),
            ConcatAdapter(),
            ConcatAdapter(),
            ConcatAdapter(),
            ConcatAdapter(),
            ConcatAdapter(),
            ConcatAdapter(),
            ConcatAdapter(),
            ConcatAdapter(),
            ConcatAdapter()
        )

        // True when one of the two required permissions is denied
        var permissionDenied = false
        // Checks the first two entries of Permissions.LOCATION.
        for (i in 0 until 2) {
            // The loop stops at the first denied entry, so permissionDenied stays false only if
            // both entries are granted. Permissions.LOCATION must have at least two entries.
            if (ContextCompat.checkSelfPermission(this, Permissions.LOCATION[i]) == PackageManager.PERMISSION_DENIED) {
                permissionDenied = true
                break
            }
        }

        // The load task receives the denial flag computed above, which is taken once at creation.
        CoroutineLauncher.launch(
            this.lifecycleScope, null,
            PermissionAwareLoadTask(permissionDenied, this, null), 3
        )

        bindMapClickListener(null)

        CoroutineLauncher.launch(
            this.lifecycleScope, null,
            MineActivityTask(this, null, 0), 3
        )

        val ui = binding()
        // The flag is set right after show() returns, so the overlay appears on the first creation
        // only, even if it is dismissed at once.
        if (!AppPreferences.isFlagSet("fish_point")) GuideOverlayDialog(this, ui.fishPoint, 0).show()
            .also { AppPreferences.setFlag("fish_point") }

        val checker = PromptChecker(this)
        // The first argument is true only when the runtime class of this object is a subclass of
        // MineActivity.
        CoroutineLauncher.launch(
            this.lifecycleScope, null,
            UpgradeCheckLambda(!(javaClass === MineActivity::class.java), checker, null) as suspend CoroutineScope.() -> Unit, 3
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in onCreate; EventBus would otherwise keep a reference
        // to the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    // ----- EventBus handlers -----
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionAppend(event: CollectionAppendEvent) {
        // ThreadMode.MAIN delivers these events on the main thread, which the view work in the
        // handlers needs. Appending, editing and deleting a favourite all reload the favourites
        // the same way.
        refreshFavorites()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionEdit(event: CollectionEditEvent) {
        refreshFavorites()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionDelete(event: CollectionDeletedEvent) {
        refreshFavorites()
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChange(event: LanguageChangedEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdate(e: UserUpdateEvent) {
        // A user update reaches the header and slot 0 only; unlike login and logout, it does not
        // reload the favourites.
        bindUserInfo(e.userInfo)
        refreshSections()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOut(e: LoginOutEvent) {
        // Logout and login run the same three steps in the same order: header, slot 0, then
        // favourites.
        bindUserInfo(null)
        refreshSections()
        refreshFavorites()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginIn(e: LoginInEvent) {
        bindUserInfo(e.userInfo)
        refreshSections()
        refreshFavorites()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationGranted(e: LocationGrantedEvent) {
        // The event carries nothing that is read here; the grant only launches
        // LocationGrantedTask.
        CoroutineLauncher.launch(
            this.lifecycleScope, null,
            LocationGrantedTask(this, null), 3
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDatumEvent(e: DatumEvent) {
        // The event itself is not read; every DatumEvent launches a new ActivityRefreshTask.
        CoroutineLauncher.launch(
            this.lifecycleScope, null,
            ActivityRefreshTask(this, null, 12), 3
        )
    }
}
