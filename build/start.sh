#!/usr/bin/env bash
# Starts the app as its launcher would, under Robolectric (its host here): the content server
# stand-in on this machine first, then MainActivity (AppStart), which prints what the screens show
# and writes target/home.png and target/exercises.png.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${CONTENT_PORT:-8089}
java stubs/content-server/ContentServer.java "$port" &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null && break; sleep 0.2; done
mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dcontent.server.url="http://127.0.0.1:$port/Kegel/API/"
