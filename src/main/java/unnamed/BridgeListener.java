package unnamed;

public interface BridgeListener {
}
