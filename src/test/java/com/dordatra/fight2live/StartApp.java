/*
 * Finds the app's launcher activity through the package manager, starts it under Robolectric and
 * prints its window's view tree to standard output. A RuntimeException during setup or the first
 * looper idle is printed rather than failing the run, so the tree shows whatever the screen had
 * built by then. print walks the tree depth first, indenting two spaces per level, and prints each
 * view's id name, class, visibility and any text.
 */
package com.dordatra.fight2live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start command (mvn -q test -Pstart): launches the launcher activity and prints its view tree. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        var main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first launcher match and throws if the package declares none.
        var name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        System.out.println("Launching " + name);
        var controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main);
        try {
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException e) {
            // a hidden string (an empty permission, colour, key or URL) stops the screen's code here
            System.out.println("Stopped: " + e);
        }
        var activity = controller.get();
        print(activity.getWindow().getDecorView(), 0);
    }

    private static void print(View v, int depth) {
        var id = "-";
        if (v.getId() != View.NO_ID) {
            // Ids with no resource entry name fall back to their hex value.
            try { id = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { id = "0x" + Integer.toHexString(v.getId()); }
        }
        // Any visibility other than VISIBLE or INVISIBLE prints as GONE.
        var vis = v.getVisibility() == View.VISIBLE ? "VISIBLE" : v.getVisibility() == View.INVISIBLE ? "INVISIBLE" : "GONE";
        var text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + id + " " + v.getClass().getSimpleName() + " " + vis + text);
        if (v instanceof ViewGroup) {
            var g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }
}
