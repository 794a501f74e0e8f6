/*
 * STAND-IN for the native library cqjni, which can't be had here; it is not the real binding.
 * In JNI_OnLoad it binds every native method of com.bravoria.clearquest.cqjni to a libffi
 * closure. A closure boxes the arguments (long -> Long, boolean -> Boolean, objects as they are),
 * calls com.bravoria.clearquest.standin.StandIn.call, which answers for the change-tracking
 * system, and unboxes the answer by the method's return type. An exception thrown there is left
 * pending, so the caller gets it.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

/* One bound native method. kinds: 'S' (static) or 'I', then the return kind (V, J, Z or L),
 * then one kind (J, Z or L) per parameter. */
struct native {
    ffi_cif cif;
    ffi_type **types;
    jint index;
    int argc;
    char *kinds;
};

static jclass standin, long_class, boolean_class, object_class;
static jmethodID call, long_of, boolean_of, long_value, boolean_value;

static ffi_type *ffi_type_of(char kind) {
    switch (kind) {
    case 'V': return &ffi_type_void;
    case 'J': return &ffi_type_sint64;
    case 'Z': return &ffi_type_uint8;
    default: return &ffi_type_pointer;
    }
}

/* The boxed arguments and the stand-in's answer, as a local ref; NULL with an exception pending. */
static jobject answer(JNIEnv *env, struct native *n, void **args) {
    jobject self = n->kinds[0] == 'S' ? NULL : *(jobject *) args[1];
    jobjectArray boxed = (*env)->NewObjectArray(env, n->argc, object_class, NULL);
    for (int i = 0; boxed && i < n->argc; i++) {
        void *arg = args[i + 2];
        jobject value;
        switch (n->kinds[i + 2]) {
        case 'J': value = (*env)->CallStaticObjectMethod(env, long_class, long_of, *(jlong *) arg); break;
        case 'Z': value = (*env)->CallStaticObjectMethod(env, boolean_class, boolean_of, *(jboolean *) arg); break;
        default: value = *(jobject *) arg;
        }
        if ((*env)->ExceptionCheck(env)) return NULL;
        (*env)->SetObjectArrayElement(env, boxed, i, value);
    }
    if (!boxed) return NULL;
    jobject result = (*env)->CallStaticObjectMethod(env, standin, call, n->index, self, boxed);
    return (*env)->ExceptionCheck(env) ? NULL : result;
}

static void handler(ffi_cif *cif, void *ret, void **args, void *data) {
    struct native *n = data;
    JNIEnv *env = *(JNIEnv **) args[0];
    char kind = n->kinds[1];
    jlong j = 0;
    jboolean z = JNI_FALSE;
    jobject o = NULL;
    if ((*env)->PushLocalFrame(env, n->argc + 8) == 0) {
        jobject result = answer(env, n, args);
        if (result && kind == 'J') j = (*env)->CallLongMethod(env, result, long_value);
        if (result && kind == 'Z') z = (*env)->CallBooleanMethod(env, result, boolean_value);
        o = (*env)->PopLocalFrame(env, kind == 'L' ? result : NULL);
    }
    switch (kind) {
    case 'J': *(ffi_sarg *) ret = j; break;
    case 'Z': *(ffi_arg *) ret = z; break;
    case 'L': *(jobject *) ret = o; break;
    }
}

static jclass global_class(JNIEnv *env, const char *name) {
    jclass local = (*env)->FindClass(env, name);
    return local ? (*env)->NewGlobalRef(env, local) : NULL;
}

/* Binds list[i .. i+3]: the class, the method's name, its JNI signature and its kinds. */
static int bind(JNIEnv *env, jobjectArray list, jsize i) {
    jclass cls = (*env)->GetObjectArrayElement(env, list, i);
    jstring name = (*env)->GetObjectArrayElement(env, list, i + 1);
    jstring sig = (*env)->GetObjectArrayElement(env, list, i + 2);
    jstring kinds = (*env)->GetObjectArrayElement(env, list, i + 3);
    struct native *n = calloc(1, sizeof *n);
    const char *k = (*env)->GetStringUTFChars(env, kinds, NULL);
    if (!n || !k) return -1;
    n->index = i / 4;
    n->kinds = strdup(k);
    n->argc = strlen(k) - 2;
    (*env)->ReleaseStringUTFChars(env, kinds, k);
    n->types = malloc((n->argc + 2) * sizeof *n->types);
    n->types[0] = n->types[1] = &ffi_type_pointer;
    for (int a = 0; a < n->argc; a++) n->types[a + 2] = ffi_type_of(n->kinds[a + 2]);
    void *code;
    ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
    if (!closure
        || ffi_prep_cif(&n->cif, FFI_DEFAULT_ABI, n->argc + 2, ffi_type_of(n->kinds[1]), n->types) != FFI_OK
        || ffi_prep_closure_loc(closure, &n->cif, handler, n, code) != FFI_OK) return -1;
    const char *name_chars = (*env)->GetStringUTFChars(env, name, NULL);
    const char *sig_chars = (*env)->GetStringUTFChars(env, sig, NULL);
    if (!name_chars || !sig_chars) return -1;
    JNINativeMethod method = { (char *) name_chars, (char *) sig_chars, code };
    jint bound = (*env)->RegisterNatives(env, cls, &method, 1);
    (*env)->ReleaseStringUTFChars(env, name, name_chars);
    (*env)->ReleaseStringUTFChars(env, sig, sig_chars);
    return bound;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_8) != JNI_OK) return JNI_ERR;
    if (!(standin = global_class(env, "com/bravoria/clearquest/standin/StandIn"))
        || !(long_class = global_class(env, "java/lang/Long"))
        || !(boolean_class = global_class(env, "java/lang/Boolean"))
        || !(object_class = global_class(env, "java/lang/Object"))) return JNI_ERR;
    call = (*env)->GetStaticMethodID(env, standin, "call",
        "(ILjava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
    long_of = (*env)->GetStaticMethodID(env, long_class, "valueOf", "(J)Ljava/lang/Long;");
    boolean_of = (*env)->GetStaticMethodID(env, boolean_class, "valueOf", "(Z)Ljava/lang/Boolean;");
    jclass number = (*env)->FindClass(env, "java/lang/Number");
    long_value = number ? (*env)->GetMethodID(env, number, "longValue", "()J") : NULL;
    boolean_value = (*env)->GetMethodID(env, boolean_class, "booleanValue", "()Z");
    jmethodID natives = (*env)->GetStaticMethodID(env, standin, "natives", "()[Ljava/lang/Object;");
    if (!call || !long_of || !boolean_of || !long_value || !boolean_value || !natives) return JNI_ERR;
    jobjectArray list = (*env)->CallStaticObjectMethod(env, standin, natives);
    if ((*env)->ExceptionCheck(env)) return JNI_ERR;
    jsize count = (*env)->GetArrayLength(env, list);
    for (jsize i = 0; i < count; i += 4) {
        if ((*env)->PushLocalFrame(env, 8) != 0) return JNI_ERR;
        int bound = bind(env, list, i);
        (*env)->PopLocalFrame(env, NULL);
        if (bound != 0) return JNI_ERR;
    }
    return JNI_VERSION_1_8;
}
