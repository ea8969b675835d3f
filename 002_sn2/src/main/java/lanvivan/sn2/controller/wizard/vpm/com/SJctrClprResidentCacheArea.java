/*
 * Builds the list of resident cache sizes shown in a combo box, narrows it to a slice, and records
 * the first and last shown entries as KEY_MIN and KEY_MAX in the manage data.
 * initClprResidentCacheArea fills strValueList from a size range. updateClprResidentCacheArea
 * later shows the part of that list between the lower index set by setIValueMin and an upper size.
 * init must run before update, since update reads strValueList and iValueMax. getSelectCapa turns
 * the selected text back into a size.
 */
package lanvivan.sn2.controller.wizard.vpm.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

public class SJctrClprResidentCacheArea extends SJctrSimpleDataModel {
	public final static String KEY_CACHESIZE_CMB = "COM_CACHESIZE_CMB";
	public final static String KEY_MIN = "COM_MIN";	
	public final static String KEY_MAX = "COM_MAX";
	
	private SJctrComUtility comUtil = null;
	protected SJctrComboBoxDataModel clprResidentCacheComboBox = null;
	/**
	 * Full list built by the last init; update shows sublist views of it.
	 */
	List<String> strValueList = null;
	/**
	 * Number of entries in strValueList; update treats an index at or above it as out of range.
	 */
	int iValueMax = 0;
	/**
	 * Lower index of the shown slice; set by setIValueMin and lowered by update if it passes the
	 * upper index.
	 */
	int iValueMin = 0;
	public SJctrClprResidentCacheArea() {
		clprResidentCacheComboBox = new SJctrComboBoxDataModel();
		this.addDataModel(KEY_CACHESIZE_CMB, clprResidentCacheComboBox);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		comUtil = util;
	}

	public void initClprResidentCacheArea(int iCacheSizeMax, int iCacheSizeMin){
		strValueList = new ArrayList<String>();
		if(!SJctrDataController.isHM()){
		// Bad arguments are only logged and reported in a dialog; the list is still built
		// afterwards.
		if(iCacheSizeMax < iCacheSizeMin ||
				(iCacheSizeMax%SJctrVpmUtility.CLPR_RESIDENT_CACHE_DEV_UNIT) != 0 ||
				(iCacheSizeMin < 0 ) ||
				(iCacheSizeMin%SJctrVpmUtility.CLPR_RESIDENT_CACHE_DEV_UNIT) != 0){
			SJctrLogUty.warn(
					this.getClass().getSimpleName(),
					"initComboBox",
					"Illegal Prm. iCacheSizeMax:"+iCacheSizeMax+",iCacheSizeMin:"+iCacheSizeMin);
			SJctrVpmUtility.makeErrorDialog(107002);
		}
		this.setActivityArea(true);
		clprResidentCacheComboBox.removeAllItems();
		
		// Each step adds one unit, shown divided by 1024 as a float string, e.g. 1536 gives "1.5".
		for(int iValue=iCacheSizeMin;iCacheSizeMax>=iValue;iValue += SJctrVpmUtility.CLPR_RESIDENT_CACHE_DEV_UNIT){
			strValueList.add(Float.toString((new Float(iValue)).floatValue()/(new Float(1024)).floatValue()));
		}
		}else{
			// On this branch the only entry is "0.0", so the min, the max and the selection all
			// read "0.0".
			strValueList.add("0.0");
		}
		for(String strItem:strValueList){
			clprResidentCacheComboBox.addItem(strItem);
		}
		iValueMax = strValueList.size();
		clprResidentCacheComboBox.setSelectedIndex(0);
		
		SJctrDataObject mngData = getManageData();
		mngData.setData(KEY_MIN, strValueList.get(0));
		mngData.setData(KEY_MAX, strValueList.get(strValueList.size()-1));
		
	}
	
	public void updateClprResidentCacheArea(int iCacheSizeMax){
		clprResidentCacheComboBox.clearSelection();
		clprResidentCacheComboBox.removeAllItems();
		List<String> dataList = Collections.emptyList();
		// Counts units from size 0, so a size of k units maps to index k.
		int iCacheMaxIndex = getCacheSizeIndex(iCacheSizeMax);
		SJctrDataObject mngData = getManageData();
		if((0 <= iCacheMaxIndex) && (iCacheMaxIndex < iValueMax)){
			// If the lower index is above the upper one, it is pulled down so the slice still
			// holds one entry.
			if(iValueMin>iCacheMaxIndex){
				iValueMin = iCacheMaxIndex;
			}
			dataList = strValueList.subList(iValueMin, iCacheMaxIndex+1);
			mngData.setData(KEY_MIN, dataList.get(0));
			mngData.setData(KEY_MAX, dataList.get(dataList.size()-1));
		}else{
			// Out of range sizes, including a negative index, show one blank entry and report
			// "0.0" for both bounds.
			dataList = new ArrayList<String>();
			dataList.add("");
			mngData.setData(KEY_MIN, "0.0");
			mngData.setData(KEY_MAX, "0.0");
		}
		for(String strItem:dataList){
			clprResidentCacheComboBox.addItem(strItem);
		}
		clprResidentCacheComboBox.setSelectedIndex(0);
	}
	
	private int getCacheSizeIndex(int iCacheSize){
		int ret = -1;
		if(iCacheSize >= 0){
			// Integer division rounds a size that is not a whole number of units down.
			ret = (iCacheSize - 0) / SJctrVpmUtility.CLPR_RESIDENT_CACHE_DEV_UNIT;
		}
		return ret;
	}
	
	public void setActivityArea(boolean bActivity){
		clprResidentCacheComboBox.setEnable(bActivity);
	}

	public void setSelection(String strSelect) {
		clprResidentCacheComboBox.setSelection(strSelect);
	}
	
	public int getSelectCapa() {
		// Multiplies the shown value by 1024, e.g. "1.5" gives 1536; a blank or unparsable entry
		// leaves -1.
		String selection = clprResidentCacheComboBox.getSelection();
		int ret = -1;
		try{
			Float value = Float.valueOf(selection);
			value = (value * 1024.0f);
			ret = value.intValue();
		}catch(Exception e){
			
		}
		return ret;
	}
	
	public void setIValueMin(int iCacheSize){
		iValueMin = getCacheSizeIndex(iCacheSize);
	}
}
