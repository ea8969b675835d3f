/*
 * Maps an SJctrPortLunTableKey row to an SJmoLdevIndex built from the LDKC, CU and LDEV values of
 * its port-LUN detail, for the parent's LDEV and HDP-relation lookup.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SJctrPortLunTableKeyオブジェクトを使用するカラムの基底クラス。
 * 
 */
public class SJctrCapacitySavingColumnFromPortLunTableKey extends SJctrCapacitySavingColumnFromLdevIndex {

	public SJctrCapacitySavingColumnFromPortLunTableKey(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {
		SJctrPortLunTableKey	ptLunInfo = (SJctrPortLunTableKey)obj;
		SJmoPortLunDetail 		ptLunDeteil = ptLunInfo.getPortLunDetail();

		// A fresh index is built on each call, so this never returns null.
		SJmoLdevIndex keyLdev = new SJmoLdevIndex();
		keyLdev.setLdevIndex(ptLunDeteil.getSLDKC(), ptLunDeteil.getSCU(), ptLunDeteil.getSLDEV());
		return keyLdev;
	}

}
