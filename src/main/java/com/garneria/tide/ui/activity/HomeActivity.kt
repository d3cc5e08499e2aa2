/*
 * Hosts six tab fragments under a bottom dock bar for one selected tide point. The point arrives
 * as the "TAG1" intent extra and is kept in selectedPoint. reloadPoint clears every fragment and
 * cache, then launches TideLoadCoroutine2 with the tab that was selected. showFragment hides
 * whatever is visible, then shows or adds the requested tab and merges extraArguments (the weather
 * model) into it. An orientation sensor feeds compass text to resumed header fragments, and
 * EventBus login, collection, weather-mode and index events rebind the title or reload the point.
 */
package com.garneria.tide.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.garneria.tide.base.BaseBindingFragment
import com.garneria.tide.network.Collect
import com.garneria.tide.network.User
import com.garneria.tide.network.getCurrentUserInfo
import com.garneria.tide.ui.fragment.HomeFragment1
import com.garneria.tide.ui.fragment.HomeFragment2
import com.garneria.tide.ui.fragment.HomeFragment3
import com.garneria.tide.ui.fragment.HomeFragment4
import com.garneria.tide.ui.fragment.HomeFragment5
import com.garneria.tide.ui.fragment.HomeFragment6
import com.brivanex.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.atomic.AtomicReference
import unnamed.ActionClickListener
import unnamed.ActivityHomeBinding
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.BaseBindingActivity
import unnamed.CollectionAppendEvent
import unnamed.CollectionEditEvent
import unnamed.CollectionDeletedEvent
import unnamed.CompassRose
import unnamed.CoroutineLauncher
import unnamed.DatePickerUtil
import org.greenrobot.eventbus.EventBus
import unnamed.ExponentHeaderListener
import unnamed.GeoHash
import unnamed.HomeClickListener
import unnamed.HomeIntentEvent
import unnamed.LayoutChangeHandler
import unnamed.LoginInEvent
import unnamed.LoginOutEvent
import unnamed.MarkerIntentExtra
import unnamed.MultiLambda
import unnamed.PointTitleBinder
import unnamed.ScreenHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.TideDataHolder
import unnamed.TideLoadCoroutine2
import unnamed.UpdateIndexEvent
import unnamed.UserUpdateEvent
import unnamed.WeatherModeEvent
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseBindingActivity<ActivityHomeBinding>(), SensorEventListener {

    /**
     * Cached tab fragments, filled lazily by getFragment; the numbering does not follow the tabs:
     * homeFragment6 serves ic_docker_4, homeFragment4 ic_docker_5, and homeFragment5 ic_docker_6.
     */
    private var homeFragment1: HomeFragment1? = null
    private var homeFragment2: HomeFragment2? = null
    private var homeFragment3: HomeFragment3? = null
    private var homeFragment6: HomeFragment6? = null
    private var homeFragment4: HomeFragment4? = null
    private var homeFragment5: HomeFragment5? = null

    /**
     * Read through pendingState2, which throws when nothing has been stored here.
     */
    val pendingState = AtomicReference<TideDataHolder>(null)
    /**
     * Written by handleIntent, onLoginOut and onCollectDelete; read through selectedPoint2 by
     * openMap and the event handlers.
     */
    val selectedPoint = AtomicReference<Collect.MapTidePoint>(null)

    /**
     * Created on first use, which is the listener registration in onCreate; the listener is
     * removed again in onDestroy.
     */
    private val sensorManager: SensorManager by lazy { getSystemService(SENSOR_SERVICE) as SensorManager }

    override fun getLayoutId(): Int = R.layout.activity_home

    override fun getToolbarTitleRes(): Int = 0


    /**
     * Shared bundle merged into every fragment's arguments by showFragment; setWeatherModel keeps
     * "model_conversion" in it current.
     */
    private val extraArguments = Bundle(0)

    override fun getExtraViews(): Array<View>? = null

    /**
     * Removes every attached fragment in one transaction and commits synchronously, so the manager
     * is empty when this returns; onCreate, reloadPoint and onDestroy depend on that.
     */
    fun removeAllFragments() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        for (f in fragmentManager.fragments) {
            fragmentTransaction.remove(f)
        }
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    /**
     * Returns the id of the first selected dock child, or null when none is selected.
     */
    fun getSelectedTabId(): Int? {
        val tabs = binding.bottomDockerBar
        return tabs.children.firstOrNull { it.isSelected }?.id
    }


    /**
     * Throws when no point has been stored, so openMap and the event handlers need handleIntent to
     * have stored one first.
     */
    val selectedPoint2: Collect.MapTidePoint
        get() = selectedPoint.get()!!
    
    val pendingState2: TideDataHolder
        get() = pendingState.get()!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null keeps the base activity from restoring fragments from saved state;
        // removeAllFragments then clears any that are left.
        super.onCreate(null)
        removeAllFragments()
        // Defaults to 0; reload is false, so only extraArguments is updated and no tab is rebuilt
        // yet.
        val weatherModel = AppPreferences.getPrefs().getInt("weather_model", 0)
        setWeatherModel(weatherModel, false)

        // Readings go to onSensorChanged at the normal sensor rate.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL)

        binding.backButton.setOnClickListener {
            openMap()
        }
        binding.layoutContainer.addOnLayoutChangeListener(LayoutChangeHandler(this, 1))
        binding.menuButton.setOnClickListener(HomeClickListener(this, 1))
        binding.actionButton.setOnClickListener(ActionClickListener(1))

        binding.conversionButton.setOnClickListener(HomeClickListener(this, 2))
        // A null user gives drawable level 0.
        updateVipLevel(getCurrentUserInfo())
        // Runs before EventBus registration, so this activity does not receive the HomeIntentEvent
        // that handleIntent posts here.
        intent?.also { intent ->
            handleIntent(intent)
        }
        EventBus.getDefault().register(this)
    }
    /** Before a screenshot of the page (TideSuspendLambda): the bottom dock bar is hidden. */
    fun prepareScreenshot() {
        binding.bottomDockerBar.visibility = View.INVISIBLE
    }

    /** After the screenshot: the bottom dock bar shows again. */
    fun restoreAfterScreenshot() {
        binding.bottomDockerBar.visibility = View.VISIBLE
    }

    /**
     * Encodes the point's lat/lng as a geohash; a marker point carries its id and title to the
     * map, any other point becomes a Place with empty strings and only the geohash.
     */
    fun openMap() {
        val t = selectedPoint2
        val encode = GeoHash.encode(t.lat, t.lng)
        if (t.isMarker) {
            val marker = Collect.Marker(t.id, encode, t.title, 0L, 0)
            val intent = ScreenHelper.createIntent(this, MapActivity::class.java, MarkerIntentExtra(marker), 2)
            startActivity(intent)
        } else {
            val marker = Collect.Place("", "", encode, 0, 0.0)
            val intent = ScreenHelper.createIntent(this, MapActivity::class.java, MultiLambda(marker, 13), 2)
            startActivity(intent)
        }
    }

    /**
     * HomeIntentEvent is posted even when the intent has no point; without a "TAG1" extra the
     * current point and fragments stay as they are.
     */
    fun handleIntent(intent: Intent) {
        EventBus.getDefault().post(HomeIntentEvent())

        // The class-typed getParcelableExtra is used from Android 13 on, the untyped overload
        // below that.
        val tidePoint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("TAG1", Collect.MapTidePoint::class.java)
        } else {
            intent.getParcelableExtra<Collect.MapTidePoint>("TAG1")
        }
        if (tidePoint != null) {
            selectedPoint.set(tidePoint)
            PointTitleBinder(binding, tidePoint)
            reloadPoint(tidePoint)
        }
    }

    /**
     * Order matters: fragments are removed first, the tab id is captured before getFragment(-1)
     * deselects every tab, and the caches are cleared so later getFragment calls build fresh
     * fragments. A null tabId is passed on unchanged when no tab was selected.
     */
    fun reloadPoint(point: Collect.MapTidePoint) {
        removeAllFragments()

        val tabId = getSelectedTabId()
        getFragment(-1)

        homeFragment1 = null
        homeFragment2 = null
        homeFragment3 = null
        homeFragment6 = null
        homeFragment4 = null
        homeFragment5 = null

        CoroutineLauncher.launch(lifecycleScope, null, TideLoadCoroutine2(point, this, tabId), 3)
    }

    /**
     * Shows the fragment for a dock view id and leaves the rest attached but hidden; an id that
     * maps to no fragment still updates the tab selection and the conversion button.
     */
    fun showFragment(@IdRes menuItem3: Int) {
        val fragment = getFragment(menuItem3)
        // The conversion button shows only for ic_docker_2 and ic_docker_3.
        val shouldShowConversionButton =
            arrayOf(R.id.ic_docker_2, R.id.ic_docker_3).any { it == menuItem3 }
        binding.conversionButton.visibility =
            if (shouldShowConversionButton) View.VISIBLE else View.GONE
        // Arguments are written only before the fragment's state is saved, because setting them
        // after that throws.
        fragment?.also { fragment ->
            if (!fragment.isStateSaved) {
                (fragment.arguments ?: Bundle()).also { argument ->
                    argument.putAll(extraArguments)
                    fragment.arguments = argument
                }
            }
            val tag = fragment::class.java.simpleName

            val fragmentManager = supportFragmentManager
            // Returns early when the tab is already visible, so tapping the current tab does
            // nothing.
            synchronized(fragmentManager) {
                if (fragment.isVisible) {
                    return
                }
                val transaction = fragmentManager.beginTransaction()
                // Hidden fragments get onPause and onStop called by hand, and a re-shown one gets
                // onStart and onResume, since hide and show alone do not move their lifecycle.
                fragmentManager.fragments.filter { it.isVisible }.forEach {
                    transaction.hide(it)
                    it.onPause()
                    it.onStop()
                }
                when {
                    fragment.isAdded -> {
                        // A tab shown before was hidden above, so it is shown again.
                        transaction.show(fragment)
                        fragment.onStart()
                        fragment.onResume()
                    }
                    else -> {
                        // Not added yet: pending commits run first so the tag lookup sees them; an
                        // older fragment of the same class, for example the HomeFragment2 that
                        // setWeatherModel replaced, is removed before the new one is added under
                        // the same tag.
                        fragmentManager.executePendingTransactions()
                        val fragment1 = fragmentManager.findFragmentByTag(tag)
                        when {
                            fragment1 != null -> {
                                transaction.remove(fragment1)
                                transaction.add(R.id.frame_layout, fragment, tag)
                            }
                            else -> {
                                transaction.add(R.id.frame_layout, fragment, tag)
                            }
                        }
                    }
                }
                // Commits asynchronously and tolerates state loss.
                transaction.commitAllowingStateLoss()
            }

        }

    }

    /**
     * First updates the tab selection: -1 deselects every tab, and any other id leaves only its
     * view selected. Then it returns the cached fragment for that tab, creating it on first use,
     * or null for an unknown id.
     */
    fun getFragment(tabId: Int): BaseBindingFragment<*>? {
        val tabs = binding.bottomDockerBar
        val selectedTab = tabId.takeIf { it > -1 }?.let{ tabs.findViewById<View>(tabId) }
        tabs.children.filter { it != selectedTab || !it.isSelected }.forEach {
            it.isSelected = false
        }
        selectedTab?.apply {
            isSelected = true
        }
        when (tabId) {
            R.id.ic_docker_1 -> {
                return when (val fragment = homeFragment1) {
                    null -> {
                        // datum_mode is read only when HomeFragment1 is created, so a later mode
                        // change needs reloadPoint to clear this cache.
                        val bundle = Bundle()
                        val fragment1 = HomeFragment1()
                        val datumMode: Int = DatePickerUtil.getDatumMode()
                        bundle.putInt("datum_mode", datumMode)
                        fragment1.arguments = bundle
                        homeFragment1 = fragment1
                        fragment1
                    }
                    else -> fragment
                }
            }
            R.id.ic_docker_2 -> {
                return homeFragment2 ?: HomeFragment2().also { homeFragment2 = it }
            }
            R.id.ic_docker_3 -> {
                return homeFragment3 ?: HomeFragment3().also { homeFragment3 = it }
            }
            R.id.ic_docker_4 -> {
                return homeFragment6 ?: HomeFragment6().also { homeFragment6 = it }
            }
            R.id.ic_docker_5 -> {
                return homeFragment4 ?: HomeFragment4().also { homeFragment4 = it }
            }
            R.id.ic_docker_6 -> {
                return homeFragment5 ?: HomeFragment5().also { homeFragment5 = it}
            }

            else -> {
                return null
            }
        }
    }

    /**
     * Always stores the model in extraArguments. With reload and a selected tab, HomeFragment2 is
     * rebuilt around the old arguments bundle and the caches for ic_docker_3, 4 and 6 are dropped.
     * ic_docker_1 and ic_docker_5 keep their fragments, and showFragment then re-shows the current
     * tab with the new model merged in.
     */
    fun setWeatherModel(weatherModel: Int, reload: Boolean) {
        extraArguments.putInt("model_conversion", weatherModel)
        if (reload) {
            getSelectedTabId()?.also { tabId ->
                val fragment = homeFragment2
                homeFragment2 = null
                if (fragment != null) {
                    homeFragment2 = HomeFragment2().apply {
                        arguments = fragment.arguments
                    }
                }
                homeFragment3 = null
                homeFragment6 = null
                homeFragment5 = null
                showFragment(tabId)
            }
        }
    }

    /**
     * isVip, or 0 without a user, becomes the conversion button drawable's level.
     */
    fun updateVipLevel(user: User.UserInfo?) {
        val level = user?.isVip ?: 0
        binding.conversionButton.drawable.setLevel(level)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later reads of intent, such as the extra rewrite in onLoginOut,
        // act on it.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Acts only on orientation events while this activity is resumed. For example, angle 123.45f
     * goes through its string "123.45" to BigDecimal, and HALF_DOWN at one decimal gives "123.4°"
     * in bold at 16dp. That follows the compass label at 12dp and a space; a negative labelRes
     * sends a null indicator.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ORIENTATION
            && lifecycle.currentState == Lifecycle.State.RESUMED) {

            val values = event.values
            val angle = values[0]
            val name = CompassRose.of(angle).labelRes
            val compassIndicator = when {
                name > -1 -> {
                    val nameString = getString(name)
                    val unit = AppUtils.dp2px(this, 1)
                    val value = SpannableStringBuilder(
                        "${
                            BigDecimal(angle.toString()).setScale(
                                1,
                                RoundingMode.HALF_DOWN
                            )
                        }°"
                    ).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            AbsoluteSizeSpan(unit * 16),
                            0,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    val indicator = TextUtils.concat(
                        SpannableStringBuilder(nameString).apply {
                            setSpan(
                                AbsoluteSizeSpan(unit * 12),
                                0,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        },
                        " ", value
                    )
                    indicator
                }
                else -> {
                    null
                }
            }

            // 界面resume状态下才响应
            supportFragmentManager.fragments
                .filter { it.isAdded && it.lifecycle.currentState == Lifecycle.State.RESUMED }
                .filterIsInstance(ExponentHeaderListener::class.java)
                .forEach { it.onCompassChanged(angle, compassIndicator) }
        }
    }
    /**
     * After login the VIP level is refreshed and the current point is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginIn(loginIn: LoginInEvent) {
        updateVipLevel(loginIn.userInfo)
        reloadPoint(selectedPoint2)
    }

    /**
     * After logout the point is copied as a non-marker, and the intent extra and title are
     * rewritten to match; no reload happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOut(loginOut: LoginOutEvent) {
        updateVipLevel(null)
        val point = selectedPoint2.copy("", isMarker = false)
        selectedPoint.set(point)
        intent.putExtra("TAG1", point)
        PointTitleBinder(binding, point)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdate(userUpdate: UserUpdateEvent) {
        updateVipLevel(userUpdate.userInfo)
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * reload is true here, so the visible tab is rebuilt with the new model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeatherModelEvent(event: WeatherModeEvent) {
        setWeatherModel(event.mode, true)
    }

    /**
     * Only an edit to the marker now shown opens the home screen again with the updated point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectUpdate(update: CollectionEditEvent) {
        val selectedPoint = selectedPoint2
        if (update.marker.id == selectedPoint.id) {
            ScreenHelper.openHome(this, update.marker.mapMapTidePoint())
        }
    }

    /**
     * Priority 10 makes EventBus deliver this before lower-priority subscribers on the same thread
     * mode; deleting the current marker demotes it to a plain point as logout does.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.MAIN)
    fun onCollectDelete(delete: CollectionDeletedEvent) {
        val selectedPoint = selectedPoint2
        val collect = delete.marker
        if (collect.id == selectedPoint.id) {
            val point = collect.mapMapTidePoint().copy("", isMarker = false)
            this.selectedPoint.set(point)
            intent.putExtra("TAG1", point)
            PointTitleBinder(binding, point)
        }
    }

    /**
     * Appended collections need no action here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectAppend(append: CollectionAppendEvent) {
    }

    /**
     * Any index update reloads the current point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateIndex(updateIndex: UpdateIndexEvent) {
        reloadPoint(selectedPoint2)
    }

    /**
     * Fragments are removed before super.onDestroy; the sensor listener and EventBus subscription
     * are released after it.
     */
    override fun onDestroy() {
        removeAllFragments()
        super.onDestroy()
        sensorManager.unregisterListener(this)
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Each of the six icons shows the fragment for its own view id when clicked; defaultIndex
         * is passed to showFragment as a view id.
         */
        fun setupTabs(activity: HomeActivity, defaultIndex: Int) {


            val icons = arrayOf(
                activity.binding.icDocker1,
                activity.binding.icDocker2,
                activity.binding.icDocker3,
                activity.binding.icDocker4,
                activity.binding.icDocker5,
                activity.binding.icDocker6
            )
            repeat(icons.size) {
                icons[it].setOnClickListener { view ->
                    activity.showFragment(view!!.id)
                }
            }
            activity.showFragment(defaultIndex)
        }
    }
}
