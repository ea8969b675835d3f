/*
 * Filters the cached pool volume candidates by the drive type and RAID level chosen in the
 * wizard's selection area, then opens the pool volume selection dialog with them. The candidates
 * are regrouped by the pool utility into a two-level map, drive type first and RAID level second,
 * and the "any" guidance label widens either level to every entry. The dialog gets the sorted
 * candidates, copies of the related pool volumes and of the current selection, and the data
 * controller. The current selection is read from the cache key that the exit handler of this
 * wizard fills.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Opens the pool volume selection dialog of the expand pool wizard.
 */
public class SJctrExpandPoolEventSelPoolVol implements SJctrMessageEventListener
{
	/**	DataController */
	private SJctrExpandPoolDC m_dataCtr = null;
	/**	Common utility */
	private SJctrComUtility m_ComUtl = null;

	/**
	 * Constructor
	 * @param dataCtr DataController
	 */
	public SJctrExpandPoolEventSelPoolVol(SJctrExpandPoolDC dataCtr)
	{
		this.m_dataCtr = dataCtr;
	}

	/**
	 * Collects the pool volume candidates matching the chosen drive type and RAID level
	 * and opens the selection dialog.
	 * @param ev event
	 * @param dstModel destination model
	 */
	@Override
	public void doMessageAction(SJctrMessageEvent ev,SJctrDataObjectModel<?> dstModel)
	{
		m_ComUtl = m_dataCtr.getComUty();
		SJctrPoolUtility poolUtil = m_ComUtl.getPoolUtility();
		// The data controller travels to the dialog in this list under "KEY_DC".
		ArrayList dispDC = new ArrayList<SJctrExpandPoolDC>();
		int iCnt = 0;
		List<HashMap> raidkeyList = null;
		List<SJmoLdevDetail> poolVolCandList = null;
		HashMap raidLevKeyMap = null;
		List<SJmoLdevDetail> allPoolVolCandList = new ArrayList<SJmoLdevDetail>();
		List selLdevDetailList = new ArrayList();
		HashMap transDataMap = new HashMap();
		List addPoolVolDataList = new ArrayList();
		SJctrRelatedDispDataObject selPoolVolDC = null;

		dispDC.add(m_dataCtr);
		String strDriveType = m_dataCtr.expPoolVolSelArea.getStrDriveType();
		String strRaidLevel = m_dataCtr.expPoolVolSelArea.getStrRaidLev();
		// Copying the cached list keeps the cache itself out of the regrouping below.
		List<HashMap> ldevList = new ArrayList<HashMap>(m_dataCtr.getCache("KEY_CLASS_EXP_POOLVOL_CAND"));
		/*--- Candidates keyed by drive type, then by RAID level ---*/
		HashMap driveKeyMap = poolUtil.getMapFromList(ldevList);

		/*--- Label meaning "any" for drive type and RAID level ---*/
		String strAny = m_ComUtl.getGuidance("POOL_MIXABLE");

		// compareTo returning 0 means the strings are equal, so choosing "any" as drive type
		// visits the RAID-level map of every drive type.
		if(strDriveType.compareTo(strAny) == 0){
			raidkeyList = poolUtil.getAllMapFromMap(driveKeyMap);

			for (iCnt=0; iCnt < raidkeyList.size(); iCnt++)
			{
				raidLevKeyMap = raidkeyList.get(iCnt);

				// Within each drive type, "any" as RAID level takes every list, and any other
				// level takes only the matching one.
				if(strRaidLevel.compareTo(strAny) == 0){
					poolVolCandList = poolUtil.getAllListFromMap(raidLevKeyMap);
					allPoolVolCandList.addAll(poolVolCandList);
				}else{
					List<SJmoLdevDetail> alPoolVolCandTmp = poolUtil.getListFromMap(raidLevKeyMap,strRaidLevel);
					allPoolVolCandList.addAll(new ArrayList<SJmoLdevDetail>(alPoolVolCandTmp));
				}
			}
		}else{
			// A specific drive type narrows the search to its single RAID-level map.
			raidLevKeyMap = poolUtil.getMapFromMap(driveKeyMap,strDriveType);

			if(strRaidLevel.compareTo(strAny) == 0){
				poolVolCandList = poolUtil.getAllListFromMap(raidLevKeyMap);
				allPoolVolCandList.addAll(poolVolCandList);
			}else{
				allPoolVolCandList = poolUtil.getListFromMap(raidLevKeyMap,strRaidLevel);
			}
		}

		// The related pool volumes are handed over in a fresh list rather than as the cached one.
		List addPoolVolDataListTmp = new ArrayList(m_dataCtr.getCache("KEY_CLASS_RELATE_POOLVOL"));
		addPoolVolDataList.addAll(addPoolVolDataListTmp);
		transDataMap.put("KEY_CLASS_RELATE_POOLVOL",addPoolVolDataList);

		// Sorting uses the natural ordering of SJmoLdevDetail, so the dialog lists candidates in
		// that order whichever branch built the list.
		Collections.sort(allPoolVolCandList);
		transDataMap.put("KEY_SEL_POOLVOL_CAND",allPoolVolCandList);

		/*--- Currently selected pool volumes ---*/
		selLdevDetailList = new ArrayList(m_dataCtr.getCache("KEY_CLASS_SELECT_POOLVOL"));
		transDataMap.put("KEY_CLASS_SELECT_POOLVOL",selLdevDetailList);
		transDataMap.put("KEY_DC",dispDC);

		// The dialog is created from the collected map and then registered with the data
		// controller so it is shown.
		selPoolVolDC = m_dataCtr.createDialogFromEXP(SJctrPoolUtility.KEY_CLASS_SEL_POOLVOL, transDataMap);
		m_dataCtr.addUpdateDispFromEXP(selPoolVolDC);
	}
}
