/*
 * Drives the image picker activity against a fake MediaStore. A ContentProvider registered under
 * MediaStore.AUTHORITY keeps an in-memory SQLite images table. The @Before step writes real files
 * under external storage, inserts their rows through the app's content resolver, and adds one row
 * whose file does not exist. Each test builds the picker with a maxsize extra and runs the main
 * looper until the grid adapter holds four cells: the camera tile plus three images. It then taps
 * cells, the album list or the camera tile, and reads the outcome off the activity's shadow. The
 * grid order, the limit and the rebuilt-picker case all depend on the rows and date_modified
 * values set up here.
 */
package com.brivanex.util.imagelocal.act

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.brivanex.util.imagelocal.model.ImageModel
import com.garneria.tide.TideApplication
import com.garneria.tide.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaScannerConnection

/** The older version's local image picker: albums from the device's MediaStore; the picked images go back under request_data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ChooselocalimageActTest {

    /** The device's image table (MediaStore.Images), here an SQLite table that answers the app's own selection. */
    class Media : ContentProvider() {
        /**
         * Set in onCreate. SQLiteDatabase.create(null) opens an in-memory database, so the rows
         * live only as long as this provider instance.
         */
        private lateinit var db: SQLiteDatabase
        override fun onCreate(): Boolean {
            db = SQLiteDatabase.create(null)
            // The columns carry the MediaStore column names that insert() puts, so the picker's
            // projection, selection and sort order run as plain SQL against this table.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, date_modified INTEGER, mime_type TEXT)")
            return true
        }
        /**
         * Ignores the uri and hands the app's projection, selection, args and sort straight to
         * SQLite. A column the table lacks makes SQLite throw rather than return an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            db.query("images", projection, selection, args, null, null, sort)
        /**
         * Returns the given uri with the new row id appended, so the first insert answers
         * EXTERNAL_CONTENT_URI/1.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("images", null, values))
        /**
         * Only query and insert do real work. getType answers null, and delete and update report 0
         * rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Paths of a.jpg and b.jpg in that order, so camera[0] is a.jpg (modified 100) and camera[1]
     * is b.jpg (modified 200).
     */
    private lateinit var camera: List<String>
    /**
     * Path of c.png, the newest image with a file (modified 300), which the grid shows right after
     * the camera tile.
     */
    private lateinit var fish: String

    /** Two photos in DCIM/Camera and one in Pictures/Fish, newest last; a row whose file is gone is not shown. */
    @Before
    fun photos() {
        // Must run before the inserts below, which go through the content resolver and need a
        // provider under MediaStore.AUTHORITY.
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        val root = Environment.getExternalStorageDirectory()
        camera = listOf(photo(root, "DCIM/Camera/a.jpg", "image/jpeg", 100), photo(root, "DCIM/Camera/b.jpg", "image/jpeg", 200))
        fish = photo(root, "Pictures/Fish/c.png", "image/png", 300)
        // Only a row is inserted here, with no file. Its date_modified of 400 is the newest, so if
        // rows without files were listed the grid would hold five cells, and every wait for four
        // would time out.
        insert(File(root, "DCIM/Camera/gone.jpg").path, "image/jpeg", 400)
    }

    /**
     * Writes a 64-byte file at name under root, creating its folders first, then inserts its row.
     * It returns the path that the tests compare with the picked ImageModel paths.
     */
    private fun photo(root: File, name: String, mime: String, modified: Long): String {
        val file = File(root, name)
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(64) { it.toByte() })
        insert(file.path, mime, modified)
        return file.path
    }

    private fun insert(path: String, mime: String, modified: Long) {
        // Inserts through the application's content resolver, so the row lands in the Media
        // provider registered above.
        ApplicationProvider.getApplicationContext<TideApplication>().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put(MediaStore.Images.Media.DATA, path)
                // The display name is the file's last path segment, for example gone.jpg.
                put(MediaStore.Images.Media.DISPLAY_NAME, File(path).name)
                // Every row claims 64 bytes, the size that photo() writes.
                put(MediaStore.Images.Media.SIZE, 64)
                put(MediaStore.Images.Media.DATE_MODIFIED, modified)
                put(MediaStore.Images.Media.MIME_TYPE, mime)
            })
    }

    /**
     * maxsize is the pick limit. request_key 1003 comes back later as the result code. setup()
     * takes the activity to resumed, and visible() attaches its window so the grid lays out its
     * children.
     */
    private fun pickerController(max: Int) = Robolectric.buildActivity(ChooselocalimageAct::class.java,
        Intent().putExtra("maxsize", max).putExtra("request_key", 1003).putExtra("type", 1)).setup().visible()

    /**
     * Returns only the activity, for the tests that never recreate it.
     */
    private fun picker(max: Int) = pickerController(max).get()

    /** The check mark of the grid's cell at [position] (0 is the camera). */
    private fun check(grid: GridView, position: Int): View =
        waitFor { grid.getChildAt(position - grid.firstVisiblePosition)?.findViewById<View>(R.id.ivCheck) }

    @Test
    fun thePickedImagesGoBackUnderRequestData() {
        // A limit of 9 leaves room for both picks.
        val act = picker(9)
        val grid = act.findViewById<GridView>(R.id.gridView)!!
        // Four cells: the camera tile plus the three images that have files. The gone.jpg row
        // stays out.
        waitFor { grid.adapter?.takeIf { it.count == 4 } }
        // Newest first after the camera tile: c.png, b.jpg, a.jpg.
        check(grid, 1).performClick()
        // Position 3 is a.jpg, the oldest image.
        check(grid, 3).performClick()
        act.findViewById<View>(R.id.complete)!!.performClick()

        // The picker finishes with request_key, 1003 here, as its result code rather than
        // RESULT_OK.
        assertEquals(1003, shadowOf(act).resultCode)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val picked = shadowOf(act).resultIntent.getSerializableExtra("request_data") as List<ImageModel>
        // c.png then a.jpg. This order is both the tap order and the grid order, so the test does
        // not tell the two apart.
        assertEquals(listOf(fish, camera[0]), picked.map { it.path })
    }

    @Test
    fun atTheLimitAnotherImageIsNotPicked() {
        // With maxsize 1, only the first tap can be taken.
        val act = picker(1)
        val grid = act.findViewById<GridView>(R.id.gridView)!!
        waitFor { grid.adapter?.takeIf { it.count == 4 } }
        // Position 2 is b.jpg, which is camera[1].
        check(grid, 2).performClick()
        // This tap comes once the limit is reached, so a.jpg must not be added.
        check(grid, 3).performClick()
        act.findViewById<View>(R.id.complete)!!.performClick()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val picked = shadowOf(act).resultIntent.getSerializableExtra("request_data") as List<ImageModel>
        assertEquals(listOf(camera[1]), picked.map { it.path })
    }

    @Test
    fun anAlbumPickedFromTheListShowsOnlyItsImages() {
        val act = picker(9)
        val grid = act.findViewById<GridView>(R.id.gridView)!!
        waitFor { grid.adapter?.takeIf { it.count == 4 } }
        // Tapping the allImages title opens the album popup. Its ListView is reached through the
        // activity's popupWindow.
        act.findViewById<View>(R.id.allImages)!!.performClick()
        val albums = act.popupWindow.contentView.findViewById<ListView>(R.id.loclfile)!!
        // Each row's view is built straight from the adapter, so the titles can be read even
        // before the popup's list has laid out its rows.
        val titles = (0 until albums.adapter.count).map {
            albums.adapter.getView(it, null, albums).findViewById<TextView>(R.id.group_title)!!.text.toString()
        }
        // Compared as a set, so the album order is left open. The titles are the folder names
        // Camera and Fish, plus the localised all-images entry.
        assertEquals(setOf(act.getString(R.string.public_General_All), "Camera", "Fish"), titles.toSet())
        val at = titles.indexOf("Fish")
        // Clicks the row the way the list would, passing the built view, its position, and the
        // position again as the id.
        albums.performItemClick(albums.adapter.getView(at, null, albums), at, at.toLong())

        assertEquals("Fish", act.findViewById<TextView>(R.id.allImages)!!.text.toString())
        // The filtered grid has no camera tile: the count is 1 and item 0 is c.png.
        assertEquals(1, grid.adapter.count)
        assertEquals(fish, (grid.adapter.getItem(0) as ImageModel).path)
    }

    @Test
    fun theCameraTileAsksTheCameraForAShotIntoPicturesThatIsScannedEvenIfThePickerWasRebuilt() {
        // The camera permission is granted first, so the tap on the tile can start the capture
        // intent.
        shadowOf(ApplicationProvider.getApplicationContext<TideApplication>()).grantPermissions(android.Manifest.permission.CAMERA)
        // The controller is kept, unlike in picker(), because this test recreates the activity.
        val controller = pickerController(9)
        val grid = controller.get().findViewById<GridView>(R.id.gridView)!!
        waitFor { grid.adapter?.takeIf { it.count == 4 } }
        // The camera tile is the grid's first child and holds ivCamera.
        waitFor { grid.getChildAt(0)?.findViewById<View>(R.id.ivCamera) }.performClick()

        val shot = waitFor { shadowOf(controller.get()).nextStartedActivityForResult }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        @Suppress("DEPRECATION")
        val out = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.brivanex.provider", out.authority)
        // The output path is /pictures/<name>. substringBeforeLast keeps /pictures, and the
        // appended slash makes it comparable.
        assertEquals("/pictures/", out.path!!.substringBeforeLast('/') + "/")

        // The picker is rebuilt while the camera runs; the photo it then saves is scanned in.
        controller.recreate()
        // The result reaches only the new instance, so the scan checked below happens only if the
        // shot's path survived recreate().
        shadowOf(controller.get()).callOnActivityResult(shot.requestCode, Activity.RESULT_OK, Intent())
        // The expected file is the uri's last segment under Pictures on external storage.
        val path = File(Environment.getExternalStorageDirectory(), "Pictures/" + out.lastPathSegment).absolutePath
        // Exactly this one path is scanned, and no other.
        assertEquals(listOf(path), ShadowMediaScannerConnection.getSavedPaths().toList())
    }
}
