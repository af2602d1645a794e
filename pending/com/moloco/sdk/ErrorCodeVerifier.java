/*
 * Answers whether an int names an ErrorCodeEnum constant, true exactly when forNumber returns
 * non-null.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ErrorCodeVerifier implements Internal.EnumVerifier {
    public static final ErrorCodeVerifier INSTANCE = new ErrorCodeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return ErrorCodeEnum.forNumber(number) != null;
    }
}
