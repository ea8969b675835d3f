/*
 * Defines the LDKC column of the SSID view table, labelled from the "LDKC" guidance entry. Each
 * cell is the LDKC of the row's SJmoSsidDetail, formatted by toLdkcDisplay on the CVS utility
 * reached through the owning table.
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
* Table FOR LDKC column class.
************************************************************************************************************************/
public class SJctrLdkcColumnFromSsidDetail extends SJctrColumn {

	/****************************************************************************************************************//**
	 *
	 * Initialize and Generate object.
	 *
	 * @param key object key.
	 ********************************************************************************************************************/
	public SJctrLdkcColumnFromSsidDetail(String key) {
		super(key);
	}

	/****************************************************************************************************************//**
	 * 
	 * Overrides the process to initialize the guidance.
	 * 
	 * @param util Com utility.
	 ********************************************************************************************************************/
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("LDKC"));
		super.initGuidance(util);
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A new empty list is returned on each call, so this column needs no model kinds beyond
		// the row object.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(final List<?> inputDataList) {
		// Only element 0 is used, and it must be a SJmoSsidDetail; an empty list raises
		// IndexOutOfBoundsException. The table model gives every row it builds LDKC 0.
		SJmoSsidDetail ssiddetail = (SJmoSsidDetail)inputDataList.get(0);
		return getTable().getComUtility().getCVSUtility().toLdkcDisplay(ssiddetail);
	}
}
