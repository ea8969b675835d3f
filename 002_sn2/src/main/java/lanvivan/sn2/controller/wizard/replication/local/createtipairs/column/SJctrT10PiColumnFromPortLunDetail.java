/*
 * Feeds the inherited T10PI column from rows indexed by a port LUN detail. getKeyData builds a new
 * LDEV index per call from the detail's LDKC, CU and LDEV values.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LUパス詳細のLDEVインデックスからT10PIを求めるT10PIコントローラ。<br>
 * 
 */
public class SJctrT10PiColumnFromPortLunDetail extends SJctrT10PiColumnFromLdevIndex {

	/**
	 * コントローラを構築する。<br>
	 * @param t10piCode 種別コード。<br>
	 */
	public SJctrT10PiColumnFromPortLunDetail(String t10piCode) {
		super(t10piCode);
	}

	/** {@inheritDoc} */
	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {
		
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)obj;

		// A fresh object is built here, unlike the shared ldevIndex fields in the pair columns.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
			ldevIndex.setLdevIndex(
					luPathInfo.getSLDKC(),
					luPathInfo.getSCU(),
					luPathInfo.getSLDEV());
		return(ldevIndex);
	}
}
