// Stand-in for the AndroidX data binding DataBindingComponent.
package androidx.databinding;

public interface DataBindingComponent {
}
