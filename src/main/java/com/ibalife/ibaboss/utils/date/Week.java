/*
 * Weekday constants in Sunday-first order, the order Calendar.DAY_OF_WEEK numbers them.
 */
package com.ibalife.ibaboss.utils.date;

/** The days of the week, as DateUtil.toWeek maps a date's Calendar.DAY_OF_WEEK. */
public enum Week {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
