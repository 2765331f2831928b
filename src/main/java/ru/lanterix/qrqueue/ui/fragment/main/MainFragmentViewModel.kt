/*
 * Turns database queries into state flows for a queue display: orders sent to the kitchen, ready
 * orders, settings, and two rotating screensavers. Three ObjectBox query observers refresh the
 * order lists and settings, and each refresh calls checkScreensaver or checkFullScreensaver, which
 * restart the coroutine cycling through screensaver files when the file list or delay changes. The
 * full screensaver runs only while both order lists are empty and can also show videos, so it
 * relies on videoPlaying and videoNotPlayingList being updated from outside. A separate loop
 * deletes old orders for as long as the view model lives.
 */
package ru.lanterix.qrqueue.ui.fragment.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.objectbox.query.Query
import io.objectbox.reactive.DataSubscriptionList
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.lanterix.qrqueue.R
import ru.lanterix.qrqueue.core.database.entity.SettingsDBEntity
import ru.lanterix.qrqueue.core.database.entity.TableOrderDBEntity
import ru.lanterix.qrqueue.core.database.manager.DatabaseManager
import ru.lanterix.qrqueue.core.extesions.asBitmap
import ru.lanterix.qrqueue.core.extesions.deepEqualTo
import ru.lanterix.qrqueue.core.extesions.isImage
import ru.lanterix.qrqueue.core.extesions.isVideo
import ru.lanterix.qrqueue.core.services.files.FilesManager
import ru.lanterix.qrqueue.core.services.theme.ScreensaverSizeStoreService
import ru.lanterix.qrqueue.ui.fragment.main.adapter.TableOrderItem
import ru.lanterix.qrqueue.ui.fragment.main.adapter.TableOrderItemStatus

@HiltViewModel
class MainFragmentViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    databaseManager: DatabaseManager,
    internal val filesManager: FilesManager,
    private val screensaverSizeStoreService: ScreensaverSizeStoreService
) : ViewModel() {

    /**
     * Only stores the size in the injected service; nothing in this class reads these values back.
     */
    fun setScreensaverSize(width: Int, height: Int) {
        screensaverSizeStoreService.width = width
        screensaverSizeStoreService.height = height
    }

    private val _sentToKitchenTableOrders = MutableStateFlow<List<TableOrderItem>>(emptyList())
    private val _readyTableOrders = MutableStateFlow<List<TableOrderItem>>(emptyList())
    /**
     * Loaded once at construction so init can read delays and lists; the settings observer
     * replaces it afterwards.
     */
    private val _settings = MutableStateFlow(databaseManager.getSettings())
    private val _screensaver = MutableStateFlow<Bitmap?>(null)
    private val _fullScreensaver = MutableStateFlow<Bitmap?>(null)
    /**
     * First element is true when the list has exactly one entry; the inner pair is the file name
     * and absolute path. Null means no video is shown.
     */
    private val _fullVideoScreensaver = MutableStateFlow<Pair<Boolean, Pair<String, String>>?>(null)

    private val sentToKitchenTableOrdersQuery: Query<TableOrderDBEntity>
    private val readyTableOrdersQuery: Query<TableOrderDBEntity>
    private val settingsQuery: Query<SettingsDBEntity>
    // The three observers, cancelled in onCleared.
    private val subscriptions = DataSubscriptionList()

    /**
     * Set from the first settings in init; the checks compare it with new settings to decide
     * whether to restart a job whose list is unchanged.
     */
    private var screensaverDelay: Int
    private var fullScreensaverDelay: Int

    /**
     * The list the checks last started a job with; null when no list is set or when only the init
     * job has run.
     */
    private var currentScreensaverList: List<String>? = null
    private var currentFullScreensaverList: List<String>? = null

    // While true, the screensaver job waits instead of moving to the next file
    var videoPlaying = false

    /**
     * File names matched against file.name; a video listed here is replaced by a text bitmap
     * instead of being played.
     */
    var videoNotPlayingList = mutableListOf<String>()

    /**
     * Each pass advances the iterator until it finds an image, or a video when a video flow is
     * given, publishes it and then waits. Missing files and files of other types are skipped
     * within the same pass; without a video flow, videos are skipped too. If a pass finds nothing,
     * the previous output stays.
     */
    private fun createScreenSaverJob(
        screensaverList: List<String>?,
        screensaverDelay: Int,
        screensaverFlow: MutableStateFlow<Bitmap?>,
        videoScreensaverFlow: MutableStateFlow<Pair<Boolean, Pair<String, String>>?>? = null
    ): Job {
        // Captured before launch from the application context, so the coroutine holds no Activity.
        val contentResolver = context.contentResolver
        val displayMetrics = context.resources.displayMetrics
        val color = ContextCompat.getColor(context, R.color.colorBackground)
        return viewModelScope.launch {
            val list = screensaverList ?: emptyList()
            var screensaverIterator = list.iterator()
            // The first file appears only after two seconds.
            delay(2_000L)
            while (true) {
                if (!isActive) return@launch
                // videoPlaying is one field, so only the job with a video flow, the only one that
                // plays videos, resets it or waits on it.
                if (videoScreensaverFlow != null) videoPlaying = false
                while (screensaverIterator.hasNext() && isActive) {
                    val key = screensaverIterator.next()
                    val file = filesManager.getFile(key)
                    if (file != null && file.isImage(contentResolver)) {
                        // BitmapFactory.decodeFile returns null for an undecodable file, which
                        // clears the image.
                        screensaverFlow.value = BitmapFactory.decodeFile(file.absolutePath)
                        // Clears any video so the UI shows the image instead.
                        videoScreensaverFlow?.value = null
                        break
                    } else if (file != null && file.isVideo(contentResolver)) {
                        if (videoScreensaverFlow != null) {
                            if (file.name in videoNotPlayingList) {
                                videoScreensaverFlow.value = null
                                // The message is drawn at full screen size, with 24 scaled pixels
                                // of text, white on the background colour.
                                screensaverFlow.value = (
                                        """Видео не поддерживается.
                                            |${file.name}
                                        """.trimMargin()
                                    ).asBitmap(
                                    displayMetrics.widthPixels,
                                    displayMetrics.heightPixels,
                                    24 * displayMetrics.scaledDensity,
                                    Color.WHITE,
                                    color
                                )
                            } else {
                                // With a list of one video the first element is true; with a video
                                // and an image it is false.
                                videoScreensaverFlow.value =
                                    Pair(list.size == 1, Pair(file.name, file.absolutePath))
                                videoPlaying = true
                            }
                            // Stops the scan after a video in both branches, so the unsupported
                            // message also gets its own wait.
                            break
                        }
                    }
                }
                // While a video plays, the job polls every two seconds until videoPlaying turns
                // false, instead of waiting the configured delay; with a delay of 10, images stay
                // for 10 seconds.
                if (videoScreensaverFlow != null && videoPlaying) {
                    while (videoPlaying && isActive) delay(2_000L)
                } else delay(screensaverDelay * 1000L)
                // Rewinds after the last file: with [a, b], pass one shows a, pass two shows b and
                // rewinds, and pass three shows a again. For an empty list it clears both outputs
                // each cycle.
                if (!screensaverIterator.hasNext()) {
                    screensaverIterator = list.iterator()
                    if (list.isEmpty()) {
                        screensaverFlow.value = null
                        videoScreensaverFlow?.value = null
                    }
                }
            }
        }
    }


    /**
     * Read-only views for the UI; only this class writes the backing flows.
     */
    val sentToKitchenTableOrders = _sentToKitchenTableOrders.asStateFlow()
    val readyTableOrders = _readyTableOrders.asStateFlow()
    val settings = _settings.asStateFlow()
    val screensaver = _screensaver.asStateFlow()
    val fullScreensaver = _fullScreensaver.asStateFlow()
    val fullVideoScreensaver =  _fullVideoScreensaver.asStateFlow()

    /**
     * Replaced by the checks; viewModelScope cancels them when the view model is cleared.
     */
    private var screensaverJob: Job? = null
    private var fullScreensaverJob: Job? = null


    // The observers call both checks from their own threads, so they run one at a time.
    @Synchronized
    private fun checkScreensaver(settings: SettingsDBEntity) {
        // An empty list is treated the same as no list.
        val list = settings.screensaverList.let { if (it.isEmpty()) null else it }

        // With no list, the job stops and the image is cleared, but the delay is still recorded so
        // a later list starts with it.
        if (list == null) {
            screensaverDelay = settings.screensaverDelay
            currentScreensaverList = null
            screensaverJob?.cancel()
            screensaverJob = null
            _screensaver.value = null
        } else currentScreensaverList.let {
            // Restarts when the list is new or differs by deepEqualTo, or with the same list when
            // only the delay changed; otherwise the running job keeps its place in the rotation.
            if (it == null || !list.deepEqualTo(it)) {
                screensaverDelay = settings.screensaverDelay
                currentScreensaverList = list
                screensaverJob?.cancel()
                screensaverJob = createScreenSaverJob(
                    currentScreensaverList,
                    screensaverDelay,
                    _screensaver
                )
            } else if (screensaverDelay != settings.screensaverDelay) {
                screensaverDelay = settings.screensaverDelay
                screensaverJob?.cancel()
                screensaverJob = createScreenSaverJob(
                    currentScreensaverList,
                    screensaverDelay,
                    _screensaver
                )
            }
        }
    }

    @Synchronized
    private fun checkFullScreensaver(settings: SettingsDBEntity) {

        // The full list only counts while both order lists are empty, so any order turns it off
        // and clears both image and video.
        val list =
            if ( _readyTableOrders.value.isEmpty() && _sentToKitchenTableOrders.value.isEmpty()) settings.fullScreensaverList.let { if (it.isEmpty()) null else it } else null

        if (list == null) {
            fullScreensaverDelay = settings.fullScreensaverDelay
            currentFullScreensaverList = null
            fullScreensaverJob?.cancel()
            fullScreensaverJob = null
            _fullScreensaver.value = null
            _fullVideoScreensaver.value = null
        } else currentFullScreensaverList.let {
            // Same restart rules as checkScreensaver, but the job also gets the video flow.
            if (it == null || !list.deepEqualTo(it)) {
                fullScreensaverDelay = settings.fullScreensaverDelay
                currentFullScreensaverList = list
                fullScreensaverJob?.cancel()
                fullScreensaverJob = createScreenSaverJob(
                    currentFullScreensaverList,
                    fullScreensaverDelay,
                    _fullScreensaver,
                    _fullVideoScreensaver
                )
            } else if (fullScreensaverDelay != settings.fullScreensaverDelay) {
                fullScreensaverDelay = settings.fullScreensaverDelay
                fullScreensaverJob?.cancel()
                fullScreensaverJob = createScreenSaverJob(
                    currentFullScreensaverList,
                    fullScreensaverDelay,
                    _fullScreensaver,
                    _fullVideoScreensaver
                )
            }
        }
    }

    init {
        val settings = _settings.value

        screensaverDelay = settings.screensaverDelay
        fullScreensaverDelay = settings.fullScreensaverDelay

        // Each observer rebuilds its list from find(), so it always holds the whole current result
        // rather than a delta.
        sentToKitchenTableOrdersQuery =
            databaseManager.sentToKitchenTableOrders.apply {
                subscribe(subscriptions).observer {
                    _sentToKitchenTableOrders.value =
                        find().map {
                            TableOrderItem(
                                TableOrderItemStatus.sentToKitchen,
                                it.identifierForClient
                            )
                        }
                    // Rechecked here because an order appearing or leaving can switch the full
                    // screensaver on or off.
                    checkFullScreensaver(_settings.value)
                }
            }
        readyTableOrdersQuery = databaseManager.readyTableOrders.apply {
            subscribe(subscriptions).observer {
                _readyTableOrders.value =
                    find().map { TableOrderItem(TableOrderItemStatus.ready, it.identifierForClient) }
                checkFullScreensaver(_settings.value)
            }
        }
        settingsQuery = databaseManager.settingsQuery.apply {
            subscribe(subscriptions).observer {
                // Reloads settings through getSettings instead of using the query result, then
                // runs both checks on the new value.
                _settings.value = databaseManager.getSettings().also {
                    checkScreensaver(it)
                    checkFullScreensaver(it)
                }
            }
        }

        // Deletes orders older than the setting, then sleeps a fifth of that span: 600 seconds
        // gives a 120 second pause.
        viewModelScope.launch {
            while (true) {
                val removingOlderThanSeconds = _settings.value.removingOlderThanSeconds
                databaseManager.removeOldTableOrders(removingOlderThanSeconds)
                delay(removingOlderThanSeconds * 200L)
            }
        }

        // These jobs start straight from settings and leave currentScreensaverList null. The first
        // checkScreensaver call with a non-empty list therefore cancels and recreates this job.
        // They take the checks' lock, as the observers may already have run, and the full one
        // starts only while no orders are known.
        synchronized(this) {
            // Cancels any job already started by an observer that ran first, so only one
            // screensaver job keeps running.
            screensaverJob?.cancel()
            screensaverJob =
                createScreenSaverJob(
                    _settings.value.screensaverList,
                    _settings.value.screensaverDelay,
                    _screensaver
                )
            fullScreensaverJob?.cancel()
            // The full job is not started while orders exist; in that case any job cancelled above
            // stays cancelled.
            if (_readyTableOrders.value.isEmpty() && _sentToKitchenTableOrders.value.isEmpty())
                fullScreensaverJob =
                    createScreenSaverJob(
                        _settings.value.fullScreensaverList,
                        _settings.value.fullScreensaverDelay,
                        _fullScreensaver,
                        _fullVideoScreensaver
                    )
        }

    }

    /**
     * Stops the database observers; the coroutines end with viewModelScope.
     */
    override fun onCleared() {
        subscriptions.cancel()
    }
}
