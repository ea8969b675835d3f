/*
 * Apply controller that turns a list of migration LDEV pairs into one set-migration RMI request
 * and splits the reply into success and per-pair errors. setApplyList must run first, because
 * getSetList reads the stored list and kind. setApplyResult then fills resultDataList through
 * makeVMErrorData. If no pair failed, the first reply element goes to the superclass; otherwise
 * one representative error is set.
 */
package lanvivan.sn2.controller.wizard.volumemigration.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_HIHsmErrorInfo;
import lanvivan.common.Robj_interface_HIHsmSetMigrationInfoEx;
import lanvivan.serverux.arg.monitor.HIHsmSetMigrationInfoEx;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrVolumeMigrationAC extends SJctrApplyController {
  
  private static final long serialVersionUID = -641672372424885527L;

  //Migration計画・移転一覧をSJctrVMBasicData方式で格納するリスト
  protected List<? extends SJctrVMBasicData> planInfoList = new ArrayList<SJctrVMBasicData>();
  
  //計画・移転セットの種別
  protected int iSetMigKind = -1;
  
  //結果エラー
  protected List<? extends SJctrError> resultDataList =null;
  
  /**
   * <pre>
   * 移転セットに必要な情報を設定するメソッド。
   * </pre>
   * @param planList 移転セット対象情報
   * @param iSetKind 移転セットの種別
   */
  public void setApplyList(List<? extends SJctrVMBasicData> planList,int iSetKind){
    // The list reference and kind are kept until the next call and are read by getSetList.
    planInfoList = planList;
    iSetMigKind = iSetKind;
  }
  
  
  @Override
  public ArrayList<?> getSetList(){
    
    List<Robj_interface_HIHsmSetMigrationInfoEx> applyDataList = new ArrayList<Robj_interface_HIHsmSetMigrationInfoEx>();
    int iOnwerID = -1;

    
    //移転対象情報をrmi引数情報へ再セット。
   int iSize = planInfoList.size();
   // These are parallel arrays: position i holds the source and target LDKC, CU and LDEV of pair
   // i.
   int[] iSrcLdkcArray = new int[iSize];
   int[] iSrcCuArray =   new int[iSize];
   int[] iSrcLdevArray = new int[iSize];
   int[] iTargetLdkcArray = new int[iSize];
   int[] iTargetCuArray =   new int[iSize];
   int[] iTargetLdevArray = new int[iSize];
    
    for (int iCnt = 0; iCnt < planInfoList.size();iCnt++){
      SJctrVMBasicData planData = planInfoList.get(iCnt);
      iSrcLdkcArray [iCnt] = planData.getSourceLdevIndex().getSLdkc();
      iSrcCuArray   [iCnt] = planData.getSourceLdevIndex().getSCu();
      iSrcLdevArray [iCnt] = planData.getSourceLdevIndex().getSLdev();
      iTargetLdkcArray [iCnt] = planData.getTargetLdevIndex().getSLdkc();
      iTargetCuArray   [iCnt] = planData.getTargetLdevIndex().getSCu();
      iTargetLdevArray [iCnt] = planData.getTargetLdevIndex().getSLdev();
    }
    
    //種別1の移転セットではiOnwerIDは0。
    switch(iSetMigKind){
    // Only kind 1 is recognised, and it gets owner ID 0; any other kind keeps -1 and is logged but
    // is still sent.
    case 1:
      iOnwerID = 0;
      break;
    default:
      SJctrLogUty.warn(getClass().getSimpleName(),"getSetList","Set Kind ="+iSetMigKind);
      break;
    }
    
    HIHsmSetMigrationInfoEx rmiData  = new HIHsmSetMigrationInfoEx(planInfoList.size());
    // The set kind is also passed to the request as its migration-cancel value.
    rmiData.setMigrationCancel(iSetMigKind);
    rmiData.setAllParam(iSrcLdkcArray,iSrcCuArray,iSrcLdevArray,iTargetLdkcArray,iTargetCuArray,iTargetLdevArray,iOnwerID);
    ((List)applyDataList).add(rmiData);
    
    // The list always holds exactly one request, whatever the number of pairs.
    return (ArrayList<?>)applyDataList;
  }
  
  @Override
  protected void setApplyResult(Object resultObject) {
    
    // A null reply is rejected with control error 207006 rather than being treated as success.
    if(resultObject == null){
      SJctrLogUty.warn(getClass().getSimpleName(),"setApplyResult","param null");
      throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);  
    }
    
    ArrayList rstList = null;
    rstList = (ArrayList)resultObject;

    //リモート戻り値を集計し、エラー情報を収集することで、正常データと異常データに切り分ける。
    Map<String,Object> errDataMap = makeVMErrorData(rstList);
    
    // makeVMErrorData always stores a list here, possibly empty; an empty list means that no pair
    // reported a non-zero code.
    resultDataList = (List<? extends SJctrError>)errDataMap.get("KEY_ERR_LIST");
    if (resultDataList.isEmpty()){
      // Only the first reply element is forwarded, so on this path the reply needs at least one
      // element.
      super.setApplyResult(rstList.get(0));
    }else{
      // The per-pair errors stay available through getResultData.
      setError((SJctrError)errDataMap.get("KEY_TOP_ERR_DATA"));
    }
    
    
  }
  
  /**
   * <pre>
   * RMI実行結果を元にエラーデータをSJctrVMError形式で抽出するメソッド
   * その際、識別キーとしてSJctrVMBasicDataを設定する。
   * </pre>
   */
  protected Map<String,Object> makeVMErrorData(ArrayList applyList){
    
    // The returned map has two keys: KEY_ERR_LIST, with one SJctrVMError per failed pair, and
    // KEY_TOP_ERR_DATA, with the representative error or null.
    Map<String,Object> errMap = new HashMap<String,Object>();
    HashSet<Integer> errSet = new HashSet<Integer>();
    List<SJctrVMError> errList = new ArrayList<SJctrVMError>();
    SJctrError topErr = null;
    
    for (Object applyObj:applyList){
      
      // An element of any other type aborts the whole scan with error 207006, even if errors were
      // already collected.
      if(!(applyObj instanceof Robj_interface_HIHsmSetMigrationInfoEx)){
        SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "instance illigal.");
        throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
      }
      
      Robj_interface_HIHsmSetMigrationInfoEx applyOut = (Robj_interface_HIHsmSetMigrationInfoEx)applyObj;
      Robj_interface_HIHsmErrorInfo rmiErr = applyOut.getErrorInfo();
      // The length of the source LDKC array sets how many pairs this element reports; the other
      // arrays are read at the same positions.
      int[] iSizeArray = applyOut.getSourceLdkc();
      
      for (int iCnt = 0;iCnt < iSizeArray.length;iCnt++){
        // Zero means the pair succeeded. Each non-zero code becomes an error keyed by the pair
        // rebuilt from the reply, with values narrowed to short.
        if (rmiErr.getErrorCodes(iCnt) != 0){
          SJmoLdevIndex srcLdev = new SJmoLdevIndex();
          SJmoLdevIndex targetLdev = new SJmoLdevIndex();
          srcLdev.setLdevIndex((short)applyOut.getSourceLdkc(iCnt),(short)applyOut.getSourceCu(iCnt),(short)applyOut.getSourceLdev(iCnt));
          targetLdev.setLdevIndex((short)applyOut.getTargetLdkc(iCnt),(short)applyOut.getTargetCu(iCnt),(short)applyOut.getTargetLdev(iCnt));
          SJctrVMBasicData vmData = new SJctrVMBasicData(srcLdev, targetLdev);
          SJctrVMError vmErr = new SJctrVMError(
              52
              ,5
              ,rmiErr.getErrorCodes(iCnt)
              ,vmData);
          errList.add(vmErr);
          // The set keeps only distinct codes, so codes 0, 7, 7 give two list entries but the set
          // {7}.
          errSet.add(rmiErr.getErrorCodes(iCnt));
        }
      }
    }
    
    //エラーコードが1種類ならそのコード、複数なら共通のエラーを代表エラーとする
    if(errSet.size() == 1){
      // With the set {7}, the top error is (52, 5, 7). Two or more distinct codes give (201, 22,
      // 106039), and an empty set leaves it null.
      Integer[] errCode = new Integer[errSet.size()];
      errSet.toArray(errCode);
      topErr = new SJctrError(52, 5, errCode[0]);
    }else if(errSet.size() > 1){
      topErr = new SJctrError(201, 22, 106039);       
    }
    
    errMap.put("KEY_TOP_ERR_DATA", topErr);
    errMap.put("KEY_ERR_LIST", errList);
    return errMap;
  }
  
  @Override
  protected List<SJctrError> getResultData() {
    
    // This is null until setApplyResult completes.
    return (List<SJctrError>)resultDataList;
  }
  
  @Override
  public boolean hasApplyResult() {
    
    // A result is reported even when resultDataList is empty.
    return true;
  }
  
  @Override
  public int getLeadTime() {
    // This fixed value does not depend on how many pairs are sent.
    return 30;
  }
}
