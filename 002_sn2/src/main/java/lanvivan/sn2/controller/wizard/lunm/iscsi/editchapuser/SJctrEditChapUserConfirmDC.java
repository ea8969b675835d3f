/*
 * Controls the confirmation page of the Edit CHAP User wizard. The constructor builds a table of
 * the selected CHAP users and a detail button. Selecting the button fires SELECT_DETAIL, which the
 * registered listener turns into makeDetailAction; that opens the CHAP user properties dialog for
 * the selected rows. All data comes from the SJctrEditChapUserConfirmData in the cache:
 * checkStartData requires it, and makeDataObjectModel copies its needed-data map into the proxy
 * cache before the base builds models. checkConstructData loads its user list into the table, and
 * getConfirmData passes the cached list on.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.chapuserproperties.SJctrChapUserPropertiesDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;

/**
* Edit CHAP User 確定処理用コントローラークラス
* <p>
* 選択したCHAPユーザーの確定データを表示するコントローラークラスです。
*/
public class SJctrEditChapUserConfirmDC extends
									SJctrConfirmDataController {
	/** 画面識別子 */
	private static final int DISP_ID = 17832047;

	/**
	 * This key registers the confirmation table model, and checkConstructData and makeDetailAction
	 * later use it to look the table up.
	 */
	private static final String KEY_TABLE 	= "COM_TABLE";

	/** メッセージ通知用定義 */
	public enum EDIT_CHAP_MSG implements SJctrNotifyState{
		/** 詳細ボタン選択通知 */
		SELECT_DETAIL;
	}

	/** 詳細ボタン */
	protected static final String KEY_DETAIL = "COM_DETAIL";


	/**
	 * コンストラクター
	 * <p>
	 * コントローラークラスの初期化処理
	 *
	 * <ul><li>ウィザード画面の識別子を保持</li>
	 * </ul><br>
	 * @exception SJcException
	 *                発生条件：なし
	 */
	public SJctrEditChapUserConfirmDC() throws SJcException {
		super(DISP_ID);

		// データ部品の初期化
		initDataModel();

		// インタラクション部品の初期化
		initListener();
	}



	/**
	 * コントローラー内部に保持するデータ部品の初期化処理
	 */
	protected void initDataModel(){
		// 確定データ(テーブル)
		SJctrConfirmSelectedChapUsersTableDataModel confirmTable
			= new SJctrConfirmSelectedChapUsersTableDataModel();
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE, confirmTable);

		SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_DETAIL, detailButton);
		// The button does not act directly. It only raises SELECT_DETAIL, and the listener
		// registered in initListener handles it.
		detailButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(EDIT_CHAP_MSG.SELECT_DETAIL);
			}
		});
	}

	/**
	 * コントローラー内部に保持するインタラクション部品の初期化処理
	 */
	protected void initListener() {
		// This listener is for the same SELECT_DETAIL state that the detail button raises in
		// initDataModel, which links the button to makeDetailAction.
		addMessageEventListener(EDIT_CHAP_MSG.SELECT_DETAIL,
								new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
	                    					SJctrDataObjectModel<?> dstModel) {
				makeDetailAction(event, dstModel);
			}
		});
	}


	// -----------------------------------------------------
	// 自画面を構築する上で、ウィザードデータから取得する項目

	/**
	 * コントローラー初期化に必要なデータが存在するか確認します。
	 * <p>
	 * キャッシュに確定データが存在する場合、trueを返します。
	 *
	 * @return true:初期化可能 / false:初期化不可
	 * @exception SJcException
	 *                発生条件：コントローラーの初期化処理に失敗した場合
	 */
	@Override
	public boolean checkStartData() {
		// ret is never changed, so the method either returns true or throws; callers never receive
		// false.
		boolean ret = true;
		// 確定データを取得
		SJctrEditChapUserConfirmData confirmData = null;
		List<?> confirmDataList
			= getCache(SJctrEditChapUserConfirmData.class);

		// A null list, an empty list and a null first element all end in the same exception, each
		// logged with its own message.
		if(null == confirmDataList){
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			throw SJctrIscsiUtility.makeException(107005);
		}else if(confirmDataList.size() == 0){
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			throw SJctrIscsiUtility.makeException(107005);
		}

		// Only the first cached element is examined; any further elements are ignored here and in
		// the methods below.
		confirmData
			= (SJctrEditChapUserConfirmData) confirmDataList.get(0);

		if(null == confirmData){
			logUty.putlog("checkStartData", "Confirmation data is null.");
			throw SJctrIscsiUtility.makeException(107005);
		}

		return ret;
	}

	/**
	 * DataModelオブジェクトを組み立てます。
	 * <br>
	 * @param keyList
	 *            生成対象となるデータオブジェクトモデルの名称
	 * @exception SJcException
	 *                発生条件：なし
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) 	throws SJcException{

		// There are no null or size checks here; the code assumes checkStartData has already
		// confirmed that a non-null first element exists.
		List<?> confirmDataList
			= getCache(SJctrEditChapUserConfirmData.class);
		SJctrEditChapUserConfirmData confirmData
			= (SJctrEditChapUserConfirmData)confirmDataList.get(0);

		// The port data is copied into the proxy cache first, so it is present when
		// super.makeDataObjectModel runs.
		super.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		super.makeDataObjectModel(keyList);
	}

	/**
	 * コントローラ構築に必要なデータが存在するか確認します。
	 *
	 * <p>
	 * 対応するコントローラオブジェクトが、外部リソースや構成情報を保持ている場合や
	 * 内部生成データを保持している場合、その条件チェックに利用します。<br>
	 * <br>
	 * @return true:構築可能 / false:構築不可
	 * @exception SJcException
	 *                発生条件：コントローラーの構築処理に失敗した場合
	 */
	@Override
	public boolean checkConstructData(){
		// This reads the cache through the proxy and takes element 0, relying on the same
		// checkStartData precondition.
		SJctrEditChapUserConfirmData confirmData
							= (SJctrEditChapUserConfirmData)getProxy()
									.getCache(SJctrEditChapUserConfirmData.class)
									.get(0);

		//テーブルモデルのセット
		SJctrTableDataModel confirmTable
					= (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		((SJctrConfirmSelectedChapUsersTableDataModel)confirmTable)
				.setBasicDataList(confirmData.getEditNewChapUserInfoList());

		// The method always returns true once the table has been given the edited user list.
		return true;
	}



	// -----------------------------------------------------
	// インタラクションで実行するアクション内容

	/***
	 * 詳細ボタンのアクションを実行します。
	 * <p>
	 * 関連ダイアログ「iSCSIリモートユーザー」を表示し、CHAPユーザーの状況を表示します。<br>
	 * <br>
	 * @param event
	 *            イベント情報
	 * @param dstModel
	 *            データ部品
	 */
	protected void makeDetailAction(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {
		try{
			SJctrConfirmSelectedChapUsersTableDataModel selectedChapUserTable
				= (SJctrConfirmSelectedChapUsersTableDataModel)getDataObjectModel(KEY_TABLE);
			List<?> selectChapList = selectedChapUserTable.getSelectedRowData();
			// The dialog receives three lists: the selected rows under KEY_SELECTED_CHAP_USERS,
			// and the port detail and port iSCSI target lists, each keyed by its class name.
			Map<String, List<?>> param = new HashMap<String, List<?>>();
			param.put("KEY_SELECTED_CHAP_USERS", selectChapList);
			param.put(SJmoGetPortDetail.class.getName(),
								SJctrIscsiUtility.getSJmoPortDetailList(this));
			param.put(SJmoGetPortIscsiTargetInfo.class.getName(),
								SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(this));
			SJctrRelatedDispDataObject dialogRelated
				= createDialog(SJctrChapUserPropertiesDC.class, param);
			addUpdateDisp(dialogRelated);
		}catch(SJcException e){
			// makeDetailAction declares no checked exceptions, so any SJcException from gathering
			// data or creating the dialog is converted and rethrown unchecked.
			throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107004);
		}
	}

	/**
	 * ウィザード実行に使用する確定データをリストで取得します。
	 * <p>
	 *
	 * <br>
	 * @return List<確定データクラス>
	 */
	@Override
	public Map<String, List<?>> getConfirmData(){
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList
			= getCache(SJctrEditChapUserConfirmData.class);

		// The list from getCache is stored as is, under the fully qualified name of
		// SJctrEditChapUserConfirmData.
		retMap.put(SJctrEditChapUserConfirmData.class.getName(),
						confirmDataList);

		return retMap;
	}
}
