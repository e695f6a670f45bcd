#include <jni.h>
#include <unistd.h>

/* JNIHelper.call4: whether a file exists at the path. */
JNIEXPORT jboolean JNICALL
Java_cn_tongdun_mobrisk_core_tools_JNIHelper_call4(JNIEnv *env, jobject self, jstring path)
{
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    if (name == NULL) {
        return JNI_FALSE;
    }
    jboolean exists = access(name, F_OK) == 0 ? JNI_TRUE : JNI_FALSE;
    (*env)->ReleaseStringUTFChars(env, path, name);
    return exists;
}
