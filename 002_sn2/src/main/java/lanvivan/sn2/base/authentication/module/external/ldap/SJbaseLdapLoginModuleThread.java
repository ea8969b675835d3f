/*
 * Runs one LDAP bind on its own thread and keeps the outcome for later pickup. run() calls
 * SJbaseLdapBind.execute and saves either the returned account or the thrown exception, and
 * getAuthenticationResult() hands that saved state back. The fields are plain members shared by
 * the worker and the caller, so the caller must start the thread and wait for it to end, for
 * example with join, before asking for the result.
 */
package lanvivan.sn2.base.authentication.module.external.ldap;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJbaseLdapLoginModuleThread extends Thread {

	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
	private static final String module = "SJbaseLdapLoginModuleThread";

	private SJbaseLdapConfiguration ldapConf = null;
	private String userId = null;
	private String password = null;
	private SJbaseExternalAccountInfo account = null;
	private Exception exception = null;

	public SJbaseLdapLoginModuleThread(SJbaseLdapConfiguration conf, String usr, String pswd) {
		// Every instance creates a new ThreadGroup, with the fixed group and thread names shown.
		super(new ThreadGroup("LDAP-ThreadGroup"), "LDAP-Thread");
		ldapConf = conf;
		userId = usr;
		password = pswd;
		account = null;
		exception = null;
	}

	@Override
	public void run() {
		final String method = "run";

		logger.info(module, method, "", "start");

		try {
			account = new SJbaseLdapBind().execute(ldapConf, userId, password);
		} catch (Exception e) {
			// The failure is kept rather than thrown because run() cannot throw checked
			// exceptions; the caller sees it through getAuthenticationResult().
			exception = e;
		}

		logger.info(module, method, "", "end");
		return;
	}

	public SJbaseExternalAccountInfo getAuthenticationResult()
			throws SJbaseExAuthenticationException, SJbaseExCommunicationException {
		final String method = "getAuthenticationResult";

		logger.info(module, method, "", "start");

		// Only the two known exception types are rethrown; any other saved exception falls
		// through, and the account, still null, is returned.
		if (exception != null) {
			if (exception instanceof SJbaseExAuthenticationException) {
				logger.info(module, method, "", "", exception);

				throw (SJbaseExAuthenticationException)exception;
			} else if (exception instanceof SJbaseExCommunicationException) {
				logger.info(module, method, "", "", exception);

				throw (SJbaseExCommunicationException)exception;
			}
		}

		logger.info(module, method, "", "end");

		return account;
	}
}
