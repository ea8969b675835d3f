/*
 * Holds the LDEV index entries of one parity group, built from an RJiPGLDEVIndex. setAllData
 * stores the FB4 and PG index, turns each non-null LDEV element into an SJmoLdevIndex, and sorts
 * the resulting list. Null input or a null LDEV array raises an SJmoException, while a null
 * element is only logged and skipped. clone gives the copy its own list, produced by
 * SJmoDataUtility.alDeepCopy, and clone(byte) also sets the data mode on that copy.
 */
package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiPGLDEVIndex;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.inf.SJmoPgData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * <PRE>
 * パリティグループ用LDEVオブジェクト.
 * </PRE>
 * 
 */
public class SJmoPgLdevInfo extends SJmoPgIndex implements SJmoData_IF ,SJmoPgData_IF {
	static final long serialVersionUID = -3040435647134325775L;
	
	/**
	 * setAllData replaces this list rather than clearing it. The getter hands out the live list,
	 * so changes a caller makes to it show in this object.
	 */
	private ArrayList alLdevIndex = new ArrayList();

	/**
	 * LDEVインデックス情報オブジェクトを格納したリストを取得します。
	 * @return LDEVインデックス情報オブジェクトを格納したリスト
	 */
	public ArrayList getAlLdevIndex() {
		return alLdevIndex;
	}
	/**
	 * LDEVインデックス情報オブジェクトを格納したリストを設定します。
	 * @param alLdevIndex LDEVインデックス情報オブジェクトを格納したリスト
	 */
	public void setAlLdevIndex(ArrayList alLdevIndex) {
		this.alLdevIndex = alLdevIndex;
	}
	/**
	 * コンストラクタ 
	 */
	public SJmoPgLdevInfo(){
	
	}
	/**
	 * コンストラクタ
	 * 
	 * パリティグループ用LDEVオブジェクトをセットします。		
	 * @param rmiData パリティグループ用LDEVオブジェクト
	 * @throws SJmoException パリティグループ用LDEVオブジェクトがnullだった場合に投げられます。
	 */
	public SJmoPgLdevInfo(RJiPGLDEVIndex rmiData) throws SJmoException{

		if(null != rmiData){

			setAllData(rmiData);

		}else throw SJmoUtility.getException(
				201
				, 23
				, 107000
				, "SJmoPgLdevInfo"
				, "SJmoPgLdevInfo");
	}	
	/**
	 * (SJmoPgData_IF) LDEVインデックス情報のリストをセットします。 
	 * 
	 * 引数が非nullの場合、型チェックを行いませんので
	 * 戻りオブジェクトが違う場合は異常動作します。
	 * @param setObj RJiPGLDEVIndexオブジェクト。
	 */
	public void setAllData(Object setObj)throws SJmoException{
		
		if(null != setObj){
			
			// The list is reset before the input is read, so a second call drops the earlier
			// entries. If the LDEV array turns out to be null, the exception comes after this
			// reset and after FB4 and PG are updated, leaving the list empty.
			alLdevIndex = new ArrayList();	//初期化
			
			// An argument of another type fails at this cast with a ClassCastException, not an
			// SJmoException.
			RJiPGLDEVIndex pgLdTmp = (RJiPGLDEVIndex)setObj;
			
			//親のデータセット
			setFB4(pgLdTmp.getIFB4());		//ＦＢ４
			setPG(pgLdTmp.getIPG());		//ＰＧ
			getIndexKey();
			
			Robj_interface_RJiLDEVIndex[] ldevIndex = pgLdTmp.getObjLDEVInfo();	//LDEVリスト
			
			if(null != ldevIndex){
				
				int iLdev = 0;
				// A null element is only logged with its position and the loop carries on. For
				// example, a null at position 3 logs "Array element number = [3]", and the
				// remaining elements are still added.
				for(iLdev=0; iLdev < ldevIndex.length; iLdev++){				
					if(null != ldevIndex[iLdev]){
						SJmoLdevIndex ldevIdx = new SJmoLdevIndex();					
						ldevIdx.setLdevIndex(ldevIndex[iLdev].getSLDKC(), ldevIndex[iLdev].getSCU(), ldevIndex[iLdev].getSLDEV());
						// Caching each entry's key before Collections.sort lets the sort compare
						// ready-built keys.
						ldevIdx.getIndexKey();
						alLdevIndex.add(ldevIdx);
					}else{
						//エラーログを吐くのみ
						SJmoUtility.putLog("The array element is illegal. Array element number = [" + iLdev + "] : SJmoPgLdevInfo");
					}
				}
				
				//LDEVインデックスでソートする。
				Collections.sort(alLdevIndex);
				
			}else throw SJmoUtility.getException(
					201
					, 23
					, 107000
					, "SJmoPgLdevInfo"
					, "setAllData");
			
		}else throw SJmoUtility.getException(
				201
				, 23
				, 107000
				, "SJmoPgLdevInfo"
				, "setAllData");
	}
	
	/**
	 *  ディープコピーを行います。
	 */
	public Object clone()throws CloneNotSupportedException{
		// The copy's list is swapped for the result of alDeepCopy so that the copy does not point
		// at this object's list.
		SJmoPgLdevInfo retObj = (SJmoPgLdevInfo)super.clone();
		//リストのディープコピー
		retObj.setAlLdevIndex((ArrayList)SJmoDataUtility.alDeepCopy(retObj.getAlLdevIndex()));

		return retObj;
	}
	
	/**
	 * (エントリーポイント)データモードをセットして複製します。
	 * ※モード設定が不要な場合、不要です。
	 * @param byDataMode client、edit の指定
	 * @return 各派生モデルオブジェクト
	 * @throws CloneNotSupportedException
	 */
	public Object clone(byte byDataMode)throws CloneNotSupportedException{
		//派生モデルオブジェクトの取得
		SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
		// Only the copy gets the new data mode; this object's mode is left unchanged.
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
	
}
