/*
 * Manages user groups on a remote account service through request/response calls. Each static
 * method builds a SanRequest on a fresh SJcRmiAccess, fills a "UserGroup" object or a "UserGroups"
 * list, invokes it, and checks the top-level ErrorInfo: a nonzero ErrorCode becomes an exception
 * chosen by the second MessageId entry. Batch calls treat ErrorCode 7000 as per-group results and
 * read each entry's own ErrorInfo. Update methods forward the caller's resource lock ID, while
 * reads pass true and lock 0. The constructor sets up the inherited file-backed map, but the
 * static calls never use it.
 */
package lanvivan.sn2.com.utility.account;

import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcExistDataException;
import lanvivan.sn2.com.utility.account.exception.SJcFailDataException;
import lanvivan.sn2.com.utility.account.exception.SJcMaxCreateException;
import lanvivan.sn2.com.utility.account.exception.SJcNoMatchDataException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundRoleException;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcTypeErrorException;

public class SJcAccountFileGroupInfo extends SJcAccountFileManage{
	/**
	 * Group limit read from the SN_ACCOUNT_MAX_GROUP property as an int, with 256 passed as the
	 * default argument; it is evaluated per instance when the object is built.
	 */
	private int m_iMaxCount = SJcEnvUty.getProperty2int("SN_ACCOUNT_MAX_GROUP", 256);

	public SJcAccountFileGroupInfo(){
		// Binds the inherited read/write map to the file "GroupInfo" under the account directory.
		super("GroupInfo");
	}

	/**
	 * Creates one group with its roles, resource group bitmap and all-resource flag in a single
	 * request. szRoleName must be non-null because its length is read directly, while iRsrcGpID
	 * may be null to send an empty bitmap.
	 */
	public static void createUserGroup( String szGrpName , String[] szRoleName , int[] iRsrcGpID , boolean bAllRsrc , long lRscLockID) throws Exception {
		SJcRmiAccess rmiAccess = new SJcRmiAccess();
		// getSanRequest pairs the operation name with the caller's lock ID; every update method
		// here passes false as the first argument.
		SanRequest request = rmiAccess.getSanRequest( false , "ACCcreateUserGroup" , lRscLockID );

		SanObject reqUserGroup = request.newObj(  "UserGroup" );
		reqUserGroup.putString( "Name", szGrpName );
		SanList roles = reqUserGroup.newList( "Roles" );
		for ( int i = 0; i < szRoleName.length; i++ ) {
			SanObject role = roles.addObj();
			role.putString( "Name", szRoleName[i] );
		}
		// Each ID becomes a set bit, e.g. {0, 5} sets bits 0 and 5. The 1024 size is only an
		// initial capacity, so larger IDs grow the set, and a negative ID makes BitSet.set throw.
		BitSet bitset = new BitSet( SJcAccountConst.MAXLEN_RESOURCEGPID );
		if( iRsrcGpID != null ){
			for( int i = 0; i < iRsrcGpID.length; i++ ){
				bitset.set( iRsrcGpID[i] );
			}
		}
		reqUserGroup.putBitSet( "ResourceGroupBitmap", bitset );
		// The all-resource flag travels in the same request as the bitmap, so both take effect
		// together.
		reqUserGroup.putBoolean( "AllResourceGroup", bAllRsrc );

		// invoke sends the request built above, so every field must be in place before this call.
		SanResponse response = rmiAccess.invoke();
		SanObject errorInfo = response.getObj( "ErrorInfo" );
		int errorCode = errorInfo.getInt( "ErrorCode" );
		// On failure the server's message ID at index 1 picks the exception. Several IDs share a
		// type, and any ID not listed falls through to a plain SJcException.
		if( errorCode != 0 ){
			// The MessageId array must hold at least two entries for this lookup.
			int[] messageId = errorInfo.getIntArray( "MessageId" );
			switch( messageId[1] ){
				case 106061:
					throw new SJcParamErrorException();
				case 205001:
					throw new SJcParamErrorException();
				case 206001:
					throw new SJcMaxCreateException();
				case 206002:
					throw new SJcExistDataException();
				case 207001:
					throw new SJcNotFoundRoleException();
				case 207007:
					throw new SJcException();
				case 207008:
					throw new SJcException();
				case 208001:
					throw new SJcCommunicationErrorException();
				default:
					throw new SJcException();
			}
		}
	}

	/**
	 * Renames a group: Name identifies the existing group and NewName carries the replacement.
	 */
	public static void setUserGroupName( String szNowGrpName, String szNewGrpName , long lRscLockID ) throws Exception {
		SJcRmiAccess rmiAccess = new SJcRmiAccess();
		SanRequest request = rmiAccess.getSanRequest( false , "ACCupdateUserGroupName" , lRscLockID );

		SanObject reqUserGroup = request.newObj(  "UserGroup" );
		reqUserGroup.putString( "Name", szNowGrpName );
		reqUserGroup.putString( "NewName", szNewGrpName );

		SanResponse response = rmiAccess.invoke();
		SanObject errorInfo = response.getObj( "ErrorInfo" );
		int errorCode = errorInfo.getInt( "ErrorCode" );
		if( errorCode != 0 ){
			int[] messageId = errorInfo.getIntArray( "MessageId" );
			switch( messageId[1] ){
				case 106061:
					throw new SJcParamErrorException();
				case 205002:
					throw new SJcNotFoundGroupException();
				case 206002:
					throw new SJcExistDataException();
				case 207003:
					throw new SJcTypeErrorException();
				case 207007:
					throw new SJcException();
				case 207008:
					throw new SJcException();
				case 208001:
					throw new SJcCommunicationErrorException();
				default:
					throw new SJcException();
			}
		}
	}

	/**
	 * Sends the group's complete role name list as one Roles list; an empty array sends an empty
	 * list, and a null array throws before any call.
	 */
	public static void setUserGroupRole( String szGrpName, String[] szRoleName , long lRscLockID ) throws Exception {
		SJcRmiAccess rmiAccess = new SJcRmiAccess();
		SanRequest request = rmiAccess.getSanRequest( false , "ACCupdateUserGroupRole" , lRscLockID );

		SanObject reqUserGroup = request.newObj(  "UserGroup" );
		reqUserGroup.putString( "Name", szGrpName );
		SanList roles = reqUserGroup.newList( "Roles" );
		for ( int i = 0; i < szRoleName.length; i++ ) {
			SanObject role = roles.addObj();
			role.putString( "Name", szRoleName[i] );
		}

		SanResponse response = rmiAccess.invoke();
		SanObject errorInfo = response.getObj( "ErrorInfo" );
		int errorCode = errorInfo.getInt( "ErrorCode" );
		if( errorCode != 0 ){
			int[] messageId = errorInfo.getIntArray( "MessageId" );
			switch( messageId[1] ){
				case 106061:
					throw new SJcParamErrorException();
				case 205001:
					throw new SJcParamErrorException();
				case 205002:
					throw new SJcNotFoundGroupException();
				case 207001:
					throw new SJcNotFoundRoleException();
				case 207003:
					throw new SJcTypeErrorException();
				case 207007:
					throw new SJcException();
				case 207008:
					throw new SJcException();
				case 208001:
					throw new SJcCommunicationErrorException();
				default:
					throw new SJcException();
			}
		}
	}

	/**
	 * Sends a new resource group bitmap built the same way as in createUserGroup; a null array
	 * sends a bitmap with no bits set.
	 */
	public static void setUserGroupResourceGrpMap( String szGrpName, int[] iRsrcGpIDs , long lRscLockID ) throws Exception {
		SJcRmiAccess rmiAccess = new SJcRmiAccess();
		SanRequest request = rmiAccess.getSanRequest( false , "ACCupdateUserGroupResourceGrpBmp" , lRscLockID );

		SanObject reqUserGroup = request.newObj(  "UserGroup" );
		reqUserGroup.putString( "Name", szGrpName );
		BitSet bitset = new BitSet( SJcAccountConst.MAXLEN_RESOURCEGPID );
		if( iRsrcGpIDs != null ){
			for( int i = 0; i < iRsrcGpIDs.length; i++ ){
				bitset.set( iRsrcGpIDs[i] );
			}
		}
		reqUserGroup.putBitSet( "ResourceGroupBitmap", bitset );

		SanResponse response = rmiAccess.invoke();
		SanObject errorInfo = response.getObj( "ErrorInfo" );
		int errorCode = errorInfo.getInt( "ErrorCode" );
		if( errorCode != 0 ){
			int[] messageId = errorInfo.getIntArray( "MessageId" );
			switch( messageId[1] ){
				case 106061:
					throw new SJcParamErrorException();
				case 205002:
					throw new SJcNotFoundGroupException();
				case 205004:
					throw new SJcNoMatchDataException();
				case 207003:
					throw new SJcTypeErrorException();
				case 207007:
					throw new SJcException();
				case 207008:
					throw new SJcException();
				case 208001:
					throw new SJcCommunicationErrorException();
				default:
					throw new SJcException();
			}
		}
	}

	/**
	 * Sends only the all-resource-group flag for the named group.
	 */
	public static void setUserGroupAllResourceGrp( String szGrpName, boolean bFlag , long lRscLockID ) throws Exception {
		SJcRmiAccess rmiAccess = new SJcRmiAccess();
		SanRequest request = rmiAccess.getSanRequest( false , "ACCupdateUserGroupAllResourceGrp" , lRscLockID );

		SanObject reqUserGroup = request.newObj(  "UserGroup" );
		reqUserGroup.putString( "Name", szGrpName );
		reqUserGroup.putBoolean( "AllResourceGroup", bFlag );

		SanResponse response = rmiAccess.invoke();
		SanObject errorInfo = response.getObj( "ErrorInfo" );
		int errorCode = errorInfo.getInt( "ErrorCode" );
		if( errorCode != 0 ){
			int[] messageId = errorInfo.getIntArray( "MessageId" );
			switch( messageId[1] ){
				case 106061:
					throw new SJcParamErrorException();
				case 205002:
					throw new SJcNotFoundGroupException();
				case 207003:
					throw new SJcTypeErrorException();
				case 207007:
					throw new SJcException();
				case 207008:
					throw new SJcException();
				case 208001:
					throw new SJcCommunicationErrorException();
				default:
					throw new SJcException();
			}
		}
	}

	/**
	 * Deletes several groups in one request and reports a partial failure by group name rather
	 * than by code.
	 */
	public static void deleteUserGroup( String[] szGrpName , long lRscLockID ) throws Exception {
		SJcRmiAccess rmiAccess = new SJcRmiAccess();
		SanRequest request = rmiAccess.getSanRequest( false , "ACCdeleteUserGroups" , lRscLockID );

		SanList reqUserGroups = request.newList( "UserGroups" );
		for ( int i = 0; i < szGrpName.length; i++ ) {
			SanObject reqUserGroup = reqUserGroups.addObj();
			reqUserGroup.putString( "Name", szGrpName[i] );
		}

		SanResponse response = rmiAccess.invoke();
		SanObject errorInfo = response.getObj( "ErrorInfo" );
		int errorCode = errorInfo.getInt( "ErrorCode" );
		if( errorCode == 7000 ){
			// Partial failure: collect the names of the groups that could not be deleted
			ArrayList<String> alList = new ArrayList<String>();
			SanList resUserGroups = response.getList( "UserGroups" );
			for( int i = 0; i < resUserGroups.size(); i++ ){
				SanObject resUserGroup = (SanObject)resUserGroups.getObj( i );
				SanObject userGroupErrorInfo = resUserGroup.getObj( "ErrorInfo" );
				int userGroupErrorCode = userGroupErrorInfo.getInt( "ErrorCode" );
				if( userGroupErrorCode != 0 ){
					// Names come from the caller's array at the same index, so this relies on the
					// response listing groups in request order. For example, a request for {A, B,
					// C} where only the second entry fails throws with {B}.
					alList.add( szGrpName[i] );
				}
			}
			String[] szFail = alList.toArray( new String[0] );
			throw new SJcFailDataException( szFail );
		}else if( errorCode != 0 ){
			int[] messageId = errorInfo.getIntArray( "MessageId" );
			switch( messageId[1] ){
				case 207007:
					throw new SJcException();
				case 207008:
					throw new SJcException();
				case 208001:
					throw new SJcCommunicationErrorException();
				default:
					throw new SJcException();
			}
		}
	}

	/**
	 * Returns the names listed in the UserGroups response, in that order; an empty list yields a
	 * zero-length array.
	 */
	public static String[] getUserGroupList() throws Exception{
		SJcRmiAccess rmiAccess = new SJcRmiAccess();
		// Read calls pass true with lock ID 0 and ignore the returned request, since no parameters
		// are added.
		rmiAccess.getSanRequest( true , "ACCreadAllUserGroupNames" , 0 );

		SanResponse response = rmiAccess.invoke();
		SanObject errorInfo = response.getObj( "ErrorInfo" );
		int errorCode = errorInfo.getInt( "ErrorCode" );
		if( errorCode != 0 ){
			int[] messageId = errorInfo.getIntArray( "MessageId" );
			switch( messageId[1] ){
				case 207007:
					throw new SJcException();
				case 207008:
					throw new SJcException();
				case 208001:
					throw new SJcCommunicationErrorException();
				default:
					throw new SJcException();
			}
		}

		ArrayList<String> alList = new ArrayList<String>();
		SanList resUserGroups = response.getList( "UserGroups" );
		// Only the Name field of each entry is read.
		for( int i = 0; i < resUserGroups.size(); i++ ){
			SanObject resUserGroup = (SanObject)resUserGroups.getObj( i );
			String name = resUserGroup.getString( "Name" );
			alList.add( name );
		}
		return alList.toArray( new String[0] );
	}

	/**
	 * Single-name wrapper that returns the only element of the batch result, which is null when
	 * the server reported an error for that group.
	 */
	public static SJcUserGroupInfoContainer getUserGroupInfo( String szGrpName ) throws Exception{
		String[] szGrpNames = new String[1];
		szGrpNames[0] = szGrpName;
		SJcUserGroupInfoContainer[] clsData = getUserGroupInfo( szGrpNames );
		return clsData[0];
	}

	/**
	 * Returns one container per response entry, in response order. An entry that carries its own
	 * error is returned as null, so callers must null-check each element.
	 */
	public static SJcUserGroupInfoContainer[] getUserGroupInfo( String[] szGrpName ) throws Exception{
		SJcRmiAccess rmiAccess = new SJcRmiAccess();
		SanRequest request = rmiAccess.getSanRequest( true , "ACCreadUserGroupInfoEx" , 0 );
		SanList reqUserGroups = request.newList( "UserGroups" );
		for ( int i = 0; i < szGrpName.length; i++ ) {
			SanObject reqUserGroup = reqUserGroups.addObj();
			reqUserGroup.putString( "Name", szGrpName[i] );
		}

		SanResponse response = rmiAccess.invoke();
		SanObject errorInfo = response.getObj( "ErrorInfo" );
		int errorCode = errorInfo.getInt( "ErrorCode" );
		// 7000 means per-group errors; those entries are returned as null
		if( errorCode != 0 && errorCode != 7000 ){
			int[] messageId = errorInfo.getIntArray( "MessageId" );
			switch( messageId[1] ){
				case 207007:
					throw new SJcException();
				case 207008:
					throw new SJcException();
				case 208001:
					throw new SJcCommunicationErrorException();
				default:
					throw new SJcException();
			}
		}

		SanList resUserGroups = response.getList( "UserGroups" );
		SJcUserGroupInfoContainer[] clsData = new SJcUserGroupInfoContainer[resUserGroups.size()];
		for( int group_cnt = 0; group_cnt < resUserGroups.size(); group_cnt++ ) {
			SanObject resUserGroup = (SanObject)resUserGroups.getObj( group_cnt );

			SanObject userGroupErrorInfo = resUserGroup.getObj( "ErrorInfo" );
			int userGroupErrorCode = userGroupErrorInfo.getInt( "ErrorCode" );
			if( userGroupErrorCode != 0 ){
				// A failed entry keeps its slot, so indexes still line up with the response list.
				clsData[group_cnt] = null;
			}else{
				clsData[group_cnt] = new SJcUserGroupInfoContainer();

				String name = resUserGroup.getString( "Name" );
				clsData[group_cnt].setGroupName( new String( name ) );

				// Role names are copied into an array sized to the Roles list, in list order.
				SanList roles = resUserGroup.getList( "Roles" );
				String[] roleNames = new String[roles.size()];
				for( int role_cnt = 0; role_cnt < roles.size(); role_cnt++ ){
					SanObject role = (SanObject)roles.getObj( role_cnt );
					String roleName = role.getString( "Name" );
					roleNames[role_cnt] = new String( roleName );
				}
				clsData[group_cnt].setRoleName( roleNames );

				BitSet resourceGroupBitmap = resUserGroup.getBitSet( "ResourceGroupBitmap" );
				// Expands the bitmap into a fixed 1024-element boolean array indexed by resource
				// group ID; bits at 1024 or above are dropped, and unset positions read false.
				boolean[] resoruceGroupId = new boolean[SJcAccountConst.MAXLEN_RESOURCEGPID];
				for( int rsg_cnt = 0; rsg_cnt < SJcAccountConst.MAXLEN_RESOURCEGPID; rsg_cnt++ ){
					resoruceGroupId[rsg_cnt] = resourceGroupBitmap.get( rsg_cnt );
				}
				clsData[group_cnt].setRsrcGroupMap( resoruceGroupId );

				boolean builtin = resUserGroup.getBoolean( "Builtin" );
				// Only two types come out of this method: Builtin true gives GRPTYPE_BUILDIN ("1")
				// and false gives GRPTYPE_USER ("2"); GRPTYPE_SUPER is never assigned here.
				clsData[group_cnt].setType( builtin == true ? SJcAccountConst.GRPTYPE_BUILDIN : SJcAccountConst.GRPTYPE_USER );

				boolean allResourceGroup = resUserGroup.getBoolean( "AllResourceGroup" );
				clsData[group_cnt].setAllRsrcGroup( allResourceGroup );
			}
		}
		return clsData;
	}

	/**
	 * Returns, for each response entry in order, the user names in that group, or a null element
	 * where the entry carried its own error. ErrorCode 7000 is tolerated as in getUserGroupInfo.
	 */
	public static ArrayList<String[]> getUserInUserGroup( String[] szGrpName ) throws Exception{
		SJcRmiAccess rmiAccess = new SJcRmiAccess();
		SanRequest request = rmiAccess.getSanRequest( true , "ACCreadAllUserNamesInUserGroupEx" , 0 );
		SanList reqUserGroups = request.newList( "UserGroups" );
		for ( int i = 0; i < szGrpName.length; i++ ) {
			SanObject reqUserGroup = reqUserGroups.addObj();
			reqUserGroup.putString( "Name", szGrpName[i] );
		}

		SanResponse response = rmiAccess.invoke();
		SanObject errorInfo = response.getObj( "ErrorInfo" );
		int errorCode = errorInfo.getInt( "ErrorCode" );
		if( errorCode != 0 && errorCode != 7000 ){
			int[] messageId = errorInfo.getIntArray( "MessageId" );
			switch( messageId[1] ){
				case 207007:
					throw new SJcException();
				case 207008:
					throw new SJcException();
				case 208001:
					throw new SJcCommunicationErrorException();
				default:
					throw new SJcException();
			}
		}

		SanList resUserGroups = response.getList( "UserGroups" );
		ArrayList<String[]> alList = new ArrayList<String[]>();
		for( int group_cnt = 0; group_cnt < resUserGroups.size(); group_cnt++ ) {
			SanObject resUserGroup = (SanObject)resUserGroups.getObj( group_cnt );
			SanObject userGroupErrorInfo = resUserGroup.getObj( "ErrorInfo" );
			int userGroupErrorCode = userGroupErrorInfo.getInt( "ErrorCode" );
			if( userGroupErrorCode != 0 ){
				// A null placeholder keeps list positions aligned with the response entries.
				alList.add( null );
			}else{
				SanList resUsers = resUserGroup.getList( "Users" );
				String[] userNames = new String[resUsers.size()];
				for ( int user_cnt = 0; user_cnt < resUsers.size(); user_cnt++ ) {
					SanObject resUser = (SanObject)resUsers.getObj( user_cnt );
					userNames[user_cnt] = resUser.getString( "Name" );
				}
				// A zero-length array means the group has no users, which differs from the null of
				// a failed entry.
				alList.add( userNames );
			}
		}
		return alList;
	}
}
