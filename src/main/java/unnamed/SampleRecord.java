/*
 * Mutable holder for a sample's type, start and end times, and payload.
 */
package unnamed;

public final class SampleRecord {
    public int type;
    public long startTime;
    public long endTime;
    public SamplePayload payload;
}
