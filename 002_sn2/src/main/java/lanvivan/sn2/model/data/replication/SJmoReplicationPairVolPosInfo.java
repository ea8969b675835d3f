/*
 * Builds a table of position bitmaps indexed by LDEV ID from a pair status and answers lookups by
 * ID or by LDEV key. The constructor needs the status and its CU information, and fills the table
 * through makeVolPosBitMap. Lookups return -1 for IDs that fail the LDEV ID check. clone copies
 * the table, so a clone and its source each hold their own array.
 */
package lanvivan.sn2.model.data.replication;

import lanvivan.serverux.data.PairStatus;
import lanvivan.serverux.data.PairStatusCU;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.util.SJmoReplicationUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * [概要] レプリケーションペアのP-VOL/S-VOL位置を保持する。 <br>
 *
 */
public class SJmoReplicationPairVolPosInfo extends SJmoModelData_Base{

	/**
	 * 一意であるためのdummy ID. <br>
	 */
	private static final long serialVersionUID = 2145026281188098577L;

	//--------------------------------------------------
	//vars

	/**
	 * LDEV-ID単位のペア位置bitMap情報<br>
	 */
	private int[] iVolPosBitMapList = new int[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];

	//--------------------------------------------------
	//constructor/destructor

	/**
	 * [概要] コンストラクタ。<br>
	 *
	 * ペア情報を元に、P-VOL/S-VOL位置を取得して設定。
	 *
	 * @param pairStat ペア情報
	 */
	public SJmoReplicationPairVolPosInfo(PairStatus pairStat) {
		super();

		// Missing status or CU information raises the exception from SJmoUtility.getException;
		// otherwise the table from makeVolPosBitMap replaces the array allocated by the field
		// initializer.
		if( pairStat == null || pairStat.get_CuInformation() == null ){

			//ペア情報が無ければ例外
			throw SJmoUtility.getException(
					201,
					23,
					107000,
					this.getClass().getSimpleName(),
					"Constructor");

		}else{

			//ペア位置ビットマップを設定
			iVolPosBitMapList =
				SJmoReplicationUtility.makeVolPosBitMap((PairStatusCU[])pairStat.get_CuInformation());
		}
	}

	//--------------------------------------------------
	//getter/setter


	/**
	 * [概要] ペア位置情報配列クローン。<br>
	 */
	public void volPosListClone(){

		// Copies element by element into a new array, so that after cloning this object no longer
		// shares its table; a null table is left as it is.
		if(null != this.iVolPosBitMapList){
			int[] bufIntList = new int[this.iVolPosBitMapList.length];

			for(int iCnt = 0;  iCnt < this.iVolPosBitMapList.length; iCnt++){
				bufIntList[iCnt] = this.iVolPosBitMapList[iCnt];
			}

			this.iVolPosBitMapList = bufIntList;
			bufIntList = null;
		}
	}

	/**
	 * [概要] LdevIDのペア位置ビットマップを取得。 <br>
	 * @param iLdevIdx LDEV-ID
	 * @return ペア位置情報bitMap
	 * <ul>
	 * <li>異常時→-1</li>
	 * </ul>
	 */
	public int getIVolPosBitMap( int iLdevIdx ){

		//異常値
		int iRet = -1;

		// Only IDs accepted by isValidLdevId index the table, so those IDs must fall within its
		// length; any other ID, e.g. -1, returns -1.
		if(SJmoLdevUtility.isValidLdevId(iLdevIdx)){
			iRet = this.iVolPosBitMapList[iLdevIdx];
		}

		return iRet;
	}

	/**
	* [概要] LDEV-IDのペア位置ビットマップを取得。 <br>
	* @param ldevIdx LDEV ID情報
	* @return ペア位置情報bitMap
	* <ul>
	* <li>異常時→-1</li>
	* </ul>
	*/
	public int getIVolPosBitMap( SJmoLdevIndex ldevIdx )
	{
		// Uses the numeric index of the key, so a null key throws NullPointerException before any
		// check.
		return getIVolPosBitMap(ldevIdx.getIndex());
	}

	//--------------------------------------------------
	//overrides


	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoReplicationPairVolPosInfo retObj = (SJmoReplicationPairVolPosInfo)super.clone();

		// Copying the array after super.clone gives the clone its own table, so changes to one
		// object never show in the other.
		retObj.volPosListClone();

		return retObj;
	}

	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		// Goes through clone so the array copy is done before the data mode is set.
		SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
		retObj.setIDataMode(byDataMode);

		return retObj;
	}

}
