// Compile-only: com.google.android.material.expandable.ExpandableWidget.
package expandable;

public interface ExpandableView {
}
