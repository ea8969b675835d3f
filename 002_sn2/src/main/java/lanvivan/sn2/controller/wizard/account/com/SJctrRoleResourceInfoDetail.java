package lanvivan.sn2.controller.wizard.account.com;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainerforGroup;

/**
 * ロールリソースグルーピング情報を管理するオブジェクト.
 * <br>
 * <br>
 * 
 */
public class SJctrRoleResourceInfoDetail extends SJcRoleResourceContainerforGroup 
implements Comparable<SJctrRoleResourceInfoDetail> {
  
  /** セキュリティ権限の有無 */
  private boolean bSecPerm = false;
  
  /** ストレージ権限の有無 */
  private boolean bStrPerm = false;
  
  /** 保守権限の有無 */
  private boolean bMntPerm = false;
  
  /** コンストラクタ */
  public SJctrRoleResourceInfoDetail() {
    
  }

  /**
   * コンストラクタ.
   * <br>
   * 
   * @param roleResource SJcRoleResourceContainerforGroup
   */
  public SJctrRoleResourceInfoDetail(final SJcRoleResourceContainerforGroup roleResource) {
    // Copies the auth bits, group name and resource ID; the three permission flags are not derived
    // from them and stay false until set.
    setAuthBit(roleResource.getAuthBit());
    setGrpName(roleResource.getGrpName());
    setRsrcID(roleResource.getRsrcID());
  }
  
  /**
   * セキュリティ権限の有無を取得する.
   * <br>
   * 
   * @return セキュリティ権限の有無
   */
  public boolean getSecPerm() {
    return bSecPerm;
  }
  
  /**
   * ストレージ権限の有無を取得する.
   * <br>
   * 
   * @return ストレージ権限の有無
   */
  public boolean getStrPerm() {
    return bStrPerm;
  }
  
  /**
   * 保守権限の有無を取得する.
   * <br>
   * 
   * @return 保守権限の有無
   */
  public boolean getMntPerm() {
    return bMntPerm;
  }
  
  /**
   * セキュリティ権限の有無を設定する.
   * <br>
   * 
   * @param bSecPerm セキュリティ権限の有無
   */
  public void setSecPerm(final boolean bSecPerm) {
    this.bSecPerm = bSecPerm;
  }
  
  /**
   * ストレージ権限の有無を設定する.
   * <br>
   * 
   * @param bStrPerm ストレージ権限の有無
   */
  public void setStrPerm(final boolean bStrPerm) {
    this.bStrPerm = bStrPerm;
  }
  
  /**
   * 保守権限の有無を設定する.
   * <br>
   * 
   * @param bMntPerm 保守権限の有無
   */
  public void setMntPerm(final boolean bMntPerm) {
    this.bMntPerm = bMntPerm;
  }
  
  /**
   * 比較を行う.
   * <br>
   * 
   * @param roleResourceInfoDetail SJctrRoleResourceInfoDetail
   * @return 比較結果
   */
  public int compareTo(final SJctrRoleResourceInfoDetail roleResourceInfoDetail) {
    // Ordered by group name alone, so two entries for the same group with different resources
    // compare as equal.
    return getGrpName().compareTo(roleResourceInfoDetail.getGrpName());
  }
}
