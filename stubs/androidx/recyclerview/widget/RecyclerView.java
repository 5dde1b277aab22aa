// Stand-in for the shrunk RecyclerView of the app's library build, built on the platform ListView:
// f_2 is the adapter (a() the count, a(int) an item id, b(parent, type) makes a holder, b(holder,
// position) binds it, a.a() tells of a change), c0 the view holder, h(int) scrolls to a position
// and a(listener) adds a scroll listener.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ListView {
    private f_2 adapter;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                for (OnScrollListener listener : scrollListeners) {
                    listener.onScrolled(RecyclerView.this, 0, 0);
                }
            }
        });
    }

    public void setAdapter(f_2 adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter.a);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
    }

    /** Every row is measured anyway: nothing to skip. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void h(int position) {
        setSelection(position);
    }

    public void a(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    protected void layoutChildren() {
        // A RecyclerView lays out data that changed before its notice; a ListView would throw.
        if (adapter != null && getCount() != adapter.a()) {
            adapter.a.a();
        }
        super.layoutChildren();
    }

    public abstract static class OnScrollListener {
        public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    public abstract static class c0 {
        public final View itemView;

        public c0(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class f_2 {
        public final Observable a = new Observable(this);

        public abstract int a();

        public long a(int position) {
            return -1;
        }

        public abstract c0 b(ViewGroup parent, int viewType);

        public abstract void b(c0 holder, int position);
    }

    /** The ListView's adapter over an f_2; a() is the change notice. */
    public static class Observable extends BaseAdapter {
        private final f_2 adapter;

        Observable(f_2 adapter) {
            this.adapter = adapter;
        }

        public void a() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return adapter.a();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return adapter.a(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            c0 holder = convertView == null ? adapter.b(parent, 0) : (c0) convertView.getTag();
            holder.itemView.setTag(holder);
            adapter.b(holder, position);
            return holder.itemView;
        }
    }
}
