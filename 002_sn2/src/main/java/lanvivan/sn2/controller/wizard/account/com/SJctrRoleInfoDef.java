package lanvivan.sn2.controller.wizard.account.com;

import java.util.HashMap;
import java.util.Map;

/**
 * ロール表示定義.
 * <br>
 * アカウント機能において表示するロール規定を行う<br>
 * <br>
 * 
 */
public class SJctrRoleInfoDef {
  
  /** ロール規定定数(全表示用) */
  private static final int ROLE_TYPE_ALL_RSG = 0;
  
  /** ロール規定定数(個別表示用) */
  private static final int ROLE_TYPE_USR_RSG = 1;
  
  /** ロール規定定数(デフォルト) */
  private static final int ROLE_TYPE_DEFAULT = 2;
  
  /** ロール名の格納マップ */
  private static final Map<String, Integer> roleMap = new HashMap<String, Integer>();
  
  static {
    // Roles not listed here are neither all-display nor default type.
    roleMap.put("Security Administrator (View Only)",                 ROLE_TYPE_ALL_RSG);
    roleMap.put("Audit Log Administrator (View Only)",                ROLE_TYPE_ALL_RSG);
    roleMap.put("Security Administrator (View & Modify)",             ROLE_TYPE_ALL_RSG);
    roleMap.put("Audit Log Administrator (View & Modify)",            ROLE_TYPE_ALL_RSG);
    // Only this role is the default type.
    roleMap.put("Storage Administrator (View Only)",                  ROLE_TYPE_DEFAULT);
    roleMap.put("Storage Administrator (Initial Configuration)",      ROLE_TYPE_USR_RSG);
    roleMap.put("Storage Administrator (System Resource Management)", ROLE_TYPE_USR_RSG);
    roleMap.put("Storage Administrator (Provisioning)",               ROLE_TYPE_USR_RSG);
    roleMap.put("Storage Administrator (Performance Management)",     ROLE_TYPE_USR_RSG);
    roleMap.put("Storage Administrator (Local Copy)",                 ROLE_TYPE_USR_RSG);
    roleMap.put("Storage Administrator (Remote Copy)",                ROLE_TYPE_USR_RSG);
    roleMap.put("Support Personnel",                                  ROLE_TYPE_ALL_RSG);
    roleMap.put("User Maintenance",                                   ROLE_TYPE_ALL_RSG);
  }
  
  /**
   * ロールが全表示用か否かを確認する.
   * <br>
   * 
   * @param roleInfoDetail SJctrRoleInfoDetail
   * @return 結果
   */
  public static boolean isTypeAllRsg(final SJctrRoleInfoDetail roleInfoDetail) {
    boolean ret = false;
    if (roleInfoDetail != null) {
      ret = isTypeAllRsg(roleInfoDetail.getRoleName());
    }
    return ret;
  }

  /**
   * ロールが全表示用か否かを確認する.
   * <br>
   * 
   * @param strRoleName String型ロール名前
   * @return 結果
   */
  public static boolean isTypeAllRsg(final String strRoleName) {
    boolean ret = false;
    // The map returns an Integer that is compared with equals; a role name not in the map makes
    // get return null, which compares as not equal and leaves the result false.
    if ((strRoleName != null) && Integer.valueOf(ROLE_TYPE_ALL_RSG).equals(roleMap.get(strRoleName))) {
      ret = true;
    }
    return ret;
  }
  
  /**
   * ロールがデフォルト定義か否かを確認する.
   * <br>
   * 
   * @param roleInfoDetail SJctrRoleInfoDetail
   * @return 結果
   */
  public static boolean isTypeDefault(final SJctrRoleInfoDetail roleInfoDetail) {
    boolean ret = false;
    if (roleInfoDetail != null) {
      ret = isTypeDefault(roleInfoDetail.getRoleName());
    }
    return ret;
  }
  
  /**
   * ロールがデフォルト定義か否かを確認する.
   * <br>
   * 
   * @param strRoleName String型ロール名前
   * @return 結果
   */  
  public static boolean isTypeDefault(final String strRoleName) {
    boolean ret = false;
    // The same comparison applies here: a role name not in the map returns false.
    if ((strRoleName != null) && Integer.valueOf(ROLE_TYPE_DEFAULT).equals(roleMap.get(strRoleName))) {
      ret = true;
    }
    return ret;
  }
}
