#!/usr/bin/env bash
# Builds and installs the library, starts the stubs (Kafka broker, Jaeger collector) on the addresses
# of src/main/resources/application.yml, and runs the example with the given arguments. Ctrl+C stops all.
set -euo pipefail
cd "$(dirname "$0")"
settings=src/main/resources/application.yml
port=$(sed -n 's/^bootstrap\.servers: .*:\([0-9]*\)$/\1/p' "$settings")
url=$(sed -n 's/^ *url: *//p' "$settings")
collector=$(echo "$url" | sed 's#^[a-z]*://[^:/]*:\([0-9]*\).*#\1#')

mvn -B -q install -DskipTests
for project in stubs example; do
	mvn -B -q -f $project/pom.xml clean compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
done
classpath() { echo "$1/target/classes:$(cat "$1/target/classpath.txt")"; }

trap 'kill $(jobs -p) 2>/dev/null || true' EXIT
java -cp "$(classpath stubs)" stubs.KafkaBroker "$port" &
java -cp "$(classpath stubs)" stubs.JaegerCollector "$url" &
for p in "$port" "$collector"; do
	until (exec 3<>/dev/tcp/localhost/$p) 2>/dev/null; do sleep 1; done
done
java -cp "$(classpath example)" com.cydafen.example.ExampleApplication "$@"
