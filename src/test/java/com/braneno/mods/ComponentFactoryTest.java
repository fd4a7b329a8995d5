/*
 * Drives ComponentFactory directly, without going through the host. One test routes each component
 * kind through the loader that instantiateClassLoader returns and expects the exact named platform
 * class back. The other checks that a failure to find, construct or cast the class surfaces as the
 * matching exception itself, not wrapped in another type.
 */
package com.braneno.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.service.dreams.DreamService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {
    /**
     * One field instance is enough because JUnit builds a fresh test object for each test method,
     * so nothing carries over between tests.
     */
    private final ComponentFactory factory = new ComponentFactory();

    @Test
    public void createsEachComponentThroughTheLoaderItReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ClassLoader cl = factory.instantiateClassLoader(app.getClassLoader(), app.getApplicationInfo());
        assertSame(app.getClassLoader(), cl);
        // The same empty Intent goes to the activity, receiver and service calls, so the class
        // created depends on the name argument alone.
        Intent intent = new Intent();
        assertEquals(Application.class, factory.instantiateApplication(cl, "android.app.Application").getClass());
        assertEquals(Activity.class, factory.instantiateActivity(cl, "android.app.Activity", intent).getClass());
        assertEquals(AppWidgetProvider.class,
                factory.instantiateReceiver(cl, "android.appwidget.AppWidgetProvider", intent).getClass());
        assertEquals(DreamService.class,
                factory.instantiateService(cl, "android.service.dreams.DreamService", intent).getClass());
        assertEquals(SearchRecentSuggestionsProvider.class,
                factory.instantiateProvider(cl, "android.content.SearchRecentSuggestionsProvider").getClass());
    }

    @Test
    public void throwsWhatCreatingTheClassThrows() {
        ClassLoader cl = getClass().getClassLoader();
        assertThrows(ClassNotFoundException.class, () -> factory.instantiateActivity(cl, "com.braneno.mods.Missing", null));
        // The class exists, but not for a loader that sees only the JDK: it must be looked up through cl.
        assertThrows(ClassNotFoundException.class,
                () -> factory.instantiateActivity(new ClassLoader(null) {}, "android.app.Activity", null));
        // Service is abstract, so loading succeeds but constructing it fails with
        // InstantiationException.
        assertThrows(InstantiationException.class, () -> factory.instantiateService(cl, "android.app.Service", null));
        // Application loads and constructs fine but is not an Activity, so the cast to the
        // method's return type fails.
        assertThrows(ClassCastException.class, () -> factory.instantiateActivity(cl, "android.app.Application", null));
    }
}
