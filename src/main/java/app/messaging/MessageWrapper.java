/*
 * Holds a single MessageMetadata reference that is set once in the constructor.
 */
package app.messaging;

public final class MessageWrapper {

    public final MessageMetadata metadata;

    public MessageWrapper(MessageMetadata metadata) {
        this.metadata = metadata;
    }
}
