/*
 * Decides whether a given name belongs to an LDAP group entry. execute binds as the configured
 * search user through the inherited bindAuthorization and searches the whole subtree under the
 * search DN by cn. It accepts an entry only if its objectclass holds "group" and its cn equals the
 * name exactly, case included. Directory errors become either a false result, an authentication
 * failure or a communication failure, and the answer is wrapped in SJbaseExternalGroupBooleanInfo.
 */
package lanvivan.sn2.base.authentication.module.external.ldapcheckgroup;

import javax.naming.NamingEnumeration;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.LdapContext;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalGroupBooleanInfo;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapBind;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseGetGroupLdapBind;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJbaseCheckGroupLdapBind extends SJbaseGetGroupLdapBind {

	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
	private static final String module = "SJbaseCheckGroupLdapBind";

	private static final String GROUP_ATTR = "group";

	public SJbaseExternalGroupBooleanInfo execute(SJbaseLdapGroupConfiguration conf, String groupDN)
			throws SJbaseExAuthenticationException, SJbaseExCommunicationException {
		final String method = "execute";

		logger.info(module, method, "", "start");

		LdapContext ctx = null;
		// Stays false when the search returns no entries, so an unknown name gives false rather
		// than an error.
		Boolean group = false;
		NamingEnumeration<SearchResult> resultEnu = null;

		try {
			logger.info(module, method, "", "search user is registerd," + conf.getSearchUserDN());

			ctx = bindAuthorization(conf, conf.getSearchUserDN(), conf.getSearchUserPassword());

			SearchControls scon = new SearchControls();
			scon.setSearchScope(SearchControls.SUBTREE_SCOPE);
			// For the name Admins the filter is (cn=Admins), with the name first passed through
			// escapeGroupStr.
			String filterStr = "(" + "cn" + "=" + SJbaseLdapBind.escapeGroupStr(groupDN) + ")";
			resultEnu
					= ctx.search(conf.getSearchDN(), filterStr, scon);

			while(resultEnu.hasMore()) {
				SearchResult resultItem = resultEnu.next();

				// Each entry overwrites the flag, so unless a match breaks out early, the value
				// after the loop comes from the last entry examined. For results ADMINS then
				// Admins and the name Admins, the first entry fails the exact check and is reset
				// to false, and the second succeeds and breaks with true.
				group = resultItem.getAttributes().get("objectclass").contains(GROUP_ATTR);

				logger.info(module, method, "binded the DN", resultItem.getNameInNamespace());
				if (group) {
					logger.info(module, method, "binded the Group DN", resultItem.getNameInNamespace());

					String groupCN = resultItem.getAttributes().get("cn").get().toString();

					logger.info(module, method, "case-sensitive check", "groupCN = " + groupCN + ", groupName = " + groupDN);

					// the LDAP filter matches case-insensitively, so compare the CN exactly
					if (groupCN.equals(groupDN)) {
						logger.info(module, method, "case-sensitive check", "succeeded");

						break;
					} else {
						logger.info(module, method, "case-sensitive check", "failed");
						group = false;
					}
				}
			}
			
			if (group) {
				logger.info(module, method, "check the group", "succeeded");
			} else {
				logger.info(module, method, "check the group", "failed");
			}
		} catch (javax.naming.NameNotFoundException e) {
			logger.info(module, method, "try the bind operation", "failed", e);

			group = false;
		} catch (javax.naming.PartialResultException e) {
			logger.info(module, method, "try the bind operation", "failed", e);

			group = false;
		} catch (javax.naming.CommunicationException e) {
			logger.info(module, method, "try the bind operation", "failed", e);

			throw new SJbaseExCommunicationException();
		} catch (javax.naming.ServiceUnavailableException  e) {
			logger.info(module, method, "try the bind operation", "failed", e);

			throw new SJbaseExCommunicationException();
		} catch (javax.naming.AuthenticationException e) {
			logger.info(module, method, "try the bind operation", "failed", e);

			throw new SJbaseExAuthenticationException();
		} catch (javax.naming.NamingException e) {
			logger.info(module, method, "try the bind operation", "failed", e);

			throw new SJbaseExCommunicationException();
		} catch (java.io.IOException e) {
			logger.info(module, method, "try the bind operation", "failed", e);

			throw new SJbaseExCommunicationException();
		} finally {
			// The enumeration is closed before the context it came from. Close errors are ignored
			// so they cannot replace the result or an exception already being thrown.
			if (resultEnu != null) {
				try {
					resultEnu.close();
				} catch (javax.naming.NamingException e) {
					/* IGNORE */
				}
			}
			if (ctx != null) {
				try {
					ctx.close();
				} catch (javax.naming.NamingException e) {
					/* IGNORE */
				}
				ctx = null;
			}
		}

		// Reached only when no exception was thrown; the message marks the check as finished, not
		// the user as a member.
		logger.info(module, method, "check group", "succeeded");

		SJbaseExternalGroupBooleanInfo groupInfo = new SJbaseExternalGroupBooleanInfo();
		groupInfo.setGroupInfo(group);

		logger.info(module, method, "", "end");

		return groupInfo;
	}
}
