package io.bidmachine.media3.exoplayer

/** What the player knows of one media period to play (the period queue's period info). */
class MediaPeriodInfo
