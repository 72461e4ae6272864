#!/usr/bin/env bash
# Starts the stand-in server and the app in Robolectric; prints the screen's texts and saves a PNG.
# Usage: ./run.sh [activity class] [key=value,...]   (e.g. ./run.sh com.milebex.android.act.user.LoginActivity)
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test
java -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=stubs/hosts \
  -Dactivity="${1:-}" -Dextras="${2:-}" -Dpng="${PNG:-target/screen.png}" \
  -cp "target/test-classes:target/classes:$(cat target/test.cp)" com.milebex.android.AppRunner
