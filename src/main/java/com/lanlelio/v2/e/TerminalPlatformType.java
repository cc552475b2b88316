package com.lanlelio.v2.e;

/**
 * Platform of the terminal, sent by name at login.
 */
public enum TerminalPlatformType {
    Android
}
