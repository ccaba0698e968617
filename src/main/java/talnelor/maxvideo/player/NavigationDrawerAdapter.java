/*
 * Fills navigation drawer rows in a RecyclerView from a list of NavigationItem entries and
 * highlights the row that is selected or currently pressed. The touch listener records the pressed
 * row on ACTION_DOWN and clears it on ACTION_UP or ACTION_CANCEL. Both touchPosition and
 * selectPosition store the new index and then notify the old and new rows, so onBindViewHolder
 * repaints them gray or transparent. A click passes the row's adapter position to the registered
 * callbacks but does not change the selection itself; the caller must call selectPosition for
 * that.
 */
package talnelor.maxvideo.player;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private List<NavigationItem> zioData;
    private NavigationDrawerCallbacks zioNavigationDrawerCallbacks;
    /**
     * -1 means no row is pressed; touchPosition sends no change notice for negative indices.
     */
    private int zioTouchedPosition = -1;
    /**
     * Starts at 0, so the first row is drawn as selected until selectPosition is called.
     */
    private int zioSelectedPosition;

    public NavigationDrawerCallbacks getNavigationDrawerCallbacks() {
        return zioNavigationDrawerCallbacks;
    }

    public void setNavigationDrawerCallbacks(NavigationDrawerCallbacks navigationDrawerCallbacks) {
        this.zioNavigationDrawerCallbacks = navigationDrawerCallbacks;
    }

    public NavigationDrawerAdapter(List<NavigationItem> inData) {
        this.zioData = inData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_row, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(v);
        viewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false for move, down, up and cancel leaves those events to the view's
                // own handling, so the click listener still fires; any other action is consumed.
                boolean consumed = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // The position is read when the touch starts, so it stays correct after
                        // items shift; NO_POSITION (-1) counts as no pressed row.
                        touchPosition(viewHolder.getAdapterPosition());
                        break;
                    case MotionEvent.ACTION_UP:
                        touchPosition(-1);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        touchPosition(-1);
                        break;
                    default:
                        consumed = true;
                }
                return consumed;
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zioNavigationDrawerCallbacks != null) {
                    // No callback is made when none is registered, so a click without callbacks
                    // only shows the touch highlight.
                    zioNavigationDrawerCallbacks.onNavigationDrawerItemSelected(viewHolder.getAdapterPosition());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.textView.setText(zioData.get(i).getText());
        viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(zioData.get(i).getDrawable(), null, null, null);
        // A row is gray when it is either selected or pressed; for example, with row 2 selected
        // and row 4 touched, rows 2 and 4 are gray and all others are transparent.
        if (zioSelectedPosition != i && zioTouchedPosition != i) {
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.selected_gray));
        }
    }

    /**
     * For example, going from touched row 3 to -1 repaints only row 3, and going from -1 to 5
     * repaints only row 5.
     */
    private void touchPosition(int position) {
        int lastPosition = zioTouchedPosition;
        zioTouchedPosition = position;
        if (lastPosition >= 0)
            notifyItemChanged(lastPosition);
        if (position >= 0)
            notifyItemChanged(position);
    }

    /**
     * Both indices are notified without a range check; selecting the same index again notifies
     * that row twice.
     */
    public void selectPosition(int position) {
        int lastPosition = zioSelectedPosition;
        zioSelectedPosition = position;
        notifyItemChanged(lastPosition);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return (null != zioData ? zioData.size() : 0);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.item_name);
        }
    }
}
