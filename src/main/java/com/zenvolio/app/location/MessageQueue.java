package com.zenvolio.app.location;

import com.zenvolio.app.bean.MsgQueueObj;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.service.MessageService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The outgoing chat messages that have no reply from the server yet, in the order they were sent.
 * A message stays queued until its reply is handled (removeMessage), so the ones sent while the
 * socket was down go out again once it reconnects (see the service's connected handler).
 */
public class MessageQueue {
    private static MessageQueue instance;
    private final List<MsgQueueObj> queue = new ArrayList<>();

    private MessageQueue() {
    }

    public static synchronized MessageQueue getInstance() {
        if (instance == null) {
            instance = new MessageQueue();
        }
        return instance;
    }

    /**
     * Queues the message (once per temp id) and sends it if the socket is connected.
     */
    public void enqueue(MsgQueueObj msg, OnDataHandler handler) {
        synchronized (queue) {
            if (!contains(msg.getTempId())) {
                queue.add(msg);
            }
        }
        sendMessage(msg, handler);
    }

    /**
     * Sends a queued message; the reply goes to handler. Nothing is sent while disconnected.
     */
    public void sendMessage(MsgQueueObj msg, OnDataHandler handler) {
        MessageService.sendMessage(msg.getMsgObj(), handler);
    }

    public void removeMessage(long tempId) {
        synchronized (queue) {
            for (Iterator<MsgQueueObj> it = queue.iterator(); it.hasNext(); ) {
                if (it.next().getTempId() == tempId) {
                    it.remove();
                }
            }
        }
    }

    public boolean contains(long tempId) {
        synchronized (queue) {
            for (MsgQueueObj msg : queue) {
                if (msg.getTempId() == tempId) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * A copy of the queue, oldest first.
     */
    public List<MsgQueueObj> getQueueList() {
        synchronized (queue) {
            return new ArrayList<>(queue);
        }
    }
}
