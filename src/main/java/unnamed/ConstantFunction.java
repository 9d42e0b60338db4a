/*
 * Function that ignores its input and always returns the Result given at construction.
 */
package unnamed;

public final class ConstantFunction implements Function {
    public final Result result;

    public ConstantFunction(Result result) {
        this.result = result;
    }

    @Override
    public final Result apply(Object input) {
        return this.result;
    }

}
