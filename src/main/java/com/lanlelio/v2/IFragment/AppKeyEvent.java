package com.lanlelio.v2.IFragment;

/**
 * Base of the screen contracts that receive the terminal's hardware keys (see
 * contants.Constants.KeyCode). No screen in this app handles them yet.
 */
public interface AppKeyEvent {
}
