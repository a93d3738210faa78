package app.di;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.quadevio.miclaro.AndroidApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each of the app's manifest activities, injected as it injects itself, has every presenter and service field set. */
@RunWith(RobolectricTestRunner.class)
public class ScreenInjectionTest {

    @Test
    public void everyManifestActivityGetsItsInjectedFields() throws Exception {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> unset = new ArrayList<>();
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith("com.quadevio.miclaro.")) continue;
            Class<?> type = Class.forName(info.name);
            Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class)).get();
            Method inject = findInject(type);
            if (inject == null) continue;
            inject.setAccessible(true);
            inject.invoke(activity, app.getAppComponent());
            for (Field field : type.getDeclaredFields()) {
                String kind = field.getType().getName();
                boolean injected = kind.startsWith("app.presenter.") || kind.equals("app.analytics.FirebaseManager");
                if (!injected || Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                if (field.get(activity) == null) unset.add(type.getSimpleName() + "." + field.getName());
            }
        }
        assertEquals(new ArrayList<String>(), unset);
    }

    private static Method findInject(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod("injectDependencies", AppComponent.class);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
