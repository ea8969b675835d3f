/*
 * Holds a pool's id, page capacity, used page count and AOU volume tier array, copied once from a
 * POOLgetAOUVolRelation3 result by the constructor that takes one. The setters are private, so
 * after construction the fields only change through setAllData, and callers read them through the
 * getters.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.AouVolTierInfo;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3;
import lanvivan.sn2.controller.com.SJctrLogUty;

/**
 * SJctrPoolGetAouVolRelationInfo.java
 *
 * CBHクラスのPOOLgetAOUVolRelation3クラスの使い回しクラス
 */
public class SJctrPoolGetAouVolRelationInfo {
  private static final String className = "SJctrPoolGetAouVolRelationInfo";

  /**
   * -1 and null mark values never filled in, which is what the no-argument constructor or a null
   * rmiData leaves behind.
   */
  private short   sPoolId        = -1;
  private long    lPageCapa      = -1;
  private long    lUsedPage      = -1;
  private AouVolTierInfo[] objAouVolTierInfo = null;

  /**
   * コンストラクタ
   */
  public SJctrPoolGetAouVolRelationInfo(){}

  /**
   * コンストラクタ
   */
  public SJctrPoolGetAouVolRelationInfo(POOLgetAOUVolRelation3 rmiData){
    this.setAllData(rmiData);
  }

  /**
   * プールIDを設定します
   *
   * @param sPoolId プールID
   */
  private void setSPoolId(short sPoolId){
    this.sPoolId = sPoolId;
  }

  /**
   * プールIDを取得します
   *
   * @return プールID
   */
  public short getSPoolId(){
    return sPoolId;
  }

  /**
   * プールの容量数を設定します
   *
   * @param lPageCapa プールの容量数
   */
  private void setLPageCapa(long lPageCapa){
    this.lPageCapa = lPageCapa;
  }

  /**
   * プールの容量数を取得します
   *
   * @return プールの容量数
   */
  public long getLPageCapa(){
    return lPageCapa;
  }

  /**
   * プールの使用領域数を設定します
   *
   * @param lUsedPage プールの使用領域数
   */
  private void setLUsedPage(long lUsedPage){
    this.lUsedPage = lUsedPage;
  }

  /**
   * プールの使用領域数を取得します
   *
   * @return プールの使用領域数
   */
  public long getLUsedPage(){
    return lUsedPage;
  }

  /**
   * AOUボリュームのTier情報を設定します
   *
   * @param objAouVolTierInfo AOUボリュームのTier情報
   */
  private void setObjAouVolTierInfo(AouVolTierInfo[] objAouVolTierInfo){
    this.objAouVolTierInfo = objAouVolTierInfo;
  }

  /**
   * AOUボリュームのTier情報を取得します
   *
   * @return AOUボリュームのTier情報
   */
  public AouVolTierInfo[] getObjAouVolTierInfo(){
    return objAouVolTierInfo;
  }

  /**
   * Copies all four values from rmiData; on null it only logs a warning, and the fields keep their
   * -1 and null defaults.
   */
  private void setAllData(POOLgetAOUVolRelation3 rmiData){
    final String strFuncName = "setAllData";

    if(null != rmiData){
    	this.setSPoolId(rmiData.getSPoolId());
    	this.setLPageCapa(rmiData.getLPageCapa());
    	this.setLUsedPage(rmiData.getLUsedPage());
    	// The cast throws ClassCastException if the returned object is not an AouVolTierInfo
    	// array; the setter stores the array reference without copying it.
    	this.setObjAouVolTierInfo((AouVolTierInfo[])rmiData.getObjAouVolTierInfo());
    }else{
      SJctrLogUty.warn(className, strFuncName, "rmiData is null");
    }
  }
}
