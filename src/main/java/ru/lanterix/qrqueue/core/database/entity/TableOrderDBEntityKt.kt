/*
 * Converts table orders between the HTTP request/response shapes and the stored entity, turning
 * Date times into epoch milliseconds and back.
 */
package ru.lanterix.qrqueue.core.database.entity

import java.util.Date

import ru.lanterix.qrqueue.core.services.http_server.entities.TableOrderRequest
import ru.lanterix.qrqueue.core.services.http_server.entities.TableOrderResponse

fun TableOrderRequest.dbEntity(): TableOrderDBEntity {
    // Id is always set to 0 here; openTime and updateTime are stored as epoch milliseconds via
    // Date.time.
    return TableOrderDBEntity(
            0, tableOrderGUID, status, openTime.time, updateTime.time, openTimeTZ, updateTimeTZ, identifierForClient
    )
}

fun TableOrderDBEntity.responseEntity(): TableOrderResponse {
    return TableOrderResponse(id, tableOrderGUID, status, Date(openTime), Date(updateTime), openTimeTZ, updateTimeTZ, identifierForClient)
}
