/*
 * Backs the confirmation window for assigning GAD reserve LDEVs, reading everything from the
 * SJctrAssignGADReservesConfirmData held first in the cache. The constructor registers one unpaged
 * LDEV table under KEY_TABLE_SEL_LDEVS. checkStartData guards that the cache entry exists,
 * makeDataObjectModel pushes the confirm data's needed lists into the proxy cache before the base
 * class builds models, and checkConstructData fills the table rows. After the operation,
 * getConfirmWithStatus rebuilds the table from the stored data and replaces it, under the same
 * key, with an error table that marks the LDEVs reported in the result.
 */
package lanvivan.sn2.controller.wizard.account.rsg.assigngadreserves;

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

//
// Class Description
//
/**
 * <b>SJctrAssignGADReservesConfirmDC class.</b><br>
 * The class to assign GAD reserve LDEV.<br>
 *
 */
public class SJctrAssignGADReservesConfirmDC
	extends SJctrConfirmDataController
{
	private static final int DISP_ID = 0x100b136;						/* Target ID				*/

	/**
	 * Key for the single table model; getConfirmWithStatus later registers the error table under
	 * this same key.
	 */
	private static final String KEY_TABLE_SEL_LDEVS	= "COM_TABLE_SEL_LDEVS";

	/**
	 * SJctrAssignGADReservesConfirmDC
	 * @throws SJcException
	 * 				  If disp id is invalid.
	 * 				  If data model key name is duplicated.
	 */
	public SJctrAssignGADReservesConfirmDC()
		throws SJcException
	{
		super(DISP_ID);
		initDataModel();
	}

	/***************************************************************************
	 * Initialize Table									                               *
	 ***************************************************************************/
	/**
	 * init data model.
	 */
	protected void initDataModel(){
	    SJctrAssignGADReservesConfirmTableModel assignLdevsTable = new SJctrAssignGADReservesConfirmTableModel();
	    assignLdevsTable.setPaging(false);
	    addDataObjectModel(KEY_TABLE_SEL_LDEVS, assignLdevsTable);
	}

	/***************************************************************************
	 * Check Accept Data												                       *
	 ***************************************************************************/
	/** Check saved data.
	 * @return true if no error.
	 * @throws SJcException
	 * 				  If an error occurs when checking.
	 */
	@Override
	public boolean checkStartData(){
		// All three failures (missing list, empty list, null first entry) log a distinct message
		// but raise the same SJctrError code, so callers cannot tell them apart from the exception
		// alone; when none applies the method returns true.
		boolean ret = true;
		SJctrAssignGADReservesConfirmData confirmData = null;
		List<?> confirmDataList = getCache(SJctrAssignGADReservesConfirmData.class);
		if(confirmDataList == null){
			this.logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(207, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		} else {
			if(confirmDataList.size() == 0){
				this.logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
				SJctrError err = new SJctrError(207, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		confirmData = (SJctrAssignGADReservesConfirmData)confirmDataList.get(0);
		if(null == confirmData){
			this.logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(207, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;
	}

	/***************************************************************************
	 * Make Data Object Model											                 *
	 ***************************************************************************/
	/**
	 * Make DataObjectModel.
	 * @param keyList
	 * 				  keyList
	 * @exception SJcException
	 * 				  If get data failed.
	 */
	@Override
	protected void makeDataObjectModel ( Collection<String> keyList )
		throws SJcException
	{
		List<?> confirmDataList = getCache(SJctrAssignGADReservesConfirmData.class);
		SJctrAssignGADReservesConfirmData confirmData = (SJctrAssignGADReservesConfirmData)confirmDataList.get(0);
		// The needed lists must be in the proxy cache before super.makeDataObjectModel runs, and
		// putAll overwrites any keys already present. This assumes the cache list is non-empty, as
		// checkStartData verifies.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		super.makeDataObjectModel( keyList );
	 }
	/***************************************************************************
	 * Check Construct Data                                                    *
	 ***************************************************************************/
	/**
	 * check construct data.
	 * @return rtn boolean
	 */
	@Override
	public boolean checkConstructData () {
		boolean rtn = true;
		//Table Model Create
		SJctrTableDataModel assignLdevsRscTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SEL_LDEVS);
		// The instanceof test skips filling when the key holds another model type, such as the
		// error table that getConfirmWithStatus puts there.
		if(assignLdevsRscTable instanceof SJctrAssignGADReservesConfirmTableModel){
			SJctrAssignGADReservesConfirmData confirmData = (SJctrAssignGADReservesConfirmData)getProxy().getCache(SJctrAssignGADReservesConfirmData.class).get(0);
            SJmoRSGgetRsg rsgInfo = confirmData.getAssignInfo().get(0).getRsgInfo();
            List<SJmoLdevIndex> ldevIndexList = rsgInfo.getLdevs();
            // Here the LDEV details come from the helper reading this controller, whereas
            // getConfirmWithStatus takes them from the confirm data's need-data map.
            List<SJmoLdevDetail> ldevDetailList = (ArrayList<SJmoLdevDetail>) SJctrRsgUtility.getSJmoLdevDetail(this);
            List<SJctrRsgLdevInfo> ldevTableList = SJctrRsgUtility.createRsgLdevInfoList(ldevIndexList, ldevDetailList);
			((SJctrAssignGADReservesConfirmTableModel)assignLdevsRscTable).setBasicDataList(ldevTableList);
		}

		return rtn;
	}

	/***************************************************************************
	 * Get Confirm Data													                       *
	 ***************************************************************************/
	@Override
	public Map<String, List<?>> getConfirmData()
	{
		// Exposes the cached confirm list under the class name of the confirm data, the same key
		// form the need-data map uses for its lists.
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(SJctrAssignGADReservesConfirmData.class);
        retMap.put(SJctrAssignGADReservesConfirmData.class.getName(), confirmDataList);
        return retMap;
	}

	 /**
     * Get Error Data.
     * @param result List&lt;Object&gt;
     */
	@Override
    public void getConfirmWithStatus(List<Object> result) throws SJcException
    {
	    SJctrAssignGADReservesConfirmData confirmData = (SJctrAssignGADReservesConfirmData)getProxy().getCache(SJctrAssignGADReservesConfirmData.class).get(0);
        SJmoRSGgetRsg rsgInfo = confirmData.getAssignInfo().get(0).getRsgInfo();
        List<SJmoLdevIndex> ldevIndexList = rsgInfo.getLdevs();
        // The detail list is read back from the need-data map, keyed by connector class name as
        // filled through setNeedData, rather than fetched again.
        List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName());
        List<SJctrRsgLdevInfo> ldevTableList = SJctrRsgUtility.createRsgLdevInfoList(ldevIndexList, ldevDetailList);
        SJctrAssignGADReservesConfirmTableModel assignLdevsRscTable = (SJctrAssignGADReservesConfirmTableModel)getDataObjectModel(KEY_TABLE_SEL_LDEVS);
        assignLdevsRscTable.setBasicDataList(ldevTableList);
        // The four basic data lists are handed to the table before makeDataModel is called; a key
        // missing from the map yields null for that list.
        assignLdevsRscTable.setBasicData(
						           SJmoGetLdevDetail.class,
						           (List<SJmoLdevDetail>)confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
        assignLdevsRscTable.setBasicData(
						           SJmoGetHUVMVirtualLdev.class,
						           (List)confirmData.getNeedDataMap().get(SJmoGetHUVMVirtualLdev.class.getName()));
        assignLdevsRscTable.setBasicData(
						           SJmoGetRSGgetAllRsgs.class,
						           (List)confirmData.getNeedDataMap().get(SJmoGetRSGgetAllRsgs.class.getName()));
        assignLdevsRscTable.setBasicData(
						           SJmoGetHUVMVirtualDkc.class,
						           (List)confirmData.getNeedDataMap().get(SJmoGetHUVMVirtualDkc.class.getName()));
        assignLdevsRscTable.makeDataModel();

        List<SJmoLdevIndex> rowDataList = confirmData.getAssignInfo().get(0).getRsgInfo().getLdevs();
        // binarySearch below only gives correct answers on a list sorted by the same natural
        // ordering, so the LDEV rows are sorted first.
        Collections.sort(rowDataList);
        //Build error column data for the LDEVs reported in the result.
        List<List<SJctrRsgLdevsError>> tmpList = (List<List<SJctrRsgLdevsError>>)result.get(0);
        // Only the first error list of the first result entry is read, so the result must hold at
        // least one such list.
        List<SJctrRsgLdevsError> errList = tmpList.get(0);
        List<SJctrErrorColumnData> errColumnDataList = new ArrayList<SJctrErrorColumnData>(errList.size());
        for(SJctrRsgLdevsError error : errList){
        	SJmoLdevIndex ldevIndex = error.getLdevIndex();
        	// A negative index means the failed LDEV is not one of the assigned rows, and that
        	// error is dropped; for example, sorted rows [00:01, 00:02] with an error on 00:02
        	// give index 1 and one error column, while an error on 00:05 gives a negative index
        	// and is skipped.
        	int index = Collections.binarySearch(rowDataList, ldevIndex);
			//A non-negative index means the LDEV is in the row data
			if(index >= 0){
				//Get the column class of the table from DataRow and Error data
				SJmoLdevIndex ldevInfo = rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevInfo, error);
				//Add Column Data to the List
				errColumnDataList.add(errColumn);
			}
        }
        SJctrErrorTableModel errTable = new SJctrErrorTableModel ();
        // The error table replaces the confirm table under the same key, then wraps it so each row
        // is matched to its error column data by the comparator.
        addDataObjectModel( KEY_TABLE_SEL_LDEVS, errTable );
        errTable.initialize ( (SJctrTableDataModel)assignLdevsRscTable, errColumnDataList, new SJctrErrorColumnDataComparator ());
    }

}
