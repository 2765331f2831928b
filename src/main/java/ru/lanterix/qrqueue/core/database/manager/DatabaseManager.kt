/*
 * Stores table orders and display settings in ObjectBox and serves the queries the display reads.
 * Incoming orders are upserted by GUID, keeping whichever copy has the later updateTime, and stale
 * orders are purged by age. Boxes are fetched from the shared BoxStore on every access, and each
 * query property builds a fresh Query per read. Settings are read by id 1, created from defaults
 * on first read, and rebuilt on write from defaults plus the request's non-null fields.
 */
package ru.lanterix.qrqueue.core.database.manager

import android.graphics.Color

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import ru.lanterix.qrqueue.core.database.entity.SettingsDBEntity
import ru.lanterix.qrqueue.core.database.entity.SettingsDBEntity_
import ru.lanterix.qrqueue.core.database.entity.TableOrderDBEntity
import ru.lanterix.qrqueue.core.database.entity.TableOrderDBEntity_
import ru.lanterix.qrqueue.core.database.entity.dbEntity
import ru.lanterix.qrqueue.core.services.factory.SettingsDBEntityFactory
import ru.lanterix.qrqueue.core.services.http_server.entities.SettingsRequest
import ru.lanterix.qrqueue.core.services.http_server.entities.TableOrderRequest

@Singleton
class DatabaseManager @Inject constructor(
    private val boxStore: BoxStore,
    private val settingsDBEntityFactory: SettingsDBEntityFactory
) {

    private val tableOrderBox: Box<TableOrderDBEntity>
        get() = boxStore.boxFor(TableOrderDBEntity::class.java)

    private val settingsBox: Box<SettingsDBEntity>
        get() = boxStore.boxFor(SettingsDBEntity::class.java)

    /**
     * Builds a new Query on every read, matching status "sentToKitchen" with the most recently
     * updated order first.
     */
    val sentToKitchenTableOrders: Query<TableOrderDBEntity>
        get() = tableOrderBox.query()
            .equal(TableOrderDBEntity_.status, "sentToKitchen")
            .orderDesc(TableOrderDBEntity_.updateTime)
            .build()

    val readyTableOrders: Query<TableOrderDBEntity>
        get() = tableOrderBox.query()
            .equal(TableOrderDBEntity_.status, "ready")
            .orderDesc(TableOrderDBEntity_.updateTime)
            .build()

    val settingsQuery: Query<SettingsDBEntity>
        get() = settingsBox.query()
            .equal(SettingsDBEntity_.id, 1)
            .build()

    fun addTableOrder(tableOrderRequest: TableOrderRequest) {
        val entity = tableOrderRequest.dbEntity()
        // Lookup and write share one transaction, so another add for the same GUID cannot land
        // between them.
        boxStore.runInTx {
            val item = tableOrderBox.query()
                .equal(TableOrderDBEntity_.tableOrderGUID, tableOrderRequest.tableOrderGUID)
                .build()
                .use { it.findFirst() }
            if (item != null) {
                // Only a strictly newer update wins: a stored updateTime of 1000 with an incoming
                // 2000 replaces the row, while an incoming 1000 or 900 is dropped. The new row is
                // put before the old one is removed.
                if (item.updateTime < entity.updateTime) {
                    tableOrderBox.logPut(entity)
                    tableOrderBox.logRemove(listOf(item))
                }
            } else
                tableOrderBox.logPut(entity)
        }
    }

    fun removeOldTableOrders(removingOlderThanSeconds: Int) {
        boxStore.runInTx {
            // The 1000L forces Long arithmetic, so large second counts don't overflow Int; for
            // example, 60 seconds gives a cutoff of now minus 60000 ms, and less() keeps the
            // comparison strict.
            val olderThanMilli = Date().time - removingOlderThanSeconds.times(1000L)
            val items = tableOrderBox.query()
                .less(TableOrderDBEntity_.updateTime, olderThanMilli)
                .build()
                .use { it.find() }
            if(items.isNotEmpty()) {
                tableOrderBox.logRemove(items)
            }
        }
    }

    /**
     * Returns orders in either display status, with no explicit ordering, unlike the sorted query
     * properties.
     */
    fun tableOrders(): List<TableOrderDBEntity> {
        return tableOrderBox.query()
            .equal(TableOrderDBEntity_.status, "ready")
            .or()
            .equal(TableOrderDBEntity_.status, "sentToKitchen")
            .build()
            .use { it.find() }
    }

    fun getTableOrder(id: Long): TableOrderDBEntity? {
        return tableOrderBox.get(id)
    }

    fun removeTableOrder(id: Long): Boolean {
        return tableOrderBox.remove(id)
    }

    fun removeAllTableOrder() {
        tableOrderBox.removeAll()
    }

    fun getSettings(): SettingsDBEntity {
        var value = settingsBox.get(1)
        // On the first read no row exists, so defaults are built and persisted.
        if (value == null) {
            value = settingsDBEntityFactory.defaultSettingsDBEntity()
            settingsBox.put(value)
        }
        return value
    }

    fun setSettings(value: SettingsRequest) {
        // Starts from defaults, not the stored row, so any field left null in the request reverts
        // to its default instead of keeping its current value.
        val settings = settingsDBEntityFactory.defaultSettingsDBEntity()
        value.scaleFontSize?.let { settings.scaleFontSize = it }
        value.sentToKitchenColumnHidden?.let { settings.sentToKitchenColumnHidden = it }
        value.sentToKitchenColumnTitle?.let { settings.sentToKitchenColumnTitle = it }
        value.readyColumnTitle?.let { settings.readyColumnTitle = it }
        // Color.parseColor throws IllegalArgumentException on an unrecognised color string, so
        // nothing is stored.
        value.columnTitleColor?.let { settings.columnTitleColor = Color.parseColor(it) }
        value.sentToKitchenTextColor?.let { settings.sentToKitchenTextColor = Color.parseColor(it) }
        value.readyTextColor?.let { settings.readyTextColor = Color.parseColor(it) }
        value.backgroundColor?.let { settings.backgroundColor = Color.parseColor(it) }
        value.columnBackgroundColor?.let { settings.columnBackgroundColor = Color.parseColor(it) }
        // Zero or negative values are ignored, leaving the default delay in place.
        value.screensaverDelay?.let { if (it > 0) settings.screensaverDelay = it }
        value.fullScreensaverDelay?.let { if (it > 0) settings.fullScreensaverDelay = it }
        value.removingOlderThanSeconds?.let { if (it > 0) settings.removingOlderThanSeconds = it }
        value.screensaverList?.let { settings.screensaverList = it }
        value.fullScreensaverList?.let { settings.fullScreensaverList = it }
        settingsBox.put(settings)
    }
}
