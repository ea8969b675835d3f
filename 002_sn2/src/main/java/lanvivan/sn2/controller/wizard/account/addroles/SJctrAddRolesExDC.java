/*
 * Data controller for the role assignment screen. It differs from the base add-roles controller
 * only in its guidance key and in the title it shows.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * ロール登録で使用するデータコントローラです。<BR>
 */
public class SJctrAddRolesExDC extends SJctrAddRolesDC
{
  // guidance関連設定
  /** guidanceファイル上のキー情報を保持します。 */
  private static final String COM_GUIDANCEKEY = "ACCOUNT/DISP_DI_115S-2";

  /** 画面タイトルです。 */
  public static final String TITLE = "ASSIGN_ROLE";


  @Override
  public String getDispName()
  {
    // TITLE is used as a key to look up the guidance text, so the key string itself is not what
    // appears on screen.
    return (getComUtility().getGuidance(TITLE));
  }


  @Override
  public void initGuidance(final SJctrComUtility util_IF)
  {
    String guidance = COM_GUIDANCEKEY;

    // Passes this screen's guidance key to the base two-argument initGuidance.
    super.initGuidance(util_IF, guidance);
  }

}
