// Stand-in for the data-binding runtime's DataBindingComponent (android.databinding): the
// component that generated bindings pass along. This app declares no binding adapters.
package android.databinding;

public interface DataBindingComponent {
}
