/*
 * One Comparator whose ordering is chosen by kind. compare() casts both arguments to the type that
 * kind expects, so mixing types throws ClassCastException. View kinds 0, 3 and 5 go through
 * compareViews. Kind 1 orders GapWorkerTask entries, 2 orders ViewPagerItemInfo by position, 4
 * orders Scopes, 6 orders Messages by when, and 7 uses natural order. Kind 8 and every unlisted
 * kind go through compareStrings, where only 8 has special handling.
 */
package app.coordinator;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import l0.x0_2;

public final class ViewComparator implements Comparator {
    public final int kind;

    public ViewComparator(int kind) {
        this.kind = kind;
    }

    public final int compareViews(
            final View left,
            final View right) {
        switch (kind) {
            case 0: {
                WeakHashMap viewMap = x0_2.a;
                float lhs = ViewCompat.getZ(left);
                float rhs = ViewCompat.getZ(right);
                // Kind 0 orders by ViewCompat.getZ descending, so higher values come first.
                return lhs > rhs ? -1 : (lhs < rhs ? 1 : 0);
            }
            case 3: {
                ViewPagerLayoutParams leftParams = (ViewPagerLayoutParams) left.getLayoutParams();
                ViewPagerLayoutParams rightParams = (ViewPagerLayoutParams) right.getLayoutParams();
                boolean leftFlag = leftParams.isDecor;
                if (leftFlag != rightParams.isDecor) {
                    // Kind 3 puts elements whose isDecor is false first, then orders by position ascending.
                    // Kind 5 reaches the default and orders by top ascending.
                    return leftFlag ? 1 : -1;
                }
                // For example, positions 2 and 5 give -3, so the left view sorts first.
                return leftParams.position - rightParams.position;
            }
            default:
                // For example, tops 40 and 10 give 30, so the right view sorts first.
                return left.getTop() - right.getTop();
        }
    }

    public final int compareStrings(
            final String left,
            final String right) {
        switch (kind) {
            case 8: {
                // Compares from the fifth character on, then by length.
                int offset = 4;
                // When either string has five or fewer characters, the loop is skipped and only
                // length decides, so "ab" sorts before "abc". The first four characters are never
                // compared, so "aaaaZ" and "bbbbZ" are equal.
                int range = Math.min(left.length(), right.length());
                while (offset < range) {
                    char leftChar = left.charAt(offset);
                    char rightChar = right.charAt(offset);
                    if (leftChar == rightChar) {
                        ++offset;
                        continue;
                    }
                    return leftChar < rightChar ? -1 : 1;
                }
                int leftLength = left.length();
                int rightLength = right.length();
                return (leftLength == rightLength) ? 0 : (leftLength < rightLength ? -1 : 1);
            }
            default:
                return left.compareTo(right);
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                return compareViews((View) o1, (View) o2);
            case 1: {
                GapWorkerTask first = (GapWorkerTask) o1;
                GapWorkerTask second = (GapWorkerTask) o2;
                RecyclerView view = first.view;
                // A non-null view comes first, then a true immediate. For equal immediate,
                // viewVelocity sorts descending and distanceToItem ascending.
                if ((view == null) != (second.view == null)) {
                    return view != null ? -1 : 1;
                }
                boolean flag = first.immediate;
                if (flag == second.immediate) {
                    // Subtracting first from second gives descending order. Velocities 10 and 30
                    // give 20, so the first task sorts after the second.
                    int diff = second.viewVelocity - first.viewVelocity;
                    if (diff != 0) {
                        return diff;
                    }
                    diff = first.distanceToItem - second.distanceToItem;
                    if (diff != 0) {
                        return diff;
                    }
                    return 0;
                }
                return flag ? -1 : 1;
            }
            case 2:
                return ((ViewPagerItemInfo) o1).position - ((ViewPagerItemInfo) o2).position;
            case 3:
                return compareViews((View) o1, (View) o2);
            case 4:
                // Scopes are ordered by their scope URI.
                return ((Scope) o1).getScopeUri().compareTo(((Scope) o2).getScopeUri());
            case 5:
                return compareViews((View) o1, (View) o2);
            case 6:
                return compareNullable(((Message) o1).getWhen(), ((Message) o2).getWhen());
            case 7:
                // Kind 7 relies on the elements' own compareTo.
                return ((Comparable) o1).compareTo((Comparable) o2);
            case 8:
                return compareStrings((String) o1, (String) o2);
            // Negative kinds and kinds above 8 reach compareStrings' default, which is plain
            // String.compareTo.
            default:
                return compareStrings((String) o1, (String) o2);
        }
    }

    /**
     * Values arrive autoboxed from getWhen(), so the null branches do not fire for kind 6. The
     * reference check only shortcuts identical boxes, and compareTo decides every other case.
     */
    private static int compareNullable(final Long n, final Long n2) {
        if (n == n2) return 0;
        if (n == null) return -1;
        if (n2 == null) return 1;

        return ((Comparable<Long>) n).compareTo(n2);
    }
}
