#!/usr/bin/env bash
# Builds the mod and the stand-in host, then starts the mod in it (run/ is the game folder; configs land in run/config).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -DskipTests package
mkdir -p run
cd run
java -javaagent:../stubs/target/standin.jar -cp "../mod/target/classes:$(cat ../mod/target/classpath.txt)" standin.host.Start
