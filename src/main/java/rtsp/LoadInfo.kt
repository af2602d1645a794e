package rtsp

/** What one track loader loads: the media track and its RTP loadable. */
class LoadInfo(@JvmField val mediaTrack: RtpLoadable.MediaTrack, @JvmField val loadable: RtpLoadable)
