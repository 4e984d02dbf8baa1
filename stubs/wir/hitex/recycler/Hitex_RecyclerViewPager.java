// Stand-in for the Hitex RecyclerViewPager library, handing on to recyclerview-v7: a pager of
// panels whose count, creation and binding come from the module's subs
// (name_getitemcount, name_oncreateviewholder, name_onbindviewholder) and which raises
// name_itemclick(panel, position) and name_onpagechanged(previous, current).
package wir.hitex.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Hitex_RecyclerViewPager extends ViewWrapper<View> {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    private LinearLayoutManager manager;
    private int current;

    @Override
    public void Initialize(final BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        RecyclerView rv = new RecyclerView(ba.context);
        manager = new LinearLayoutManager(ba.context);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView r, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE)
                    pageChanged(manager.findFirstCompletelyVisibleItemPosition());
            }
        });
        setObject(rv);
    }

    private RecyclerView rv() {
        return (RecyclerView) getObject();
    }

    private void pageChanged(int page) {
        if (page < 0 || page == current)
            return;
        int previous = current;
        current = page;
        ba.raiseEvent(this, eventName + "_onpagechanged", previous, page);
    }

    private static PanelWrapper panel(View v) {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) v);
        return p;
    }

    public void setOrientation(int o) {
        manager.setOrientation(o);
    }

    public void setSinglePageFling(boolean v) {
        if (v)
            new PagerSnapHelper().attachToRecyclerView(rv());
    }

    public int getCurrentPosition() {
        return current;
    }

    /**
     * The smooth argument is ignored in this stub, which always jumps straight to the page with
     * scrollToPosition; in the library, true makes the pager scroll smoothly to it.
     */
    public void GotoPage(int position, boolean smooth) {
        rv().scrollToPosition(position);
        pageChanged(position);
    }

    /** Sets the adapter; from here on the module's subs give the pages. */
    public void Show() {
        rv().setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                Object n = ba.raiseEvent(Hitex_RecyclerViewPager.this, eventName + "_getitemcount");
                return n == null ? 0 : ((Number) n).intValue();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BALayout page = new BALayout(ba.context);
                page.setLayoutParams(new RecyclerView.LayoutParams(getWidth(), getHeight()));
                ba.raiseEvent(Hitex_RecyclerViewPager.this, eventName + "_oncreateviewholder", panel(page), viewType);
                final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(page) {
                };
                page.setOnClickListener(v -> ba.raiseEvent(Hitex_RecyclerViewPager.this, eventName + "_itemclick", panel(v), holder.getAdapterPosition()));
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ba.raiseEvent(Hitex_RecyclerViewPager.this, eventName + "_onbindviewholder", panel(holder.itemView), position);
            }
        });
    }
}
