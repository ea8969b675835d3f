package lanvivan.sn2.controller.wizard.volumemigration.com;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 情報交換のための確認画面用汎用データクラス
 * </pre>
 */
public class SJctrVolumeMigrationConfirmData implements Serializable {
  
  private static final long serialVersionUID = 5675808922592651432L;
  
  /**
   * All data is held in one map, so a setConfirmData call with the key "BASICDATA" replaces the
   * basic-data list.
   */
  private Map<String,Object> confirmDataMap = new HashMap<String,Object>();
  
  public List<? extends SJctrVMBasicData> getVMBasicData() {
    // Unchecked cast; a value of a different type stored under "BASICDATA" fails only when the
    // list elements are used.
    return (List<? extends SJctrVMBasicData>)confirmDataMap.get("BASICDATA");
  }

  public void setVMBasicData(List<? extends SJctrVMBasicData> basicDataList) {
    confirmDataMap.put("BASICDATA", basicDataList);
  }

  /**
   * <pre>
   * setter method for confirm data
   * </pre>
   * @param strDataKey
   * @param conDataObj
   */
  public void setConfirmData(String strDataKey,Object conDataObj){
    confirmDataMap.put(strDataKey, conDataObj);
  }
  
  /**
   * <pre>
   * getter method for confirm data
   * </pre>
   * @param strDataKey
   */
  public Object getConfirmData(String strDataKey){
    return confirmDataMap.get(strDataKey);
  }

}
