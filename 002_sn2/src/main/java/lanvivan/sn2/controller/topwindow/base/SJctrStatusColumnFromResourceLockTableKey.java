/*
 * Renders the lock status of one resource-lock table row as localized text. initGuidance loads the
 * three labels, which stay empty strings until it runs. getNeedModelData hands the row key itself
 * to toDispString as the only data, and getNeedModelKind asks for no extra model data.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.BASEgetDkcLockList;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrStatusColumnFromResourceLockTableKey extends SJctrColumn {
	
	public static final String KEY_STATUS = "STATUS"; 

	public static final String STS_LOCKED	= "STS_LOCKED";
	public static final String STS_UNLOCKED	= "STS_UNLOCKED";
	public static final String STS_SYSTEMLOCKED	= "STS_SYSTEMLOCKED";

	private String labelLocked = "";
	private String labelUnlocked = "";
	private String labelSystemlocked = "";
		
	public SJctrStatusColumnFromResourceLockTableKey(String key){
		super(key);
		setPartsId(KEY_STATUS);
	}
	
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance(KEY_STATUS));
		
		labelLocked = util.getGuidance(STS_LOCKED);
		labelUnlocked = util.getGuidance(STS_UNLOCKED);
		labelSystemlocked = util.getGuidance(STS_SYSTEMLOCKED);
	}
	

	public int getFilterType() {
		return 3;
	}
	
	public List<?> getNeedModelData(Object data, Map<Class<?>, List<?>> dataList) {
		ArrayList<Object> list = new ArrayList<Object>() ;
		SJctrResourceLockTableKey key = (SJctrResourceLockTableKey)data;
		list.add(key);
		return list;
	}
	
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>() ;
		return list;
	}
	
	/**
	 * A system lock takes precedence over everything else; otherwise the row's own lock entry
	 * decides between locked and unlocked. The SVP lock is never consulted here, so an SVP-only
	 * lock shows as unlocked.
	 */
	public String toDispString(List<?> datalist) {
		SJctrResourceLockTableKey tabledata = (SJctrResourceLockTableKey)datalist.get(0);
		if(tabledata.getSystemLockInfo() != null) {
			return labelSystemlocked;
		} else {
			BASEgetDkcLockList lockInfo = tabledata.getLockInfo();
			if(lockInfo == null) {
				return labelUnlocked;
			} else {
				return labelLocked;
			}
		}
	}
}
