#!/bin/sh
# Starts the key management server stand-in (key_server.py beside this file: PyKMIP, Debian package
# python3-pykmip, keeping the program's vendor attributes) on localhost, for the KMS tests and tries.
#   key-server.sh <work dir> <port> <client keystore password>
# Makes, in <work dir>, a test CA, a server certificate (CN=localhost) and a client certificate
# (CN=kmsclient), EC P-256, valid one day; the client key and chain as client.p12 (PKCS#12 with the
# given password) and the server certificate as server.crt; writes server.conf and runs the server
# in the foreground (exec), so the caller can stop it by its process id.
set -e
dir=$1
port=$2
pass=$3
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$dir/policies"
cd "$dir"

openssl ecparam -name prime256v1 -genkey -noout -out ca.key
openssl req -x509 -new -key ca.key -days 1 -subj "/CN=kms-test-ca" -out ca.crt

cat > ext.cnf <<EXT
[server]
basicConstraints=CA:FALSE
keyUsage=digitalSignature,keyAgreement
extendedKeyUsage=serverAuth
subjectAltName=DNS:localhost,IP:127.0.0.1
[client]
basicConstraints=CA:FALSE
keyUsage=digitalSignature,keyAgreement
extendedKeyUsage=clientAuth
EXT

for who in server client; do
  openssl ecparam -name prime256v1 -genkey -noout -out $who.key
  if [ $who = server ]; then cn=localhost; else cn=kmsclient; fi
  openssl req -new -key $who.key -subj "/CN=$cn" -out $who.csr
  openssl x509 -req -in $who.csr -CA ca.crt -CAkey ca.key -CAcreateserial -days 1 \
    -extfile ext.cnf -extensions $who -out $who.crt
done
openssl pkcs12 -export -inkey client.key -in client.crt -certfile ca.crt -name kmsclient \
  -passout pass:"$pass" -out client.p12

cat > server.conf <<CONF
[server]
hostname=127.0.0.1
port=$port
certificate_path=$dir/server.crt
key_path=$dir/server.key
ca_path=$dir/ca.crt
auth_suite=TLS1.2
enable_tls_client_auth=True
tls_cipher_suites=TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256
policy_path=$dir/policies
logging_level=INFO
database_path=$dir/pykmip.db
CONF

exec /usr/bin/python3 "$here/key_server.py" "$dir/server.conf" "$dir/server.log"
