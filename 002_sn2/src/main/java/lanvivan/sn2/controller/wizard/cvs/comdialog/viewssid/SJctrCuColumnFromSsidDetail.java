/*
 * Defines the CU column of the SSID view table. Its label comes from the "CU" guidance entry, and
 * each cell shows the CU of the row's SJmoSsidDetail, formatted by the CVS utility reached through
 * the owning table.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.viewssid;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/********************************************************************************************************************//**
*
* Table FOR CU column class.
************************************************************************************************************************/
public class SJctrCuColumnFromSsidDetail extends SJctrColumn {

	/****************************************************************************************************************//**
	 *
	 * Initialize and Generate object.
	 *
	 * @param key object key.
	 ********************************************************************************************************************/
	public SJctrCuColumnFromSsidDetail(String key) {
		super(key);
	}

	/****************************************************************************************************************//**
	 * 
	 * Overrides the process to initialize the guidance.
	 * 
	 * @param util Com utility.
	 ********************************************************************************************************************/
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("CU"));
		super.initGuidance(util);
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A new empty list is returned on each call, so the column asks for no model kinds; its
		// value comes only from the row object.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(final List<?> inputDataList) {

		// Only the first element is read, and it must be a SJmoSsidDetail. Any other type throws
		// ClassCastException, and an empty list throws IndexOutOfBoundsException.
		SJmoSsidDetail ssiddetail = (SJmoSsidDetail)inputDataList.get(0);
		return getTable().getComUtility().getCVSUtility().toCuDisplay(ssiddetail);
	}
}
