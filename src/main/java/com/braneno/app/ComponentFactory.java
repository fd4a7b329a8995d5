package com.braneno.app;

import android.app.Activity;
import android.app.AppComponentFactory;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

/**
 * Every component the framework creates for this package goes through these overrides. Each one
 * passes its arguments unchanged to a native method in the library loaded below.
 */
public class ComponentFactory extends AppComponentFactory {
    static {
        // This runs once, when the class is initialized and before any override can reach a native
        // method. Without it, every native call fails with UnsatisfiedLinkError.
        System.loadLibrary("cmaapp");
    }

    @Override
    public ClassLoader instantiateClassLoader(ClassLoader cl, ApplicationInfo aInfo) {
        // The framework uses the loader returned here as cl in the later instantiate calls, so it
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
     * These checked exceptions are declared so native code can throw them straight through to the
     * framework caller.
     */
    private static native Application instantiateApplicationNative(ClassLoader cl, String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException;
    private static native Activity instantiateActivityNative(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException;
    private static native BroadcastReceiver instantiateReceiverNative(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException;
    private static native Service instantiateServiceNative(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException;
    private static native ContentProvider instantiateProviderNative(ClassLoader cl, String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException;
}
