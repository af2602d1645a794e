#!/usr/bin/env bash
# The start (README): the backend stand-in stubs/backend/Backend.java on a port of this machine
# (BACKEND_PORT, 8790 unless set), serving a fresh copy of the sample data stubs/backend/data in
# target/backend-data; a few searches are made against it, so that it has hot phrases to give; then
# the app (AppLauncher) runs against it with -Dbackend.baseUrl. The stand-in stops at the end.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${BACKEND_PORT:-8790}
base=http://localhost:$port
data=target/backend-data
rm -rf "$data" && mkdir -p target && cp -a stubs/backend/data "$data"
java stubs/backend/Backend.java "$port" "$data" &
server=$!
trap 'kill $server; wait $server || true' EXIT
for i in $(seq 100); do
    curl -sf "$base/v1/app/recommend_hot_search_phrase" > /dev/null && break
    sleep 0.2
done
for keyword in beach soup beach hike soup beach noodles; do
    curl -sf -X POST "$base/v1/app/search" \
        -d "{\"uid\":\"\",\"keyword\":\"$keyword\",\"type\":\"FILE\",\"size\":10,\"index\":\"\"}" > /dev/null
done
echo "hot phrases: $(curl -sf "$base/v1/app/recommend_hot_search_phrase")"
echo "share link of the sample data: $base/share?deep_link_value=mia-travel&deep_link_sub1=quickearn&deep_link_sub2=link"
mvn -B test -Dtest=AppLauncher -Dbackend.baseUrl="$base"
