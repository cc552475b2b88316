/*
 * Immutable pair of an event code and an optional payload, built only through the getEvent
 * factories because the constructor is private.
 */
package com.lanlelio.v2.rx;

/**
 * An event of RxBus: its code and an optional content.
 */
public class RxEvent<T> {
    private final int code;
    private final T content;

    private RxEvent(int code, T content) {
        this.code = code;
        this.content = content;
    }

    public static <T> RxEvent<T> getEvent(int code, T content) {
        return new RxEvent<>(code, content);
    }

    /**
     * Shortcut for events with no payload, typed as Object with null content.
     */
    public static RxEvent<Object> getEvent(int code) {
        return new RxEvent<>(code, null);
    }

    public int getCode() {
        return code;
    }
}
