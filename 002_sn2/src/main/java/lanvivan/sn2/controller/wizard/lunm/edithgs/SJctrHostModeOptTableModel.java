/*
 * Builds and edits a wizard table of host mode options 0 to 127 for a set of host groups, with two
 * receive-only buttons that enable or disable the selected rows. Two 128-bit BitSets hold the
 * shared state: btOption marks options set in every host group, and btAllOrOption marks options
 * set in at least one. initBitSet fills both sets, the button listeners change them, and
 * getHostModeOptionStatus turns each bit pair into a row status of 1, 2 or 0. A CHANGE_COMBO_BOX
 * message stores the new host mode, clears both sets and refreshes every row; in host mode 5, a
 * change to option 33 queues a warning dialog.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import lanvivan.common.Robj_interface_DKCgetSystemOption;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrHostModeOptionNameColumnFromHostModeOptionTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeOptionNumberColumnFromHostModeOptionTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeOptionSetFromHostModeOptionTableKey;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.base.SJctrGetSystemOption;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrHostModeOptionTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

public class SJctrHostModeOptTableModel extends SJctrTableDataModel {

    // カラムキー
    public static final String KEY_COL_HMONO    = "COM_COL_HMONO";
    public static final String KEY_COL_HMONAME  = "COM_COL_HMONAME";
    @Deprecated
    public static final String KEY_COL_HMOENABLE = "COM_COL_HMOENABLE";
    public static final String KEY_COL_HMOSTATE = "COM_COL_HMOSTATE";
    public static final String KEY_SEL_CHKBOX   = "COM_SEL_CHKBOX";
    
    /** ラジオボタングループ */
    public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
    /** ラジオボタン Enable */
    public static final String KEY_ENABLE       = "COM_ENABLE";
    /** ラジオボタン Disable */
    public static final String KEY_DISABLE      = "COM_DISABLE";
    /**HostModeOption 予約 */
    public final static String HOST_MODE_OPTION_RESERVE = "Reserved";
    public enum NOTIFY_HMO_TBL implements SJctrNotifyState {
    	/** ホストモード変更する */
    	CHANGE_COMBO_BOX,
    	/** ホストモードオプションを有効になる*/
    	ENABLE,
    	/** ホストモードオプションを無効になる*/
    	DISABLE
    }


	/** andFlgのBitSet */
	private BitSet btOption = null;	
	/** allOrFlgのBitSet */
	private BitSet btAllOrOption = null;

	/** ホストモードオプション33を無効にする場合のメッセージID */
	public	static int HGOPT_ERR1			= 109201;
	/** ホストモードオプション33を有効にする場合のメッセージID */
	public	static int HGOPT_ERR2			= 109202;
	/** イニシエータで有効にできないホストモードオプションを選択した場合のエラーID */
	public	static int HGOPT_ERR_OPT_ENABLE	= 105422;
	
	/**
	 * When true, getBasicDataList hides unset options outside ROUND_TRIP_HOST_MODE_OPT, and the
	 * enable listener rejects any selection outside that list.
	 */
	private boolean initiatorFlg;
	
	/**
	 * Host mode from the last CHANGE_COMBO_BOX message; it stays 0 until one arrives, so
	 * showHMOptMsg returns early before then.
	 */
	byte mHostmode;
	/**コンストラクタ */
    public SJctrHostModeOptTableModel(){
    	// Both sets are sized to the 128 options that getBasicDataList loops over.
    	btOption    = new BitSet(128);
    	btAllOrOption = new BitSet(128);
    	// initListener looks up the button group that initTable adds, so that group must already
    	// exist when the constructor reaches this call.
    	initListener(); 
    }
    @Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

    @Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

    @Override
    public List<?> getBasicDataList(Class<?> type) {
    	getBasicDataMap();

    	List<?> ret  = new ArrayList<Object>(128);

    	// Read once per build from the cached system options; false when nothing is cached.
    	boolean sysoptflg = getSystemOption();
    	
    	/***** テーブルデータ作成 *****/
        for (int optionNo = 0; optionNo < 128; optionNo++) {
        	int status = getHostModeOptionStatus(optionNo);
            SJctrHostModeOptionTableKey optionInfo = new SJctrHostModeOptionTableKey(optionNo, status);
            SJctrPortUtility util = getComUtility().getPortUtility();
            String optName = util.toExplanationDisplay(optionNo);
            // A row whose name is the reserved label is dropped only while its status is 0 and the
            // system flag is off; a reserved option with status 1 or 2 is still listed.
            if (sysoptflg == false && optName.equals(HOST_MODE_OPTION_RESERVE) && optionInfo.getIOptionStatus() == 0) {
            	continue;
            }
            // In initiator mode an option outside ROUND_TRIP_HOST_MODE_OPT is listed only if it
            // already has status 1 or 2.
            if (initiatorFlg && ( ! SJctrPortUtility.ROUND_TRIP_HOST_MODE_OPT.contains(optionNo) && optionInfo.getIOptionStatus() == 0)) {
            	continue;
            }
            ((ArrayList<SJctrHostModeOptionTableKey>) ret).add(optionInfo);
        }
        
    	return ret;
    }
    protected boolean getSystemOption() {
        boolean sysoptflg = false;

		// Uses the first cached entry's RMI array and keeps the isEnable(847) result of the last
		// entry whose CLPR is -1; if no entry has CLPR -1, the result is false.
		SJctrWizardDataController dc = (SJctrWizardDataController) getDataController();
		List<?> optList = dc.getCache(SJctrGetSystemOption.class);
        if (optList != null && optList.size() > 0) {
            SJmoThroughRmiData rmiData = (SJmoThroughRmiData)optList.get(0);
            Robj_interface_DKCgetSystemOption[] sysOptList =
                (Robj_interface_DKCgetSystemOption[])rmiData.getObjRmi();

            for (Robj_interface_DKCgetSystemOption sysopt : sysOptList) {
	        	int clpr = sysopt.getNCLPR();
	            // CLPR=-1のシステムオプションの847番を参照する
	        	if(clpr== -1){
	            	sysoptflg = sysopt.isEnable(847);
	            }
            }
        }
		return sysoptflg;
    }

    /**
     * すべてのカラム情報を組み立てます。
     */
    @Override
    protected void initTable() {
        // カラムを追加します
        addColumn(new SJctrHostModeOptionNumberColumnFromHostModeOptionTableKey(KEY_COL_HMONO));
        addColumn(new SJctrHostModeOptionNameColumnFromHostModeOptionTableKey(KEY_COL_HMONAME));
        addColumn(new SJctrHostModeOptionSetFromHostModeOptionTableKey(KEY_COL_HMOSTATE));
        
 
        // ボタングループ
        SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
        
        // 「ホストモードオプションを有効（enable）にする」ラジオボタン
        SJctrButtonDataModel button = new SJctrButtonDataModel()
        {
        	{ setReceiveOnly(); }	// GUIからの操作を抑制
        };
        buttonGroup.addDataModel(KEY_ENABLE, button);
       
        // 「ホストモードオプションを無効（disable）にする」ラジオボタン
        SJctrButtonDataModel button1 = new SJctrButtonDataModel()
        {
        	{ setReceiveOnly(); }	// GUIからの操作を抑制
        };
        buttonGroup.addDataModel(KEY_DISABLE, button1);
        addDataModel(KEY_BUTTON_GROUP, buttonGroup);

        // Rows are keyed by the option number column and typed as SJctrHostModeOptionTableKey.
        setPrimaryColumn(KEY_COL_HMONO);
        setPrimaryClass(SJctrHostModeOptionTableKey.class);
    }

    /**
     * 各種イベントリスナー
     */
    private void initListener() {
    	this.addMessageEventListener(NOTIFY_HMO_TBL.CHANGE_COMBO_BOX , new SJctrMessageEventListener() {
    		@Override
    		public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
			    // The notify object must be a Byte; it is unboxed into mHostmode.
			    mHostmode =  (Byte) event.getNofifyObject();

	            /***** BitSetをクリア *****/
	            btOption.clear();
	            // With both sets cleared, every row's status becomes 0 on the refresh below.
	            btAllOrOption.clear();
	            
	            @SuppressWarnings("unchecked")
	            List<SJctrHostModeOptionTableKey> lst = (List<SJctrHostModeOptionTableKey>)getAllRowData();
	            refreshTargetBasicDataList(lst);
    		}
    	});
    	
        SJctrDataObjectModel<?> buttonGroup = getDataModel(KEY_BUTTON_GROUP);   
        // 「ホストモードオプションを有効（enable）にする」ラジオボタン
        SJctrButtonDataModel button = (SJctrButtonDataModel) buttonGroup.getDataModel(KEY_ENABLE);
        button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// 選択行を取得
	            @SuppressWarnings("unchecked")
				List<SJctrHostModeOptionTableKey> selectedRow = (List<SJctrHostModeOptionTableKey>)getSelectedRowData();
	        	// 有効化指定の場合のメッセージ表示
	            showHMOptMsg(selectedRow,  1);
				// 選択行のビットセットを取得
	            BitSet targetBitSet = getSelectedRowBitSet(selectedRow);
	            

	            if (initiatorFlg) {
	            	// Walks the set bits of the selection and throws on the first option outside
	            	// the list, before btOption is changed, so no partial enable happens; the
	            	// option 33 dialog from showHMOptMsg may already be queued by then.
	            	for (int optNo = targetBitSet.nextSetBit(0); optNo >= 0; optNo = targetBitSet.nextSetBit(optNo + 1)) {
	            		if ( ! SJctrPortUtility.ROUND_TRIP_HOST_MODE_OPT.contains(optNo)) {
	            			SJctrError err = new SJctrError(10, 22, HGOPT_ERR_OPT_ENABLE);
	            			SJcException exp = err.createException();
	                    	throw exp;
	            		}
	            	}
	            }
	            // 選択行のビットセットをモデルのビットセットに追加
	            btOption.or(targetBitSet);
	            // 選択行のデータをリフレッシュ
	            refreshTargetBasicDataList(selectedRow);
		        fireMessageEvent(NOTIFY_HMO_TBL.ENABLE);
			}
        });
        
    	// 「ホストモードオプションを無効（disable）にする」ラジオボタン
    	SJctrButtonDataModel disableButton = (SJctrButtonDataModel) buttonGroup.getDataModel(KEY_DISABLE);
    	disableButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// 選択行を取得
	            @SuppressWarnings("unchecked")
				List<SJctrHostModeOptionTableKey> selectedRow = (List<SJctrHostModeOptionTableKey>)getSelectedRowData();
	        	// 無効化指定の場合のメッセージ表示
	            showHMOptMsg(selectedRow,  0);

				// 選択行のビットセットを取得
	            BitSet targetBitSet = getSelectedRowBitSet(selectedRow);
	            // データをビットセットから削除
	            btOption.andNot(targetBitSet);
	            // Clearing the bit in both sets gives status 0 for each selected row.
	            btAllOrOption.andNot(targetBitSet);
	        	// 選択行のデータをリフレッシュ
	            refreshTargetBasicDataList(selectedRow);
		        fireMessageEvent(NOTIFY_HMO_TBL.DISABLE);
			}
        });
    }
    
    /**
     * Duplicate option numbers collapse into one bit; an empty selection gives an empty set, so
     * the callers change nothing.
     */
    private BitSet getSelectedRowBitSet(List<SJctrHostModeOptionTableKey> selectedRow) {
		BitSet retBitSet = new BitSet();
		for (SJctrHostModeOptionTableKey selectedKey : selectedRow) {
			// オプション番号を取得
			int optionNo = selectedKey.getSOptionNo();
			retBitSet.set(optionNo);
		}
		return retBitSet;
    }

    private void refreshTargetBasicDataList(List<SJctrHostModeOptionTableKey> selectedRow) {
        for (SJctrHostModeOptionTableKey selectedKey : selectedRow) {
        	// Status is worked out again from the two BitSets, so the row keys always match the
        	// sets.
        	int status = getHostModeOptionStatus(selectedKey.getSOptionNo());
        	selectedKey.setIOptionStatus(status);
    	}
        // Only the state column is redrawn.
        doRefresh(KEY_COL_HMOSTATE);
    }

    /**
     * For example, option 5 set in btOption returns 1; set only in btAllOrOption returns 2 (set in
     * some host groups but not all); set in neither returns 0.
     */
    protected int getHostModeOptionStatus(int optionNo) {
        /***** ANDフラグをチェック *****/
    	boolean andFlg = btOption.get(optionNo);
        if (andFlg) {
        	return 1;
        }
        
        /***** ALL OR／ANDフラグをチェック *****/
        boolean mixFlg = btAllOrOption.get(optionNo);
        if (mixFlg) {
        	return 2;
        }
        
        /***** ANDフラグ・ALL OR／ANDフラグともに未設定の場合 *****/

        return 0;
    }
    
    //オプションを初期化するメソッド
	public final void initBitSet(List<SJctrPortHostGroupTableKey> keyList) {
		// Starts with all 128 bits set so the ANDs leave only options common to every group. For
		// groups {1,5} and {5,9}, btOption becomes {5} and btAllOrOption becomes {1,5,9}; with an
		// empty list, btOption keeps all 128 bits and every row reads status 1.
		btOption.set(0, 128);
		btAllOrOption.clear();
		for (SJctrPortHostGroupTableKey hgKey : keyList) {
			BitSet hgBitSet = hgKey.getHostGroupInfo().getBtOption();
			// and的なもの
			btOption.and(hgBitSet);
			// 全部の完全一致ではないが、追加しておく
			btAllOrOption.or(hgBitSet);
		}
	}
	
	/**
	 * Returns options set in some groups but not all: btAllOrOption minus btOption. With {5} and
	 * {1,5,9}, the result is {1,9}. Working on a clone leaves the model's set unchanged.
	 */
	public BitSet getIndefiniteBitSet() {
		// and的なもの
		BitSet retBitSet = (BitSet) btOption.clone();
		// 補数
		retBitSet.flip(0, 128);
		// 全部の完全一致ではないが、追加しておく
		retBitSet.and(btAllOrOption);
		return retBitSet;
	}


	/**
	 * and的なもの
	 * @return
	 */
	public BitSet getBtOption() {
		// Returns the model's own set, so a caller's changes affect later status lookups.
		return btOption;
	}
	/**
	 * and的なもの
	 * @param btOption
	 */
	public void setBtOption(BitSet btOption) {
		// Replaces the AND set; later status lookups and button actions use the new object.
		this.btOption = btOption;
	}

	/**
	 * ホストモード05でホストモードオプション33の状態を変更する場合にメッセージを表示する
	 */
    public void showHMOptMsg(List<SJctrHostModeOptionTableKey> selectedRow, int nowOptStatus) {
		// ホストモード05以外は終了
		if (mHostmode != 5) {
			return;
		}
			
		boolean msgFlg = false;
		for (SJctrHostModeOptionTableKey key : selectedRow) {
			// nowOptStatus is the target status; the dialog is needed only when option 33 is in
			// the selection and differs from it, for example enabling (1) from status 0 or 2.
			if (key.getSOptionNo() == 33 &&
					key.getIOptionStatus() != nowOptStatus) {
				msgFlg = true;
				break;
			}
			
		}
		if (msgFlg) {
			int msgCode = 0;
			// Target 0 (disable) selects HGOPT_ERR1; any other target selects HGOPT_ERR2.
			if (nowOptStatus == 0) {
				msgCode = HGOPT_ERR1;
			} else {
				msgCode = HGOPT_ERR2;
			}
			// Function 10 and module 22 match the IDs used for the initiator error in the enable
			// listener.
			String strFuncID = Integer.toString(10);
			String strModuleID = Integer.toString(22);
			String strMsgID = Integer.toString(msgCode);			
	    	// Modelで保持
			SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
			
	        // コントローラ経由でダイアログを作成する
	    	SJctrDataController dc = getDataController();
	        // The dialog is built through the data controller and queued with addUpdateDisp.
	        SJctrRelatedDispDataObject related = dc.createMsgDialog(msg);
	        //SJctrRelatedDispDataObjectのダイアログ更新用にListへ追加する。
	        dc.addUpdateDisp(related);			
		}
	}
    /**
     * @return initiatorFlg
     */
    public boolean isInitiatorFlg() {
        return initiatorFlg;
    }
    /**
     * @param initiatorFlg セットする initiatorFlg
     */
    public void setInitiatorFlg(boolean initiatorFlg) {
        // Set this before the table data is built so the initiator filter in getBasicDataList
        // applies.
        this.initiatorFlg = initiatorFlg;
    }
	
}
