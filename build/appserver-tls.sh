#!/usr/bin/env bash
# Makes the stand-in app server's TLS key and certificate for app.citybus.example
# (<target dir>/appserver-tls/keystore.p12) and a trust store holding that certificate
# (truststore.p12), which the tests' JVM trusts (javax.net.ssl.trustStore, set in the pom).
# Made once per target folder; the password of both is "changeit".
# Usage: appserver-tls.sh <target dir> <keytool>
set -euo pipefail
dir=$1/appserver-tls
keytool=$2
[ -f "$dir/truststore.p12" ] && exit 0
rm -rf "$dir"
mkdir -p "$dir"
"$keytool" -genkeypair -alias appserver -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=app.citybus.example -ext SAN=dns:app.citybus.example \
    -keystore "$dir/keystore.p12" -storetype PKCS12 -storepass changeit -keypass changeit
"$keytool" -exportcert -alias appserver -keystore "$dir/keystore.p12" -storepass changeit \
    -file "$dir/appserver.crt"
"$keytool" -importcert -noprompt -alias appserver -file "$dir/appserver.crt" \
    -keystore "$dir/truststore.p12" -storetype PKCS12 -storepass changeit
