package unnamed;

public final class QueueDrainRunnable implements Runnable {
    public final QueueHolder holder;

    @Override
    public final void run() {
        QueueHolder holder2 = this.holder;
        // Emptiness is checked again after each item, so items added during the loop are also
        // drained.
        while (!holder2.queue.isEmpty()) {
            holder2.receiver.receive(holder2.queue.remove());
        }
    }

    public QueueDrainRunnable(QueueHolder holder2) {
        this.holder = holder2;
    }

}
