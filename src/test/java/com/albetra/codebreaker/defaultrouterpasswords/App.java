/*
 * Drives the app under Robolectric the way a device would. start and startNext resolve an intent
 * to an activity class, run its lifecycle and drain the main looper. The activity they return is
 * then handed to list, search and tap to act on it, and to rows to read it back. Each action idles
 * the main looper so that posted work such as filtering, clicks and toasts is done before callers
 * assert. rows and tap both scroll and re-lay out the RecyclerView, since only attached rows have
 * view holders.
 */
package com.albetra.codebreaker.defaultrouterpasswords;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does and reads what its screens show; shared by the launcher and tests. */
final class App {
    private App() {
    }

    /** Starts the activity that the manifest's launcher intent names, and lays out its screen. */
    static Activity start() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the manifest, so this
        // opens the same screen that a home-screen tap would.
        return show(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
    }

    /** Starts the activity that the given one asked for, as Android would. */
    static Activity startNext(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity takes the intent that the activity recorded when it called
        // startActivity. If it started none, the intent is null and show fails with
        // NullPointerException.
        return show(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the activity that the intent names and lets its screen settle. */
    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The component class must be on the test classpath. asSubclass throws ClassCastException
        // if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the activity's views
        // exist once this returns.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the tasks queued on the main looper during setup before callers read the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView list(Activity activity) {
        // Gives null if the activity's layout has no R.id.recycler_view, and the list helpers then
        // fail with NullPointerException.
        return activity.findViewById(R.id.recycler_view);
    }

    /** Types the query into the search view of the activity's action bar. */
    static void search(Activity activity, String query) {
        // Searches the whole decor view because the SearchView sits in the action bar, not in the
        // content layout. With submit false, only the text-change listener reacts. If no
        // SearchView is found, this fails with NullPointerException.
        find(activity.getWindow().getDecorView(), SearchView.class).setQuery(query, false);
        // Lets any filtering or toast posted by the query listener run before the caller reads the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, pre-order search: the view itself is checked before its children, and the first
     * match in child order wins. Gives null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap on the middle of the row at the position, as the touch screen sends it. */
    static void tap(RecyclerView list, int position) {
        // Only attached rows have view holders, so the target is scrolled into view and laid out
        // first. Otherwise findViewHolderForAdapterPosition gives null and the next line throws.
        list.scrollToPosition(position);
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getX and getY give the row's offset inside the RecyclerView, which is the frame the
        // list's touch events use. Adding half the size aims at the centre: a row at y 96 that is
        // 48 high is tapped at y 120.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point reads as a tap, not a long press or
        // a scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // View posts performClick as a runnable, so the looper is drained to run the click and any
        // startActivity it makes before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every row of the list, in order, each row scrolled into view and laid out. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        // getItemCount is read on each pass, so the result follows the adapter as it is currently
        // filtered.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layOut(list);
            List<String> texts = new ArrayList<>();
            // Each inner list holds the row's texts in the order its views are nested.
            collectTexts(list.findViewHolderForAdapterPosition(i).itemView, texts);
            rows.add(texts);
        }
        return rows;
    }

    private static void layOut(View view) {
        // Measures with EXACTLY specs at the view's current size and lays it out at its current
        // bounds. This makes the RecyclerView bind the rows that scrollToPosition asked for
        // without waiting for a frame.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A TextView subclass such as a Button or EditText counts as text too. Leaf views of other
        // kinds add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
