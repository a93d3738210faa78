/*
 * Maps one character to a calendar part, ignoring case and falling back to MONTH when nothing
 * matches.
 */
package app.calendar

enum class CalendarPart(private var calendarPartValue: Char?) {
    MONTH('m'),
    QUARTER('q');

    companion object {
        fun fromChar(c: Char): CalendarPart {
            // For example, 'Q' yields QUARTER, while 'x' matches no entry and yields MONTH.
            return CalendarPart.values().firstOrNull { it.calendarPartValue?.equals(c, ignoreCase = true) == true }
                ?: MONTH
        }
    }
}
