package lanvivan.sn2.controller.com.comparator.replication;

import java.util.Comparator;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTIPVolSnapshotGroupInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;

/**
 * Orders TI P-VOL/MU entries by LDEV index through SJmoTiPvolMu.compareTo, then by MU number. Each
 * argument may be wrapped in one of several row or pair types.
 */
public class SJctrTiPvolMuComparator implements Comparator<Object> {

	/**
	 * pvol muInfo
	 */
	SJmoTiPvolMu pVolMu_s = SJctrCreateTIPairUtility.createTiPVolMuInfo();

	/**
	 * Comparison object
	 */
	SJmoTiPvolMu pVolMu_t = SJctrCreateTIPairUtility.createTiPVolMuInfo();

	/***************************************************************************
	 * Function : Compare the two pvol MU values. Argument : Object o1 ; Value to
	 * be compared Object o2 ; Value to be compared Returns : int : 0 ;same.
	 * positive ; o1 > o2. negative ; o1 < o2.
	 **************************************************************************/
	@Override
	public int compare(Object o1, Object o2) {
		/** Obtaining cell value */
		SJmoTiPvolMu s = getTiPvolMuInfo(o1, pVolMu_s);
		// Each side gets its own scratch object. If both sides were filled into one object, the
		// second fill would overwrite the first, and two pair infos would always compare as equal.
		SJmoTiPvolMu t = getTiPvolMuInfo(o2, pVolMu_t);
		/** Comparison */
		int ret = s.compareTo(t);
		if(ret==0){
			// The MU number only breaks ties between entries with the same LDEV index.
			ret = s.getMu() - t.getMu();
		}
		return ret;
	}


	/***************************************************************************
	 * 
	 * Function : Obtaining field value(pVolMu) 
	 * Argument : Object obj ; the object to be compared.
	 *            SJmoTiPvolMu compInfo ; reusable object filled from pair info.
	 * 
	 * Returns : SJmoTiPvolMu         : pVolMu
	 * 
	 **************************************************************************/
	private SJmoTiPvolMu getTiPvolMuInfo(Object obj, SJmoTiPvolMu compInfo){
		// An MRCFgetTiPairInfo is copied into the given scratch object rather than a new one. The
		// returned value is therefore only valid until the next compare call overwrites it.
		SJmoTiPvolMu tiPvolMuInfo = null;
		if(obj instanceof SJctrErrorColumnData){
			Object keyObj = ((SJctrErrorColumnData)obj).getKeyObj();
			// Error rows are unwrapped through their key object, and the key is resolved by the
			// same rules, including further nesting.
			tiPvolMuInfo = getTiPvolMuInfo(keyObj, compInfo);
		}else if(obj instanceof SJctrTIPVolSnapshotGroupInfo){
			SJctrTIPVolSnapshotGroupInfo tiPVolSSGrpInfo = (SJctrTIPVolSnapshotGroupInfo)obj;
			tiPvolMuInfo = tiPVolSSGrpInfo.getTiPvolMuInfo();
		}else if(obj instanceof MRCFgetTiPairInfo){
			MRCFgetTiPairInfo tiPairInfo = (MRCFgetTiPairInfo)obj;
			RJiLDEVIndex pVolInfo = tiPairInfo.getPvol();
			compInfo.setLdevIndex(pVolInfo.getSLDKC(),pVolInfo.getSCU(),pVolInfo.getSLDEV());
			compInfo.setMu(tiPairInfo.getMu());
			tiPvolMuInfo = compInfo;
		}else{
			// Any other type must already be an SJmoTiPvolMu, otherwise ClassCastException is
			// thrown.
			tiPvolMuInfo = (SJmoTiPvolMu)obj;
		}
		return tiPvolMuInfo;
	}

}
