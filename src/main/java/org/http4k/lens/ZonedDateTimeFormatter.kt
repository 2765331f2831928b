package org.http4k.lens

import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

/**
 * Formats a ZonedDateTime to a string using a given formatter
 */
internal class ZonedDateTimeFormatter(private val formatter: DateTimeFormatter) : (TemporalAccessor) -> String {
    /**
     * Any TemporalAccessor is accepted; format throws DateTimeException when the pattern needs a
     * field the accessor lacks.
     */
    override fun invoke(accessor: TemporalAccessor): String = formatter.format(accessor)
}
