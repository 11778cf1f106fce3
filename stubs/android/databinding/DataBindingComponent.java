// Stub of the data-binding runtime (com.android.databinding:library is served by no registry).
// The build's generated component interface: the app's binding adapters are all static, so it has no getters.
package android.databinding;

public interface DataBindingComponent {
}
