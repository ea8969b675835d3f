/*
 * Holds one source and target LDEV index pair for a volume migration, and orders pairs by source
 * first, then by target. SJctrVMError keys its errors on this pair, and the apply controller reads
 * both indexes to build its request arrays.
 */
package lanvivan.sn2.controller.wizard.volumemigration.com;

import java.io.Serializable;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <pre>
 * VolumeMigrationに必要な、Ldevkey(srcLdev,targetLdev)を格納するクラス
 * </pre>
 */
public class SJctrVMBasicData implements Serializable,Comparable<SJctrVMBasicData> {
  
  private static final long serialVersionUID = -7329047853826621362L;

  /**
   * Either index may be null; compareTo then reports equality, while toString and getSetList
   * dereference both indexes.
   */
  private SJmoLdevIndex sourceLdevIndex = null;
  private SJmoLdevIndex targetLdevIndex = null;
  
  /**
   * <pre>
   * constructor
   * </pre>
   * @param srcLdev   : ムーブ元LDEV
   * @param targetLdev: ムーブ先LDEV
   */
  public SJctrVMBasicData(SJmoLdevIndex srcLdev,SJmoLdevIndex targetLdev){
    this.sourceLdevIndex = srcLdev;
    this.targetLdevIndex = targetLdev;
  }
  
  /**
   * <pre>
   * getter method for src LdevIndex
   * </pre>
   */
  public SJmoLdevIndex getSourceLdevIndex() {
    return sourceLdevIndex;
  }
  
  /**
   * <pre>
   * getter method for target LdevIndex
   * </pre>
   */
  public SJmoLdevIndex getTargetLdevIndex() {
    return targetLdevIndex;
  }
  
  
  @Override
  public int compareTo(SJctrVMBasicData compObj) {

    // Each null guard below returns this value unchanged, so a null anywhere on either side makes
    // the pairs compare equal after a warning.
    int iRet = 0; //equals
    
    if(compObj == null ){
      SJctrLogUty.warn(getClass().getSimpleName(), "compareTo", "compObj = null");
      return iRet;
    }
    
    if(compObj.getSourceLdevIndex() == null){
      SJctrLogUty.warn(getClass().getSimpleName(), "compareTo", "compObj srcLdev = null");
      return iRet;
    }

    if (compObj.getTargetLdevIndex() == null){
      SJctrLogUty.warn(getClass().getSimpleName(), "compareTo", "compObj targetLdev = null");
      return iRet;
    }

    if (getSourceLdevIndex() == null){
      SJctrLogUty.warn(getClass().getSimpleName(), "compareTo", "srcLdev = null");
      return iRet;
    }
    
    if (getTargetLdevIndex() == null){
      SJctrLogUty.warn(getClass().getSimpleName(), "compareTo", "targetLdev = null");
      return iRet;
    }
    
    // The source index decides first; only equal sources fall through to the target, so two pairs
    // with the same source and different targets are ordered by target.
    iRet = sourceLdevIndex.compareTo(compObj.getSourceLdevIndex());
    if (iRet == 0){
     iRet = targetLdevIndex.compareTo(compObj.getTargetLdevIndex());
    }
    return iRet;    
  }
  
  @Override
  public String toString() {
    // The two index keys are joined with no separator between them.
    return sourceLdevIndex.getIndexKey() + targetLdevIndex.getIndexKey();
  }
  
}
