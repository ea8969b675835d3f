/*
 * Drives the confirmation step of the add-reserve-volumes wizard from one cached
 * SJctrAddReserveVolumesConfirmData object. The start check makes sure that object exists. Model
 * building loads its prepared data map into the proxy cache and feeds its LDEV list to the
 * confirmation table. After an apply, getConfirmWithStatus rebuilds that table, matches each
 * returned error to its LDEV row and puts an error table under the same key. Every method reads
 * the first cached element, so checkStartData must pass before the others run.
 */
package lanvivan.sn2.controller.wizard.replication.local.addreservevolumes;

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
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationErrorForRsvVol;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrAddReserveVolumesConfirmDC extends SJctrConfirmDataController
{
    private final static int        DISP_ID         = 17830719;
    /**
     * SJmoLdevDetail
     */
    private final static String     KEY_TABLE       = "COM_TABLE_SELECT_LDEV";
    /**
     * The table model is registered here, so getDataObjectModel(KEY_TABLE) finds it in later steps
     * until getConfirmWithStatus replaces it.
     */
    public SJctrAddReserveVolumesConfirmDC() throws SJcException
    {
        super(DISP_ID);
        initDataModel();
    }
    private void initDataModel(){
    	
    	SJctrAddReserveVolumesConfirmTableModel confirmTable = new SJctrAddReserveVolumesConfirmTableModel();
    	confirmTable.setPaging(false);
    	addDataObjectModel(KEY_TABLE,   confirmTable);
    }
    @Override
    public boolean checkStartData()
    {
        // Never returns false, because every failed check throws instead.
        boolean ret = true;
        SJctrAddReserveVolumesConfirmData confirmData = null;

        // キャッシュ有無のチェック
        List<?> confirmDataList = getCache(SJctrAddReserveVolumesConfirmData.class);
        // A missing cache, an empty cache and a null first element all throw the same SJcException
        // built from one SJctrError, so the error code cannot tell them apart.
        if (null == confirmDataList)
        {
            this.logUty.putlog("checkStartData",
                            "Confirmation data list is null.");

            // Invalid Selection Error
            SJctrError err = new SJctrError(209,
                            22,
                            107005);
            SJcException exp = err.createException();
            throw exp;
        }
        else if (0 == confirmDataList.size())
        {
            this.logUty.putlog("checkStartData",
                            "Size of confirmation data list is zero.");

            // Invalid Selection Error
            SJctrError err = new SJctrError(209,
                            22,
                            107005);
            SJcException exp = err.createException();
            throw exp;
        }
        else
        {
            // キャッシュ有りの場合のみ、データチェックを行う。
            confirmData = (SJctrAddReserveVolumesConfirmData)confirmDataList.get(0);
            if (null == confirmData)
            {
                this.logUty.putlog("checkStartData",
                                "Confirmation data is null.");

                // Invalid Selection Error
                SJctrError err = new SJctrError(209,
                                22,
                                107005);
                SJcException exp = err.createException();
                throw exp;
            }
        }

        return ret;
    }

    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException
    {
    	List<?> confirmDataList = getCache(SJctrAddReserveVolumesConfirmData.class);
    	SJctrAddReserveVolumesConfirmData  confirmData = (SJctrAddReserveVolumesConfirmData)confirmDataList.get(0);
    	// The prepared data map is copied into the proxy cache before the parent builds the
    	// models, so its entries are cached by the time the parent runs. This relies on
    	// checkStartData having found a non-empty cache.
    	getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
    	super.makeDataObjectModel(keyList);
    }
    @Override
    public boolean checkConstructData() {
    	// If KEY_TABLE holds some other model, the instanceof check skips the list setup; the
    	// method returns true either way.
    	SJctrTableDataModel confirmTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		if (confirmTable instanceof SJctrAddReserveVolumesConfirmTableModel) {
			SJctrAddReserveVolumesConfirmTableModel table = (SJctrAddReserveVolumesConfirmTableModel) confirmTable;
			// SJctrAddReserveVolumesConfirmData の設定
			SJctrAddReserveVolumesConfirmData confirmData = (SJctrAddReserveVolumesConfirmData) getProxy().getCache(SJctrAddReserveVolumesConfirmData.class).get(0);
			table.setBasicDataList(confirmData.getLDEVsInfo()); 
		}
    	return true;
    }
    @Override
    public Map<String, List<?>> getConfirmData()
    {
        Map<String, List<?>>    retMap = new HashMap<String, List<?>>();

        // The cached list is passed on unchanged under the confirm data class name, so it is null
        // if nothing was cached.
        List<?> confirmDataList = getCache(SJctrAddReserveVolumesConfirmData.class);

        retMap.put(SJctrAddReserveVolumesConfirmData.class.getName(), confirmDataList);

        return retMap;
     }	

	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException{
		
		/*
		 * resultにはエラーの情報が格納されているので、それを取得、各エラーに対して正しくDataの情報を取り出す。
		*/
		SJctrAddReserveVolumesConfirmData confirmData = (SJctrAddReserveVolumesConfirmData) getProxy().getCache(SJctrAddReserveVolumesConfirmData.class).get(0);
    	// The cast needs KEY_TABLE to still hold the confirmation table, which this method
    	// replaces at its end.
    	SJctrAddReserveVolumesConfirmTableModel confirmTable = (SJctrAddReserveVolumesConfirmTableModel)getDataObjectModel(KEY_TABLE);
    	confirmTable.setBasicDataList(confirmData.getLDEVsInfo());
    	// The three prepared lists are looked up in the data map by class name, so the table is
    	// rebuilt from the same data shown during confirmation.
    	confirmTable.setBasicData(SJmoGetLdevDetail.class,(List)confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
    	confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class,(List)confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
    	confirmTable.setBasicData(SJmoGetLdevLuseInfo.class,(List)confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));
    	confirmTable.makeDataModel();
		// result.get(0) must be a list whose first inner list holds the per-volume errors; other
		// inner lists are not read.
		List<List<SJctrLReplicaOperationErrorForRsvVol>> tempList = (List<List<SJctrLReplicaOperationErrorForRsvVol>>)result.get(0);
		List<SJctrLReplicaOperationErrorForRsvVol> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());

		List<?> rowDataList = confirmData.getLDEVsInfo();
		// Sorts the LDEV list in place into its natural order, which the binary search below
		// needs. Without the sort, the search could miss rows or return the wrong ones.
		Collections.sort((List)rowDataList);
		for(SJctrLReplicaOperationErrorForRsvVol error : errorList) {
			// The search compares each error's getSvolIndex value against SJmoLdevDetail elements,
			// so their ordering must accept that value. A negative index means no row matched, and
			// that error is left out of the table.
			int index = Collections.binarySearch((List)rowDataList, error.getSvolIndex());
			if(0<=index) {
				SJmoLdevDetail ldevInfo = (SJmoLdevDetail)rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevInfo,error);
				errColumnList.add(errColumn);
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Replaces the confirmation table under the same key. The error table wraps the
		// confirmation table and orders its rows with SJctrErrorColumnDataComparator.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	} 
}
