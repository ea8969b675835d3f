/*
 * Controls the list of every drive in the storage system. The constructor registers a drive table
 * and an action menu under fixed keys. When the spare-drive assignment notification arrives, it
 * gathers the drives selected in the table and opens the spare-drive assignment wizard with them.
 * Table rows are SJctrDriveInfo objects, and getSelectedPDEVDataList unwraps them back into PDEV
 * details.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.drives;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.SJctrAssignSDsSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.model.SJctrAssignSDsSelectData;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * <b>ドライブ一覧(V5-5)の制御を行うクラスです。</b><br>
 * 装置の全ドライブを表示し、選択したドライブでスペアドライブ割り付けウィザードを起動します
 * (パリティグループ単位の一覧 SJctrDrivesPgIdDC と同じ動き)。
 */
public class SJctrDrivesDC extends SJctrDataController {
	/** このコントローラを実装するための一意となるクラスID */
	public final static int DISP_ID = 1285;

	/**
	 * Key under which the constructor registers the drive table and from which
	 * getSelectedPDEVDataList reads it back.
	 */
	public final static String COM_TABLE = "COM_TABLE";
	public final static String COM_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * Both models are registered before the listener is added, because the listener reaches the
	 * table only through COM_TABLE.
	 */
	public SJctrDrivesDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(COM_TABLE, new SJctrDrivesTableModel());
		addDataObjectModel(COM_ACTION_MENU, new SJctrDrivesActionMenuModel());

		// スペアドライブの割り付けを行うイベント
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_ASSIGNSDS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The wizard reads its input from this map, keyed by the select-data class name.
				// With nothing selected the value is an empty list, and the wizard is still
				// created.
				Map<String, List<?>> param = new HashMap<String, List<?>>();
				param.put(SJctrAssignSDsSelectData.class.getName(), getSelectedPDEVDataList());
				SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAssignSDsSubWizard.class, param);
				addUpdateDisp(wizardRelated);
			}
		});
	}

	/**
	 * 選択行のドライブを1件のSJctrAssignSDsSelectDataにまとめる(選択が無ければ空のリスト)。
	 * @return ウィザードに渡す選択データのリスト
	 */
	List<SJctrAssignSDsSelectData> getSelectedPDEVDataList() {
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(COM_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		List<SJctrAssignSDsSelectData> selectedDataList = new ArrayList<SJctrAssignSDsSelectData>();
		// An empty selection returns an empty list rather than one select-data object holding no
		// drives.
		if (selectedRowList.isEmpty()) {
			return selectedDataList;
		}
		// Each selected row is cast to SJctrDriveInfo, the row type built by
		// SJctrDrivesTableModel. All selected drives go into a single select-data object, so
		// selecting three drives gives a list of one element that holds three PDEV details.
		List<SJmoPdevDetail> pdevDetailList = new ArrayList<SJmoPdevDetail>(selectedRowList.size());
		for (Object selectedRow : selectedRowList) {
			pdevDetailList.add(((SJctrDriveInfo) selectedRow).getPdev());
		}
		SJctrAssignSDsSelectData selectedData = new SJctrAssignSDsSelectData();
		selectedData.setTargetPdevDetails(pdevDetailList);
		selectedDataList.add(selectedData);
		return selectedDataList;
	}
}
