/*
 * Three constants whose declared order fixes both ordinal() and values() order, so reordering them
 * changes both.
 */
package com.moloco.sdk;

public enum RequestCase {
    REQUEST,
    REQUEST_NATIVE,
    REQUESTONEOF_NOT_SET
}
