/*
 * Callback that receives a schedule day's new marked value after each tap.
 */
package app.loginredirect;

public interface ScheduleListener {
    void onMarkedChanged(boolean markedDay);
}
