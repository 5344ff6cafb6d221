package app.ui;

import android.widget.Filter;

import locations.JoystickAdapter;
import locations.JoystickItem;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the owner's items by matching each name against the constraint.
 */
public final class SearchFilter extends Filter {
    public final JoystickAdapter owner;

    public SearchFilter(JoystickAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final FilterResults performFiltering(
        final CharSequence constraint) {

        FilterResults filterResults = new FilterResults();
        List<JoystickItem> filteredList = new ArrayList<>();

        JoystickAdapter owner = this.owner;
        List<JoystickItem> originalItems = owner.originalItems;

        // A null constraint keeps every original item; any non-null one, even empty, is matched
        // item by item.
        if (constraint != null) {

            for (JoystickItem item : originalItems) {
                if (StringsKt.contains(item.name, constraint, true)) {
                    filteredList.add(item);
                }
            }
        } else {
            filteredList.addAll(originalItems);
        }

        filterResults.values = filteredList;
        filterResults.count = filteredList.size();
        return filterResults;
    }

    @Override
    public final void publishResults(final CharSequence constraint,
                                  final FilterResults results) {
        final JoystickAdapter owner = this.owner;
        final List resultList = owner.visibleItems;
        resultList.clear();
        
        // A null constraint restores allItems and invalidates. A non-null constraint with no
        // results leaves the list cleared and invalidates too.
        if (constraint == null || results == null || results.count <= 0) {
            if (constraint == null) {
                resultList.addAll(owner.originalItems);
                owner.notifyDataSetInvalidated();
            }
            else {
                owner.notifyDataSetInvalidated();
            }
        }
        else {
            Object values = results.values;
            List<?> tempList;

            // Results are used only when values is a List, and null elements are skipped.
            if (values instanceof List) {
                tempList = (List<?>) values;
            } else {
                tempList = null;
            }

            if (tempList != null) {
                for (Object item : tempList) {
                    if (item == null) {
                        item = null;
                    }

                    if (item != null) {
                        resultList.add(item);
                    }
                }
            }
            // Reached only when count is above zero.
            owner.notifyDataSetChanged();
        }
    }
}
