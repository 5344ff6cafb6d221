/*
 * Android Filter for a JoystickAdapter. performFiltering, which Filter runs on a worker thread,
 * builds the list of originalItems whose name matches the constraint. publishResults, on the UI
 * thread, copies that list into visibleItems and notifies the adapter. Neither method changes
 * originalItems, so each new constraint filters the full set again.
 */
package app.ui;

import android.widget.Filter;

import locations.JoystickAdapter;
import locations.JoystickItem;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the adapter's items by matching each name against the constraint.
 */
public final class SearchFilter extends Filter {
    public final JoystickAdapter adapter;

    public SearchFilter(JoystickAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(
        final CharSequence constraint) {

        FilterResults filterResults = new FilterResults();
        List<JoystickItem> filteredList = new ArrayList<>();

        JoystickAdapter adapter = this.adapter;
        List<JoystickItem> originalItems = adapter.originalItems;

        if (constraint != null) {

            for (JoystickItem item : originalItems) {
                // Case-insensitive substring match: "ab" keeps "Cab" and "ABBA", and an empty
                // constraint keeps every item.
                if (StringsKt.contains(item.name, constraint, true)) {
                    filteredList.add(item);
                }
            }
        } else {
            filteredList.addAll(originalItems);
        }

        filterResults.values = filteredList;
        // count mirrors the list size; publishResults treats zero as no match.
        filterResults.count = filteredList.size();
        return filterResults;
    }

    @Override
    public final void publishResults(final CharSequence constraint,
                                  final FilterResults results) {
        final JoystickAdapter adapter = this.adapter;
        final List visibleItems = adapter.visibleItems;
        // Cleared before either branch runs, so visibleItems ends up holding exactly what is added
        // below.
        visibleItems.clear();
        
        // A null constraint restores originalItems and invalidates. A non-null constraint with no
        // results leaves the list cleared and invalidates too.
        if (constraint == null || results == null || results.count <= 0) {
            if (constraint == null) {
                visibleItems.addAll(adapter.originalItems);
                adapter.notifyDataSetInvalidated();
            }
            else {
                adapter.notifyDataSetInvalidated();
            }
        }
        else {
            Object values = results.values;
            List<?> items;

            // Values that are not a List are ignored, which leaves visibleItems empty; null
            // entries are skipped.
            if (values instanceof List) {
                items = (List<?>) values;
            } else {
                items = null;
            }

            if (items != null) {
                for (Object item : items) {
                    if (item != null) {
                        visibleItems.add(item);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
