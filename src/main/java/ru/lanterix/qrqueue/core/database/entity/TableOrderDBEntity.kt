package ru.lanterix.qrqueue.core.database.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Stored table order; id is assignable, so 0 lets ObjectBox assign a new id on put, while
 * tableOrderGUID is the key used to find duplicates.
 */
@Entity
data class TableOrderDBEntity(
        @Id(assignable = true)
        var id: Long = 0,
        val tableOrderGUID: String,
        val status: String,              //Статусы заказа
        val openTime: Long,              //дата и время открытия заказа на столе
        val updateTime: Long,            //время последнего обновления информации
        val openTimeTZ: String?,
        val updateTimeTZ: String?,
        val identifierForClient: String
)
