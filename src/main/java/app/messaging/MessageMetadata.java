/*
 * Immutable record of one message's details: send time in milliseconds, identifiers, message type,
 * collapse key, topic, priority, instance id, token and originating package. Every field is set
 * once through the constructor.
 */
package app.messaging;

public final class MessageMetadata {

    public final long timestampMillis;
    public final String messageId;
    public final String senderId;
    public final MessageType messageType;
    public final String collapseKey;
    public final String topic;
    public final int priority;
    public final String instanceId;
    public final String token;
    public final String packageName;

    /**
     * Stores each argument exactly as given with no checks, so null strings and any priority value
     * pass through unchanged.
     */
    public MessageMetadata(long timestampMillis, String messageId, String senderId, MessageType messageType, String collapseKey, String topic, int priority, String instanceId, String token, String packageName) {
        this.timestampMillis = timestampMillis;
        this.messageId = messageId;
        this.senderId = senderId;
        this.messageType = messageType;
        this.collapseKey = collapseKey;
        this.topic = topic;
        this.priority = priority;
        this.instanceId = instanceId;
        this.token = token;
        this.packageName = packageName;
    }
}
