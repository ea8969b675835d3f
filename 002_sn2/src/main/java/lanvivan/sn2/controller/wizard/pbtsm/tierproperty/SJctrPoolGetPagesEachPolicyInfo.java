/*
 * Holds one tiering policy's used page count and its per-tier page array, taken from a
 * POOLgetPagesEachPolicyInfo result by the constructor that takes one. The setters are private, so
 * the values are fixed once construction ends.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.POOLgetPagesEachPolicyInfo;
import lanvivan.serverux.dataimpl.POOLgetPagesEachTierInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;

/**
 * SJctrPoolGetPagesEachPolicyInfo.java
 *
 * CBHクラスのPOOLgetPagesEachPolicyInfoクラスの使い回しクラス
 */
public class SJctrPoolGetPagesEachPolicyInfo {
  private static final String className = "SJctrPoolGetPagesEachPolicyInfo";

  /**
   * -1 and null stand for values never filled in, left by the no-argument constructor or by a null
   * rmiData.
   */
  private long   lPolicyUsedPages         	= -1;
  private POOLgetPagesEachTierInfo[] objTierPagesInfo = null;

  /**
   * コンストラクタ
   */
  public SJctrPoolGetPagesEachPolicyInfo(){}

  /**
   * コンストラクタ
   */
  public SJctrPoolGetPagesEachPolicyInfo(POOLgetPagesEachPolicyInfo rmiData){
    this.setAllData(rmiData);
  }

  /**
   * ポリシーごとの使用領域数を設定します
   *
   * @param lPolicyUsedPages ポリシーごとの使用領域数
   */
  private void setLPolicyUsedPages(long lPolicyUsedPages){
    this.lPolicyUsedPages = lPolicyUsedPages;
  }

  /**
   * ポリシーごとの使用領域数を取得します
   *
   * @return ポリシーごとの使用領域数
   */
  public long getLPolicyUsedPages(){
    return lPolicyUsedPages;
  }

  /**
   * ポリシーごとのTierごとの使用領域数を設定します
   *
   * @param objTierPagesInfo Tierごとの使用領域数
   */
  private void setObjTierPagesInfo(POOLgetPagesEachTierInfo[] objTierPagesInfo){
    this.objTierPagesInfo = objTierPagesInfo;
  }

  /**
   * ポリシーごとのTierごとの使用領域数を取得します
   *
   * @return ポリシーごとのTierごとの使用領域数
   */
  public POOLgetPagesEachTierInfo[] getObjTierPagesInfo(){
    return objTierPagesInfo;
  }

  /**
   * On a null rmiData only a warning is logged, and both fields keep their defaults.
   */
  private void setAllData(POOLgetPagesEachPolicyInfo rmiData){
    final String strFuncName = "setAllData";

    if(null != rmiData){
    	this.setLPolicyUsedPages(rmiData.getLPolicyUsedPages());
    	// The cast throws ClassCastException if the returned object is not a
    	// POOLgetPagesEachTierInfo array; the array is stored by reference without copying.
    	this.setObjTierPagesInfo((POOLgetPagesEachTierInfo[])rmiData.getObjTierPagesInfo());
    }else{
      SJctrLogUty.warn(className, strFuncName, "rmiData is null");
    }
  }
}
