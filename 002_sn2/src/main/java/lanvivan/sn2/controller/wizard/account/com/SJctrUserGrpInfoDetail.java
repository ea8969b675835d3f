/*
 * Extends the user-group container with a role-resource record, a user count and a display count
 * of resource groups. The two counts start at -2 until a caller sets them. The copy constructor
 * carries over the base fields. Resource groups are held as a boolean map indexed by group ID and
 * can be set or read as a list of IDs. Ordering and the string form both use the group name.
 */
package lanvivan.sn2.controller.wizard.account.com;

import lanvivan.sn2.com.utility.SJcAccountChkUty;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;

/**
 * ユーザグループ情報を管理するオブジェクト.
 * <br>
 * ユーザグループに追加された機能権限などの情報を格納管理する<br>
 * <br>
 * 
 */
public class SJctrUserGrpInfoDetail extends SJcUserGroupInfoContainer
  implements Comparable<SJctrUserGrpInfoDetail> {

  /** ユニークID */
  private static final long serialVersionUID = 6513041174085428202L;
  
  /** ロールリソース情報 */
  private SJctrRoleResourceInfoDetail roleResourceInfo = null;
  
  /** ユーザ数 */
  private int iUserNum = -2;

  /** 表示用リソースグループ数 */
  private int iRSGNumforDisp = -2;

  /** コンストラクタ */
  public SJctrUserGrpInfoDetail() {
  }

  /**
   * コンストラクタ.
   * <br>
   * 
   * @param userGrpInfo SJcUserGroupInfoContainer
   */
  public SJctrUserGrpInfoDetail(final SJcUserGroupInfoContainer userGrpInfo) {
    // Copies the base fields one by one from the given container; the type is stored as its
    // decimal string form.
    setGroupName(userGrpInfo.getGroupName());
    setRoleName(userGrpInfo.getRoleName());
    setRsrcGroupMap(userGrpInfo.getRsrcGroupMap());
    setAllRsrcGroup(userGrpInfo.getAllRsrcGroup());
    setType(Integer.toString(userGrpInfo.getType()));
  }

  /**
   * ロールリソース情報取得.
   * <br>
   * 
   * @return ロールリソース情報
   */
  public SJctrRoleResourceInfoDetail getRoleResourceInfo() {
    return roleResourceInfo;
  }
  
  /**
   * ユーザ数取得.
   * <br>
   * 
   * @return iUserNum
   */
  public int getUserNum() {
    return iUserNum;
  }

  /**
   * ユーザ数設定.
   * <br>
   * 
   * @param iUserNum int型ユーザ数
   */
  public void setUserNum(final int iUserNum) {
    this.iUserNum = iUserNum;
  }
  
  public void setRSGNumforDisp(final int iRSGNum) {
    this.iRSGNumforDisp = iRSGNum;
  }
  
  public int getRSGNumforDisp() {
    return this.iRSGNumforDisp;
  }
  
  public int getRoleNum() {
    // Counts the entries of the role name array; it fails if that array is null.
    return getRoleName().length;
  }

  public int getRSGNum() {
    int ret = 0;
    // Counts the true entries in the resource-group map, which is the number of assigned groups.
    for (boolean rsgBit: getRsrcGroupMap()) {
      if (rsgBit) {
        ret++;
      }
    }
    return ret;
  }
  
  public void setRsrcGroupID(final int[] iRsrcGpID) {
    // Builds a new map sized by the SN_ACCOUNT_MAX_RESOURCE property and checks each ID with
    // chkRsrcGpID before using it as an index. A null or empty argument replaces the map with an
    // all-false one. For example, IDs [0, 3] with size 5 give {T,F,F,T,F}.
    boolean[] bRsrcGpID = new boolean[SJcEnvUty.getProperty2int("SN_ACCOUNT_MAX_RESOURCE")];
    if (iRsrcGpID != null && iRsrcGpID.length > 0) {
      for (int i = 0; i < iRsrcGpID.length; i++) {
        SJcAccountChkUty.chkRsrcGpID(iRsrcGpID[i]);
        bRsrcGpID[iRsrcGpID[i]] = true;
      }
    }
    setRsrcGroupMap(bRsrcGpID);
  }
  
  /**
   * リソースグループマップ中で有効なリソースグループIDの一覧を返す.
   */
  public int[] getRsrcGroupID() {
    // Reverses setRsrcGroupID by collecting the indices of true entries in ascending order, so
    // {T,F,F,T,F} gives [0, 3]. The array is sized by getRSGNum, so both passes agree on the
    // count.
    int[] ret = new int[getRSGNum()];
    int rsgID = 0;
    int cnt = 0;
    for (boolean rsgBit : getRsrcGroupMap()) {
      if (rsgBit) {
        ret[cnt] = rsgID;
        cnt++;
      }
      rsgID++;
    }
    return ret;
  }
  
  /**
   * ロールリソース情報設定.
   * <br>
   * 
   * @param roleResourceInfo ロールリソース情報
   */
  public void setRoleResourceInfo(final SJctrRoleResourceInfoDetail roleResourceInfo) {
    this.roleResourceInfo = roleResourceInfo;
  }

  /**
   * 比較処理.
   * <br>
   * グループ名で比較する。
   * 
   * @param userGrpInfoDetail SJctrUserGrpInfoDetail
   * @return 比較結果
   */
  public int compareTo(final SJctrUserGrpInfoDetail userGrpInfoDetail) {
    // Groups are ordered by name, so sorted lists appear alphabetically by group.
    return getGroupName().compareTo(userGrpInfoDetail.getGroupName());
  }

  /**
   * 文字列表現に変換する.
   * <br>
   * 
   * @return 結果
   */
  public String toString() {
    return getGroupName();
  }
}
