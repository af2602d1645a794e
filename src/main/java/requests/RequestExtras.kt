package requests

/** Extra key-value parameters sent with an ad request. */
class RequestExtras(@JvmField val values: Map<String, String>)
