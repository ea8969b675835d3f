/*
 * Builds the single backend request that creates the CHAP users chosen on the confirmation screen.
 * setApplyData must run first: it takes the user list from the confirm data and sets the inherited
 * apply count. getSetList then asks the supplier agent for one "LUNMcreateiScsiRemoteUsers"
 * request and fills it through a key-value setter whose hook adds each user's secret. If parameter
 * building fails, the error is logged and exception 107001 is thrown, and no request list is
 * returned.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrKeyValueSetterForChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationChapUserBaseAc;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;

/*
 * 機能 ：CHAPユーザ追加AC
 */
public class SJctrAddChapUsersAC extends SJctrOperationChapUserBaseAc {

  /**
   * 機能 ：Serial ID
   */
  private static final long serialVersionUID = 3413034666712365912L;

  /**
   * 機能 ：変更後のCHAPユーザ情報
   */
  private List<SJctrChapUserWithTgInfo> chapUsersApplyInfo = new ArrayList<SJctrChapUserWithTgInfo>();

  /**
   * setApplyData() - 確認画面よりCHAPユーザのデータを設定する.
   * 
   * @param confirmData 
   */
  void setApplyData(SJctrAddChapUsersConfirmData confirmData) {
    // The list reference is taken from the confirm data as is, replacing the empty default list.
    chapUsersApplyInfo = confirmData.getAddChapUserInfo();
    // iApplySize is inherited, and it is set from the list just assigned so the count matches the
    // users that getSetList will send.
    iApplySize = chapUsersApplyInfo.size();
  }

  /**
   * getSetList() - 要求パラメータを生成する.
   * 
   * @return 要求パラメータ
   * 
   */ 
  @Override
  public ArrayList<?> getSetList() {
    // The capacity is 1 because all users go into the one request built below.
    ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
    SJdsSupplierAgent supplierAgent = SJdsSupplierMgr.getSupplierMgr().getAgent();
    SanRequest sanRequest = supplierAgent.newRequest("LUNMcreateiScsiRemoteUsers");
    
    // The anonymous subclass supplies the hook the setter calls with a request object and a CHAP
    // user info, and here the only extra field it adds is the secret.
    SJctrKeyValueSetterForChapUserWithTgInfo paramSetter = new SJctrKeyValueSetterForChapUserWithTgInfo() {
      @Override
      protected void setChapUserSubParam(SanObject reqChapUserObj,
                                              SJmoChapUserInfo setChapUserInfo) throws SanDataException {
        // A SanDataException from putString propagates out of the hook into the catch below.
        reqChapUserObj.putString("Secret", setChapUserInfo.getStrSecret());      
      }
    };
    try {
      paramSetter.setRequestParam(sanRequest, 
                                  chapUsersApplyInfo);
    }
    catch (SanDataException sdEx) {
      // Requestのパラメータ生成処理中にエラーが発生しました。
      SJctrLogUty.error("SJctrAddChapUsersAC",
                        "getSetList",
                        "The error occurred during request parameter generation processing of Key-Value." + sdEx.getMessage());
      // The exception that makeException builds is thrown here, so applyList is never returned
      // when parameter building fails.
      throw SJctrIscsiUtility.makeException(107001);
    }
    // On success the list always holds exactly this one request.
    applyList.add(sanRequest);
    return applyList;
  }

}
