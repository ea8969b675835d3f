/*
 * Decides whether a user may perform an operation named by a string. Reflection turns the name
 * into an int field of SJcAuthorityConst, the user's record supplies a group name, and that
 * group's role-resource object checks the int. Any exception along the way, including an unknown
 * field name or a missing user, is logged and gives false. The three-argument form first sets the
 * static account read directory and then delegates.
 */
package lanvivan.sn2.systemcall.com;

import java.lang.reflect.Field;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.SJcUserInfoUty;
import lanvivan.sn2.com.utility.account.SJcAccountFileManage;
import lanvivan.sn2.com.utility.account.SJcAuthorityConst;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.com.utility.account.SJcUserInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundUserException;

public class SJcmdPermissionUty
{
	//---------------------------------------------------------------------------
	// Constant
	//---------------------------------------------------------------------------
	private static final String	LOG_FUNCTION = SJcmdPermissionUty.class.getSimpleName();
	private static final String	LOG_TITLE = SJcmdPermissionUty.class.getSimpleName();


	//---------------------------------------------------------------------------
	//<pre>
	// Outline  : isPermission
	//            指定操作に対してユーザの権限を確認する
	//</pre>
	// @param   szUserName 検索対象のユーザ名
	// @param   szPermission ユーザ権限を調査する操作の指定
	//          SJcAuthorityConstを参照
	// @return  trueの場合、操作を行う権限あり
	//---------------------------------------------------------------------------
	public static boolean isPermission(String szUserName, String szPermission)
	{
		String  LOG_SUBTITLE = "isPermission";
		boolean bRet = false;

		try
		{
			Class clsAuthConst = Class.forName("lanvivan.sn2.com.utility.account.SJcAuthorityConst");
			// getDeclaredField needs szPermission to match a field name in SJcAuthorityConst
			// exactly, case included; an unknown name throws NoSuchFieldException, which the catch
			// below turns into false.
			Field permField = (Field)clsAuthConst.getDeclaredField(szPermission);
			int iAuth = permField.getInt(SJcAuthorityConst.class);

			/* Userのオブジェクトを生成し存在確認 */
			String szAlyUser[] = new String[1];
			// getUserInfo works on an array of names, so the single user is wrapped in a
			// one-element array and its result is read from index 0.
			szAlyUser[0] = szUserName;
			SJcUserInfoContainer clsUserInfo[] = SJcUserInfoUty.getUserInfo(szAlyUser);
			// A null result is turned into SJcNotFoundUserException, so the missing user is logged
			// and the method returns false instead of reaching getGrpName.
			if(clsUserInfo[0] == null)
				throw(new SJcNotFoundUserException());

			SJcRoleResourceContainer clsAuth = SJcUserGroupInfoUty.getUserGroupObject(clsUserInfo[0].getGrpName());
			bRet = clsAuth.checkAuthority(iAuth);
		}
		catch(Exception e)
		{
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "", e);
		}

		return bRet;
	}

	//---------------------------------------------------------------------------
	//<pre>
	// Outline  : isPermission
	//            指定操作に対してユーザの権限を確認する
	//</pre>
	// @param   szUserName 検索対象のユーザ名
	// @param   szPermission ユーザ権限を調査する操作の指定
	//          SJcAuthorityConstを参照
	// @param   FolderPath アカウント情報を保持しているフォルダのパス
	// @return  trueの場合、操作を行う権限あり
	//---------------------------------------------------------------------------
	public static boolean isPermission(String szUserName, String szPermission, String FolderPath)
	{
		SJcAccountFileManage.readDirectory = FolderPath;
		return isPermission(szUserName, szPermission);
	}
}
