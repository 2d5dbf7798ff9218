#!/bin/sh
# Makes the stand-in backend's TLS certificate at build time (no key is kept in git):
#   OUTDIR/backend.p12     key pair for the server, with every host name of ./hosts and 127.0.0.1
#   OUTDIR/truststore.p12  that certificate alone, for -Djavax.net.ssl.trustStore
# Both are PKCS12 with the password in $STUB_KEYSTORE_PASSWORD (default changeit).
# Does nothing when both exist and are newer than ./hosts.
set -e
out=${1:?usage: make-cert.sh OUTDIR}
here=$(cd "$(dirname "$0")" && pwd)
pass=${STUB_KEYSTORE_PASSWORD:-changeit}
if [ -f "$out/backend.p12" ] && [ -f "$out/truststore.p12" ] && [ "$out/backend.p12" -nt "$here/hosts" ]; then
    exit 0
fi
mkdir -p "$out"
rm -f "$out/backend.p12" "$out/truststore.p12" "$out/backend.crt"
san=$(awk '!/^#/ && NF >= 2 { for (i = 2; i <= NF; i++) printf "dns:%s,", $i }' "$here/hosts")ip:127.0.0.1
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in backend" \
    -ext "SAN=$san" -keystore "$out/backend.p12" -storetype PKCS12 -storepass "$pass" -keypass "$pass"
keytool -exportcert -rfc -alias backend -keystore "$out/backend.p12" -storetype PKCS12 -storepass "$pass" -file "$out/backend.crt"
keytool -importcert -noprompt -alias backend -file "$out/backend.crt" -keystore "$out/truststore.p12" -storetype PKCS12 -storepass "$pass"
