/* Stand-in for the app's native libapi-lib.so (KeyHelper): hands back the API key and secret
 * from the environment variables BBQ_API_KEY and BBQ_API_SECRET. */
#include <jni.h>
#include <stdlib.h>

static jstring env_string(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

JNIEXPORT jstring JNICALL Java_com_t2p_developer_BBQ_util_KeyHelper_getApiKey(JNIEnv *env, jobject self) {
    return env_string(env, "BBQ_API_KEY");
}

JNIEXPORT jstring JNICALL Java_com_t2p_developer_BBQ_util_KeyHelper_getSecretKey(JNIEnv *env, jobject self) {
    return env_string(env, "BBQ_API_SECRET");
}
