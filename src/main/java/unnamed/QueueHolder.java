package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class QueueHolder {
    public final Queue<Object> queue = new ArrayDeque<>();
    public final Receiver receiver;

    public QueueHolder(Receiver receiver) {
        this.receiver = receiver;
    }

    public interface Receiver {
        void receive(Object item);
    }
}
