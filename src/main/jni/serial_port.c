/* The serial port behind rfid/SerialPortHelper: opens a tty device raw at a baud rate. */
#include <jni.h>
#include <fcntl.h>
#include <termios.h>
#include <unistd.h>

static speed_t speed_of(jint baud) {
    switch (baud) {
        case 1200: return B1200;
        case 2400: return B2400;
        case 4800: return B4800;
        case 9600: return B9600;
        case 19200: return B19200;
        case 38400: return B38400;
        case 57600: return B57600;
        case 115200: return B115200;
        case 230400: return B230400;
        default: return 0;
    }
}

JNIEXPORT jobject JNICALL Java_com_zaldelor_pad_rfid_SerialPortHelper__1initPort(
        JNIEnv *env, jclass cls, jstring devName, jint baudRate) {
    speed_t speed = speed_of(baudRate);
    if (speed == 0) return NULL;
    const char *path = (*env)->GetStringUTFChars(env, devName, NULL);
    int fd = open(path, O_RDWR | O_NOCTTY);
    (*env)->ReleaseStringUTFChars(env, devName, path);
    if (fd < 0) return NULL;
    struct termios cfg;
    if (tcgetattr(fd, &cfg) == 0) {
        cfmakeraw(&cfg);
        cfsetispeed(&cfg, speed);
        cfsetospeed(&cfg, speed);
        tcsetattr(fd, TCSANOW, &cfg);
    }
    jclass fdClass = (*env)->FindClass(env, "java/io/FileDescriptor");
    jmethodID init = (*env)->GetMethodID(env, fdClass, "<init>", "()V");
    jfieldID field = (*env)->GetFieldID(env, fdClass, "fd", "I");
    jobject fileDescriptor = (*env)->NewObject(env, fdClass, init);
    (*env)->SetIntField(env, fileDescriptor, field, fd);
    return fileDescriptor;
}

JNIEXPORT jint JNICALL Java_com_zaldelor_pad_rfid_SerialPortHelper__1closePort(
        JNIEnv *env, jclass cls, jobject helper) {
    jclass helperClass = (*env)->GetObjectClass(env, helper);
    jfieldID fdField = (*env)->GetFieldID(env, helperClass, "mFileDescriptor", "Ljava/io/FileDescriptor;");
    jobject fileDescriptor = (*env)->GetObjectField(env, helper, fdField);
    if (fileDescriptor == NULL) return -1;
    jclass fdClass = (*env)->FindClass(env, "java/io/FileDescriptor");
    jfieldID field = (*env)->GetFieldID(env, fdClass, "fd", "I");
    return close((*env)->GetIntField(env, fileDescriptor, field));
}
