/*
 * Accepts only numbers that RequestCaseEnum.forNumber resolves; the shared INSTANCE carries no
 * state.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class RequestCaseVerifier implements Internal.EnumVerifier {
    public static final RequestCaseVerifier INSTANCE = new RequestCaseVerifier();

    @Override
    public final boolean isInRange(int number) {
        return RequestCaseEnum.forNumber(number) != null;
    }
}
