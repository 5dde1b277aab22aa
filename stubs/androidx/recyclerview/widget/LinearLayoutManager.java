// Stand-in for the shrunk LinearLayoutManager of the app's library build. The list it serves is a
// ListView, which lays its rows out vertically, the only orientation the app asks for.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    RecyclerView recyclerView;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }

    /** setOrientation */
    public void m(int orientation) {
    }

    public int findLastVisibleItemPosition() {
        return recyclerView.getLastVisiblePosition();
    }

    public int getItemCount() {
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getCount();
    }
}
