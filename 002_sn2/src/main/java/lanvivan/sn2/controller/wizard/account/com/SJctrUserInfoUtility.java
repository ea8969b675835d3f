/*
 * Thin static wrappers over the account utilities for users, user groups and roles. Each one logs
 * a debug Start entry, delegates to SJcUserInfoUty, SJcUserGroupInfoUty or SJcRoleInfoUty, logs
 * End and returns the result unchanged. The existence and built-in checks are built from these
 * wrappers: isExistUser scans getAllUser, isTypeBuildin reads the type from getUserInfo, and
 * isExistGroup tests whether getUserGroupInfo yields a first entry. Every method shares the static
 * szMsg field to hold its start message, and exceptions from the utilities propagate to the
 * caller, except in isExistGroup.
 */
package lanvivan.sn2.controller.wizard.account.com;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcAccountChkUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcRoleInfoUty;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.SJcUserInfoUty;
import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.account.SJcRoleInfoContainer;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.SJcUserInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.controller.com.SJctrDataController;

public class SJctrUserInfoUtility {
	/** ログファンクション */
	private static final String LOG_FUNCTION = "SJcUserInfoUtiliy";
	/** ログタイトル */
	private static final String LOG_TITLE = LOG_FUNCTION;
	/** ログメッセージ */
	private static String szMsg;

	/**
	 * Returns the user-name array from SJcUserInfoUty as is, without filtering; isExistUser skips
	 * any null entries in it.
	 */
	public static String[] getAllUser(SJctrDataController dc) throws SJcException,SJcCommunicationErrorException{
		final String LOG_SUBTITLE = "getAllUser";
		szMsg = "Start.";
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);

		String[] szRet = null;
		szRet = SJcUserInfoUty.getAllUser();
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return szRet;
	}

	/**
	 * The key names are written to the debug log through chgArray2Str before the lookup.
	 * szUserName must not be null, because its length is read before delegating to SJcUserInfoUty.
	 */
	public static SJcUserInfoContainer[] getUserInfo(String[] szUserName, SJctrDataController dc) throws SJcException,SJcCommunicationErrorException{
		final String LOG_SUBTITLE = "getUserInfo";
		szMsg = "Start. <Key = " + SJcAccountChkUty.chgArray2Str(szUserName)+ ">";
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		SJcUserInfoContainer[] ret = new SJcUserInfoContainer[szUserName.length];
		ret = SJcUserInfoUty.getUserInfo(szUserName);
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return ret;
	}

	/**
	 * Matches by exact, case-sensitive String.equals over the whole list and skips null entries.
	 * For example, with names {"admin", null, "guest"} and key "guest", the third entry sets ret
	 * to true, while the key "Guest" leaves it false.
	 */
	public static boolean isExistUser(String szUserName, SJctrDataController dc) throws SJcException,SJcCommunicationErrorException{
		final String LOG_SUBTITLE = "isExistUser";
		szMsg = "Start. <Key = " + szUserName+ ">";
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		boolean ret = false;
		String[] userNames = SJctrUserInfoUtility.getAllUser(dc);
		for (String usrName:userNames){
			if (usrName!=null && usrName.equals(szUserName)){ret=true;}
		}
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return ret;
	}

	/**
	 * Looks the user up as a one-element key array and compares the type of the first returned
	 * container with INT_USERTYPE_BUILDIN. A null result, an empty array or a null first entry all
	 * give false, while lookup exceptions reach the caller.
	 */
	public static boolean isTypeBuildin(String szUserName, SJctrDataController dc) throws SJcException,SJcCommunicationErrorException{
		final String LOG_SUBTITLE = "isTypeBuildin";
		szMsg = "Start.";
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		String[] names = {szUserName};
		SJcUserInfoContainer[] usrInfos = getUserInfo(names,dc);
		boolean ret = false;
		if (usrInfos!=null && usrInfos.length>0 && usrInfos[0] != null){
			ret = usrInfos[0].getType() == SJcAccountConst.INT_USERTYPE_BUILDIN;
		}
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return ret;
	}

	public static SJcUserGroupInfoContainer[] getUserGroupInfo(String[] szGrpName, SJctrDataController dc) throws SJcException,SJcCommunicationErrorException{
		final String LOG_SUBTITLE = "getUserGroupInfo";
		szMsg = "Start.";
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		SJcUserGroupInfoContainer[] ret = new SJcUserGroupInfoContainer[szGrpName.length];
		ret = SJcUserGroupInfoUty.getUserGroupInfo(szGrpName);
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return ret;
	}

	/**
	 * Returns the list built by SJcUserGroupInfoUty.getUserInUserGroup for the given group names,
	 * unchanged.
	 */
	public static ArrayList<String[]> getUserInUserGroup(String[] szGrpName, SJctrDataController dc) throws SJcException,SJcCommunicationErrorException{
		final String LOG_SUBTITLE = "getUserInUserGroup";
		szMsg = "Start.";
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		ArrayList<String[]> ret = new ArrayList<String[]>();
		ret = SJcUserGroupInfoUty.getUserInUserGroup(szGrpName);
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return ret;
	}

	/**
	 * Unlike the other checks, this one absorbs lookup failures. A communication error is
	 * rethrown, but any other SJcException leaves ret false, so the group is reported as absent.
	 * Otherwise the group exists when the one-name lookup returns a non-null first entry.
	 */
	public static boolean isExistGroup(String szGroupName, SJctrDataController dc) throws SJcCommunicationErrorException{
		final String LOG_SUBTITLE = "isExistGroup";
		szMsg = "Start.";
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		boolean ret = false;
		try{
			String[] szGrpNames = {szGroupName};
			SJcUserGroupInfoContainer[] ugInfos = getUserGroupInfo(szGrpNames,dc);
			if (ugInfos!=null && ugInfos.length>0 && ugInfos[0] != null){
				ret = true;
			}
		}catch (SJcCommunicationErrorException e)
		{
			throw e;
		}catch (SJcException e)
		{
			// グループが取得できない場合は存在しないとみなす
		}
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return ret;
	}

	public static String[] getRoleList(SJctrDataController dc) throws SJcException,SJcCommunicationErrorException{
		final String LOG_SUBTITLE = "getRoleList";
		szMsg = "Start.";
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);

		String[] szRet = null;
		szRet = SJcRoleInfoUty.getRoleList();
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return szRet;
	}

	/**
	 * Follows the same delegation pattern as getUserInfo: it logs the role keys, and szRoleName
	 * must not be null because its length is read.
	 */
	public static SJcRoleInfoContainer[] getRoleInfo(String[] szRoleName, SJctrDataController dc) throws SJcException,SJcCommunicationErrorException{
		final String LOG_SUBTITLE = "getRoleInfo";
		szMsg = "Start. <Key = " + SJcAccountChkUty.chgArray2Str(szRoleName)+ ">";
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		SJcRoleInfoContainer[] ret = new SJcRoleInfoContainer[szRoleName.length];
		ret = SJcRoleInfoUty.getRoleInfo(szRoleName);
		SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return ret;
	}
}
