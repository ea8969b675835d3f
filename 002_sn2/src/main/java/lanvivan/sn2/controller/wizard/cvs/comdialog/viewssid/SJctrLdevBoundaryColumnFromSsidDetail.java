/*
 * Defines the LDEV-boundary column of the SSID view table. Its label is the "LDEV_BOUNDARY"
 * guidance entry, and each cell shows the LDEV range of the row's SJmoSsidDetail, formatted by
 * toLdevBoundaryDisplay on the CVS utility of the owning table.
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
* Table FOR LDEV BOUNDARY column class.
************************************************************************************************************************/
public class SJctrLdevBoundaryColumnFromSsidDetail extends SJctrColumn {

	/****************************************************************************************************************//**
	 *
	 * Initialize and Generate object.
	 *
	 * @param key object key.
	 ********************************************************************************************************************/
	public SJctrLdevBoundaryColumnFromSsidDetail(String key) {
		super(key);
	}



	/****************************************************************************************************************//**
	 * 
	 * @return Type of filter.
	 * 
	 ********************************************************************************************************************/
	@Override
	public int getFilterType() {
		// Filter type 3 is reported to the base column, while the LDKC and CU columns keep the
		// inherited type.
		return 3;
	}


	/****************************************************************************************************************//**
	 * 
	 * Overrides the process to initialize the guidance.
	 * 
	 * @param util Com utility.
	 ********************************************************************************************************************/
	@Override
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("LDEV_BOUNDARY"));
		super.initGuidance(util);
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// No model kinds are requested, because the value comes only from the row's detail object.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(final List<?> inputDataList) {
		// Only the first list element is read, and it must be a SJmoSsidDetail.
		// SJctrViewSSIDTableModel sets the start and end LDEV on each detail it builds.
		SJmoSsidDetail ssiddetail = (SJmoSsidDetail)inputDataList.get(0);
		return getTable().getComUtility().getCVSUtility().toLdevBoundaryDisplay(ssiddetail);
	}
}
