#!/bin/sh
# Builds the serial-port JNI library that rfid/SerialPortHelper loads, for the machine it runs on.
set -e
base=$1; target=$2; jh=${JAVA_HOME:-$(dirname $(dirname $(readlink -f $(which javac))))}
mkdir -p "$target/native"
cc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" \
  -o "$target/native/libcom_zaldelor_pad_rfid_SerialPortHelper.so" "$base/src/main/jni/serial_port.c"
