package com.moloco.sdk.internal

import com.moloco.sdk.publisher.MolocoAdError

/** An ad that failed to show, inside the SDK: the error the publisher's listener is told of. */
class AdShowError(@JvmField val error: MolocoAdError)
