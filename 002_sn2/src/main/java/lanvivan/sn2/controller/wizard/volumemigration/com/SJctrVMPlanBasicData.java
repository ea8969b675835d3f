package lanvivan.sn2.controller.wizard.volumemigration.com;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <pre>
 *  VolumeMigrationに必要な、SJctrVMBasicDataに加え、計画データ独自のデータを格納するクラス
 * </pre>
 */
public class SJctrVMPlanBasicData extends SJctrVMBasicData {
  
  private static final long serialVersionUID = 2612895501545742145L;
  
  /**
   * Defaults to -1 and false; the constructor always overwrites both.
   */
  private int iOwner      = -1;
  private boolean isHUVM  = false;
  
  /**
   * <pre>
   * constructor
   * </pre>
   * @param srcLdev   ムーブ元LDEVインデックス
   * @param targetLdev移転先LDEVインデックス
   * @param iOwnerID  移転プログラムプロダクト種別
   * @param isHUVM    HUVMフラグ（trueならHUVMの計画）
   */
  public SJctrVMPlanBasicData(SJmoLdevIndex srcLdev,SJmoLdevIndex targetLdev,int iOwnerID,boolean isHUVM) {
    
    super(srcLdev,targetLdev);
    this.iOwner = iOwnerID;
    this.isHUVM = isHUVM;
  }
  
  /**
   * <pre>
   * getter method of Owner
   * </pre>
   */
  public int getIOwner() {
   return iOwner;
  }
  
  /**
   * <pre>
   * getter method for HUVM Flag
   * </pre>
   */
  public boolean isHUVM() {
    return isHUVM;
  }


}
