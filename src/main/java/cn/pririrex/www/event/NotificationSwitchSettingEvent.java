package cn.pririrex.www.event;

/**
 * Notifications are off where they are needed: the settings dialog is shown.
 */
public class NotificationSwitchSettingEvent {
}
