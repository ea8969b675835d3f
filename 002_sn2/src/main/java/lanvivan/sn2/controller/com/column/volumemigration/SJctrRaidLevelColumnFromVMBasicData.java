/*
 * Abstract RAID-level column for volume-migration rows. getNeedModelData maps the row's basic data
 * to an LDEV index through getKeyData, binary-searches the LDEV detail list for it, and passes the
 * match to the parent lookup. toDispString returns "?" for an empty data list and does not call
 * the parent.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.cvs.SJctrRAIDLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration] <br>
 * SJmoLdevDetail の RAIDレベルを取得(抽象クラス).<br>
 * <p>
 * データが無い場合は "?" を表示する.<br>
 * </p>
 */
public abstract class SJctrRaidLevelColumnFromVMBasicData extends SJctrRAIDLevelFromLdevDetailColumn {

	public SJctrRaidLevelColumnFromVMBasicData(String strId) {
		super(strId);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// This placeholder stays when dataList is empty, so the parent always gets at least one
		// element.
		String strRet = "?";
		if (false == dataList.isEmpty()) {
			strRet = super.toDispString(dataList);
		}
		return strRet;
	}
	
	/* 
	 * キーとなるLdevIndex を作成し、SJmoLdevDetail のデータリストから該当データを取得.<br>
	 */
	@Override
	public List<?> getNeedModelData(Object idx, Map<Class<?>, List<?>> modelInfo) {
		// If nothing matches, this empty list is returned.
		ArrayList<Object> retList = new ArrayList<Object>();
		SJctrVMBasicData vmData = (SJctrVMBasicData) idx;
		SJmoLdevIndex targetLdevIndex = getKeyData(vmData);
		
		// Key Data Bind.
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> ldevDetailList =
			(List<SJmoLdevDetail>) modelInfo.get(SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_DETAIL);
		
		// The LDEV detail list must be sorted to agree with how SJmoLdevDetail compares against
		// SJmoLdevIndex; a negative index means no entry was found.
		int target = Collections.binarySearch(ldevDetailList,
			targetLdevIndex);
		
		if (0 <= target) {
			// Get data.
			SJmoLdevDetail ldevDetail = ldevDetailList.get(target);
			// The matched detail stands in for the row object, and the cast assumes the parent
			// returns an ArrayList.
			retList = (ArrayList<Object>) super.getNeedModelData(ldevDetail, modelInfo);
		}
		
		return retList;
	}


	/**
	 * VMの基本データから、キーとなる LdevIndex を取得.<br>
	 * 
	 * ・Source LDEV ID の表示を行う場合 SourceLdevIndex を返す。<br>
	 * ・Destination LDEV ID の表示を行う場合 DestinationLdevIndex を返す。<br>
	 * 
	 * @param vmData
	 * @return
	 */
	protected abstract SJmoLdevIndex getKeyData(SJctrVMBasicData vmData);
}
