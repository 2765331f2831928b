/*
 * Shows two order lists (sent to kitchen and ready) next to an image card, plus full-screen image
 * and video screensavers, all fed by view model streams observed for the view's lifetime.
 * onViewCreated first installs one list adapter per RecyclerView, then observers push order lists,
 * settings and screensaver media into the views, and settings are also forwarded to both adapters.
 * Two coroutines scroll the lists up and down independently until the view is destroyed. Video
 * playback reports completion and failures back through videoPlaying and videoNotPlayingList, and
 * the fragment stops and restarts the video with onPause and onResume.
 */
package ru.lanterix.qrqueue.ui.fragment.main

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.lanterix.qrqueue.R
import ru.lanterix.qrqueue.core.extesions.observe
import ru.lanterix.qrqueue.core.services.theme.SizeThemeCalculationService
import ru.lanterix.qrqueue.core.services.theme.applyTo
import ru.lanterix.qrqueue.databinding.MainFragmentBinding
import ru.lanterix.qrqueue.ui.extensions.onGlobalLayout
import ru.lanterix.qrqueue.ui.extensions.setMargin
import ru.lanterix.qrqueue.ui.extensions.setShapeBackgroundColor
import ru.lanterix.qrqueue.ui.extensions.setStateListBackgroundColor
import ru.lanterix.qrqueue.ui.fragment.base.BaseFragment
import ru.lanterix.qrqueue.ui.fragment.main.adapter.TableOrderListAdapter

class MainFragment : BaseFragment<MainFragmentBinding>(R.layout.main_fragment) {

    companion object {
        /**
         * Pixels per scroll step; with a 25 ms pause between steps a list moves at about 200 px
         * per second.
         */
        private const val SCROLL_DX = 5

        private const val DELAY_BETWEEN_SCROLL_MS = 25L
        /**
         * Pause at either end before reversing; it is added to the step delay, so each end holds
         * for 2525 ms.
         */
        private const val DELAY_BETWEEN_END_SCROLL_MS = 2500L

        /**
         * The signs match canScrollVertically, where negative checks upward and positive checks
         * downward.
         */
        private const val DIRECTION_UP = -1
        private const val DIRECTION_DOWN = 1
    }

    // region view model

    private val viewModel by viewModels<MainFragmentViewModel> { nonParametersViewModelFactory }

    // endregion view model


    // region lifecycle

    override val bindFunc = MainFragmentBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sentToKitchenRecyclerView.layoutManager = LinearLayoutManager(activity)

        // Each adapter gets three item layouts and the settings value current at this moment;
        // later settings reach it only through updateSettings in the settings observer.
        binding.sentToKitchenRecyclerView.adapter = TableOrderListAdapter(
            R.layout.main_fragment_sent_to_kitchen_item, R.layout.main_fragment_first_sent_to_kitchen_item, R.layout.main_fragment_last_sent_to_kitchen_item,
            viewModel.settings.value
        )

        binding.readyRecyclerView.layoutManager = LinearLayoutManager(activity)

        binding.readyRecyclerView.adapter = TableOrderListAdapter(
            R.layout.main_fragment_ready_item, R.layout.main_fragment_first_ready_item, R.layout.main_fragment_last_ready_item,
            viewModel.settings.value
        )

        // The casts hold because the adapters were assigned just above, so these observers must
        // stay after that assignment.
        viewModel.sentToKitchenTableOrders.observe(viewLifecycleOwner) {
            (binding.sentToKitchenRecyclerView.adapter as TableOrderListAdapter).updateData(it)
        }

        viewModel.readyTableOrders.observe(viewLifecycleOwner) {
            (binding.readyRecyclerView.adapter as TableOrderListAdapter).updateData(it)
        }

        viewModel.screensaver.observe(viewLifecycleOwner) {
            binding.imageView.setImageBitmap(it)
        }

        // A null bitmap hides the overlay and also clears the previous image from the view.
        viewModel.fullScreensaver.observe(viewLifecycleOwner) {
            binding.fullScreenImageView.apply {
                if (it != null) {
                    visibility = View.VISIBLE
                    setImageBitmap(it)
                } else {
                    visibility = View.GONE
                    setImageBitmap(null)
                }
            }
        }

        // In pair, first is the loop flag, second.first is the identifier recorded on failure and
        // second.second is the file path played.
        viewModel.fullVideoScreensaver.observe(viewLifecycleOwner) { pair ->
            binding.fullScreenVideoView.apply {
                if (pair != null) {
                    visibility = View.VISIBLE
                    setVideoPath(pair.second.second)
                    // For a looping player MediaPlayer restarts instead of completing, so this
                    // fires only for a video that plays once.
                    setOnCompletionListener {
                        viewModel.videoPlaying = false
                    }
                    // Looping and the offset are set here because the video's own size is unknown
                    // until the player is prepared.
                    setOnPreparedListener {
                        it.isLooping = pair.first

                        val containerWidth = binding.fullScreenVideoLayout.width
                        val containerHeight = binding.fullScreenVideoLayout.height

                        // Horizontal offset applies only to a video narrower than the container
                        // and at least as tall as it is wide; otherwise it stays 0. The video is
                        // scaled to the container's height, so for a 1920x1080 container and a
                        // 1080x1920 video: (1920 - 1080 * 1080 / 1920) / 2 = 656.
                        val marginStart = if ((it.videoWidth < containerWidth) && (it.videoHeight >= it.videoWidth)) {
                            (containerWidth - it.videoWidth * containerHeight / it.videoHeight) / 2
                        } else {
                            0
                        }
                        // Only the start margin varies; the other sides are reset to 0 on every
                        // prepare.
                        setMargin(start = marginStart, top = 0, end = 0, bottom = 0)
                    }
                    // Only extra is checked: MEDIA_ERROR_IO picks one message and any other code
                    // picks the other.
                    setOnErrorListener { _, _, extra ->
                        val errorText = when (extra) {
                            MediaPlayer.MEDIA_ERROR_IO -> "\u041e\u0448\u0438\u0431\u043a\u0430 \u0447\u0442\u0435\u043d\u0438\u044f"

                            else -> "\u0424\u043e\u0440\u043c\u0430\u0442 \u0432\u0438\u0434\u0435\u043e \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f"
                        }

                        viewModel.videoPlaying = false
                        // The failed item's identifier goes into videoNotPlayingList, so the view
                        // model can see which video failed.
                        viewModel.videoNotPlayingList.add(pair.second.first)
                        stopPlayback()
                        Toast.makeText(requireContext(), errorText, Toast.LENGTH_SHORT).show()

                        // Returning true marks the error as handled, so MediaPlayer does not call
                        // the completion listener afterwards.
                        true
                    }
                    // VideoView accepts start() before preparation ends and begins playing once it
                    // is prepared.
                    start()
                } else {
                    visibility = View.GONE
                    stopPlayback()
                }
            }

            // The container uses the same null check as the video view, so both appear and
            // disappear together.
            binding.fullScreenVideoLayout.visibility = if (pair != null) View.VISIBLE else View.GONE
        }

        viewModel.settings.observe(viewLifecycleOwner) { settings ->
            (binding.sentToKitchenRecyclerView.adapter as TableOrderListAdapter).updateSettings(settings)
            (binding.readyRecyclerView.adapter as TableOrderListAdapter).updateSettings(settings)

            binding.apply {
                // GONE rather than INVISIBLE, so a hidden column takes no space in the layout.
                sentToKitchenLayout.visibility = if (!settings.sentToKitchenColumnHidden) View.VISIBLE else View.GONE

                // background

                backgroundLayout.setBackgroundColor(settings.backgroundColor)

                // column

                sentToKitchenTitleTextView.setTextColor(settings.columnTitleColor)
                readyTitleTextView.setTextColor(settings.columnTitleColor)
                sentToKitchenTitleTextView.text = settings.sentToKitchenColumnTitle
                readyTitleTextView.text = settings.readyColumnTitle

                sentToKitchenLayout.setShapeBackgroundColor(settings.columnBackgroundColor)
                sentToKitchenShadowTopLayout.setStateListBackgroundColor(settings.columnBackgroundColor)
                sentToKitchenShadowBottomLayout.setStateListBackgroundColor(settings.columnBackgroundColor)

                readyLayout.setShapeBackgroundColor(settings.columnBackgroundColor)
                readyShadowTopLayout.setStateListBackgroundColor(settings.columnBackgroundColor)
                readyShadowBottomLayout.setStateListBackgroundColor(settings.columnBackgroundColor)

                // A new calculation service is built for each settings value, so margins and title
                // style always follow the latest settings.
                val calculationService = SizeThemeCalculationService(requireContext(), settings)

                // Only the image card takes the start margin and only the ready column the end
                // margin, while spaceBetween follows the image card and the sent-to-kitchen
                // column.
                sentToKitchenLayout.setMargin(
                    top = calculationService.topMargin,
                    end = calculationService.spaceBetween,
                    bottom = calculationService.bottomMargin
                )

                readyLayout.setMargin(
                    top = calculationService.topMargin,
                    end = calculationService.endMargin,
                    bottom = calculationService.bottomMargin
                )

                imageCardView.setMargin(
                    start = calculationService.startMargin,
                    top = calculationService.topMargin,
                    end = calculationService.spaceBetween,
                    bottom = calculationService.bottomMargin
                )

                calculationService.titleColumn.applyTo(readyTitleTextView)
                calculationService.titleColumn.applyTo(sentToKitchenTitleTextView)
            }
        }

        // Each list scrolls in its own coroutine, so one list pausing at an end does not stall the
        // other; both end with the view they scroll.
        viewLifecycleOwner.lifecycleScope.launch {
            autoScrollFeaturesSentToKitchenList(DIRECTION_DOWN)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            autoScrollFeaturesReadyList(DIRECTION_DOWN)
        }

        // The size is reported once per view creation, on the first layout pass: the measured size
        // is only known after layout, which is why this waits instead of reading it here.
        binding.imageCardView.onGlobalLayout { width, height ->
            viewModel.setScreensaverSize(width, height)
        }
    }

    /**
     * Restarts the full-screen video only if a video screensaver is currently shown.
     */
    override fun onResume() {
        super.onResume()

        if (binding.fullScreenVideoView.visibility == View.VISIBLE) {
            binding.fullScreenVideoView.start()
        }
    }

    /**
     * Stops the full-screen video while the fragment is paused, but only if it is shown.
     */
    override fun onPause() {
        super.onPause()

        if (binding.fullScreenVideoView.visibility == View.VISIBLE) {
            binding.fullScreenVideoView.stopPlayback()
        }
    }

    // endregion lifecycle


    // region private methods

    private suspend fun autoScrollFeaturesSentToKitchenList(side: Int) {
        // dx holds the direction only; each step moves dx * SCROLL_DX pixels, so 5 px down or 5 px
        // up.
        var dx = side
        // The loop never returns by itself; it ends when the coroutine is cancelled, which delay
        // checks at every step.
        while (true) {
            // A list that is empty or fully visible cannot scroll either way, so it only flips
            // direction every 2525 ms.
            if (binding.sentToKitchenRecyclerView.canScrollVertically(dx)) {
                binding.sentToKitchenRecyclerView.smoothScrollBy(0, dx * SCROLL_DX)
                delay(DELAY_BETWEEN_SCROLL_MS)
            } else {
                delay(DELAY_BETWEEN_END_SCROLL_MS + DELAY_BETWEEN_SCROLL_MS)

                dx = if (dx == DIRECTION_UP) {
                    DIRECTION_DOWN
                } else {
                    DIRECTION_UP
                }
            }
        }
    }

    /**
     * Same loop as autoScrollFeaturesSentToKitchenList but on readyRecyclerView, so a change to
     * one usually belongs in the other too.
     */
    private suspend fun autoScrollFeaturesReadyList(side: Int) {
        var dx = side
        while (true) {
            if (binding.readyRecyclerView.canScrollVertically(dx)) {
                binding.readyRecyclerView.smoothScrollBy(0, dx * SCROLL_DX)
                delay(DELAY_BETWEEN_SCROLL_MS)
            } else {
                // At an end the list rests for 2525 ms before the direction flips and the next
                // check runs.
                delay(DELAY_BETWEEN_END_SCROLL_MS + DELAY_BETWEEN_SCROLL_MS)

                dx = if (dx == DIRECTION_UP) {
                    DIRECTION_DOWN
                } else {
                    DIRECTION_UP
                }
            }
        }
    }

    // endregion private methods
}
