/*
 * Runs a confirmation screen for a set of HA CTGs, using one cached SJctrResyncHaCtgsConfirmData
 * object, which is the first element of its cached list. checkStartData rejects a missing or empty
 * list. makeDataObjectModel copies the object's needDataMap into the proxy cache before the base
 * class builds the models. checkConstructData loads CTG rows, HA pairs and LDEV details into the
 * table registered under KEY_TABLE, and it sets the detail-display flag. A detail button opens a
 * properties dialog for the selected rows, and getConfirmWithStatus replaces the KEY_TABLE model
 * with an error table chosen by the type of the result's first error.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchactgs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationErrorForCtg;
import lanvivan.sn2.controller.wizard.replication.remote.hactgprops.SJctrHaCtgPropsDC;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

public class SJctrResyncHaCtgsConfirmDC extends SJctrConfirmDataController {

    /**
     * Screen identifier handed to the base controller in the constructor.
     */
    private static final int			DISP_ID     = 0x0110202F;
    /**
     * Key of the row table model; getConfirmWithStatus re-registers an error table under this same
     * key, so later lookups may get a different model class.
     */
    private static final String		KEY_TABLE	= "COM_TABLE";
    private static final String		KEY_DETAIL	= "COM_DETAIL";
    /**
     * Manage-data key whose value is DETAIL_HIDE or DETAIL_SHOW, set in checkConstructData;
     * DETAIL_SHOW is also sent to the properties dialog as COM_FROM_DISP.
     */
    public static final String		KEY_DETAIL_DISP	= "COM_DETAIL_DISP";
    public static final int			DETAIL_HIDE				= 0x00000000;
    public static final int			DETAIL_SHOW				= 0x00000001;
    private static final String 	LOG_TITLE                   	= SJctrResyncHaCtgsConfirmDC.class.getSimpleName();

    @SuppressWarnings("unchecked")
	public SJctrResyncHaCtgsConfirmDC() {

        super(DISP_ID);
        // Both models are registered once, here, and every later step finds them only through
        // their keys.
        initDataModel();
    }

    @Override
	public boolean checkStartData() {

        // ret is never changed: each failed check throws the 107001 replication exception instead
        // of returning false.
        boolean             ret         = true;

        SJctrResyncHaCtgsConfirmData                    confirmData         = null;

        List<?>              confirmDataList     = null;
        confirmDataList    	= getCache(SJctrResyncHaCtgsConfirmData.class);
        if (null == confirmDataList) {
            SJctrLogUty.error(LOG_TITLE, "checkStartData", "Confirmation data is null.");
            throw SJctrHaUtility.createRemoteReplicationException(107001);
        }

        if (0 == confirmDataList.size()) {
            SJctrLogUty.error(LOG_TITLE, "checkStartData", "Size of confirmation data list is zero.");
            throw SJctrHaUtility.createRemoteReplicationException(107001);
        }

        // Only element 0 is checked; any further elements in the cached list are ignored by every
        // method of this controller.
        confirmData = (SJctrResyncHaCtgsConfirmData)confirmDataList.get(0);
        if (null == confirmData) {
            SJctrLogUty.error(LOG_TITLE, "checkStartData", "Confirmation data is null.");
            throw SJctrHaUtility.createRemoteReplicationException(107001);
        }

        return ret;
    }

    private void initDataModel() {

        SJctrResyncHaCtgsConfirmTableModel confirmTable = new SJctrResyncHaCtgsConfirmTableModel();
        confirmTable.setPaging(false);
        addDataObjectModel(KEY_TABLE, confirmTable);
        
        SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_DETAIL, detailButton);
        
        // Every selection event on the detail button goes to makeDetailAction, which does not read
        // the event itself.
        detailButton.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                makeDetailAction(event);
            }
        });

    }

    private void makeDetailAction(SJctrItemSelectEvent<?> event) {

    	SJctrTableDataModel table = (SJctrTableDataModel)
				(getDataObjectModel(KEY_TABLE));
        List<Object> selectedRowList = table.getSelectedRowData();
        // With no row selected, the action only logs and no dialog is opened.
        if (selectedRowList.size() == 0) {
            getLogUty().putlog("makeDetailAction", "not selected");
            return;
        }
        Map<String, List<?>> param = new HashMap<String, List<?>>();
       
        // All selected row objects are passed together, so the dialog gets every selected CTG, not
        // only the first.
        param.put("KEY_SELECTED_CTG", selectedRowList);
                
        // HA pairs and LDEV details are read from the cached confirmation data, because
        // KEY_TABLE may hold an error table model after getConfirmWithStatus.
        SJctrResyncHaCtgsConfirmData confirmData = (SJctrResyncHaCtgsConfirmData)
                getCache(SJctrResyncHaCtgsConfirmData.class).get(0);
        param.put("COM_ALL_HA_PAIRS", confirmData.getAllHaPairs());
        
        param.put(SJmoGetLdevDetail.class.getName(), confirmData.getConfirmLdevDetails());
        
        // The virtual DKC and virtual LDEV data come from the proxy cache rather than from the
        // confirmation data.
        param.put(SJmoGetHUVMVirtualDkc.class.getName(), getProxy().getCache(SJmoGetHUVMVirtualDkc.class));
        param.put(SJmoGetHUVMVirtualLdev.class.getName(), getProxy().getCache(SJmoGetHUVMVirtualLdev.class));

        // The origin flag is wrapped in a one-element list because the parameter map only holds
        // lists; here it is always DETAIL_SHOW.
        List<Integer> fromDisp = new ArrayList<Integer>(1);
        fromDisp.add(DETAIL_SHOW);
        param.put("COM_FROM_DISP", fromDisp);

        SJctrRelatedDispDataObject dialogRelated =
            createDialog(SJctrHaCtgPropsDC.class, param);
        // The dialog opens only after it is registered with addUpdateDisp; createDialog alone only
        // builds its related-display object.
        addUpdateDisp(dialogRelated);
    }
    
    @Override
    protected void makeDataObjectModel(Collection<String> keyList)
            throws SJcException {

    	List<?>		confirmDataList = null;

    	SJctrResyncHaCtgsConfirmData confirmData = null;
    	confirmDataList = getCache(SJctrResyncHaCtgsConfirmData.class);

    	// Element 0 is read with no size or null check, so this step depends on the cached list
    	// being non-empty, as checkStartData requires.
    	confirmData = (SJctrResyncHaCtgsConfirmData) confirmDataList.get(0);

        // putAll runs before super.makeDataObjectModel, so the need data is already in the proxy
        // cache when the base class builds the models; entries with equal keys are overwritten.
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
        super.makeDataObjectModel(keyList);
    }

    @Override
	public boolean checkConstructData() {

        // エラー用テーブルに置き換えられていなければ実施
        SJctrTableDataModel confirmTable = (SJctrTableDataModel)
                        getDataObjectModel(KEY_TABLE);
        // SJctrResyncHaCtgsConfirmTableModelErrorDetail extends
        // SJctrResyncHaCtgsConfirmTableModel, so the error-detail model installed by
        // getConfirmWithStatus also passes this check and gets its data set again.
        if (confirmTable instanceof SJctrResyncHaCtgsConfirmTableModel) {
            // テーブルモデルのデータを設定する
            SJctrResyncHaCtgsConfirmData confirmData = (SJctrResyncHaCtgsConfirmData)
                    (getProxy().getCache(SJctrResyncHaCtgsConfirmData.class)).get(0);
            ((SJctrResyncHaCtgsConfirmTableModel)confirmTable).setBasicDataList(confirmData.getCtgsInfo());
            ((SJctrResyncHaCtgsConfirmTableModel)confirmTable).setAllHaPairs(confirmData.getAllHaPairs());

            // Only a null list hides the detail button. The data object starts with an empty list,
            // so it stays DETAIL_SHOW unless setConfirmLdevDetails(null) was called.
            if (confirmData.getConfirmLdevDetails() == null){
            	getManageData().setData(KEY_DETAIL_DISP, DETAIL_HIDE);
            } else {
            	getManageData().setData(KEY_DETAIL_DISP, DETAIL_SHOW);
            	
            	((SJctrResyncHaCtgsConfirmTableModel)confirmTable).setConfirmLdevDetails(confirmData.getConfirmLdevDetails());
            }
        }

        // Always true; this method never reports a failure to construct.
        return true;
    }

    @Override
	public Map<String, List<?>> getConfirmData() {

        // The map has a single entry: the confirmation data class name mapped to the whole cached
        // list.
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();

        List<?> confirmDataList = (List<?>)getCache(SJctrResyncHaCtgsConfirmData.class);
        retMap.put(SJctrResyncHaCtgsConfirmData.class.getName(), confirmDataList);

        return retMap;
    }

    @SuppressWarnings("unchecked")
	@Override
    public void getConfirmWithStatus(List<Object> result) throws SJcException {

        SJctrResyncHaCtgsConfirmData confirmData = (SJctrResyncHaCtgsConfirmData)((List<SJctrResyncHaCtgsConfirmData>)
                    (getProxy().getCache(SJctrResyncHaCtgsConfirmData.class))).get(0);
        SJctrResyncHaCtgsConfirmTableModel confirmTable = (SJctrResyncHaCtgsConfirmTableModel)
                                                getDataObjectModel(KEY_TABLE);

        // The CTG rows are reset before the result is read, so both error branches build on the
        // full list in the original row order.
        confirmTable.setBasicDataList(confirmData.getCtgsInfo());

        // 各リソースのステータスを取得
        List<List<?>> list = (List<List<?>>)result.get(0);
        List<?> errList = list.get(0);
        // The class of this first element picks the branch, so the first inner list must hold at
        // least one element, and all its elements are cast to that same type.
        Object err = errList.get(0);
        if (err instanceof SJctrRcOperationError) {
            // テーブルモデルのデータを作成
            confirmTable.makeDataModel();
            List<List<SJctrRcOperationError>> tempList =
                    (List<List<SJctrRcOperationError>>)result.get(0);
            List<SJctrRcOperationError> errorList = tempList.get(0);

            List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());

            List<?> rowDataList = confirmData.getCtgsInfo();
            for (SJctrRcOperationError error : errorList) {
                int index = error.getIndex();
                // The error index is a position in getCtgsInfo. An index outside 0..size-1 is
                // dropped with no message; with 3 CTG rows, index 3 or -1 gets no row.
                if ((0 <= index) && (rowDataList.size() > index)) {
                	SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo)rowDataList.get(index);
                    SJctrErrorColumnData errColumn =
                            new SJctrErrorColumnData(haCtgInfo, error);
                    errColumnList.add(errColumn);
                }
            }

            // テーブルモデルをエラー用のテーブルに再設定
            SJctrErrorTableModel errTable = new SJctrErrorTableModel();
            // The new error table takes over KEY_TABLE here, and after this the detail action and
            // checkConstructData see it instead of the confirm table.
            addDataObjectModel(KEY_TABLE, errTable);
            errTable.initialize(confirmTable, errColumnList,
                                    new SJctrErrorColumnDataComparator());
        } else if (err instanceof SJctrRcOperationErrorForCtg) {
            List<List<SJctrRcOperationErrorForCtg>> tempList =
                    (List<List<SJctrRcOperationErrorForCtg>>)result.get(0);
            List<SJctrRcOperationErrorForCtg> errorList = tempList.get(0);

            List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());

            List<?> rowDataList = confirmData.getCtgsInfo();
            for (SJctrRcOperationErrorForCtg error : errorList) {
                int index = error.getIndex();
                if ((0 <= index) && (rowDataList.size() > index)) {
                	SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo)rowDataList.get(index);
                    SJctrErrorColumnData errColumn =
                            new SJctrErrorColumnData(haCtgInfo, error);
                    errColumnList.add(errColumn);
                }
            }

            // テーブルモデルをエラー用のテーブルに再設定
            SJctrResyncHaCtgsConfirmTableModelErrorDetail errTable = new SJctrResyncHaCtgsConfirmTableModelErrorDetail(errColumnList);
            
            // Row data and guidance are set before the table is registered, and makeDataModel runs
            // only after it is registered under KEY_TABLE.
            errTable.setBasicDataList(confirmData.getCtgsInfo());
            errTable.initGuidance(getComUtility());
            addDataObjectModel(KEY_TABLE, errTable);

            errTable.makeDataModel();
           
        } else {

            // result情報が想定外の形式の場合はエラーとする
            SJctrLogUty.error(LOG_TITLE,
                    "getConfirmWithStatus", "Instance of error is invalid.");
            // Any other result type gets the same 107001 exception used by checkStartData.
            throw SJctrHaUtility.createRemoteReplicationException(107001);
        }
    }
}
