package com.braneno.mods;

import android.app.Activity;
import android.app.AppComponentFactory;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

/**
 * This delegates exactly like the factory in com.braneno.app but binds to the "cma" library. A
 * change to one class's native signatures has to be matched in its own library.
 */
public class ComponentFactory extends AppComponentFactory {
    static {
        // This loads "cma" on class initialization, ahead of any native call. If loading fails,
        // class initialization fails and no component can be created.
        System.loadLibrary("cma");
    }

    @Override
    public ClassLoader instantiateClassLoader(ClassLoader cl, ApplicationInfo aInfo) {
        // Whatever loader is returned here becomes cl for the component calls that follow, so it
        // must not be null.
        return instantiateClassLoaderNative (cl, aInfo);
    }

    @Override
    public Application instantiateApplication(ClassLoader cl, String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return instantiateApplicationNative (cl, className);
    }

    @Override
    public Activity instantiateActivity(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return instantiateActivityNative (cl, className, intent);
    }

    @Override
    public BroadcastReceiver instantiateReceiver(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return instantiateReceiverNative (cl, className, intent);
    }

    @Override
    public Service instantiateService(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return instantiateServiceNative (cl, className, intent);
    }

    @Override
    public ContentProvider instantiateProvider(ClassLoader cl, String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return instantiateProviderNative (cl, className);
    }

    private static native ClassLoader instantiateClassLoaderNative(ClassLoader cl, ApplicationInfo aInfo);
    /**
     * The throws clauses let native code raise these checked exceptions to the framework.
     */
    private static native Application instantiateApplicationNative(ClassLoader cl, String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException;
    private static native Activity instantiateActivityNative(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException;
    private static native BroadcastReceiver instantiateReceiverNative(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException;
    private static native Service instantiateServiceNative(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException;
    private static native ContentProvider instantiateProviderNative(ClassLoader cl, String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException;
}
