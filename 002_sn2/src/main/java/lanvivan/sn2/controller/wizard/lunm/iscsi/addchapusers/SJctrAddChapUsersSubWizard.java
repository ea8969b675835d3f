/*
 * Sub-wizard for adding CHAP users. It names the step controller class, the confirmation
 * controller class and the title guidance. When confirm data is built, it fetches the
 * SJctrAddChapUsersConfirmData from the wizard window controller's cache, loads it into a new
 * SJctrAddChapUsersAC, and registers that action with the wizard against the confirmation screen's
 * related display data.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * 機能 ：CHAPユーザーの追加のサブウィザード
 */
public class SJctrAddChapUsersSubWizard extends SJctrSubWizard{
  
  /** 
   * サブウィザードのタイトル
   */
  public static final String TITLE = "ADD_CHAP_USERS";
  
  /** 
   * 確認ウィンドウクラス
   */
  private final static Class<?> CONFIRM_DC = SJctrAddChapUsersConfirmDC.class;

  
  /**
   * Constructionにより確認画面のクラス
   * @param wizard 親のウィザード
   */
  @Override
  public void constructConfirmData(SJctrWizardWindowDC wizard) {
    // The user controller gives both the confirmation screen's related data and the wizard window
    // controller whose cache holds the confirm data.
    SJctrUserController uc = wizard.getOwner();
    SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
    SJctrAddChapUsersAC ac = new SJctrAddChapUsersAC();
    SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
    SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
    List<?> confirmDataList = dc.getProxy().getCache(SJctrAddChapUsersConfirmData.class);
    if (confirmDataList == null || confirmDataList.size() == 0) {
      // Without cached confirm data, no action is registered, so this sub-wizard adds nothing to
      // apply.
      return;
    }
    SJctrAddChapUsersConfirmData confirmData = (SJctrAddChapUsersConfirmData)confirmDataList.get(0);
    // The action must get its users and apply count before it is handed to the wizard.
    ac.setApplyData(confirmData);
    wizard.addConfirmData(ac, related);
  }
  
  /**
   * DataControllerを取得
   *  @return DataControllerのクラス
   */
  @Override
  public Class<?>[] getClassList() {
    // SJctrAddChapUsersDC is the only step controller in this sub-wizard.
    Class<?>[] clsList = {
      SJctrAddChapUsersDC.class,
    };
    return clsList;
  }
  
  
  /**
   * サブウィザードのタイトルを取得.
   *
   * @return サブウィザードのタイトル
   */
  @Override
  public SJctrGuidance getTaskNameGuidance() {
    // The guidance is looked up in the "COMMON" group under the TITLE key.
    return new SJctrGuidance("COMMON", TITLE);
  }
  
  /**
   * 確認ウィンドウクラスを取得.
   * 
   * @return 確認ウィンドウクラス
   */
  @Override
  public Class<?> getConfirmClass() {
    return CONFIRM_DC;
  }
  
}
