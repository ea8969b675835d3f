/*
 * Looks up SRV records in DNS through the JNDI DNS provider and returns the servers as
 * comma-joined strings, in the order a client should try them. The constructor fixes the service
 * label from the protocol. getServerList queries _service._tcp.domain, keeps records with four
 * fields, sorts them and formats them. Any lookup failure or empty answer surfaces as
 * SJbaseExCommunicationException.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;

/**
 * DNS の SRV レコード（_&lt;service&gt;._tcp.&lt;domain&gt;）からサーバの一覧を引く。<br>
 * サービス名は LDAP の場合 "ldap"（ldaps は "ldaps"、starttls は "ldap"）、Kerberos は "kerberos"。
 */
public class SJbaseSrvRecord {

    private final String service;
    private final String domain;

    /**
     * @param protocol プロトコル（ldap、ldaps、starttls、kerberos）
     * @param domain ドメイン名
     */
    public SJbaseSrvRecord(String protocol, String domain) {
        // A null protocol counts as ldap. starttls maps to ldap because StartTLS begins on the
        // plain LDAP service, while ldaps keeps its own label.
        String p = (protocol == null) ? "ldap" : protocol.toLowerCase();
        this.service = p.equals("starttls") ? "ldap" : p;
        this.domain = domain;
    }

    /**
     * サーバの一覧を、優先度（小さい順）・重み（大きい順）に並べて返す。
     * 各要素は "優先度,重み,ポート,ホスト."（ホストは末尾にドット付き）。
     * @return サーバの一覧
     * @throws SJbaseExCommunicationException 引けない場合
     */
    public String[] getServerList() throws SJbaseExCommunicationException {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put("java.naming.factory.initial", "com.sun.jndi.dns.DnsContextFactory");
        DirContext ctx = null;
        List<String[]> records = new ArrayList<String[]>();
        try {
            ctx = new InitialDirContext(env);
            // For service ldap and domain example.com the queried name is _ldap._tcp.example.com,
            // and only the SRV attribute is requested.
            Attributes attrs = ctx.getAttributes("_" + service + "._tcp." + domain, new String[] { "SRV" });
            Attribute srv = attrs.get("SRV");
            if (srv != null) {
                NamingEnumeration<?> en = srv.getAll();
                while (en.hasMore()) {
                    // An SRV value holds priority, weight, port and target separated by spaces;
                    // values with any other number of fields are skipped.
                    String[] f = String.valueOf(en.next()).trim().split("\\s+");
                    if (f.length == 4) {
                        records.add(f);
                    }
                }
            }
        } catch (NamingException e) {
            SJbaseExCommunicationException ex = new SJbaseExCommunicationException();
            ex.initCause(e);
            throw ex;
        } finally {
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                    // ignore
                }
            }
        }
        // An answer with no usable records is reported like a failed lookup, but with no cause
        // attached.
        if (records.isEmpty()) {
            throw new SJbaseExCommunicationException();
        }
        String[][] arr = records.toArray(new String[0][]);
        Arrays.sort(arr, new Comparator<String[]>() {
            public int compare(String[] a, String[] b) {
                // Lower priority comes first, then higher weight. Example: 10 20 389 a., 10 60 389
                // b. and 0 5 389 c. sort as c, b, a.
                int c = Integer.parseInt(a[0]) - Integer.parseInt(b[0]);
                return (c != 0) ? c : Integer.parseInt(b[1]) - Integer.parseInt(a[1]);
            }
        });
        String[] ret = new String[arr.length];
        for (int i = 0; i < arr.length; i++) {
            // A trailing dot is added when missing, so every entry ends in a dotted host, as in
            // 0,5,389,c.example.com.
            String host = arr[i][3].endsWith(".") ? arr[i][3] : arr[i][3] + ".";
            ret[i] = arr[i][0] + "," + arr[i][1] + "," + arr[i][2] + "," + host;
        }
        return ret;
    }
}
