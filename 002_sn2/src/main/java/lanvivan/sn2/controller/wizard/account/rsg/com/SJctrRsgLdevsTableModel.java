package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

/**
 * Table model of the LDEVs for Resource Group
 */
public class SJctrRsgLdevsTableModel extends SJctrRsgLdevsTopTableModel {

	/** Information of LDEV  */
	protected List<? extends SJctrRsgLdevInfo> basicDataList = new ArrayList<SJctrRsgLdevInfo>();

	/** {@inheritDoc} */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cls argument is ignored, overriding the parent's fetch with the list given to
		// setBasicDataList.
		return basicDataList;
	}

	/**
	 * Set information of LDEV
	 * 
	 * @param basicDataList
	 *            information of LDEV
	 */
	public void setBasicDataList(List<? extends SJctrRsgLdevInfo> basicDataList) {
		this.basicDataList = basicDataList;
	}
}
