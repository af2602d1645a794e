package media.playlist;

/** One representation of a DASH adaptation set. */
public class ChannelListHolder {
}
