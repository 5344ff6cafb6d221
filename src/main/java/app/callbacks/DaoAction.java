/*
 * Dispatches on type to one of five unrelated callbacks that share one invoke signature and two
 * captured values. Types 0 and 1 write entities through a connection, and type 2 cancels a
 * runnable on a dispatcher's handler. Type 3 fills navigation options, and any other type turns a
 * back-stack entry into the entry to navigate to. first and second are cast separately in each
 * branch, so every type must be built with its matching pair or the cast throws
 * ClassCastException.
 */
package app.callbacks;

import android.database.SQLException;

import java.util.Iterator;
import java.util.List;

import net.brirenex.data_hub.database.entities.Coordinate;

import activity.ActivityUtils;
import backstack.BackStack;
import common.SeriesBuffer;
import common.Slot;
import dispatch.Dispatcher;
import app.function.Function1;
import navargs.NavArgs;
import navigation.DataEntry;
import navigation.Extras;
import navigation.NavDestination;
import navigation.NavGraph;
import navigation.NavStateHolder;
import navigation.Navigator;
import navigation.OptionsBuilder;
import results.UnitResult;
import runtime.Intrinsics;
import sqlite.SQLiteConnection;
import app.tasks.TaskRunnable;
import viewinfo.ViewInfoReader;

public final class DaoAction implements Function1 {
    public final int type;
    public final Object first;
    public final Object second;

    public DaoAction(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Object second = this.second;
        Object first = this.first;
        switch (this.type) {
            case 0:
                CoordinateTables coordinateTables = (CoordinateTables) first;
                Coordinate coordinate = (Coordinate) second;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                SeriesBuffer seriesBuffer = coordinateTables.coordinates;
                // getClass() works as a null check here: it throws NullPointerException on a null
                // buffer before any insert is tried.
                seriesBuffer.getClass();
                // Insert, falling back to an update when the row already exists
                try {
                    ((com.bumptech.glide.f_2) seriesBuffer.insertAdapter).C(connection, coordinate);
                } catch (SQLException exception) {
                    SeriesBuffer.checkConflict(exception);
                    ((com.bumptech.glide.e_2) seriesBuffer.updateAdapter).A(connection, coordinate);
                }
                return UnitResult.INSTANCE;
            case 1:
                ServiceHolder serviceHolder = (ServiceHolder) first;
                List list = (List) second;
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection2, "_connection");
                // Type 1 passes the whole list to the provider in one call on the same connection.
                serviceHolder.provider.upsertAll(connection2, list);
                return UnitResult.INSTANCE;
            case 2:
                ((Dispatcher) first).handler.removeCallbacks((TaskRunnable) second);
                return UnitResult.INSTANCE;
            case 3:
                NavDestination navDestination = (NavDestination) first;
                BackStack backStack = ((NavStateHolder) second).backStack;
                OptionsBuilder optionsBuilder = (OptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(optionsBuilder, "$this$navOptions");
                Slot slot = optionsBuilder.anim;
                // Enter and exit animations are zeroed for every destination, whether it is a
                // graph or not.
                slot.enter = 0;
                slot.exit = 0;
                // Only graph destinations can get a pop-up target; for any other destination,
                // popUpTo is left as the builder had it.
                if (navDestination instanceof NavGraph) {
                    int destinationMarker = NavDestination.destinationMarker;
                    // Walks the destination and its ancestors. If any of them is the parent of the
                    // current back-stack destination, the loop stops without setting a pop-up
                    // target.
                    Iterator it = ViewInfoReader.hierarchy(navDestination).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // No ancestor matched: pop up to the graph's start destination
                            int graphMarker = NavGraph.graphMarker;
                            // Records the start destination of the back stack's root graph as the
                            // pop-up target and marks it as set.
                            optionsBuilder.popUpToId = ActivityUtils.findStartDestination(backStack.graph()).info.id;
                            optionsBuilder.popUpToSet = true;
                            break;
                        }
                        NavDestination element = (NavDestination) it.next();
                        NavDestination current = backStack.currentDestination();
                        // If the back stack has no current destination, each element is compared
                        // against null rather than against a parent.
                        if (Intrinsics.areEqual(element, current != null ? current.parent : null)) {
                            break;
                        }
                    }
                }
                return UnitResult.INSTANCE;
            default:
                Navigator navigator = (Navigator) first;
                Extras extras = (Extras) second;
                DataEntry dataEntry = (DataEntry) obj;
                Intrinsics.checkNotNullParameter(dataEntry, "backStackEntry");
                NavArgs navArgs = dataEntry.args;
                NavDestination navDestination2 = dataEntry.destination;
                Object result = null;
                // navDestination2 is already typed NavDestination, so this test only filters out
                // null.
                NavDestination navDestination3 = navDestination2 instanceof NavDestination ? navDestination2 : null;
                if (navDestination3 != null) {
                    // The navigator can return a different destination or null. On null the result
                    // stays null, and this entry yields nothing.
                    NavDestination target = navigator.navigate(navDestination3, navArgs.bundle(), extras);
                    if (target != null) {
                        // If the navigator keeps the same destination, the original entry is
                        // reused. Otherwise the state creates a new entry for the target, passing
                        // the entry's bundle through the target's withDefaults.
                        result = target.equals(navDestination3) ? dataEntry : navigator.state().createEntry(target, target.withDefaults(navArgs.bundle()));
                    }
                }
                return result;
        }
    }
}
