/*
 * Data controller for the delete-HG confirmation dialog. It registers SJctrConfirmTableModel under
 * KEY_TABLE and works from the single SJctrDelHGConfirmData object in its cache. checkStartData
 * throws an SJcException built from DELHG_ERR1 unless exactly one such object is cached and its
 * key, port detail and port attribute lists are all non-empty. The table's DETAIL message leads to
 * makeHGProperty, which, when exactly one row is selected, looks up that row's port detail and
 * opens an SJctrHGPropertyDC dialog with the HG data, port attributes and RSG list. getConfirmData
 * passes the cached object on, keyed through mapkeyClassToString.
 */
package lanvivan.sn2.controller.wizard.lunm.delhg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.comparator.SJctrHGInfoComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty.SJctrHGPropertyDC;
import lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty.SJctrHGPropertySelectData;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * <p>タイトル: SJctrDelHGConfirmDC</p>
 * <p>詳細説明: HG削除確認ダイアログのデータコントローラです。</p>
 */
@SuppressWarnings("serial")
public class SJctrDelHGConfirmDC extends SJctrConfirmDataController {

	protected static final int DISP_ID = 17870897;

	/** テーブルキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** セレクトハンドリング用キー　 */
	public static final String KEY_SELECTDELHG = "SELECTDELHG";



	/**
	 * These are the messages this controller handles; DETAIL is fired by the confirmation table's
	 * Detail button.
	 */
	public enum SELECT_HG_MSG implements SJctrNotifyState {
		DETAIL
	}

	List<SJctrPortHGIndex> targetPortHGIndexList = null;
	ArrayList<SJctrPortHostGroupTableKey> targetPortHGTblKeyList = null;
	ArrayList<SJmoPortDetail> targetPortDetail = null;
	ArrayList<SJmoPortAttributeInfo> targetPortAttribute = null;

	static final SJctrHGInfoComparator HGINFO_COMP = new SJctrHGInfoComparator();
	public static int DELHG_ERR1 = 107001;

	/**
	 * コンストラクタ
	 * @throws SJcException 生成に失敗した場合
	 */
	public SJctrDelHGConfirmDC() throws SJcException{
		super(DISP_ID);

		initDataModel();
		initListener();
	}

	private void initDataModel() {

		// テーブルデータモデル登録
		addDataObjectModel(KEY_TABLE, new SJctrConfirmTableModel());
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrController#checkStartData()
	 */
	public boolean checkStartData() {
		boolean ret = true;

		List<?> confirmDataList = getCache(SJctrDelHGConfirmData.class);
		// Exactly one cached confirmation object is required; zero, two or more all raise the same
		// error.
		if (confirmDataList == null || confirmDataList.size() != 1){
			// エラーメッセージを表示
			SJctrError err = new SJctrError(
					10,
					22,
					DELHG_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}else{
			SJctrDelHGConfirmData confirmData = (SJctrDelHGConfirmData)confirmDataList.get(0);
			List<SJctrPortHostGroupTableKey> portHGTableKey = confirmData.getPortHGTblKeyList();
			List<SJmoPortDetail> portDetail = confirmData.getPortDetailList();
			List<SJmoPortAttributeInfo> portAttr = confirmData.getPortAttributeList();
			// All three lists must be non-null and non-empty; the RSG list is not checked here,
			// and makeHGProperty substitutes an empty list when it is null.
			if (portHGTableKey == null || portHGTableKey.size() <= 0
					|| portDetail == null || portDetail.size() <= 0
					|| portAttr == null || portAttr.size() <= 0){
				// エラーメッセージを表示
				SJctrError err = new SJctrError(
						10,
						22,
						DELHG_ERR1);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		// The method returns true whenever it does not throw.
		return ret;
	}

/*
 *  Detailボタン押下処理
 */
	private void initListener() {
		addMessageEventListener(SELECT_HG_MSG.DETAIL, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {

				// The cast relies on KEY_TABLE holding the SJctrConfirmTableModel registered in
				// initDataModel.
				SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);

				//選択されたPortHG項目を取得
				List<Object> selectedRows = selectedTable.getSelectedRowData();

				//HGプロパティダイアログへの値の受け渡し
				makeHGProperty(selectedRows);
			}
		});
	}
	/**
	 * HG Propertyダイアログの表示処理
	 * @param selectedRowList
	 */
	private void makeHGProperty(List<Object> selectedRowList){
			// Only a single selected row opens the dialog; with none or several, the method logs
			// and returns.
			if(selectedRowList.size() == 0){
				//選択項目なし
				SJctrLogUty.info(this.getClass().getSimpleName(), "initListener(DETAIL Message)", "Port isn't selected.");
				return;
			}else if(selectedRowList.size() > 1){
				//複数選択
				SJctrLogUty.info(this.getClass().getSimpleName(), "initListener(DETAIL Message)", "too many Port is selected. Num = " + selectedRowList.size());
				return;
			}

			// ダイアログ表示のための情報を準備
			SJctrHGPropertySelectData hgProperty = new SJctrHGPropertySelectData();

				//選択項目をセット。選択項目が一つしかない前提
				SJctrPortHostGroupTableKey tblKeyData = (SJctrPortHostGroupTableKey)selectedRowList.get(0);
				// searchPortDtl returns null when the port is not found, and that null is passed
				// to setData unchanged.
				SJmoPortDetail portDtl = searchPortDtl(tblKeyData.getPortHostGroupInfo());

				//ポート詳細とHOSTGROUP情報をセット
				hgProperty.setData(portDtl, tblKeyData.getHostGroupInfo());

			List<Object> dialogList = new ArrayList<Object>();
			dialogList.add(hgProperty);

			// HostGroup Property Selectionダイアログへ渡すデータ
			Map<String, List<?>> map = new HashMap<String, List<?>>();
			map.put("HG_PROPERTY_SELECT_DATA", dialogList);

			//キャッシュからデータ取得
			List<?> confirmDataList = getCache(SJctrDelHGConfirmData.class);
			// Relies on the single confirmation object that checkStartData required to be in the
			// cache.
			SJctrDelHGConfirmData confirmData = (SJctrDelHGConfirmData)confirmDataList.get(0);

			//ポートアトリビュート情報を新たに渡す
			if (confirmData.getPortAttributeList() != null){
				map.put("CONFIRM_PORTATTR", confirmData.getPortAttributeList());
			}
			else{
				map.put("CONFIRM_PORTATTR", new ArrayList<SJmoPortAttributeInfo>());
			}
			//RSG情報を新たに渡す
			if (confirmData.getAllRsgList() != null){
				map.put("CONFIRM_RSG", confirmData.getAllRsgList());
			}
			else{
				map.put("CONFIRM_RSG", new ArrayList<SJmoRSGgetAllRsgs>());
			}

			// ダイアログを生成する。
			SJctrRelatedDispDataObject relatedObj = createDialog(SJctrHGPropertyDC.class, map);
			addUpdateDisp(relatedObj);
	}

	/**
	 * 選択したPortの SJmoPortDetailを取得する
	 * @param port 選択したPort
	 * @return 選択したPortの詳細情報（見つからない場合はnull）
	 */
	SJmoPortDetail searchPortDtl(SJmoPortIndex port) {
		SJmoPortDetail portDtl = null;

		List<?> confirmDataList = getCache(SJctrDelHGConfirmData.class);
		SJctrDelHGConfirmData confirmData = (SJctrDelHGConfirmData)confirmDataList.get(0);
		List portDtlList = confirmData.getPortDetailList();

		// No comparator is passed, so the port detail list must be sorted by the natural ordering
		// used to compare an SJmoPortIndex with its elements; a negative index means the port is
		// not found, and null is returned.
		int dtlIndex = Collections.binarySearch(portDtlList, port);
		if(dtlIndex >= 0){
			portDtl = (SJmoPortDetail)portDtlList.get(dtlIndex);
		}
		return portDtl;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDataController#getConfirmData()
	 */
	public Map<String, List<?>> getConfirmData() {
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();

		List<?> confirmDataList = getCache(SJctrDelHGConfirmData.class);
		// The cached list, which may be null, is put under the class key before
		// mapkeyClassToString converts the keys to strings.
		map.put(SJctrDelHGConfirmData.class, confirmDataList);

		Map<String, List<?>> result = mapkeyClassToString(map);
		return result;
	}
}
