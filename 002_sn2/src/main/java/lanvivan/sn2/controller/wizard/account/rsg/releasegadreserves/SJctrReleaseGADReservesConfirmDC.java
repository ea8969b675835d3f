package lanvivan.sn2.controller.wizard.account.rsg.releasegadreserves;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsError;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Confirmation page data model class of Release GAD reserves wizard.
 * This class extends SJctrConfirmDataController display information which works on several confirm panel(s) are controlled. 
 * When confirmation settings are displayed on a panel of confirmation, processing of getConfirmData performed. <br>
 *
 * This DC uses the LDEV details, virtual LDEVs, resource groups and virtual DKCs
 * stored in the confirmation data. <br>
 * 
 */

public class SJctrReleaseGADReservesConfirmDC extends SJctrConfirmDataController {

    /**
     * The ID of the application XML file.
     */
    private static final int DISP_ID = 0x0100B137;

    /**
     * Table model ID of selected LDEVs table
     */
    private static final String KEY_TABLE_SEL_LDEVS = "COM_TABLE_SEL_LDEVS";

    /**
     * Constructor which specifies display ID.
     *
     */
    public SJctrReleaseGADReservesConfirmDC() throws SJcException {
        // The table model must exist before the framework asks for data models, so it is
        // registered in the constructor.
        super(DISP_ID);
        this.initDataModel();
    }


	protected void initDataModel() {

		// Table of LDEV list
		SJctrReleaseGADReservesConfirmTableModel releaseLdevsTable = new SJctrReleaseGADReservesConfirmTableModel();
        // Paging is off, so every LDEV of the group is shown on one confirmation page.
        releaseLdevsTable.setPaging(false);
        this.addDataObjectModel(KEY_TABLE_SEL_LDEVS, releaseLdevsTable);
    }

	/**
	 * @see SJctrDataController#checkStartData()
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;
		SJctrReleaseGADReservesConfirmData confirmData = null;

		// Null, empty and null-first-entry all give the same error 107001. This lets later methods
		// call get(0) without guards.
		List<?> confirmDataList = this.getCache(SJctrReleaseGADReservesConfirmData.class);
		if (null == confirmDataList) {
			this.logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(207, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		if (confirmDataList.size() == 0) {
			this.logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(207, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		confirmData = (SJctrReleaseGADReservesConfirmData)confirmDataList.get(0);
		if (null == confirmData) {
			this.logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(207, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}
	/**
	 * Override makeDataObjectModel() to put the data kept in the confirmation data
	 * into the proxy cache before building the data models.
	 *
	 * @param keyList
	 *            the key list of the data models to make.
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {

		// Get the input data from cache and initialize the confirm data list
		List<?> confirmDataList = this.getCache(SJctrReleaseGADReservesConfirmData.class);

		// Copies the data captured when the wizard was confirmed into the proxy cache, so the
		// models are built from that snapshot and not from fresh server data. This must run before
		// super.makeDataObjectModel.
		SJctrReleaseGADReservesConfirmData confirmData = (SJctrReleaseGADReservesConfirmData)confirmDataList.get(0);
		this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		super.makeDataObjectModel(keyList);
	}

	/**
	 * Set the LDEV list of the selected resource group to the confirmation table.
	 */
	@Override
	public boolean checkConstructData() {
		boolean rtn = true;
		SJctrTableDataModel releaseLdevsRscTable =
			(SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE_SEL_LDEVS);

		// The model can be replaced by an error table after apply; in that case the LDEV rows are
		// not rebuilt here.
		if (releaseLdevsRscTable instanceof SJctrReleaseGADReservesConfirmTableModel) {

			SJctrReleaseGADReservesConfirmData confirmData = (SJctrReleaseGADReservesConfirmData)this.getProxy().getCache(SJctrReleaseGADReservesConfirmData.class).get(0);

			// Create table of confirmation page
			SJmoRSGgetRsg rsgInfo = confirmData.getReleaseInfo().get(0).getRsgInfo();
			List<SJmoLdevIndex> ldevIndexList = rsgInfo.getLdevs();
			// The LDEV details are read through this DC's cache. makeDataObjectModel has filled
			// that cache from the snapshot.
			List<SJmoLdevDetail> ldevDetailList = (ArrayList<SJmoLdevDetail>)SJctrRsgUtility.getSJmoLdevDetail(this);
			List<SJctrRsgLdevInfo> ldevTableList = SJctrRsgUtility.createRsgLdevInfoList(ldevIndexList, ldevDetailList);

			((SJctrReleaseGADReservesConfirmTableModel)releaseLdevsRscTable).setBasicDataList(ldevTableList);
		}

		return rtn;
	}

	/**
	 * @see SJctrConfirmDataController#getConfirmData()
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// Keyed by class name so callers can find the confirmation data list. The list is shared
		// with the cache, not copied.
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = this.getCache(SJctrReleaseGADReservesConfirmData.class);
		retMap.put(SJctrReleaseGADReservesConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

	/**
	 * Rebuilds the LDEV table from the snapshot and then wraps it in an error table for the LDEVs
	 * that failed.
	 */
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {

		SJctrReleaseGADReservesConfirmData confirmData = (SJctrReleaseGADReservesConfirmData)this.getProxy()
										.getCache(SJctrReleaseGADReservesConfirmData.class).get(0);
		//  Create table of confirmation page
		SJmoRSGgetRsg rsgInfo = confirmData.getReleaseInfo().get(0).getRsgInfo();
		List<SJmoLdevIndex> ldevIndexList = rsgInfo.getLdevs();
		// A null entry in the snapshot is passed on as is; how it is handled depends on the
		// utility.
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName());
		List<SJctrRsgLdevInfo> ldevTableList = SJctrRsgUtility.createRsgLdevInfoList(ldevIndexList, ldevDetailList);
		SJctrReleaseGADReservesConfirmTableModel releaseLdevsRscTable =
				(SJctrReleaseGADReservesConfirmTableModel) this.getDataObjectModel(KEY_TABLE_SEL_LDEVS);
		releaseLdevsRscTable.setBasicDataList(ldevTableList);
		releaseLdevsRscTable.setBasicData(SJmoGetLdevDetail.class,
				(List<SJmoLdevDetail>)confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		releaseLdevsRscTable.setBasicData(SJmoGetHUVMVirtualLdev.class,
				(List)confirmData.getNeedDataMap().get(SJmoGetHUVMVirtualLdev.class.getName()));
		releaseLdevsRscTable.setBasicData(SJmoGetRSGgetAllRsgs.class,
				(List<SJmoRSGgetRsg>)confirmData.getNeedDataMap().get(SJmoGetRSGgetAllRsgs.class.getName()));
		releaseLdevsRscTable.setBasicData(SJmoGetHUVMVirtualDkc.class,
				(List)confirmData.getNeedDataMap().get(SJmoGetHUVMVirtualDkc.class.getName()));
		// The table needs all four data kinds set before makeDataModel builds its rows.
		releaseLdevsRscTable.makeDataModel();

		// This list is the same one held in the release info, so the sort below also reorders the
		// request's LDEV order for any later use.
		List rowDataList = confirmData.getReleaseInfo().get(0).getRsgInfo().getLdevs();

		// sort the LDEV list to do better search
		Collections.sort(rowDataList);
		// Only the first error group of the first result entry is read; any other entries are
		// ignored.
		List<List<SJctrRsgLdevsError>> tmpList = (List<List<SJctrRsgLdevsError>>)result.get(0);
		List<SJctrRsgLdevsError> errList = tmpList.get(0);
		List<SJctrErrorColumnData> errColumnDataList = new ArrayList<SJctrErrorColumnData>(errList.size());
		for (SJctrRsgLdevsError error: errList) {
			SJmoLdevIndex ldevIndex = error.getLdevIndex();
			int index = Collections.binarySearch(rowDataList, ldevIndex);

			// LDEV of the error is found in the list.
			if (0 <= index) {

				SJmoLdevIndex ldevInfo = (SJmoLdevIndex)rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevInfo ,error);
				errColumnDataList.add(errColumn);
			}
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Replaces the LDEV table under the same key, so later lookups of KEY_TABLE_SEL_LDEVS
		// return the error table.
		this.addDataObjectModel(KEY_TABLE_SEL_LDEVS, errTable);

		errTable.initialize(releaseLdevsRscTable,
							errColumnDataList,
							new SJctrErrorColumnDataComparator());
	}
}
