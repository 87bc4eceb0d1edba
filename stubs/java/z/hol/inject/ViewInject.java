// Stand-in for z.hol.inject.ViewInject of the z.hol library (not served by any registry):
// sets each @BindId field of a target to the view with that id.
package z.hol.inject;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

import z.hol.inject.annotation.BindId;

public final class ViewInject {
    private ViewInject() {
    }

    public static void inject(View root, Object target) {
        inject(root, null, target);
    }

    public static void inject(Activity activity, Object target) {
        inject(null, activity, target);
    }

    private static void inject(View root, Activity activity, Object target) {
        for (Field field : target.getClass().getDeclaredFields()) {
            BindId bind = field.getAnnotation(BindId.class);
            if (bind == null) {
                continue;
            }
            View view = root != null ? root.findViewById(bind.value()) : activity.findViewById(bind.value());
            try {
                field.setAccessible(true);
                field.set(target, view);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
