package org.http4k.lens

import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

/**
 * Formats a YearMonth to a string using a given formatter
 */
internal class YearMonthFormatter(private val formatter: DateTimeFormatter) : (TemporalAccessor) -> String {
    /**
     * Accepts any TemporalAccessor; DateTimeFormatter.format throws DateTimeException if a
     * required field is missing.
     */
    override fun invoke(accessor: TemporalAccessor): String = formatter.format(accessor)
}
