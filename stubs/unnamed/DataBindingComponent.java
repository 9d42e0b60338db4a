// Stand-in for the AndroidX data binding DataBindingComponent.
package unnamed;

public interface DataBindingComponent {
}
