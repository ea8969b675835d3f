/*
 * Holds, for one row of the pool volume table, the pool's detail, its pool volume record and the
 * LDEV detail side by side. It also carries the LDEV index fields it inherits. The table's
 * selected rows are cast to this type so that event handlers can read the pool volume record back
 * out.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPoolLdevDetail extends SJmoLdevIndex implements SJmoData_IF {
	/** プールの詳細情報 **/
	private SJmoPoolDetail m_poolDtl = null;

	/** プールボリュームの関連データ **/
	private SJmoPoolVolInfo m_PoolVolInf = null;

	/** LDEVの詳細情報 **/
	private SJmoLdevDetail m_ldevDetail = null;

	/**
	 * 各ニーモニック情報を設定する。<br>
	 * 
	 * @param poolDtl
	 *            プールの詳細情報
	 * @param PoolVolInf
	 *            プールボリュームの関連データ
	 * @param ldevDetail
	 *            LDEVの詳細情報
	 */
	public void setPoolLdevDetail(SJmoPoolDetail poolDtl, SJmoPoolVolInfo PoolVolInf, SJmoLdevDetail ldevDetail) {
		// The three references are stored as given, with no null check; until this is called every
		// getter returns null.
		this.m_poolDtl = poolDtl;
		this.m_PoolVolInf = PoolVolInf;
		this.m_ldevDetail = ldevDetail;
	}

	/**
	 * プールの詳細情報を取得する。<br>
	 * 
	 * @return プールの詳細情報
	 */
	public SJmoPoolDetail getPoolDetail() {
		return m_poolDtl;
	}

	/**
	 * プールボリュームの関連データを取得する。<br>
	 * 
	 * @return プールボリュームの関連データ
	 */
	public SJmoPoolVolInfo getPoolVolInfo() {
		return this.m_PoolVolInf;
	}

	/**
	 * LDEVの詳細情報を取得する。<br>
	 * 
	 * @return LDEVの詳細情報
	 */
	public SJmoLdevDetail getLdevDetail() {

		return m_ldevDetail;
	}
}
