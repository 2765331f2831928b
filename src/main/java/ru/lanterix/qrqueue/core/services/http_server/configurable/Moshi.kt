/*
 * Supplies a shared http4k JSON format built on one Moshi instance, configured with a date
 * adapter, a collection adapter and the standard http4k mappings.
 */
package ru.lanterix.qrqueue.core.services.http_server.configurable

import org.http4k.format.ConfigurableMoshi
import org.http4k.format.CollectionEdgeCasesAdapter
import org.http4k.format.asConfigurable
import org.http4k.format.withStandardMappings
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

object Moshi : ConfigurableMoshi(
    com.squareup.moshi.Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .addLast(CollectionEdgeCasesAdapter)
        .asConfigurable()
        .withStandardMappings().done()
) {
}
