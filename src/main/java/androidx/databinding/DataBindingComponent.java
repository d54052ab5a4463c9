package androidx.databinding;

/**
 * Written in the shape the data-binding compiler generates it: it would list one getter per class
 * whose binding adapters are instance methods, and every binding adapter in the tree is static (the
 * top-level functions of com.fenrivan.library.binding), so it has none.
 */
public interface DataBindingComponent {
}
