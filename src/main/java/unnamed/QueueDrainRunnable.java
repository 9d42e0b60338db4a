/*
 * Runnable that passes queued items to the receiver one at a time, checking whether the queue is
 * empty before each item, until it is empty.
 */
package unnamed;

public final class QueueDrainRunnable implements Runnable {
    public final QueueHolder holder;

    @Override
    public final void run() {
        while (!holder.queue.isEmpty()) {
            holder.receiver.receive(holder.queue.remove());
        }
    }

    public QueueDrainRunnable(QueueHolder holder) {
        this.holder = holder;
    }

}
