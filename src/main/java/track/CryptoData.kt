package track

/** How a sample's bytes are encrypted; handed on with the sample's metadata. */
class CryptoData
