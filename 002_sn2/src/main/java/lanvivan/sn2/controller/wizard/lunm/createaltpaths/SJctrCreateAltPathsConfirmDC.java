/*
 * Data controller for the confirmation screen of the alternate-path wizard. The constructor
 * registers three table models (host groups, iSCSI targets, LUNs) under fixed keys, then a
 * listener for the host-group detail message. checkStartData validates the
 * SJctrCreateAltPathsConfirmData cached by earlier steps and throws SJcException on any problem.
 * getConfirmData and getRscUtil expose cached lists to the screen.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * 
 * <PRE>
 * 確認画面のデータコントローラ
 * 
 * </PRE>
 *
 */
public class SJctrCreateAltPathsConfirmDC extends SJctrConfirmDataController 
{

    /**
     * 画面ID
     */
    protected static final int DISP_ID = 17826127;
    
    //「選択したホストグループ」用のテーブルキー
    public static final String KEY_TABLE_HOSTGROUPS = "COM_TABLE_HOSTGROUPS";
    
    //選択したiSCSITargetのテーブルキー
    public static final String KEY_TABLE_SELECTED_ISCSI = "COM_TABLE_SELECTED_ISCSI";
    
    //「選択したLUN」用のテーブルキー
    public static final String KEY_TABLE_LUNS = "COM_TABLE_LUNS";
    
    //メッセージの値
    //選択したホストグループのメッセージ
    public static enum SELECT_HG_MSG implements SJctrNotifyState {

        /**
         * This is the sole constant; initListener uses it as the message key for the host group
         * detail listener.
         */
        DETAIL;
    }
    
    public Map<String, List<?>> getConfirmData() {
		// The map is keyed by class and then converted to string keys by mapkeyClassToString.
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();

		List<?> confirmDataList = null;
		
		// The cached list is stored as it is, even when it is null.
		confirmDataList = getCache(SJctrCreateAltPathsConfirmData.class);
		map.put(SJctrCreateAltPathsConfirmData.class, confirmDataList);
		
		Map<String, List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
		
		return result;

	}
    
    /**
     * rscUtil情報取得
     * 
     * @return list<rscUtil>
     */
    public List<SJmoRscUtil> getRscUtil()
    {
    	// This reads the list cached under SJctrCreateAltPathsDC's host group util key; the
    	// element types are not checked before the cast.
    	List<?> rscUtilList = getCache(SJctrCreateAltPathsDC.KEY_CLASS_HG_UTIL);
        return (List<SJmoRscUtil>)rscUtilList;
    }
    

	/** エラーコード */
	public static int CREATEALTPATHS_CONFIRM_ERR1 = 107001;

    /**
     * コンストラクタ
     * 
     * @throws SJcException
     */
    public SJctrCreateAltPathsConfirmDC() throws SJcException
    {
        // The screen ID goes to the superclass first; the models are then registered before the
        // listener that looks them up by key.
        super(DISP_ID);
        initDataModel();
        initListener();
    }
    
    @Override
	public boolean checkStartData() {
    	// 確認画面データ
		List<?> confirmDataList = null;
		
		confirmDataList = getCache(SJctrCreateAltPathsConfirmData.class);
		// Every validation failure below raises the same error triple, so the error code alone
		// does not identify which check failed.
		if (confirmDataList == null) {
			SJctrError err = new SJctrError(
					10,
					22,
					CREATEALTPATHS_CONFIRM_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		if (confirmDataList.size() == 0) {
			SJctrError err = new SJctrError(
					10,
					22,
					CREATEALTPATHS_CONFIRM_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first element's type is checked; the remaining elements are assumed to be of
		// the same type.
		if (!(confirmDataList.get(0) instanceof SJctrCreateAltPathsConfirmData)) {
			SJctrError err = new SJctrError(
					10,
					22,
					CREATEALTPATHS_CONFIRM_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		SJctrCreateAltPathsConfirmData confirmData =
			(SJctrCreateAltPathsConfirmData) confirmDataList.get(0);
		
		// iSCSIターゲットが無い場合はホストグループリストをチェック
		if (!checkStartIscsi(confirmData)) {
			// This branch is reached only when the iSCSI target list is unusable. For example, an
			// empty target list and a host group list whose first entry is an
			// SJctrCreateAltPathsPortHGInfo passes.
			List<?>portHostGroupList = confirmData.getPortHGList();
			if (portHostGroupList == null) {
				SJctrError err = new SJctrError(
						10,
						22,
						CREATEALTPATHS_CONFIRM_ERR1);
				SJcException exp = err.createException();
				throw exp;
			}
			if (portHostGroupList.size() == 0) {
				SJctrError err = new SJctrError(
						10,
						22,
						CREATEALTPATHS_CONFIRM_ERR1);
				SJcException exp = err.createException();
				throw exp;
			}
			if (!(portHostGroupList.get(0) instanceof SJctrCreateAltPathsPortHGInfo)) {
				SJctrError err = new SJctrError(
						10,
						22,
						CREATEALTPATHS_CONFIRM_ERR1);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		
		// LUNは割り当て無しでもOK
		List<?> portLunList = confirmData.getPortLunList();
		// A null LUN list is rejected, but an empty list is accepted because an alternate path
		// needs no LUN mapping.
		if (portLunList == null) {
			SJctrError err = new SJctrError(
					10,
					22,
					CREATEALTPATHS_CONFIRM_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		if (portLunList.size() > 0) {
			if (!(portLunList.get(0) instanceof SJctrCreateAltPathsPortLunInfo)) {
				SJctrError err = new SJctrError(
						10,
						22,
						CREATEALTPATHS_CONFIRM_ERR1);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		
		// The method either returns true or throws; it never returns false.
		return true;

	}

    /**
     * iscsiのチェック処理です。
     * 
     * @param confirmData
     * @return iSCSIターゲットのリストが有効な場合true
     */
    private boolean checkStartIscsi(SJctrCreateAltPathsConfirmData confirmData) {
    	// Unlike the other checks, this one reports a problem by returning false instead of
    	// throwing. A null list, an empty list or a wrong first element each give false.
    	boolean ret = true;
    	
		List<?>portIscsiTargetList = confirmData.getPortITList();
		if (portIscsiTargetList == null) {
			ret = false;
		}else if (portIscsiTargetList.size() == 0) {
			ret = false;
		}else if (!(portIscsiTargetList.get(0) instanceof SJctrCreateAltPathsPortITInfo)) {
			ret = false;
		}
		
		return ret;
	}

	private void initDataModel()
    {
    	
    	SJctrTableDataModel selectedTable = null;

    	// 「選択したホストグループ」用モデル
		selectedTable = new SJctrConfirmSelectedHGTableModel();
		// The host group model is stored under KEY_TABLE_HOSTGROUPS, the key the detail listener
		// uses to fetch it.
		addDataObjectModel(
			KEY_TABLE_HOSTGROUPS, //「選択したホストグループ」用のテーブルキー
			selectedTable);
		
		//「選択していたiscsi」用モデル
		selectedTable = new SJctrConfirmSelectedITTableModel();
        addDataObjectModel(
                KEY_TABLE_SELECTED_ISCSI,
                selectedTable);

		// LUN設定用のモデルを作成
		selectedTable = new SJctrConfirmMapLUNsTableModel();
		addDataObjectModel(KEY_TABLE_LUNS, selectedTable);
    }

    /**
     * リスナーを設定します。
     * 
     */
    private void initListener()
    {
    	//ホストグループ詳細ボタン
    	SJctrMessageEventListener lisenter = null;

        // When the DETAIL message arrives, the listener fetches the host group table by its key
        // and asks it for its selected row data.
        lisenter = new SJctrMessageEventListener() {
        	
        	public void doMessageAction(SJctrMessageEvent event,
									SJctrDataObjectModel<?> dstModel) {
				
        		SJctrTableDataModel selectedTable = null;
        	 	//選択したテーブルモデルのデータを取得
            	selectedTable = 
            		(SJctrTableDataModel) getDataObjectModel(KEY_TABLE_HOSTGROUPS);
            	
            	selectedTable.getSelectedRowData();
				
			}


        };
        
      // The listener fires only for SELECT_HG_MSG.DETAIL messages.
      addMessageEventListener(SELECT_HG_MSG.DETAIL, lisenter);
        
        
    }

}
