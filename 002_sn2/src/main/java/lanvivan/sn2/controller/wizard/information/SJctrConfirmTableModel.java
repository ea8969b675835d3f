/*
 * Builds the confirmation table, with an item-label column and a value column. getBasicDataList
 * reads the SJctrEditSubsystemCache list through the owning data controller's proxy and uses only
 * its first entry. It turns that entry into three rows, for name, contact and location, each
 * paired with a guidance label from the INFORMATION group. No search terms or range feed the rows;
 * they come only from the cache.
 */
package lanvivan.sn2.controller.wizard.information;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.information.SJctrItemColumn;
import lanvivan.sn2.controller.com.column.information.SJctrValueColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrConfirmTableModel  extends SJctrTableDataModel {
	
	/** カラムのキー */
	public static final String KEY_COL_ITEM = "COM_COL_ITEM";
	public static final String KEY_COL_VALUE = "COM_COL_VALUE";
	
	public static String CONF_NAME = " ";
	public static String CONF_CONTACT = " ";
	public static String CONF_LOCATION = " ";
    
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> pKataKind) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	};
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> pKataKind) {
		return null;
	};
	/**
	 * SJctrTableDataModel の初期化処理<br>
	 * 追加すべきカラムをここに記述する
	 */
    @Override
	protected void initTable() {
		addColumn(new SJctrItemColumn(KEY_COL_ITEM));
		addColumn(new SJctrValueColumn(KEY_COL_VALUE));
	}
	@Override
	public List<?> getBasicDataList(Class<?> pKind) {
		List<Object> list = new ArrayList<Object>();

		List <SJctrEditSubsystemCache> editlist = new ArrayList<SJctrEditSubsystemCache>();
		SJctrEditSubsystemCache sEditList = new SJctrEditSubsystemCache();
		// Unchecked cast: the list is taken to hold SJctrEditSubsystemCache objects, which is what
		// SJctrEditSubsystemDC.checkEndData stores under this key.
		editlist = (List<SJctrEditSubsystemCache>)getDataController().getProxy().getCache(SJctrEditSubsystemCache.class);
		// A null or empty cache gives an empty table instead of an error.
		if(editlist == null || editlist.size() == 0){
			return new ArrayList<SJctrConfirmTableObject>();
		} else {
			// Entries after the first are ignored. For a cached Name of "sys1", the first row is
			// the SUBSYSTEM_NAME guidance text beside "sys1".
			sEditList = editlist.get(0);
			String sName = getComUtility().getGuidance("INFORMATION", "SUBSYSTEM_NAME");
			String sContact = getComUtility().getGuidance("INFORMATION", "CONTACT");
			String sLocation = getComUtility().getGuidance("INFORMATION", "LOCATION");
			list.add(new SJctrConfirmTableObject(sName, sEditList.Name));
			list.add(new SJctrConfirmTableObject(sContact, sEditList.Contact));
			list.add(new SJctrConfirmTableObject(sLocation, sEditList.Location));
			return list;
		}
	}
}
