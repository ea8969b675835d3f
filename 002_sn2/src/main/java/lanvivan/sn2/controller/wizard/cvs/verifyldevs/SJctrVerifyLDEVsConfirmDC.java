/*
 * Controls the confirm screen of LDEV verification. The constructor registers a "COM_TABLE" table
 * model and a "COM_CHILD" model that hands out a pending warning dialog. getConfirmData exposes
 * the cached confirm list under the class name of KEY_CLASS_VERIFY_LDEVS. chkForciblyMsg checks
 * the cached LDEVs and, if any row fails, prepares an OK/Cancel warning that the next "COM_CHILD"
 * read returns.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;

public class SJctrVerifyLDEVsConfirmDC extends SJctrConfirmDataController
        implements SJctrCVSMacro {
    /**
     * Pending warning dialog, set by chkForciblyMsg and cleared on its first read through
     * "COM_CHILD".
     */
    private SJctrRelatedDispDataObject _WarningMsg = null;

    public SJctrVerifyLDEVsConfirmDC() throws SJcException {
        super(17832319);
        initDataModel();
        addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel() {

            @Override
            public Object getDataObject(SJctrDataObject inputObject) {
                ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
                // Handing the dialog out once and then nulling it means each warning is returned
                // at most once; later reads get an empty list.
                if (_WarningMsg != null) {
                    retList.add(_WarningMsg);
                    _WarningMsg = null;
                }

                return retList;
            }
        });

    }

    protected void initDataModel() 
    {
    	addDataObjectModel("COM_TABLE", new SJctrVerifyLDEVsConfirmTableModel());
    }

    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> map = new HashMap<String, List<?>>();

        // 検証対象の確認データを取得する
        List<?> confirmDataList = getCache(KEY_CLASS_VERIFY_LDEVS);
        map.put(KEY_CLASS_VERIFY_LDEVS.getName(), confirmDataList);
        return map;
    }

    public void chkForciblyMsg() {

        // 検証対象の確認データを取得する
        List<?> confirmDataList = getCache(KEY_CLASS_VERIFY_LDEVS);

        // Requires the cache to hold a non-empty list whose first element is the confirm data; the
        // next cast also requires its LDEV list to be an ArrayList.
        SJctrVerifyLDEVsConfirmData confirmData = (SJctrVerifyLDEVsConfirmData) confirmDataList.get(0); 

        ArrayList ldevList = (ArrayList) confirmData.getLdevDetailList();

        ArrayList<SJctrErrorColumnData> errColumnList = SJctrComCVSUtility
        .chkLdevList(this, ldevList, 
                106);

		// With no error rows, nothing is registered and _WarningMsg keeps its previous value.
		if (errColumnList.size() > 0) {
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			addDataObjectModel("COM_ERRTABLE", errTable);
			errTable.addRowData(errColumnList);
			_WarningMsg = SJctrCVSUtility.createOkCancelMsgDialogEx(
					205211, null, this,
					getDataObjectModel("COM_ERRTABLE"), errColumnList);
		}
    }
}
