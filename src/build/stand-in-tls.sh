#!/usr/bin/env bash
# Certificate for the stand-in servers (run by exec-maven-plugin in generate-test-resources).
# BUILD_DIR/stand-in/server.p12: key + self-signed certificate whose SAN names the app's HTTPS hosts
#                                (the stand-in HttpsServer uses it);
# BUILD_DIR/stand-in/trust.p12:  that certificate alone, the app JVM's javax.net.ssl.trustStore.
# Made at build time for this machine only; nothing of it is committed.
# Usage: stand-in-tls.sh BUILD_DIR
set -euo pipefail
DIR=$1/stand-in PASS=changeit
[ -f "$DIR/trust.p12" ] && exit 0          # keytool -genkeypair fails if the alias exists
mkdir -p "$DIR"; rm -f "$DIR"/*.p12
keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stand-in \
  -ext SAN=dns:backend.example,dns:api.service.example,dns:api.site.example,dns:api.shop.example,dns:feedback.example,ip:127.0.0.1 \
  -keystore "$DIR/server.p12" -storetype PKCS12 -storepass $PASS
keytool -exportcert -rfc -alias stand-in -keystore "$DIR/server.p12" -storepass $PASS -file "$DIR/stand-in.pem"
keytool -importcert -noprompt -alias stand-in -file "$DIR/stand-in.pem" \
  -keystore "$DIR/trust.p12" -storetype PKCS12 -storepass $PASS
