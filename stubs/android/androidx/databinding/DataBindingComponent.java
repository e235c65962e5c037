// Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/** Holds binding adapters; the app's layouts declare none, so it has no members. */
public interface DataBindingComponent {
}
