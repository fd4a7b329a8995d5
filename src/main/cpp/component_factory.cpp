// The natives of com.braneno.app.ComponentFactory ("cmaapp") and com.braneno.mods.ComponentFactory
// ("cma"). Both factories delegate alike, so this one source serves both: the build compiles it once
// per library with JNI_PREFIX set to that class's JNI name prefix.
#include <jni.h>

#define JOIN(prefix, name) prefix##_##name
#define NAME(prefix, name) JOIN(prefix, name)
#define NATIVE(name) extern "C" JNIEXPORT jobject JNICALL NAME(JNI_PREFIX, name)

// Loads className through cl and creates it with its public no-argument constructor, as an
// instance of type. A ClassNotFoundException, IllegalAccessException or InstantiationException
// (or a ClassCastException for a class of another type) is left pending for the Java caller.
static jobject create(JNIEnv *env, jobject cl, jstring className, const char *type) {
    jclass loaderClass = env->GetObjectClass(cl);
    jmethodID loadClass = env->GetMethodID(loaderClass, "loadClass", "(Ljava/lang/String;)Ljava/lang/Class;");
    jobject loaded = env->CallObjectMethod(cl, loadClass, className);
    if (env->ExceptionCheck()) return nullptr;
    jmethodID newInstance = env->GetMethodID(env->GetObjectClass(loaded), "newInstance", "()Ljava/lang/Object;");
    jobject instance = env->CallObjectMethod(loaded, newInstance);
    if (env->ExceptionCheck()) return nullptr;
    jclass expected = env->FindClass(type);
    if (!env->IsInstanceOf(instance, expected)) {
        env->ThrowNew(env->FindClass("java/lang/ClassCastException"), type);
        return nullptr;
    }
    return instance;
}

NATIVE(instantiateClassLoaderNative)(JNIEnv *, jclass, jobject cl, jobject) {
    return cl;
}

NATIVE(instantiateApplicationNative)(JNIEnv *env, jclass, jobject cl, jstring className) {
    return create(env, cl, className, "android/app/Application");
}

NATIVE(instantiateActivityNative)(JNIEnv *env, jclass, jobject cl, jstring className, jobject) {
    return create(env, cl, className, "android/app/Activity");
}

NATIVE(instantiateReceiverNative)(JNIEnv *env, jclass, jobject cl, jstring className, jobject) {
    return create(env, cl, className, "android/content/BroadcastReceiver");
}

NATIVE(instantiateServiceNative)(JNIEnv *env, jclass, jobject cl, jstring className, jobject) {
    return create(env, cl, className, "android/app/Service");
}

NATIVE(instantiateProviderNative)(JNIEnv *env, jclass, jobject cl, jstring className) {
    return create(env, cl, className, "android/content/ContentProvider");
}
