package unnamed;

public interface BridgeOwner {
}
