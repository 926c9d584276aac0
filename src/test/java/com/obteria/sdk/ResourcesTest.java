/*
 * Robolectric tests that check the library's generated resource constants against its packaged
 * resources: each constant resolves to its own type and name, values and drawables load, the
 * animation and dialog style behave, and every layout inflates. The ids helper uses reflection to
 * gather every constant of an R nested class, so the tests follow whatever constants exist without
 * listing them by hand.
 */
package com.obteria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    /**
     * Reads each public field as a static int, so getInt(null) needs no instance; the order
     * follows getFields and is not guaranteed.
     */
    private static int[] ids(Class<?> type) throws IllegalAccessException {
        Field[] fields = type.getFields();
        int[] ids = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            ids[i] = fields[i].getInt(null);
        }
        return ids;
    }

    @Test
    public void everyConstantNamesItsOwnTypeAndName() throws IllegalAccessException {
        // For example, a field x in R.string must resolve to com.obteria.sdk:string/x.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                assertEquals("com.obteria.sdk:" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void valuesAnimationAndDrawablesLoad() throws IllegalAccessException {
        for (int id : ids(R.string.class)) {
            assertFalse(res.getString(id).isEmpty());
        }
        for (int id : ids(R.color.class)) {
            // Only checks that each color resolves without throwing; no value is asserted.
            res.getColor(id, null);
        }
        for (int id : ids(R.dimen.class)) {
            // Strictly positive, so a dimension of zero fails.
            assertTrue(res.getDimension(id) > 0);
        }
        for (int id : ids(R.drawable.class)) {
            assertNotNull(res.getDrawable(id, null));
        }
        Animation loading = AnimationUtils.loadAnimation(app, R.anim.wan3456_loading_anim);
        assertEquals(Animation.INFINITE, loading.getRepeatCount());

        // The dialog needs an activity context, because an application context has no window token
        // to show it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity, R.style.wan3456_Detail_dialog);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getWindow().isFloating());
    }

    @Test
    public void layoutsInflateAndHoldEveryViewId() throws IllegalAccessException {
        FrameLayout parent = new FrameLayout(app);
        // Every layout is attached to the same parent, so all their views build up in one tree for
        // the lookups below.
        for (int id : ids(R.layout.class)) {
            LayoutInflater.from(app).inflate(id, parent, true);
        }
        for (int id : ids(R.id.class)) {
            // The resource name is the failure message, naming the id that no layout contains.
            assertNotNull(res.getResourceName(id), parent.findViewById(id));
        }
    }
}
