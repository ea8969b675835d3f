/*
 * Supplies the rows of the View SSID table from two cached lists instead of from fetched models.
 * The summary cache gives the CU count and SSID boundary, and the detail cache is searched for
 * each row's SSID. Each row is a new SJmoSsidDetail for one LDEV range of one CU, and each column
 * added in initTable displays one of its fields.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.viewssid;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSsidColumnFromSsidDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;

/********************************************************************************************************************//**
*
* Table DATA MODEL FOR VIEW SSID TABLE CLASS
************************************************************************************************************************/
@SuppressWarnings("serial")
public class SJctrViewSSIDTableModel extends SJctrTableDataModel implements SJctrCreateLDEVsDef, SJctrCVSMacro {
	
	/****************************************************************************************************************//**
	 * 
	 * Create object.
	 * 
	 ********************************************************************************************************************/
	public SJctrViewSSIDTableModel() {
		super(false);
	}
	
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are produced, whatever the kind class.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is produced, and null is returned for every kind class.
		return null;
	}
	

	/********************************************************************************************************************
	 * 
	 * Data list getting process (Override)
	 * 
	 * @param kindClass  Model class
	 * @return Model list
	 ********************************************************************************************************************/
	public List<?> getBasicDataList(Class<?> kindClass ) {
		
		List<SJmoSsidDetail> ret = new ArrayList<SJmoSsidDetail>();
		
		// Both caches are fetched through the controller's proxy, under the same keys
		// SJctrViewSSIDDC.checkStartData requires.
		List<?> cacheSummary = (List<?>)getDataController().getProxy().getCache("SSID_SUMMARY_DATA");
		List<?> cacheDetail  = (List<?>)getDataController().getProxy().getCache("SSID_DETAIL_DATA");
		
		// A missing cache returns an empty list, so the table shows no rows instead of failing.
		if(cacheSummary == null) {
			return new ArrayList<Object>();
		}
		if(cacheDetail == null) {
			return new ArrayList<Object>();
		}
		
		// Only the first summary entry is read; if it is null, the method returns the still-empty
		// list.
		SJmoSsidSummary ssidSummarytData = (SJmoSsidSummary)cacheSummary.get(0);
		if( ssidSummarytData != null){
			int iMaxCU        = ssidSummarytData.getMaxCUCount();
			int iSSIDBoundary = ssidSummarytData.getSSIDBoundary();
			int iSsid = 0;
			// Only LDKC 0 is generated.
			for(short sLDKC = 0; sLDKC < 1; sLDKC++ ){
				for(short sCU = 0; sCU < iMaxCU; sCU++ ){
					// One row per SSID boundary within the CU's 256 LDEVs
					for(short sLDEV = 0; sLDEV < 256; sLDEV += (short)iSSIDBoundary - 1, sLDEV++ ){
						// Example: with boundary 64, the loop advances by boundary - 1 and then by
						// 1. The rows per CU then cover 0-63, 64-127, 128-191 and 192-255, so 2
						// CUs give 8 rows.
						int iStartLDEV = sLDEV;
						int iEndLDEV   = sLDEV + iSSIDBoundary - 1;
						// The SSID is looked up by the range's start LDEV only.
						iSsid = SJctrCVSUtility.getSSID( sLDKC, sCU, sLDEV, cacheDetail );
						
						SJmoSsidDetail ssid = new SJmoSsidDetail();
						ssid.setLDKC((short)sLDKC);
						ssid.setCU((short)sCU);
						ssid.setStartLDEV((short)iStartLDEV);
						ssid.setEndLDEV((short)iEndLDEV);
						ssid.setSSID(iSsid);
						ret.add(ssid);
					}
				}
			}
		}
		return ret;
	}
	
	
	/****************************************************************************************************************//**
	 *
	 * Initialize the table columns.
	 ********************************************************************************************************************/
	@Override
	protected void initTable() {
		// Columns appear in this order, and the SSID column is made primary after all four are
		// added.
		addColumn(new SJctrLdkcColumnFromSsidDetail("COM_COL_NODE"));
		addColumn(new SJctrCuColumnFromSsidDetail("COM_COL_CU"));
		addColumn(new SJctrLdevBoundaryColumnFromSsidDetail("COM_COL_BOUND"));
		addColumn(new SJctrSsidColumnFromSsidDetail("COM_COL_SSID"));
		setPrimaryColumn("COM_COL_SSID");
	}
}
