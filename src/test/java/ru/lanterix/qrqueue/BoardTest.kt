/*
 * Checks what the board shows as data changes through the API. This covers orders placed in their
 * columns, settings restyling the open board, screensaver image and video rotation, and the sweep
 * of stale orders. Each test drives the app over HTTP through AppHarness. Updates reach the views
 * asynchronously, so each test then waits with idleUntil until the MainFragmentBinding views reach
 * the expected state.
 */
package ru.lanterix.qrqueue

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.lanterix.qrqueue.databinding.MainFragmentBinding
import ru.lanterix.qrqueue.ui.fragment.main.MainFragment

class BoardTest : AppHarness() {

    /**
     * Looked up through the fragment tagged MainFragment on each access, so it follows the
     * fragment currently attached.
     */
    private val board: MainFragmentBinding
        get() = (controller.get().supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment).binding

    /**
     * Reads the title text of each child view in order; only rows currently laid out as children
     * are seen.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }

    /**
     * Maps every adapter position to its view type; the !! fails if a position has no view holder
     * laid out.
     */
    private fun RecyclerView.viewTypes() = (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemViewType }

    /**
     * Top-left pixel of a bitmap drawable, or null when the view shows no bitmap, as after the
     * full-screen image is cleared.
     */
    private fun ImageView.pixel() = (drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0)

    /**
     * Encodes a solid 4×4 PNG, so any single pixel tells which image a view shows.
     */
    private fun png(color: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun ordersShowInTheirColumnsNewestFirstAndFollowTheirStatus() {
        postOrder("g1", "sentToKitchen", "2026-12-13T09:01:00Z", "A-1")
        idleUntil { board.sentToKitchenRecyclerView.rows() == listOf("A-1") }
        // A lone order uses the first-item layout, so view types depend on position in the list.
        assertEquals(listOf(R.layout.main_fragment_first_sent_to_kitchen_item), board.sentToKitchenRecyclerView.viewTypes())

        postOrder("g2", "sentToKitchen", "2026-12-13T09:03:00Z", "A-2")
        postOrder("g3", "sentToKitchen", "2026-12-13T09:02:00Z", "A-3")
        postOrder("g4", "ready", "2026-12-13T09:00:00Z", "B-4")
        // Newest update first: A-2, then A-3, then A-1, whatever the posting order.
        idleUntil { board.sentToKitchenRecyclerView.rows() == listOf("A-2", "A-3", "A-1") }
        // Three rows get first, middle and last layouts. The two-row ready column below gets first
        // and last with no middle.
        assertEquals(listOf(R.layout.main_fragment_first_sent_to_kitchen_item, R.layout.main_fragment_sent_to_kitchen_item,
            R.layout.main_fragment_last_sent_to_kitchen_item), board.sentToKitchenRecyclerView.viewTypes())
        idleUntil { board.readyRecyclerView.rows() == listOf("B-4") }

        // The status change moves A-1 into the ready column, where its later update puts it above
        // B-4.
        postOrder("g1", "ready", "2026-12-13T09:04:00Z", "A-1")
        idleUntil { board.readyRecyclerView.rows() == listOf("A-1", "B-4") }
        assertEquals(listOf(R.layout.main_fragment_first_ready_item, R.layout.main_fragment_last_ready_item),
            board.readyRecyclerView.viewTypes())
        assertEquals(listOf("A-2", "A-3"), board.sentToKitchenRecyclerView.rows())

        val id = JSONArray(request("GET", "/tableOrders").body()).let { orders ->
            (0 until orders.length()).map { orders.getJSONObject(it) }.first { it.getString("tableOrderGUID") == "g2" }.getLong("id")
        }
        request("DELETE", "/tableOrders/$id")
        // The deleted order leaves the board with no other change to the remaining row.
        idleUntil { board.sentToKitchenRecyclerView.rows() == listOf("A-3") }
    }

    @Test
    fun settingsApplyToTheOpenBoard() {
        val resources = controller.get().resources
        val defaultTitleSize = board.readyTitleTextView.textSize
        // The 0.5 px tolerance absorbs rounding between the dimension resource and the TextView
        // size.
        assertEquals(resources.getDimension(R.dimen.main_fragment_title__text_size), defaultTitleSize, 0.5f)
        assertEquals(resources.getString(R.string.main_fragment_sent_to_kitchen_title), board.sentToKitchenTitleTextView.text.toString())
        assertEquals(resources.getString(R.string.main_fragment_ready_title), board.readyTitleTextView.text.toString())
        assertEquals(resources.getColor(R.color.colorBlackOpacityText, null), board.readyTitleTextView.currentTextColor)
        assertEquals(View.VISIBLE, board.sentToKitchenLayout.visibility)

        request("PUT", "/settings", """{"sentToKitchenColumnTitle":"Cooking","readyColumnTitle":"Take it",
            "columnTitleColor":"#FF0000FF","backgroundColor":"#FF101010","columnBackgroundColor":"#FFFFFF00",
            "sentToKitchenColumnHidden":true,"scaleFontSize":2.0}""")
        // The remaining assertions run only after the ready title has changed.
        idleUntil { board.readyTitleTextView.text.toString() == "Take it" }
        assertEquals("Cooking", board.sentToKitchenTitleTextView.text.toString())
        // #FF0000FF is opaque blue in #AARRGGBB form, equal to Color.BLUE.
        assertEquals(Color.BLUE, board.readyTitleTextView.currentTextColor)
        assertEquals(View.GONE, board.sentToKitchenLayout.visibility)
        assertEquals(2 * defaultTitleSize, board.readyTitleTextView.textSize, 0.5f)
        // The column background is a GradientDrawable whose fill takes columnBackgroundColor, here
        // opaque yellow.
        assertEquals(Color.YELLOW, (board.readyLayout.background as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun theScreensaverRotatesItsImagesAndTheFullScreenOneShowsOnlyWithoutOrders() {
        upload("red.png", png(Color.RED))
        upload("blue.png", png(Color.BLUE))
        request("PUT", "/settings", """{"screensaverList":["red.png","blue.png"],"screensaverDelay":5,"fullScreensaverList":["blue.png"]}""")
        // Moves the looper clock forward 2 s before polling for the first card image.
        idle(Duration.ofSeconds(2))
        idleUntil { board.imageView.pixel() == Color.RED }
        assertEquals(View.VISIBLE, board.fullScreenImageView.visibility)
        assertEquals(Color.BLUE, board.fullScreenImageView.pixel())
        val screen = Bitmap.createBitmap(board.root.width, board.root.height, Bitmap.Config.ARGB_8888)
        board.root.draw(Canvas(screen))
        val card = board.imageCardView
        // The card's center reads blue although the card shows red, so the full-screen image is
        // drawn above the card.
        assertEquals(Color.BLUE, screen.getPixel((card.left + card.right) / 2, (card.top + card.bottom) / 2))

        // After the 5 s delay the card moves on to its second image, blue.
        idle(Duration.ofSeconds(5))
        idleUntil { board.imageView.pixel() == Color.BLUE }

        postOrder("g1", "ready", "2026-12-13T09:00:00Z")
        // One open order hides the full-screen screensaver and clears its image.
        idleUntil { board.fullScreenImageView.visibility == View.GONE }
        assertNull(board.fullScreenImageView.pixel())
    }

    @Test
    fun aVideoThatFailsGivesWayToTheTextPicture() {
        // Three bytes are not a playable clip; the shadow VideoView only records the path, and the
        // failure is raised by hand below.
        upload("clip.mp4", byteArrayOf(0, 1, 2))
        upload("red.png", png(Color.RED))
        request("PUT", "/settings", """{"screensaverList":["red.png"],"screensaverDelay":1,
            "fullScreensaverList":["clip.mp4","red.png"],"fullScreensaverDelay":5}""")
        idle(Duration.ofSeconds(2))
        idleUntil { board.fullScreenVideoView.visibility == View.VISIBLE }
        val video = shadowOf(board.fullScreenVideoView)
        assertTrue(video.videoPath.endsWith("/clip.mp4"))
        // the small screensaver's passes leave the playing video alone
        idle(Duration.ofSeconds(6))
        // Six seconds pass, more than fullScreensaverDelay, yet the video layout is still visible.
        assertEquals(View.VISIBLE, board.fullScreenVideoLayout.visibility)

        // Simulates a MediaPlayer I/O error; the board then drops the video layout and shows
        // red.png full screen.
        video.onErrorListener.onError(null, 1, android.media.MediaPlayer.MEDIA_ERROR_IO)
        idle(Duration.ofSeconds(2))
        idleUntil { board.fullScreenVideoLayout.visibility == View.GONE && board.fullScreenImageView.pixel() == Color.RED }
        idle(Duration.ofSeconds(5))
        val background = controller.get().getColor(R.color.colorBackground)
        // Five seconds later the full-screen image becomes a picture whose corner is the app's
        // background color, taking the slot after red.png.
        idleUntil { board.fullScreenImageView.pixel() == background }
        assertEquals(View.VISIBLE, board.fullScreenImageView.visibility)
    }

    @Test
    fun ordersNotUpdatedForTheSetTimeAreSweptAway() {
        // One order dated far in the past and one far in the future, so only the first is older
        // than the default 43200 s limit.
        postOrder("old", "ready", "2001-01-01T00:00:00Z")
        postOrder("new", "ready", "2100-01-01T00:00:00Z")
        // Advances the looper by 43200 / 5 + 1 = 8641 s; afterwards the old order must be gone and
        // the future-dated one kept.
        idle(Duration.ofSeconds(43200 / 5 + 1))
        idleUntil { JSONArray(request("GET", "/tableOrders").body()).length() == 1 }
        assertTrue(request("GET", "/tableOrders").body().contains("\"new\""))
    }
}
