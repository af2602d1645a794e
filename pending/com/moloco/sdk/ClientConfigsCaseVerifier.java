/*
 * Returns true only for ints that ClientConfigsCaseEnum.forNumber maps to a constant; INSTANCE is
 * the single shared verifier.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ClientConfigsCaseVerifier implements Internal.EnumVerifier {
    public static final ClientConfigsCaseVerifier INSTANCE = new ClientConfigsCaseVerifier();

    @Override
    public final boolean isInRange(int number) {
        return ClientConfigsCaseEnum.forNumber(number) != null;
    }
}
