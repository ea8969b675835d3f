/*
 * Controls the list of drives that belong to the PG selected in a parent window. The constructor
 * registers a summary model, the drive table model and the action menu model under string keys,
 * then binds MAKE_ASSIGNSDS to makeAssignSDs. setParameter stores the parent's FB4 and PG numbers,
 * which the table model reads when it builds its rows, so they should be set before the table data
 * is built. To assign spare drives, the drives of the selected table rows are wrapped in one
 * select-data object and passed to the assign wizard.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.ldev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.arraygroup.drives.SJctrDriveInfo;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.SJctrAssignSDsSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.model.SJctrAssignSDsSelectData;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 *<b>選択されたPGに属するドライブの制御を行うクラスです。<b><br>
 */
public class SJctrDrivesPgIdDC extends SJctrDataController{
	/** このコントローラを実装するための一意となるクラスID。各コントローラ毎にuniqueである事 */
	public final static int DISP_ID = 1286;

	public final static String	COM_TABLE					    = "COM_TABLE";
	public final static String	COM_SUMMARY					    = "COM_SUMMARY";
	public final static String	COM_ACTION_MENU					= "COM_ACTION_MENU";
	/** 親ウインドウが選択しているFB4 **/
	public int selectFB4 = 0;
	/** 親ウインドウが選択しているPG **/
	public int selectPG = 0;

	/**
	 * このクラスでだけで利用するメッセージ型を表す定義です。
	 */
	public enum LDEV_NOTIFY_STATE implements SJctrNotifyState {
		/** スペアドライブ割り付けモードを開始します。 */
		MAKE_ASSIGNSDS,
	}

	public SJctrDrivesPgIdDC() throws SJcException{
		super(DISP_ID);
		// Models are registered first because getSelectedPDEVDataList and the menu's export
		// listener later look up the table by COM_TABLE.
		initDataModel();
		initListener();
	}

	private void initDataModel(){
		// データを取得するモデルを設定します。
		addDataObjectModel(COM_SUMMARY, new SJctrPgLdevSummaryModel());

		SJctrDrivesPgIdTableModel tableModel = new SJctrDrivesPgIdTableModel();
		addDataObjectModel(COM_TABLE, tableModel);

		addDataObjectModel(COM_ACTION_MENU, new SJctrDrivesPgIdActionMenuModel());
	}

	private void initListener(){
        // スペアドライブの割り付けを行うイベント
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_ASSIGNSDS, new SJctrMessageEventListener() {

            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeAssignSDs(event, dstModel);
            }
        });
	}

	/**
	 * スペアドライブの割り付けを行います。
	 */
	private void makeAssignSDs(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The wizard parameters are keyed by the select-data class name. The list holds nothing
		// when no row is selected, and otherwise holds exactly one entry.
		param.put(SJctrAssignSDsSelectData.class.getName(), getSelectedPDEVDataList());

		// スペアドライブ割り付けウィザード画面を作成し、保存を実行します。
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAssignSDsSubWizard.class, param);
		// The related-display object returned for the wizard is passed to addUpdateDisp.
		addUpdateDisp( wizardRelated );
	}

    /**
     * 処理を行いません。
     *
     * @param event
     * @param dstModel
     */
    @SuppressWarnings("unused")
	private void makeChangeMP(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

    }

    /**
     * ディスパッチャとコントローラ間でやりとりするデータを指定します。<br>
     * 親ウインドウが選択しているFB4とPGを設定します。<br>
     *
     * @param args 引数
     */
    @Override
    public void setParameter(Object... args) {
    	// An argument that is not an Integer is skipped and the field keeps its value. For
    	// example, args (3, "x") sets selectFB4 to 3 and leaves selectPG as it was, which is 0 by
    	// default.
    	if (args.length >= 1) {
    		if (args[0] instanceof Integer) {
    			this.selectFB4 = (Integer)args[0];
    		}

    		if (args.length > 1 && args[1] instanceof Integer) {
    			this.selectPG = (Integer)args[1];
    		}
    	}
    }

	/**
	 * 選択行のSJmoPdevDetailを取得します。
	 *
	 * @return 選択されたSJmoPdevDetailを設定したSJctrAssignSDsSelectDataのリスト
	 */
	private List<?> getSelectedPDEVDataList() {
		// 選択情報を取得します。
	    SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(SJctrDrivesPgIdDC.COM_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		List<SJctrAssignSDsSelectData> selectedDataList = new ArrayList<SJctrAssignSDsSelectData>();
		// With no selection an empty list is returned, not a select-data entry with no drives.
		if (selectedRowList.isEmpty()) {
			return selectedDataList;
		}

		// All selected rows go into a single SJctrAssignSDsSelectData. Each row must be an
		// SJctrDriveInfo, the row type the table model builds, or the cast fails.
		List<SJmoPdevDetail> pdevDetailList = new ArrayList<SJmoPdevDetail>(selectedRowList.size());
		for (Object selectedRow : selectedRowList) {
			pdevDetailList.add(((SJctrDriveInfo)selectedRow).getPdev());
		}

		SJctrAssignSDsSelectData selectedData = new SJctrAssignSDsSelectData();
		selectedData.setTargetPdevDetails(pdevDetailList);
		selectedDataList.add(selectedData);

		return selectedDataList;
	}

}
