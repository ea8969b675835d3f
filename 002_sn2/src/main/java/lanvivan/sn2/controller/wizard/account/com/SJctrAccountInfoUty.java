/*
 * Looks up details for users, user groups and roles, and returns them in maps keyed by the
 * requested name. It also builds message dialogs for the account screens. Each lookup uses
 * SJctrUserInfoUtility when a data controller is passed and the common utilities when it is null.
 * The single-argument overloads always take the second path. The group lookup joins three sources
 * by name or position: group info, a role-resource map built by getRoleResourceInfoDetailList, and
 * per-group member lists. createOkMsgDialog builds its dialog object through getMessageDataObject
 * and then attaches an OK button.
 */
package lanvivan.sn2.controller.wizard.account.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcRoleInfoUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.SJcUserInfoUty;
import lanvivan.sn2.com.utility.account.SJcRoleInfoContainer;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainerforGroup;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.SJcUserInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundUserException;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * アカウント情報取得ユーティリティ.
 */
public class SJctrAccountInfoUty {
  /**
   * ユーザ名毎の詳細情報（ログイン数を含む）を取得する.
   * 
   * @param strUserNames strUserNames
   * @param dc dc
   * @return Map<String,SJctrUserInfoDetail>
   * @throws SJcException SJcException
   * @throws SJcCommunicationErrorException SJcCommunicationErrorException
   */
  static public Map<String, SJctrUserInfoDetail> getUserInfoDetailList(final String[] strUserNames, 
      final SJctrDataController dc) throws SJcException, SJcCommunicationErrorException {
    // パラメータ
    Map<String, SJctrUserInfoDetail> ret = new HashMap<String, SJctrUserInfoDetail>();
    // A null or empty name array throws SJcParamErrorException before any lookup runs.
    if ((strUserNames == null) || (strUserNames.length <= 0)) {
      throw new SJcParamErrorException();
    }
    SJcUserInfoContainer[] userInfo = null;
    // The returned array is read below at the same index as strUserNames, so entry i belongs to
    // name i.
    if (dc != null) {
      userInfo = SJctrUserInfoUtility.getUserInfo(strUserNames, dc);
    } else {
      // ユーザ情報の取得
      userInfo = SJcUserInfoUty.getUserInfo(strUserNames);
    }
    
    // ユーザセッション
    List<SJbaseUserSessionInterface> list = new ArrayList<SJbaseUserSessionInterface>();
    // If the singleton registry has no session manager, the session list stays empty and no login
    // count is set.
    SJbaseUserSessionManager userSessionMgr = (SJbaseUserSessionManager) SJcSingletonManagerUty
    .getSingleton(SJctrAccountDataMacro.CLASS_USER_SESSION_MNGR);
    if (userSessionMgr != null) {
      list = userSessionMgr.getAllUserSession();
    }
    
    // ログイン回数
    int iLoginNum = 0;

    // Every requested name gets an entry; a duplicate name overwrites the earlier entry with the
    // same result.
    for (int i = 0; i < strUserNames.length; i++) {
      iLoginNum = 0;
      SJctrUserInfoDetail userInfoDetail = null;
      // A name with no user info keeps a null detail but is still put into the map, so callers
      // must expect null values.
      if (userInfo[i] == null) {
      } else {
        // ユーザアカウントの詳細情報
        userInfoDetail = new SJctrUserInfoDetail(userInfo[i]);

        // ユーザ毎ログイン回数
        if (list.isEmpty() != true) {
          // Counts the sessions whose user name equals this user's name and skips null sessions;
          // three sessions for the same user give 3.
          for (SJbaseUserSessionInterface userSession : list) {
            if (userSession == null) {
            } else {
              if (userInfoDetail.getUserName().equals(userSession.getUserName())) {
                iLoginNum++;
              }
            }
          }
          // This runs only when at least one session exists; otherwise the detail keeps its
          // initial login count of -2.
          userInfoDetail.setLoginUserNum(iLoginNum);
        }
      }
      ret.put(strUserNames[i], userInfoDetail);
    }
    return ret;
  }
  
  /**
   * ユーザ名毎の詳細情報を取得する.
   * 
   * @param strUserNames strUserNames
   * @return Map<String,SJctrUserInfoDetail>
   * @throws SJcException SJcException
   * @throws SJcCommunicationErrorException SJcCommunicationErrorException
   */
  static public Map<String, SJctrUserInfoDetail> getUserInfoDetailList(final String[] strUserNames) 
      throws SJcException, SJcCommunicationErrorException {
    // Passes a null controller, so user info comes from SJcUserInfoUty.
    return getUserInfoDetailList(strUserNames, null);
  }
  
  /**
   * ユーザグループ名毎の詳細情報（ロール情報、ユーザ数を含む）を取得する.
   * 
   * @param strUserGroupNames strUserGroupNames
   * @param dc dc
   * @return Map<String,SJctrUserGrpInfoDetail>
   */
  static public Map<String, SJctrUserGrpInfoDetail> getUserGrpInfoDetailList(final String[] 
    strUserGroupNames, final SJctrDataController dc) {
    // パラメータ
    Map<String, SJctrUserGrpInfoDetail> ret = new HashMap<String, SJctrUserGrpInfoDetail>();
    // A null or empty name array is rejected here as well.
    if ((strUserGroupNames == null) || (strUserGroupNames.length <= 0)) {
      throw new SJcParamErrorException();
    }
    SJcUserGroupInfoContainer[] userGrpInfo = null;
    if (dc != null) {
      userGrpInfo = SJctrUserInfoUtility.getUserGroupInfo(strUserGroupNames, dc);
    } else {
      // 管理グループ情報の取得
      userGrpInfo = SJcUserGroupInfoUty.getUserGroupInfo(strUserGroupNames);
    }
    
    // ロール情報の取得
    SJcRoleResourceContainer roleResourceContainer = SJcUserGroupInfoUty
    .getUserGroupObject(strUserGroupNames);
    
    // Without a role-resource container the map is empty, so every group below gets a null role
    // resource.
    Map<String, SJctrRoleResourceInfoDetail> roleResourceMap = null;
    if (roleResourceContainer != null) {
      roleResourceMap = getRoleResourceInfoDetailList(roleResourceContainer);
    } else {
      roleResourceMap = new HashMap<String, SJctrRoleResourceInfoDetail>();
    }
    
    // ユーザ数
    List<String[]> listUsersInGroup = null;
    // SJcNotFoundUserException is treated as "no members": the list becomes empty and every found
    // group gets a user count of 0.
    try {
      if (dc != null) {
        listUsersInGroup = SJctrUserInfoUtility.getUserInUserGroup(strUserGroupNames, dc);
      } else {
        listUsersInGroup = SJcUserGroupInfoUty.getUserInUserGroup(strUserGroupNames);
      }
    } catch (SJcNotFoundUserException e) {
      listUsersInGroup = new ArrayList<String[]>();
    }
    
    // グループ毎にユーザ数取得、ロール情報取得
    for (int i = 0; i < userGrpInfo.length; i++) {
      SJctrRoleResourceInfoDetail roleResource = null;
              
      // The role-resource map is keyed by group name, so a group absent from it gets null.
      roleResource = roleResourceMap.get(strUserGroupNames[i]);
      SJctrUserGrpInfoDetail userGrpInfoDetail = null;
      if (userGrpInfo[i] == null) {
      } else {
        userGrpInfoDetail = new SJctrUserGrpInfoDetail(userGrpInfo[i]);
        // ロール情報の追加
        userGrpInfoDetail.setRoleResourceInfo(roleResource);
        // ユーザ数（ユーザが見つからない場合は0）
        String[] users = (i < listUsersInGroup.size()) ? listUsersInGroup.get(i) : null;
        if (users != null) {
          userGrpInfoDetail.setUserNum(users.length);
        } else {
          userGrpInfoDetail.setUserNum(0);
        }
      }
      // Groups with no info are stored with a null value.
      ret.put(strUserGroupNames[i], userGrpInfoDetail);   
    }
    
    return ret;
  }
  
  /**
   * ユーザグループ名毎の詳細情報を取得する.
   * 
   * @param strUserGroupNames strUserGroupNames
   * @return Map<String,SJctrUserGrpInfoDetail>
   */
  static public Map<String, SJctrUserGrpInfoDetail> getUserGrpInfoDetailList(
      final String[] strUserGroupNames) {
    // Passes a null controller, so the common utility path is used.
    return getUserGrpInfoDetailList(strUserGroupNames, null);
  }
  
  /**
   * ロール名毎の詳細情報を取得する.
   * 
   * @param strRole strRole
   * @param dc dc
   * @return Map<String,SJctrRoleInfoDetail>
   */
  static public Map<String, SJctrRoleInfoDetail> getRoleInfoDetailList(final String[] strRole, 
      final SJctrDataController dc) {
    Map<String, SJctrRoleInfoDetail> ret = new HashMap<String, SJctrRoleInfoDetail>();
    // Only null is rejected here; an empty array returns an empty map.
    if (strRole == null) {
      throw new SJcParamErrorException();
    }
    SJcRoleInfoContainer[] roleInfo = null;
    if (dc != null) {
      roleInfo = SJctrUserInfoUtility.getRoleInfo(strRole, dc);
    } else {
      roleInfo = SJcRoleInfoUty.getRoleInfo(strRole);
    }
    
    // Missing roles stay in the result as null values keyed by their requested name.
    for (int i = 0; i < roleInfo.length; i++) {
      SJctrRoleInfoDetail roleInfoDetail = null;
      if (roleInfo[i] == null) {
      } else {
        roleInfoDetail = new SJctrRoleInfoDetail(roleInfo[i]);
      }
      ret.put(strRole[i], roleInfoDetail);  
    }
    return ret;
  }
  
  /**
   * ユーザグループ名毎のロールリソース詳細情報を取得する.
   * 
   * @param rsrcCon rsrcCon
   * @return Map<String,SJctrRoleResourceInfoDetail>
   */
  static public Map<String, SJctrRoleResourceInfoDetail> getRoleResourceInfoDetailList(
      final SJcRoleResourceContainer rsrcCon) {
    Map<String, SJctrRoleResourceInfoDetail> ret = new HashMap<String, SJctrRoleResourceInfoDetail>();
    if (rsrcCon == null) {
      throw new SJcParamErrorException();
    }
    // Walks every group name in the container's map; iteration order does not matter because the
    // result is also keyed by name.
    Map<String, SJcRoleResourceContainerforGroup> rsrcMap = rsrcCon.getContainerforGroup();
    Set<String> userGroupNameSet = rsrcMap.keySet();

    for (Iterator<String> iterator = userGroupNameSet.iterator(); iterator.hasNext();) {
      String strUserGroupName = iterator.next();
      SJcRoleResourceContainerforGroup rsrc = rsrcMap.get(strUserGroupName);
      SJctrRoleResourceInfoDetail rsrcDetail = null;
      if (rsrc == null) {
      } else {
        rsrcDetail = new SJctrRoleResourceInfoDetail(rsrc);
      }
      // A null resource entry is kept in the result as a null value.
      ret.put(strUserGroupName, rsrcDetail);
    }
    return ret;
  }
  
  /**
   * OKボタン付きのメッセージダイアログを作成する.
   */
  static public SJctrRelatedDispDataObject createOkMsgDialog(final int iMsgId, 
      final SJctrItemSelectListener listener, final SJctrDataController dc, 
      final String[] strFactors, final String[] msgInfo) {
    // The controller is required because its owner supplies the message data controller.
    if (dc == null) {
      throw new SJcParamErrorException();
    }
    SJctrRelatedDispDataObject related = getMessageDataObject(iMsgId, dc, strFactors, msgInfo);
    // The owner returns the controller bound to the new dialog object, which is cast to the
    // message controller. The OK button is added with the listener when one is given and without
    // it otherwise.
    SJctrMessageDataController msgDC = (SJctrMessageDataController) dc.getOwner()
        .getDataController(related);
    if (listener == null) {
      msgDC.addButton(SJctrMessageDataController.MD_OK);
    } else {
      msgDC.addButton(SJctrMessageDataController.MD_OK, listener);
    }
    return related;
  }
  
  /**
   * メッセージダイアログのデータオブジェクトを作成する.
   */
  static public SJctrRelatedDispDataObject getMessageDataObject(final int iMsgId, 
      final SJctrDataController dc, final String[] strFactors, final String[] msgInfo) {
    if (dc == null) {
      throw new SJcParamErrorException();
    }
    String strFuncID;
    String strModuleID;
    String strMsgID;
    // Fixed function and module IDs, together with the caller's message number, are converted to
    // strings and combined with the factors and message info into an SJcMessage.
    strFuncID = Integer.toString(2);
    strModuleID = Integer.toString(22);
    strMsgID = Integer.toString(iMsgId);
    SJcMessage msg = new SJcMessage(strFuncID, 
        strModuleID, strMsgID, strFactors, msgInfo);
    SJctrRelatedDispDataObject related = dc.createMsgDialog(msg);
    return related;
  }
  
  /**
   * The private constructor blocks instantiation, so the class is used only through its static
   * methods.
   */
  private SJctrAccountInfoUty() {
  }
}
