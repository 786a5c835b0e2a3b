#!/usr/bin/env bash
# Run by Maven at generate-test-resources: makes the key pair of the server stand-in (CN=localhost)
# and a trust store holding its certificate, which the test JVM trusts (surefire's argLine).
set -euo pipefail
dir=$1
[ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
    -keystore "$dir/server.p12" -storepass changeit -keypass changeit \
    -dname CN=localhost -ext SAN=dns:localhost,ip:127.0.0.1
keytool -exportcert -alias stub -keystore "$dir/server.p12" -storepass changeit -file "$dir/stub.cer"
keytool -importcert -noprompt -alias stub -file "$dir/stub.cer" -storetype PKCS12 \
    -keystore "$dir/trust.p12" -storepass changeit
