package ru.lanterix.qrqueue.core.services.http_server.configurable

import org.pelterex.format.ConfigurableMoshi
import org.pelterex.format.CollectionEdgeCasesAdapter
import org.pelterex.format.asConfigurable
import org.pelterex.format.withStandardMappings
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
