/*
 * Checks under Robolectric that the host wires the app's component factory in. The loaded package
 * reports ComponentFactory as its factory, and the Application stays the plain platform class. The
 * factory hands back the app's own class loader unchanged, and the activity, service and provider
 * that Robolectric builds come out as exactly the requested classes.
 */
package com.braneno.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.AppComponentFactory;
import android.app.Application;
import android.content.SearchRecentSuggestionsProvider;
import android.service.dreams.DreamService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {
    @Test
    public void theHostCreatesTheAppsComponentsThroughTheManifestsFactory() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.braneno.stubcpp", app.getPackageName());
        // The host made the Application and makes each component below through this factory.
        AppComponentFactory factory = app.mLoadedApk.getAppFactory();
        assertEquals(ComponentFactory.class, factory.getClass());
        assertEquals(Application.class, app.getClass());
        // assertSame rather than assertEquals: the factory must return the very loader it was
        // given, not an equal or wrapping one.
        assertSame(app.getClassLoader(), factory.instantiateClassLoader(app.getClassLoader(), app.getApplicationInfo()));
        // Comparing getClass() exactly, rather than using instanceof, rules out the factory
        // substituting a subclass for the requested component.
        assertEquals(Activity.class, Robolectric.buildActivity(Activity.class).get().getClass());
        assertEquals(DreamService.class, Robolectric.buildService(DreamService.class).get().getClass());
        assertEquals(SearchRecentSuggestionsProvider.class,
                Robolectric.buildContentProvider(SearchRecentSuggestionsProvider.class).get().getClass());
    }
}
