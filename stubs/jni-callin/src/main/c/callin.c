/*
 * Stand-in for the call-in interface of the server process that runs in-process code (the native
 * side of com.selberix.cache.jni.CacheJNI). It keeps a small object table in this process and
 * answers the instance methods %Id, %Oid, %ClassName and %Save on it, and keeps each object's
 * reference count (IncrementCountOref / CloseOref; the last close frees the object). An unknown
 * oref or method, a wrong argument count or a pop with nothing returned throws CallinException.
 * The test's own helper stubs.callin.CallinTable creates objects (create) and reads counts (count).
 *
 * Objects: oref (never reused), class name, id ("" until the first %Save gives the next number),
 * count. %Id returns the id; %Oid the Oid list [id][class name] as bytes, each item
 * [length incl. these 2 bytes][01 = text][text], or "" while unsaved; %ClassName(full) the full
 * class name when full is a non-zero number, else the part after the last '.'; %Save status 1.
 * Strings cross one byte per char (ISO-8859-1), as CacheJNI says.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_OBJ 64
#define MAX_ARGS 8
#define MAX_STR 256

struct obj { int oref, count; char cls[MAX_STR], id[32]; };

static struct obj table[MAX_OBJ];
static int next_oref = 1, next_id = 1;

/* the call being built: method, oref, arguments; and the value left to pop */
static int call_oref, call_wants, call_set, nargs, has_result;
static char call_method[MAX_STR], args[MAX_ARGS][MAX_STR], result[MAX_STR + 1];
static int result_len;

static void fail(JNIEnv *env, const char *fmt, ...)
{
	char msg[2 * MAX_STR];
	va_list ap;
	jclass c = (*env)->FindClass(env, "com/selberix/cache/jni/CallinException");
	va_start(ap, fmt);
	vsnprintf(msg, sizeof msg, fmt, ap);
	va_end(ap);
	if (c != NULL)
		(*env)->ThrowNew(env, c, msg);
}

static struct obj *find(JNIEnv *env, int oref)
{
	int i;
	for (i = 0; i < MAX_OBJ; i++)
		if (table[i].count > 0 && table[i].oref == oref)
			return &table[i];
	fail(env, "invalid oref %d", oref);
	return NULL;
}

/* copies a Java string into buf, one byte per char; returns the length or -1 */
static int get_bytes(JNIEnv *env, jstring s, char *buf)
{
	jsize i, n = s == NULL ? 0 : (*env)->GetStringLength(env, s);
	const jchar *c;
	if (n >= MAX_STR) {
		fail(env, "string longer than %d", MAX_STR - 1);
		return -1;
	}
	if (n > 0) {
		c = (*env)->GetStringChars(env, s, NULL);
		for (i = 0; i < n; i++)
			buf[i] = (char) (c[i] > 255 ? '?' : c[i]);
		(*env)->ReleaseStringChars(env, s, c);
	}
	buf[n] = 0;
	return n;
}

static void set_result(const char *s, int n)
{
	memcpy(result, s, n);
	result_len = n;
	has_result = 1;
}

JNIEXPORT void JNICALL Java_com_selberix_cache_jni_CacheJNI_native_1PushMethod(JNIEnv *env, jclass c,
		jint oref, jstring method, jint wantsReturn)
{
	if (get_bytes(env, method, call_method) < 0)
		return;
	call_oref = oref;
	call_wants = wantsReturn;
	call_set = 1;
	nargs = 0;
	has_result = 0;
}

JNIEXPORT void JNICALL Java_com_selberix_cache_jni_CacheJNI_PushString(JNIEnv *env, jclass c, jstring value)
{
	if (!call_set || nargs == MAX_ARGS)
		fail(env, "cannot push argument %d", nargs + 1);
	else if (get_bytes(env, value, args[nargs]) >= 0)
		nargs++;
}

JNIEXPORT void JNICALL Java_com_selberix_cache_jni_CacheJNI_InvokeMethod(JNIEnv *env, jclass c, jint n)
{
	struct obj *o;
	char buf[MAX_STR];
	const char *dot;
	int ni, nc;

	if (!call_set) {
		fail(env, "no method pushed");
		return;
	}
	call_set = 0;
	if (n != nargs) {
		fail(env, "%s: %d arguments invoked, not as pushed", call_method, n);
		return;
	}
	if ((o = find(env, call_oref)) == NULL)
		return;
	if (strcmp(call_method, "%Id") == 0 && n == 0) {
		set_result(o->id, strlen(o->id));
	} else if (strcmp(call_method, "%Oid") == 0 && n == 0) {
		ni = strlen(o->id);
		nc = strlen(o->cls);
		if (ni == 0) {
			set_result("", 0);
		} else if (ni + nc + 4 > MAX_STR || nc + 2 > 255) {
			fail(env, "%s: Oid too long", call_method);
			return;
		} else {
			buf[0] = (char) (ni + 2);
			buf[1] = 1;
			memcpy(buf + 2, o->id, ni);
			buf[ni + 2] = (char) (nc + 2);
			buf[ni + 3] = 1;
			memcpy(buf + ni + 4, o->cls, nc);
			set_result(buf, ni + nc + 4);
		}
	} else if (strcmp(call_method, "%ClassName") == 0 && n <= 1) {
		dot = strrchr(o->cls, '.');
		if (n == 1 && atoi(args[0]) != 0)
			set_result(o->cls, strlen(o->cls));
		else
			set_result(dot ? dot + 1 : o->cls, strlen(dot ? dot + 1 : o->cls));
	} else if (strcmp(call_method, "%Save") == 0 && n <= 1) {
		if (o->id[0] == 0)
			snprintf(o->id, sizeof o->id, "%d", next_id++);
		set_result("1", 1);
	} else {
		fail(env, "method does not exist: %s with %d arguments", call_method, n);
		return;
	}
	if (!call_wants)
		has_result = 0;
}

static jstring pop(JNIEnv *env)
{
	jchar c[MAX_STR];
	int i;
	if (!has_result) {
		fail(env, "nothing to pop");
		return NULL;
	}
	has_result = 0;
	for (i = 0; i < result_len; i++)
		c[i] = (unsigned char) result[i];
	return (*env)->NewString(env, c, result_len);
}

JNIEXPORT jstring JNICALL Java_com_selberix_cache_jni_CacheJNI_PopString(JNIEnv *env, jclass c)
{
	return pop(env);
}

JNIEXPORT jint JNICALL Java_com_selberix_cache_jni_CacheJNI_PopInt(JNIEnv *env, jclass c)
{
	if (!has_result) {
		fail(env, "nothing to pop");
		return 0;
	}
	has_result = 0;
	result[result_len] = 0;
	return atoi(result);
}

JNIEXPORT void JNICALL Java_com_selberix_cache_jni_CacheJNI_IncrementCountOref(JNIEnv *env, jclass c, jint oref)
{
	struct obj *o = find(env, oref);
	if (o != NULL)
		o->count++;
}

JNIEXPORT void JNICALL Java_com_selberix_cache_jni_CacheJNI_CloseOref(JNIEnv *env, jclass c, jint oref)
{
	struct obj *o = find(env, oref);
	if (o != NULL)
		o->count--;
}

JNIEXPORT jint JNICALL Java_stubs_callin_CallinTable_create(JNIEnv *env, jclass c, jstring className)
{
	int i;
	for (i = 0; i < MAX_OBJ; i++)
		if (table[i].count == 0) {
			if (get_bytes(env, className, table[i].cls) < 0)
				return 0;
			table[i].oref = next_oref++;
			table[i].count = 1;
			table[i].id[0] = 0;
			return table[i].oref;
		}
	fail(env, "object table full");
	return 0;
}

JNIEXPORT jint JNICALL Java_stubs_callin_CallinTable_count(JNIEnv *env, jclass c, jint oref)
{
	int i;
	for (i = 0; i < MAX_OBJ; i++)
		if (table[i].count > 0 && table[i].oref == oref)
			return table[i].count;
	return 0;
}
