/*
 * Reads a user's group names from an LDAP server, using the group configuration. getGroups binds
 * as the configured search user through bindAuthorization, and turns a plain user ID into a DN by
 * a subtree search on the ID attribute. It then reads that entry's memberOf values and keeps the
 * cn value of each group DN. The catch chain sorts failures into SJbaseExGetGroupException codes
 * or SJbaseExCommunicationGroupException, and the connection is closed in every outcome.
 */
package lanvivan.sn2.base.authentication.module.external.ldapgetgroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.SSLHandshakeException;

import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationGroupException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExGetGroupException;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapBind;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * LDAP サーバから、ユーザの所属グループ（memberOf 属性の CN）を取得する。<br>
 * サービスユーザで接続し、ユーザ（DN、または ID 属性で検索）のエントリを読む。<br>
 * エラーコード（{@link SJbaseExGetGroupException}）：1 サービスユーザの認証失敗、2 ユーザが見つからない・検索失敗、
 * 4 証明書エラー、9999 その他。通信できない場合は {@link SJbaseExCommunicationGroupException}。
 */
public class SJbaseGetGroupLdapBind {

    private static SJcLoggerInterface logger = SJcLogUty.getLogger();
    private static final String module = "SJbaseGetGroupLdapBind";

    private static final String MEMBER_OF = "memberOf";

    /**
     * 指定の DN・パスワードでグループ取得サーバに接続する（プロトコル ldap / ldaps / starttls）。
     * @param conf グループ取得サーバの設定
     * @param dn DN
     * @param password パスワード
     * @return 接続
     * @throws IOException TLS の開始に失敗した場合
     * @throws NamingException 接続・認証に失敗した場合
     */
    public LdapContext bindAuthorization(SJbaseLdapGroupConfiguration conf, String dn, String password)
        throws IOException, NamingException {
        // Group settings reuse the LDAP authentication bind, which accepts them because
        // SJbaseLdapGroupConfiguration extends SJbaseLdapConfiguration.
        return new SJbaseLdapBind().bindAuthentication(conf, dn, password);
    }

    /**
     * ユーザの所属グループの名前（CN）を返す。
     * @param conf グループ取得サーバの設定
     * @param user ユーザの DN、またはユーザID（ID 属性で検索する）
     * @return グループ名
     * @throws SJbaseExGetGroupException 取得できない場合
     * @throws SJbaseExCommunicationGroupException 通信できない場合
     */
    public String[] getGroups(SJbaseLdapGroupConfiguration conf, String user)
        throws SJbaseExGetGroupException, SJbaseExCommunicationGroupException {
        final String method = "getGroups";
        LdapContext ctx = null;
        try {
            // A rejected search-user bind is caught here, before the general NamingException
            // handler, so it becomes code 1 rather than code 2.
            try {
                ctx = bindAuthorization(conf, conf.getSearchUserDN(), conf.getSearchUserPassword());
            } catch (javax.naming.AuthenticationException e) {
                logger.error(module, method, "bind the search user", "failed", e);
                throw error(1, e);
            }
            String userDN = user;
            // A value that already parses as a DN is read directly; otherwise the search below
            // maps the ID to a DN.
            if (!isDN(user)) {
                SearchControls scon = new SearchControls();
                scon.setSearchScope(SearchControls.SUBTREE_SCOPE);
                // Both the attribute name and the user value go through
                // SJbaseLdapBind.escapeGroupStr before they are placed in the filter.
                String filter = "(" + SJbaseLdapBind.escapeGroupStr(conf.getUserAttr()) + "="
                    + SJbaseLdapBind.escapeGroupStr(user) + ")";
                NamingEnumeration<SearchResult> en = ctx.search(conf.getSearchDN(), filter, scon);
                // No match gives code 2; when several entries match, only the first result is
                // used.
                if (!en.hasMore()) {
                    throw error(2, null);
                }
                userDN = en.next().getNameInNamespace();
                en.close();
            }
            // Only memberOf is requested; an entry without it yields an empty array, not an error.
            Attributes attrs = ctx.getAttributes(userDN, new String[] { MEMBER_OF });
            List<String> groups = new ArrayList<String>();
            Attribute memberOf = attrs.get(MEMBER_OF);
            if (memberOf != null) {
                NamingEnumeration<?> en = memberOf.getAll();
                while (en.hasMore()) {
                    String groupDN = String.valueOf(en.next());
                    LdapName groupName = new LdapName(groupDN);
                    if (groupName.size() > 0) {
                        // LdapName indexes RDNs from the right, so the last index is the leftmost
                        // RDN. Example: CN=Sales,OU=Groups,DC=example,DC=com gives Sales, while
                        // OU=Team,DC=example,DC=com is skipped because its leftmost type is not
                        // cn. A value that does not parse as a DN throws InvalidNameException,
                        // which ends up as code 2.
                        Rdn rdn = groupName.getRdn(groupName.size() - 1);
                        if (rdn.getType().equalsIgnoreCase("cn")) {
                            groups.add(String.valueOf(rdn.getValue()));
                        }
                    }
                }
            }
            logger.info(module, method, "get the groups", "succeeded: " + groups.size());
            return groups.toArray(new String[0]);
        } catch (SJbaseExGetGroupException e) {
            throw e;
        } catch (javax.naming.CommunicationException e) {
            if (e.getRootCause() instanceof SSLHandshakeException) {
                throw error(4, e);
            }
            throw communication(e);
        } catch (javax.naming.ServiceUnavailableException e) {
            throw communication(e);
        } catch (NamingException e) {
            if (e.getRootCause() instanceof SSLHandshakeException) {
                throw error(4, e);
            }
            logger.error(module, method, "search the groups", "failed", e);
            throw error(2, e);
        } catch (SSLHandshakeException e) {
            throw error(4, e);
        } catch (IOException e) {
            throw communication(e);
        } finally {
            // Closed whether the call returned or threw; a failure while closing is ignored so it
            // cannot replace the outcome.
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * True only for a string with '=' after its first character that parses as an LDAP name with
     * at least one RDN. For example, uid=alice,dc=example gives true, while alice, =x and null
     * give false.
     */
    private static boolean isDN(String s) {
        try {
            return s != null && s.indexOf('=') > 0 && new LdapName(s).size() > 0;
        } catch (NamingException e) {
            return false;
        }
    }

    /**
     * Builds the coded exception without logging, and attaches a cause only when one is given;
     * code 2 for an empty search has none.
     */
    private static SJbaseExGetGroupException error(int code, Throwable cause) {
        SJbaseExGetGroupException ex = new SJbaseExGetGroupException();
        ex.setErrCode(code);
        if (cause != null) {
            ex.initCause(cause);
        }
        return ex;
    }

    /**
     * Logs under method getGroups before wrapping, so every communication failure is logged here.
     */
    private static SJbaseExCommunicationGroupException communication(Throwable cause) {
        logger.error(module, "getGroups", "connect", "failed", cause);
        SJbaseExCommunicationGroupException ex = new SJbaseExCommunicationGroupException();
        ex.initCause(cause);
        return ex;
    }
}
