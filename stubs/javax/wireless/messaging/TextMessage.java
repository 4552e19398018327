/*
 * Stand-in for the Wireless Messaging API (JSR 120) type javax.wireless.messaging.TextMessage, which
 * no package registry serves: a message carrying text, with the one member sendSms calls.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
    void setPayloadText(String data);
}
