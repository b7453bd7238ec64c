package cn.pririrex.www.event;

/**
 * The user agreed to the privacy terms.
 */
public class PrivacyEvent {
}
