#!/usr/bin/env bash
# Builds, then starts the storage-device stand-in (stubs/, RMI on 127.0.0.1, port from
# 002_sn2/data/dkcman/cnf/env.properties) and the management server (http://127.0.0.1:8080/).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DskipTests install
mvn -B -q -pl 002_sn2 dependency:build-classpath -Dmdep.outputFile=target/server-cp.txt
cp="002_sn2/target/classes:stubs/target/classes:$(cat 002_sn2/target/server-cp.txt)"
data=${SN_DataPath:-$PWD/002_sn2/data}
java -cp "$cp" lanvivan.standin.device.StandInDevice "$data" &
device=$!
trap 'kill $device 2>/dev/null' EXIT
java -cp "$cp" --add-exports java.security.jgss/sun.security.krb5=ALL-UNNAMED -DSN_DataPath="$data" "$@" lanvivan.sn2.base.system.SJbaseServerMain
