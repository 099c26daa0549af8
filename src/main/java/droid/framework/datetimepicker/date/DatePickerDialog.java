package droid.framework.datetimepicker.date;

/**
 * Holds the listener that DatePickerController registers for date changes.
 */
public class DatePickerDialog {
    public interface OnDateChangedListener {
    }
}
