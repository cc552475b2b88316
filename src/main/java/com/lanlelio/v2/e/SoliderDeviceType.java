package com.lanlelio.v2.e;

/**
 * Models of law-enforcement terminals, sent by name at login.
 */
public enum SoliderDeviceType {
    MT300
}
