/*
 * Declares three constants with ERRORTYPE_NOT_SET last, so ordinal() values run from 0 to 2.
 */
package com.moloco.sdk;

public enum ErrorTypeCase {
    SERVER_ERROR,
    CLIENT_ERROR,
    ERRORTYPE_NOT_SET
}
