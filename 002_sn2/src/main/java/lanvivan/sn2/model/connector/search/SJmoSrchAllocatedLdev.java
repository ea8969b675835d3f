/*
 * Passes every object that is not an LDEV detail and tests LDEV details by two of their fields.
 */
package lanvivan.sn2.model.connector.search;

import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * <PRE>
 * LDEVの絞り込み条件: LUパスが割り当てられたオープンボリューム。
 * LDEV詳細(SJmoLdevDetail)以外(名前、状態、プールなど)はそのまま通す。
 * </PRE>
 */
public class SJmoSrchAllocatedLdev implements SJmoSearchTerm_IF {

	public boolean accept(Object object) {
		if (!(object instanceof SJmoLdevDetail)) {
			return true;
		}
		SJmoLdevDetail ldev = (SJmoLdevDetail) object;
		// Both must hold: an open LDEV with 2 LU paths passes, one with 0 fails.
		return ldev.getbOpenVolume() && 0 < ldev.getILUPathNumber();
	}
}
