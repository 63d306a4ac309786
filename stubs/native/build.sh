#!/bin/sh
# Builds the libij stand-in (stubs/native/libij.c) into target/native/libij.so
# with the machine's gcc and the JDK of JAVA_HOME (else the JDK of javac).
set -e
cd "$(dirname "$0")/../.."
JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p target/native
gcc -shared -fPIC -I"$JDK/include" -I"$JDK/include/linux" -o target/native/libij.so stubs/native/libij.c
