/*
 * Error record that carries the migration LDEV pair it belongs to, so errors can be ordered and
 * matched against basic data or other errors by that pair.
 */
package lanvivan.sn2.controller.wizard.volumemigration.com;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;

/**
 * <pre>
 * VolumeMigration風のエラーデータを格納するクラス
 * </pre>
 */
public class SJctrVMError extends SJctrError implements Comparable<Object> {
  
  private static final long serialVersionUID = -1486177912494067043L;
  
  private SJctrVMBasicData vmBasicData= null;
  
  /**
   * <pre>
   * constructor
   * </pre>
   */
  public SJctrVMError(int func,int module,int error,SJctrVMBasicData vmData) {
    
    super(func,module,error);
    this.vmBasicData = vmData;
  }

  /**
   * <pre>
   * getter method of SJctrVMBasicData
   * </pre>
   */
  public SJctrVMBasicData getVmBasicData() {
    return vmBasicData;
  }
  
  
  @Override
  public int compareTo(Object compObj) {
    
    int iRet = 0;  //equals
    
    if (compObj == null){
      SJctrLogUty.warn(getClass().getSimpleName(),"compareTo","compObj = null");
      return iRet;
    }
    
    // Subclasses of the basic data also match here; both typed branches need vmBasicData to be
    // non-null.
    if (compObj instanceof SJctrVMBasicData){
      iRet = vmBasicData.compareTo((SJctrVMBasicData)compObj); //basicData―同士で判定
    }else if(compObj instanceof SJctrVMError){
      iRet = vmBasicData.compareTo(((SJctrVMError)compObj).getVmBasicData());
    }else{
      SJctrLogUty.warn(getClass().getSimpleName(),"compareTo","param Instance illigal");
      // Unrelated types fall back to comparing the toString values of both objects.
      iRet = toString().compareTo(compObj.toString());
    }
    

    return iRet;
  }
  


}
