#!/bin/sh
# Starts a server for the external authentication tests on 127.0.0.1:<port>, in the foreground (exec),
# so the caller can stop it by its process id. Everything is written to <work dir>.
#   ext-auth-server.sh ldap|radius|kerberos <work dir> <port>
# ldap (Debian slapd): suffix dc=example,dc=com, search user cn=admin,dc=example,dc=com / adminpw;
#   alice / alicepw, dave / davepw, bob and carol (no password), all in cn=StorageAdmins, with the two
#   attributes of an Active Directory user the group lookup reads (sAMAccountName, memberOf); STARTTLS with
#   the self-signed certificate <work dir>/cert.pem (IP address 127.0.0.1).
# radius (Debian freeradius): client 127.0.0.1 with secret testing123; bob / bobpw (PAP, CHAP).
# kerberos (Debian krb5-kdc, krb5-admin-server for kadmin.local): MIT KDC, realm EXAMPLE.COM; carol / carolpw.
set -e
kind=$1
dir=$2
port=$3
mkdir -p "$dir"
cd "$dir"

case $kind in
ldap)
  mkdir -p db
  openssl req -x509 -newkey rsa:2048 -nodes -days 1 -subj /CN=127.0.0.1 -addext subjectAltName=IP:127.0.0.1 \
    -keyout key.pem -out cert.pem 2>/dev/null
  cat > ad.schema <<SCHEMA
attributetype ( 1.2.840.113556.1.4.221 NAME 'sAMAccountName' EQUALITY caseIgnoreMatch SYNTAX 1.3.6.1.4.1.1466.115.121.1.15 SINGLE-VALUE )
attributetype ( 1.2.840.113556.1.2.102 NAME 'memberOf' EQUALITY distinguishedNameMatch SYNTAX 1.3.6.1.4.1.1466.115.121.1.12 )
SCHEMA
  cat > slapd.conf <<CONF
include /etc/ldap/schema/core.schema
include /etc/ldap/schema/cosine.schema
include /etc/ldap/schema/inetorgperson.schema
include $dir/ad.schema
pidfile $dir/slapd.pid
TLSCertificateFile $dir/cert.pem
TLSCertificateKeyFile $dir/key.pem
modulepath /usr/lib/ldap
moduleload back_mdb
database mdb
suffix "dc=example,dc=com"
rootdn "cn=admin,dc=example,dc=com"
rootpw adminpw
directory $dir/db
CONF
  {
    printf 'dn: dc=example,dc=com\nobjectClass: dcObject\nobjectClass: organization\no: example\ndc: example\n\n'
    printf 'dn: cn=StorageAdmins,dc=example,dc=com\nobjectClass: groupOfNames\ncn: StorageAdmins\nmember: uid=alice,dc=example,dc=com\n\n'
    for u in alice:alicepw dave:davepw bob: carol:; do
      name=${u%%:*}
      pw=${u#*:}
      printf 'dn: uid=%s,dc=example,dc=com\nobjectClass: inetOrgPerson\nobjectClass: extensibleObject\n' "$name"
      printf 'uid: %s\ncn: %s\nsn: %s\nsAMAccountName: %s\nmemberOf: cn=StorageAdmins,dc=example,dc=com\n' "$name" "$name" "$name" "$name"
      [ -n "$pw" ] && printf 'userPassword: %s\n' "$pw"
      printf '\n'
    done
  } > data.ldif
  /usr/sbin/slapadd -f slapd.conf -l data.ldif
  exec /usr/sbin/slapd -f slapd.conf -h "ldap://127.0.0.1:$port/" -d 0
  ;;
radius)
  echo '$INCLUDE /usr/share/freeradius/dictionary' > dictionary
  echo 'bob Cleartext-Password := "bobpw"' > users
  cat > radiusd.conf <<CONF
prefix = /usr
localstatedir = $dir
logdir = $dir
raddbdir = $dir
confdir = $dir
run_dir = $dir
libdir = /usr/lib/freeradius
pidfile = $dir/radiusd.pid
log {
	destination = stdout
}
client local {
	ipaddr = 127.0.0.1
	secret = testing123
}
modules {
	pap {
	}
	chap {
	}
	files {
		filename = $dir/users
	}
}
server default {
	listen {
		type = auth
		ipaddr = 127.0.0.1
		port = $port
	}
	authorize {
		chap
		files
		pap
	}
	authenticate {
		Auth-Type PAP {
			pap
		}
		Auth-Type CHAP {
			chap
		}
	}
}
CONF
  exec /usr/sbin/freeradius -d "$dir" -f -l stdout
  ;;
kerberos)
  cat > kdc.conf <<CONF
[kdcdefaults]
 kdc_listen = 127.0.0.1:$port
 kdc_tcp_listen = 127.0.0.1:$port
[realms]
 EXAMPLE.COM = {
  database_name = $dir/principal
  key_stash_file = $dir/stash
  acl_file = $dir/kadm5.acl
  supported_enctypes = aes256-cts-hmac-sha1-96:normal aes128-cts-hmac-sha1-96:normal
 }
[logging]
 kdc = STDERR
CONF
  printf '[libdefaults]\n default_realm = EXAMPLE.COM\n' > krb5.conf
  export KRB5_CONFIG="$dir/krb5.conf" KRB5_KDC_PROFILE="$dir/kdc.conf"
  /usr/sbin/kdb5_util create -s -r EXAMPLE.COM -P test-master
  /usr/sbin/kadmin.local -r EXAMPLE.COM -q "addprinc -pw carolpw carol"
  exec /usr/sbin/krb5kdc -n -r EXAMPLE.COM
  ;;
esac
