/*
 * Declares what a date picker's views can ask of their controller: the selected day, the allowed
 * year range and the first weekday; reporting day or year choices; registering change listeners;
 * and requesting vibration.
 */
package droid.framework.datetimepicker.date;

interface DatePickerController {
    SimpleMonthAdapter.CalendarDay getSelectedDay();

    int getMinYear();

    int getMaxYear();

    void onDayOfMonthSelected(int year, int month, int day);

    void onYearSelected(int year);

    void registerOnDateChangedListener(DatePickerDialog.OnDateChangedListener listener);

    void tryVibrate();

    int getFirstDayOfWeek();
}
