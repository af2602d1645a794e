/*
 * Lists SUCCESS, FAILURE and INITSTATUS_NOT_SET; values() returns them in this order.
 */
package com.moloco.sdk;

public enum InitStatusCase {
    SUCCESS,
    FAILURE,
    INITSTATUS_NOT_SET
}
