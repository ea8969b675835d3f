/*
 * Fills the discovery-result message view: after the superclass builds its model, the function,
 * module and error codes are read from the discovery result detail data controller and stored in
 * the managed data object under the three keys declared here.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.discoveryresultdetail;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * ディスカバリ結果メッセージ表示データ制御クラスです。
 */
public class SJctrDiscoveryResultMessageModel extends SJctrSimpleDataModel {
    /** 機能コード*/
    public static final String KEY_FUNCTION_CODE = "COM_FUNCTION_CODE"; //$NON-NLS-1$
    /** モジュールコード*/
    public static final String KEY_MODULE_CODE = "COM_MODULE_CODE"; //$NON-NLS-1$
    /** エラーコード*/
    public static final String KEY_ERROR_CODE = "COM_ERROR_CODE"; //$NON-NLS-1$
    /**
     * {@inheritDoc}
     *@see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeDataModel()
     */
    @Override
    public void makeDataModel() {
        super.makeDataModel();
        // Assumes the controller is a SJctrDiscoveryResultDetailDC; any other type throws
        // ClassCastException.
        SJctrDiscoveryResultDetailDC dc = (SJctrDiscoveryResultDetailDC)getDataController();
        SJctrDataObject messge = getManageData();
        
        messge.setData(KEY_FUNCTION_CODE, dc.getFuncCode());
        messge.setData(KEY_MODULE_CODE, dc.getModuleCode());
        messge.setData(KEY_ERROR_CODE, dc.getErrorCode());
    }
}
