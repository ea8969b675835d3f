/*
 * Checks a user name and password through a new SJbaseAuthenticationSystem on each call and
 * returns a boolean without ever throwing: any exception is logged and becomes false. The
 * three-argument form first sets the static read directory on SJcAccountFileManage and then
 * delegates, so that directory is shared by every later caller in the JVM.
 */
package lanvivan.sn2.systemcall.com;

import lanvivan.sn2.base.authentication.SJbaseAuthenticationSystem;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.account.SJcAccountFileManage;

public class SJcmdAuthenticateUty
{
	//---------------------------------------------------------------------------
	// Constant
	//---------------------------------------------------------------------------
	private static final String	LOG_FUNCTION = SJcmdAuthenticateUty.class.getSimpleName();
	private static final String	LOG_TITLE = SJcmdAuthenticateUty.class.getSimpleName();


	//---------------------------------------------------------------------------
	//<pre>
	// Outline  : checkAuthentication
	//            ユーザの認証情報を確認する
	//</pre>
	// @param    szUserName 確認するユーザ名
	// @param    szPassword 確認するパスワード
	// @return   @trueの場合は、認証に成功、@falseの場合は失敗
	// @touch    1.SJbaseAuthenticationSystem
	//---------------------------------------------------------------------------
	public static boolean checkAuthentication(String szUserName, String szPassword)
	{
		String  LOG_SUBTITLE = "checkAuthentication";
		// Starts false and becomes true only when authentication returns true, so a thrown
		// exception also yields false.
		boolean bRet = false;

		try
		{
			SJbaseAuthenticationSystem clsAuth = new SJbaseAuthenticationSystem();

			if(clsAuth.authentication(szUserName, szPassword))
				bRet = true;
		}
		catch(Exception e)
		{
			// Failures are logged and swallowed, so callers cannot tell an error from rejected
			// credentials.
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "", e);
		}

		return bRet;
	}

	//---------------------------------------------------------------------------
	//<pre>
	// Outline  : checkAuthentication
	//           ユーザの認証情報を確認する
	//</pre>
	// @param    szUserName 確認するユーザ名
	// @param    szPassword 確認するパスワード
	// @param    FolderPath 認証に必要なデータを保持しているフォルダのパス
	// @return   @trueの場合は、認証に成功、@falseの場合は失敗
	// @touch    1.SJbaseAuthenticationSystem
	//---------------------------------------------------------------------------
	public static boolean checkAuthentication(String szUserName, String szPassword, String FolderPath)
	{
		SJcAccountFileManage.readDirectory = FolderPath;
		return checkAuthentication(szUserName, szPassword);
	}
}
