/*
 * Builds a combo box of total cache sizes in whole multiples of 1024, narrows it to an upper size,
 * and stores the first and last shown entries as KEY_MIN and KEY_MAX in the manage data.
 * initClprTotalCacheArea fills strValueList from the given range. updateClprTotalCacheArea must
 * come after it and shows a prefix of that list up to the requested size. initListener registers a
 * listener at most once, and the listener sends CHG_CAPA whenever an entry becomes selected.
 * getSelectCapa converts the selection back into a size.
 */
package lanvivan.sn2.controller.wizard.vpm.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

//*************************************************************************************
//**
//**		CONTROLLER
//**		Common (Total Cache) Area
//**
//*************************************************************************************
public class SJctrClprTotalCacheArea extends SJctrSimpleDataModel {
	public final static String KEY_CACHESIZE_CMB = "COM_CACHESIZE_CMB";
	public final static String KEY_MIN = "COM_MIN";	
	public final static String KEY_MAX = "COM_MAX";
	
	private SJctrComUtility comUtil = null;
	protected SJctrComboBoxDataModel clprTotalCacheComboBox = null;
	/**
	 * Full list built by the last init; update shows sublist views of it.
	 */
	List<String> strValueList = null;
	/**
	 * Count of entries in strValueList; update treats an index at or above it as out of range.
	 */
	int iValueMax = 0;

	public SJctrClprTotalCacheArea() {
		clprTotalCacheComboBox = new SJctrComboBoxDataModel();
		this.addDataModel(KEY_CACHESIZE_CMB, clprTotalCacheComboBox);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		comUtil = util;
	}

	public void initClprTotalCacheArea(int iCacheSizeMax, int iCacheSizeMin){
		//----------------------------------
		//	check arg
		//----------------------------------
		if(iCacheSizeMax < iCacheSizeMin ||
				(iCacheSizeMax%SJctrVpmUtility.CLPR_CACHE_DIV_UNIT) != 0 ||
				(iCacheSizeMin < SJctrVpmUtility.CLPR_CACHE_MIN ) ||
				(iCacheSizeMin%SJctrVpmUtility.CLPR_CACHE_DIV_UNIT) != 0){
			SJctrLogUty.warn(
					this.getClass().getSimpleName(),
					"initComboBox",
					"Illegal Prm. iCacheSizeMax:"+iCacheSizeMax+",iCacheSizeMin:"+iCacheSizeMin);
			SJctrVpmUtility.makeErrorDialog(107002);
		}
		//----------------------------------
		//	Enable
		//----------------------------------
		this.setActivityArea(true);
		
		//----------------------------------
		//	Clear data
		//----------------------------------
		clprTotalCacheComboBox.removeAllItems();
		
		//----------------------------------
		//	Change min value and max value
		//----------------------------------
		strValueList = new ArrayList<String>();
		for(int iValue=iCacheSizeMin;iCacheSizeMax>=iValue;iValue += SJctrVpmUtility.CLPR_CACHE_DIV_UNIT){
			// Integer division drops any remainder, e.g. 4096 gives "4".
			strValueList.add(Integer.toString(iValue/1024));
		}
		
		//----------------------------------
		//	add data
		//----------------------------------
		for(String strItem:strValueList){
			clprTotalCacheComboBox.addItem(strItem);
		}
		iValueMax = strValueList.size();
		clprTotalCacheComboBox.setSelectedIndex(0);
		
		SJctrDataObject mngData = getManageData();
		mngData.setData(KEY_MIN, strValueList.get(0));
		mngData.setData(KEY_MAX, strValueList.get(strValueList.size()-1));
		
	}
	
	public void updateClprTotalCacheArea(int iCacheSizeMax){
		//----------------------------------
		//	Clear data
		//----------------------------------
		clprTotalCacheComboBox.clearSelection();
		clprTotalCacheComboBox.removeAllItems();
		
		//----------------------------------
		//	Change min value and max value
		//----------------------------------
		List<String> dataList = Collections.emptyList();
		// The index counts from CLPR_CACHE_MIN, the value the list is expected to start at.
		int iCacheMaxIndex = getCacheSizeIndex(iCacheSizeMax);
		SJctrDataObject mngData = getManageData();
		if((0 <= iCacheMaxIndex) && (iCacheMaxIndex < iValueMax)){
			// The shown list starts at the first entry and ends at the entry for the requested
			// size, inclusive.
			dataList = strValueList.subList(0, iCacheMaxIndex+1);
			mngData.setData(KEY_MIN, dataList.get(0));
			mngData.setData(KEY_MAX, dataList.get(dataList.size()-1));
		}else{
			// An out of range size shows one blank entry, so getSelectCapa then returns -1, and
			// both bounds read "0".
			dataList = new ArrayList<String>();
			dataList.add("");
			mngData.setData(KEY_MIN, "0");
			mngData.setData(KEY_MAX, "0");
		}
		
		//----------------------------------
		//	add data
		//----------------------------------
		for(String strItem:dataList){
			clprTotalCacheComboBox.addItem(strItem);
		}
		clprTotalCacheComboBox.setSelectedIndex(0);
	}
	
	private int getCacheSizeIndex(int iCacheSize){
		int iRet;
		// Offset from CLPR_CACHE_MIN; below the minimum the negative difference is returned
		// undivided, and update treats it as out of range.
		iRet = iCacheSize - SJctrVpmUtility.CLPR_CACHE_MIN;
		if(iCacheSize >= SJctrVpmUtility.CLPR_CACHE_MIN){
			// For example, CLPR_CACHE_MIN plus two units gives index 2.
			iRet /= SJctrVpmUtility.CLPR_CACHE_DIV_UNIT;
		}
		return iRet;
	}
	
	public void setActivityArea(boolean bActivity){
		clprTotalCacheComboBox.setEnable(bActivity);
	}

	public void setSelection(String strSelect) {
		clprTotalCacheComboBox.setSelection(strSelect);
	}
	
	public int getSelectCapa() {
		String selection = clprTotalCacheComboBox.getSelection();
		int ret = -1;
		try{
			// "4" gives 4096; a blank or non-integer entry makes valueOf throw and -1 is returned.
			ret = Integer.valueOf(selection);
			ret *= 1024;
		}catch(Exception e){
			
		}
		return ret;
	}
	/**
	 * Created lazily by initListener and kept so that repeated calls do not add a second listener.
	 */
	private SJctrItemSelectListener itemSelectListener = null;
	public static enum TOTALCAPA_MSG implements SJctrNotifyState{
		CHG_CAPA,
		;
	}
	public void initListener() {
		if(itemSelectListener == null){
			itemSelectListener = new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					// Only a selection fires the message; a deselection does nothing.
					if(event.isSelect()){
						fireMessageEvent(TOTALCAPA_MSG.CHG_CAPA);
					}
				}
				
			};
			clprTotalCacheComboBox.addItemSelectListener(itemSelectListener);
		}
	}
}
