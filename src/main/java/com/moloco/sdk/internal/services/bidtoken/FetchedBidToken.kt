package com.moloco.sdk.internal.services.bidtoken

/**
 * A fetched bid token: the token, the public key it is sealed with, and the client token configs
 * (a ClientTokenConfigs, or NoClientTokenConfigs.INSTANCE when the response had none).
 */
class FetchedBidToken(@JvmField val bidToken: String, @JvmField val pk: String, @JvmField val configs: Any)
