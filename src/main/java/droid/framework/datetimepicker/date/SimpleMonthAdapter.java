package droid.framework.datetimepicker.date;

/**
 * Holds the CalendarDay that DatePickerController gives as the selected day.
 */
public class SimpleMonthAdapter {
    public static class CalendarDay {
    }
}
