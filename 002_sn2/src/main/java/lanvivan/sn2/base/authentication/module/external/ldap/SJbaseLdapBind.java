/*
 * Authenticates a login user against an LDAP server by binding with the user's DN and password. If
 * no service user DN is configured, the DN is built directly from the ID attribute, the escaped
 * user ID and the search base. Otherwise the code binds as the service user, searches the subtree
 * for a matching entry, takes its DN and closes that connection before the user bind.
 * bindAuthentication opens and binds the context for each of these binds. Failures become an
 * authentication exception whose error code marks the stage that failed, or a communication
 * exception for other directory errors.
 */
package lanvivan.sn2.base.authentication.module.external.ldap;

import java.io.IOException;
import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.Rdn;
import javax.naming.ldap.StartTlsRequest;
import javax.naming.ldap.StartTlsResponse;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseCustomSocketFactory;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * バインド認証処理クラス
 */
public class SJbaseLdapBind {
	// ロガー
	private static SJcLoggerInterface logger = SJcLogUty.getLogger();

	// Module Name
	private static final String module = "SJbaseLdapBind";

	// 予約文字エスケープ用
	private static final String escape[][] = {	{"\\"   , "\\5c"},
											          	{"*"	, "\\2a"},
				  									{"("	, "\\28"},
				  									{")"	, "\\29"}
											      };

	/**
	 * ユーザー認証を実施します。
	 *
	 * @param ldapConf LDAP設定情報
	 * @param userId ユーザID
	 * @param password パスワード
	 * @return アカウント連携情報
	 * @throws SJbaseExAuthenticationException
	 */
	public SJbaseExternalAccountInfo execute(SJbaseLdapConfiguration ldapConf,
			String userId, String password)
	throws SJbaseExAuthenticationException, SJbaseExCommunicationException {

		String method = "execute";
		logger.info(module, method, "", "start");
		SJbaseExternalAccountInfo account = null;
		LdapContext ldapContext = null;

        //DNの取得
        String searchUserDN = ldapConf.getSearchUserDN();
        String searchDN = ldapConf.getSearchDN();
        String userAttr = ldapConf.getUserAttr();
        // Every path that reaches the user bind either assigns this or throws, which the compiler
        // requires.
        String userDN ;

        // ログインユーザDN取得
        try {
	        //  サービスユーザを登録している場合、
		    // 　1. サービスユーザのバインド認証
		    // 　2. 1.のLdapContextを使用して、ディレクトリ問い合わせしてログインユーザのDNを取得する
	        if ("".equals(searchUserDN)){
	        	// 属性値と検索ルートからログインユーザのDNを組み立てる（ユーザIDはDN用にエスケープする）
	        	userDN = userAttr + "=" + (userId == null ? null : Rdn.escapeValue(userId)) + "," + searchDN ;
	        	// Example: userAttr "uid", userId "a,b" and searchDN "ou=people,dc=example" give
	        	// "uid=a\,b,ou=people,dc=example", because Rdn.escapeValue escapes the comma.
	        	logger.info(module, method, "", "search user is not registered userDN="+ userDN);
	        }else{
	        	try {
		        	//サービスユーザのバインド認証
	        		logger.info(module, method, "", "search user is registerd searchDN=" + searchUserDN);
	        		// A null service DN also goes through this branch and fails here with code 1.
	        		// Bind errors other than AuthenticationException skip this catch and reach the
	        		// outer handlers.
	        		ldapContext = bindAuthentication (ldapConf, searchUserDN,
								ldapConf.getSearchUserPassword());
	        	} catch (AuthenticationException e) {
	    			logger.error(module, method, "authenticate the search user", "authentication error", e);
	    			SJbaseExAuthenticationException ex = new SJbaseExAuthenticationException();
	    			ex.setErrCode(1);//SERVICE USER BIND ERROR
	    			throw ex;
				}

        		NamingEnumeration<SearchResult> resultEnu = null;
        		try{
	            	// ログインユーザのDNを検索取得
			        SearchControls scon = new SearchControls();
			        // Subtree scope finds user entries nested at any depth below searchDN.
			        scon.setSearchScope(SearchControls.SUBTREE_SCOPE);//検索範囲指定（指定DN以下）
			        //userId,属性名の予約文字をエスケープする
			        String escapedUserId = escapeGroupStr(userId);
			        // The escaped attribute name is used only in the filter below, so reassigning
			        // it does not affect the DN path of the other branch.
			        userAttr = escapeGroupStr(userAttr);
			        //属性とユーザ名の組み合わせによる検索フィルタ
			        String filterStr = "(" + userAttr + "=" + escapedUserId + ")";
			        logger.info(module, method, "search the DN of login user", "filterStr:" +filterStr);
			        //ldap問い合わせ実行
					resultEnu = ldapContext.search(searchDN, filterStr, scon);
					//検索結果が無かった場合、認証エラーとする
					if (!resultEnu.hasMore()){
						logger.error(module, method, "search the DN of login user", "failed");
						SJbaseExAuthenticationException ex = new SJbaseExAuthenticationException();
		    			ex.setErrCode(3);//AUTH ERROR
		    			throw ex;
					}

					// Only the first match is used and any further entries are ignored.
					// getNameInNamespace returns the full DN, not a name relative to searchDN.
					SearchResult resultItem = resultEnu.next();
					userDN = resultItem.getNameInNamespace();
					logger.info(module, method, "search the DN of login user", "succeeded:"+userDN);
		    	} catch (NamingException e) {
					logger.error(module, method, "search the DN of login user", e.toString(true));
					SJbaseExAuthenticationException ex = new SJbaseExAuthenticationException();
	    			ex.setErrCode(2);//REQUEST ERROR
	    			throw ex;
		    	} finally {
		    		// Closing errors are ignored so they cannot replace the exception or result
		    		// already produced.
		    		if (resultEnu != null) {
		    			try {
		    				resultEnu.close();
		    			} catch (NamingException e) {
		    			}
		    		}
		    	}

        		// サービスユーザのコネクションをクローズする
        		if (ldapContext != null) {
        			try {
        				ldapContext.close();
        			} catch (NamingException e) {
        			}
        			// Cleared so the outer finally does not close it a second time and the user
        			// bind can reuse the variable.
        			ldapContext = null;
        		}
	        }

	        //ログインユーザのdnを利用してユーザ認証を実行する。
	        // パスワードが空の場合は匿名バインドとなるため、認証エラーとする
	        if (password == null || password.length() == 0) {
	        	// The AuthenticationException thrown here is turned by the handler below into an
	        	// authentication exception with no error code set.
	        	logger.error(module, method, "check the password of login user", "invalid");
	        	throw new AuthenticationException();
	        }
	        logger.info(module, method, "launch the bind operation ", userDN );
	        // This context only proves that the bind succeeded. The outer finally closes it before
	        // the account is returned.
	        ldapContext = bindAuthentication(ldapConf, userDN, password);
        } catch (SJbaseExAuthenticationException e) {
			// Both custom exceptions are rethrown as they are, so their error codes survive and
			// the generic Exception handler does not rewrap them.
			throw e;
		} catch (SJbaseExCommunicationException e) {
			throw e;
		} catch (AuthenticationException e) {
			logger.error(module, method, "try the bind operation", "failed 3", e);
			throw new SJbaseExAuthenticationException();
		} catch (NamingException e) {
			// Only a TLS handshake failure in the root cause is reported as an authentication
			// error (code 4). Other naming errors, such as an unreachable host, are treated as
			// communication failures.
			Throwable ex = e.getRootCause();
			if (ex instanceof SSLHandshakeException) {
				logger.error(module, method, "try the get ticket operation", "failed", ex);
    			SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
    			et.setErrCode(4);
    			throw et;
			}

			logger.error(module, method, "try the bind operation", "failed 4", e);
			throw new SJbaseExCommunicationException();
		} catch (Exception e) {
			logger.error(module, method, "try the bind operation", "failed 5", e);
			SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
			// Catches everything else, including IOException from StartTLS negotiation and runtime
			// exceptions.
			et.setErrCode(9999);
			throw et;
		} finally {
			// Closes whichever context is still open: the user's context after success, or the
			// service context if the search threw before it was closed.
			if (ldapContext != null) {
				try {
					ldapContext.close();
				} catch (NamingException e) {
				}
				ldapContext = null;
			}
		}

		logger.info(module, method, "authenticate the login user", "succeeded");
		//アカウント連携情報の作成（ユーザID、DNを設定）
		account = new SJbaseExternalAccountInfo(userId);
		account.setAuthServerInfo(userDN);
		logger.info(module, method, "", "end");
		return account;
	}


	/**
	 * バインド認証を実行します。
	 *
	 * @param ldapConf LDAP設定情報
	 * @param userDN Distinguished Name
	 * @param userPwd パスワード
	 * @return LDAP問い合わせオペレーションを実行するインターフェース
	 * @throws AuthenticationException 認証失敗
	 */
	public LdapContext bindAuthentication(SJbaseLdapConfiguration ldapConf, String userDN, String userPwd)
			throws IOException, NamingException {

		String method = "bindAuthentication";
		logger.info(module, method, "", "start");
		LdapContext ldapContext = null;
		boolean authSuccess = false;

		// A simple bind with an empty DN would be anonymous, so the connection is refused before
		// it is attempted.
		if (userDN == null || userDN.length() == 0) {
			logger.error(module, method, "check the DN", "invalid");
			throw new AuthenticationException();
		}

		// Only null is rejected here. Empty passwords must be rejected by the caller, as execute
		// does.
		if (userPwd == null) {
			logger.error(module, method, "check the password", "invalid");
			throw new AuthenticationException();
		}

		try {
			Hashtable<Object, String> env = new Hashtable<Object, String>();
			env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
			env.put(Context.PROVIDER_URL ,ldapConf.getUrl());

			// ldaps設定
			int timeout = ldapConf.getTimeout();
			// The keystore path is built with backslash separators under the SN_DataPath data
			// folder.
			String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
			String systemPath = SJcFileUty.concatFolderPath(dataPath, "base\\setting\\extAuth\\");
			//証明書ファイルのパス
			String keystoreFileName = SJcFileUty.concatFolderPath(systemPath, "ExternalAuth.keystore");
			logger.info(module, method, "keystoreFileName=", keystoreFileName);
			// This is a JVM-wide system property, so setting it affects every thread, not just
			// this context.
			System.setProperty("KEY_SNBASE_KEYSTORE", keystoreFileName);

			// タイムアウトチェック(0以外の場合は、タイムアウト時間の値をセット：秒)
			if (timeout != 0) {
				logger.info(module, method, "set  timeout", Integer.toString(timeout));
				// The timeout is configured in seconds and JNDI expects milliseconds, so 5 becomes
				// "5000". A value of 0 leaves the JNDI default in place.
				env.put("com.sun.jndi.ldap.connect.timeout", Integer.toString(timeout * 1000));
			}

			// For ldaps the credentials go into the initial environment, so the bind happens while
			// the context is created over SSL through the custom socket factory.
			if (ldapConf.getProtocol().compareToIgnoreCase("ldaps") == 0) {
				logger.info(module, method, "check ldap protocol", "ldaps");
				env.put(Context.SECURITY_PROTOCOL, "ssl");
				env.put(Context.SECURITY_AUTHENTICATION, "simple");
				env.put(Context.SECURITY_PRINCIPAL, userDN);
				env.put(Context.SECURITY_CREDENTIALS, userPwd);
				env.put("java.naming.ldap.factory.socket", "lanvivan.sn2.base.authentication.module.external.common.SJbaseCustomSocketFactory");

				ldapContext = new InitialLdapContext(env, null);
			} else {
				// The connection is opened without credentials first. For starttls the channel is
				// upgraded before any credentials are sent. Any other protocol value binds in
				// plain text.
				ldapContext = new InitialLdapContext(env, null);
				if(ldapConf.getProtocol().equalsIgnoreCase("starttls")) {
					logger.info(module, method, "check ldap protocol", "starttls");
					StartTlsResponse tls = (StartTlsResponse)ldapContext.extendedOperation(new StartTlsRequest());
					SSLSocketFactory sslSocketFactory = SJbaseCustomSocketFactory.getDefault();
					logger.info(module, method, "try the TLS negotiation", "");
					tls.negotiate(sslSocketFactory);
				}
				ldapContext.addToEnvironment(Context.SECURITY_AUTHENTICATION, "simple");
				ldapContext.addToEnvironment(Context.SECURITY_PRINCIPAL, userDN);
				ldapContext.addToEnvironment(Context.SECURITY_CREDENTIALS, userPwd);
				logger.info(module, method, "try the reconnection", "");
				// reconnect applies the simple-auth credentials just added, which performs the
				// bind.
				ldapContext.reconnect(null);
			}

			// Reached only if the bind did not throw. The finally block relies on this flag to
			// decide whether to close.
			authSuccess = true;
		} finally {
	        // 例外catchなどにより認証が成功していない場合は、
	        // ログインユーザのDNを使用したセッションを終了してコネクションをクローズする
			if (!authSuccess && ldapContext != null) {
				// On failure the half-open context is closed while the original exception keeps
				// propagating.
				try {
					// closeすると接続は終了され、
					// このcontext を使ってこれ以降に新たなオペレーションを呼び出そうとすると例外発行
					ldapContext.close();
				} catch (NamingException e) {
				}
				ldapContext = null;
			}
		}
		logger.info(module, method, "", "end");
		// The caller owns the returned context and must close it.
		return ldapContext;
	}


	/**
	 * 文字列の特殊文字をエスケープ文字列に置換します。</br>
	 * <li>"\"  -> "\5c"</li>
	 * <li>"*"  -> "\2a"</li>
	 * <li>"("  -> "\28"</li>
	 * <li>")"  -> "\29"</li>
	 * @param str 文字列
	 * @return エスケープ処理後の文字列
	 */
	public static String escapeGroupStr(String str) {
		// Null input returns null.
		String result = null;

		if (str != null) {
			result = str;

			for (int i=0; i<escape.length; i++) {
				// The backslash is replaced first, so the backslashes added for "*", "(" and ")"
				// are not escaped again. For example, "a*b\c" becomes "a*b\5cc" and then
				// "a\2ab\5cc".
				result = result.replace(escape[i][0], escape[i][1]);
			}
		}

		return result;
	}
}
