/*
 * Stand-in for the product's native licence library libij. The real library
 * cannot be had here; this one always refuses: validateLicense() returns
 * non-zero, so M3JavaLicenseImpl.isValid() is false.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_soldarex_M3JavaLicenseImpl_validateLicense(JNIEnv *env, jobject self)
{
	return 1;
}
