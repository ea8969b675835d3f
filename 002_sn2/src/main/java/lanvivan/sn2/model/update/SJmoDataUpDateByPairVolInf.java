/*
 * Base for updates that need volume position information. It adds to the CU bit-set base a
 * getVolPosInf step, which loads the SJmoReplicationPairVolPosInfo stored in m_DataMgr under
 * STR_GET_VOL_POS into volPosInf.
 */
package lanvivan.sn2.model.update;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolPosInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * （PairVOL、VOLに対する処理が必要な処理）
 *
 * VOLの位置情報を利用する更新クラスの基底クラス。
 * 
 */
 public abstract class SJmoDataUpDateByPairVolInf extends
													SJmoDataUpdateByCU 
{
	protected SJmoReplicationPairVolPosInfo volPosInf =null;
	//このクラスの派生クラスはCU一括指定ができる可能性がある
	
	/**
	 *
	 * <br>
	 *           VOLの情報を取得する。
	 * <br>
	 * @throws SJmoException
	 *             
	 */
	protected void getVolPosInf() throws SJmoException 
	{
		// update sets m_DataMgr just before it calls getRmiData, so call this from getRmiData or
		// later; before that, m_DataMgr is null and this line throws NullPointerException.
		volPosInf = (SJmoReplicationPairVolPosInfo)m_DataMgr
											.getDataObj(SJmoDataMacro_IF.STR_GET_VOL_POS);
		if ( volPosInf == null)	{
			m_strLog = "[" + SJmoDataUpDateByPairVolInf.class.getSimpleName() + "]"
										+ "getRmi:" + "m_DataMgr.getDataObj return is null";
			putLog(m_strLog);
			throw throwExp(SJmoDataUpDateByPairVolInf.class.getSimpleName(), "getVolPosInf");
		}
		return;
	}

}
