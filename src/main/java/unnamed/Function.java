package unnamed;

public interface Function {
    Result apply(Object input);
}
