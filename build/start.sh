#!/usr/bin/env bash
# Starts the SDK server stand-in on 127.0.0.1, then the app under Robolectric from its manifest's
# launcher, pointed at the stand-in; prints each screen it reaches and the texts it shows.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/install.sh
log=$(mktemp)
python3 stubs/server/sdk_server.py > "$log" &
server=$!
trap 'kill $server; rm -f "$log"' EXIT
host=
for _ in $(seq 100); do
    host=$(sed -n 's/^listening on //p' "$log")
    [[ -n $host ]] && break
    sleep 0.1
done
echo "SDK server stand-in at $host"
mvn -B -q test -Dtest=AppStart -Dsdk.server.host="$host"
