/* Stand-in for com.baoyz.swipemenulistview (not served on Maven Central): only the members this app calls. */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * A list whose rows carry a menu of buttons made by the {@link SwipeMenuCreator}. The real list reveals the
 * menu with a swipe; this stand-in shows it beside every row, and a tap on a button reaches the
 * {@link OnMenuItemClickListener} with the row position and the button index.
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
        invalidateViews();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** Wraps the app's adapter: each row is the app's view followed by the menu buttons. */
    private class MenuAdapter extends BaseAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View oldContent = convertView instanceof LinearLayout ? ((LinearLayout) convertView).getChildAt(0) : null;
            if (oldContent != null) {
                ((LinearLayout) convertView).removeView(oldContent);
            }
            View content = adapter.getView(position, oldContent, parent);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (menuCreator != null) {
                final SwipeMenu menu = new SwipeMenu();
                menuCreator.create(menu);
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    SwipeMenuItem item = menu.getMenuItems().get(i);
                    TextView button = new TextView(getContext());
                    button.setGravity(Gravity.CENTER);
                    button.setText(item.getTitle());
                    button.setTextColor(item.getTitleColor());
                    button.setBackground(item.getBackground());
                    final int index = i;
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onMenuItemClickListener != null) {
                                // The listener's boolean result is ignored here, and the menu
                                // stays shown. In the real library, a false result closes the
                                // swiped-open menu after the tap, while true leaves it open.
                                onMenuItemClickListener.onMenuItemClick(position, menu, index);
                            }
                        }
                    });
                    row.addView(button, new LinearLayout.LayoutParams(item.getWidth(),
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            return row;
        }
    }
}
