package com.moloco.sdk.internal.services.bidtoken

/** What the bid token request is told of the device; the app reads none of it. */
class DeviceRequestInfo
