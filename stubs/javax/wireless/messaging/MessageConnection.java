/*
 * Stand-in for the Wireless Messaging API (JSR 120) type javax.wireless.messaging.MessageConnection,
 * which no package registry serves: the connection Connector.open("sms://...") returns, with the
 * members sendSms calls (close comes from javax.microedition.io.Connection).
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
    Message newMessage(String type);

    void send(Message msg) throws IOException;
}
