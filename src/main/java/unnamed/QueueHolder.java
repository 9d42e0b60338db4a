package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class QueueHolder {
    public final Queue<Object> queue = new ArrayDeque<>();
    public final Receiver receiver;

    public QueueHolder(Receiver receiver2) {
        this.receiver = receiver2;
    }

    public interface Receiver {
        void receive(Object item);
    }
}
