/*
 * Re-exports DefaultScopes.scope as one static constant.
 */
package com.moloco.sdk.internal.bidtoken;

import scopes.DefaultScopes;
import scopes.ImageItemViewHolder;

public abstract class BidTokenDefaults {
    public static final ImageItemViewHolder defaultScope = DefaultScopes.scope;
}
