/*
 * Supplies the confirmation and result screens of the journal volume assignment wizard. The
 * constructor registers three non-paged tables under fixed keys: the selected journal group, the
 * volumes to assign and the volumes to unassign. checkStartData makes sure the cached
 * SJctrAssignJournalVolsConfirmData exists. makeDataObjectModel copies its needed-data map into
 * the proxy cache before the base builds the models, and checkConstructData fills the three tables
 * from it. getConfirmWithStatus matches each per-volume error to an assigned or unassigned volume.
 * It then replaces both volume tables with error tables that wrap them.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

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
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationErrorForJnlVol;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [JNLVOL追加]<br>
 * ウィザードデータ受渡し : ウィザードの{@link SJctrConfirmDataController}クラス<br>
 * 機能 : JNLVOLの割り当て／未割り当ての確認画面データ受渡し生成<br>
 * 使用<br>
 * クラス : <br>
 * 　　　　　{@link SJctrRemoteReplicationUtility}<br>
 *        　{@link SJctrJournalIdTableDataModel}	選択したJNLGを表示する<br>
 *        　{@link SJctrAssignJournalVolsTableDataModel}	JNLに割り当て／未割り当てされるボリュームの表示クラス<br>
 *        　{@link SJctrRcOperationErrorForJnlVol}<br>
 *        　{@link SJctrErrorTableModel}	エラー表示確認画面クラス<br>
 *        　{@link SJctrErrorColumnData} エラー表示用クラス<br>
 */
public class SJctrAssignJournalVolsConfirmDC extends SJctrConfirmDataController{

	/** ウィザードID */
	private static final int DISP_ID = 17831231;

	/** 確認画面に表示する[JNLGID]用のテーブルデータモデルキー名*/
	private static final String KEY_CONF_TABLE_SEL_JNL = "COM_CONF_TABLE_SEL_JNL";

	/** 確認画面に表示する[割り当てるJNLVolデータ情報]用のテーブルデータモデルキー名*/
	private static final String KEY_CONF_TABLE_ASSIGNED_JNL_VOL = "COM_CONF_TABLE_ASSIGNED_JNL_VOL";

	/** 確認画面に表示する[未割り当てJNLVolデータ情報]用のテーブルデータモデルキー名*/
	private static final String KEY_CONF_TABLE_UNASSIGNED_JNL_VOL = "COM_CONF_TABLE_UNASSIGNED_JNL_VOL";

	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrAssignJournalVolsConfirmDC() throws SJcException {
		// The wizard ID goes to the base before the models are registered, since initDataModel
		// uses the base's addDataObjectModel.
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * 確認画面・メッセージ表示用テーブルデータモデルの初期化<br>
	 * 　選択したJNLG : {@link SJctrJournalIdTableDataModel}<br>
      割り当て／未割り当てJNLVol : {@link SJctrAssignJournalVolsSelConfirmTableDataModel}<br>
	 */
	private void initDataModel(){
		// JNLグループIDデータモデル
		SJctrJournalIdTableDataModel confirmJnlTable = new SJctrJournalIdTableDataModel();
		confirmJnlTable.setPaging(false);
		addDataObjectModel(KEY_CONF_TABLE_SEL_JNL,confirmJnlTable);
		// JNLに割り当てられるJNLVolデータモデル
		SJctrAssignJournalVolsTableDataModel confirmAddTable = new SJctrAssignJournalVolsSelConfirmTableDataModel();
		confirmAddTable.setPaging(false);
		addDataObjectModel(KEY_CONF_TABLE_ASSIGNED_JNL_VOL,confirmAddTable);
		// JNLから割り当て解除されるJNLVolデータモデル
		SJctrAssignJournalVolsTableDataModel confirmDelTable = new SJctrAssignJournalVolsSelConfirmTableDataModel();
		confirmDelTable.setPaging(false);
		confirmDelTable.setPaging(false);
		addDataObjectModel(KEY_CONF_TABLE_UNASSIGNED_JNL_VOL,confirmDelTable);
	}


	/**
	 * 開始データチェックを実装<br>
	 * 確認データリストがNULLまたは空でないかチェックする<br>
	 * 確認データがNULLでないかチェックする<br>
	 */
	@Override
	public boolean checkStartData() {
		// The method returns true or throws; each of the three failures raises the same error
		// built from fixed codes.
		boolean ret = true;
		SJctrAssignJournalVolsConfirmData confirmData = null;

		List<?> confirmDataList = getCache(SJctrAssignJournalVolsConfirmData.class);
		if(null == confirmDataList){
			// ウィザードのデータモデル値初期化例外
			logUty.putlog("checkStartData", "Confirmation data list is null.");
	        SJctrError err = new SJctrError(
	        		210, 22, 107005);
	        SJcException exp = err.createException();
	        throw exp;
		}
		if(0 == confirmDataList.size()){
			// ウィザードのデータモデル値初期化例外
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
	        SJctrError err = new SJctrError(
	        		210, 22, 107005);
	        SJcException exp = err.createException();
	        throw exp;
		}
		// Only the first cached element is used, and any further elements are ignored.
		confirmData = (SJctrAssignJournalVolsConfirmData) confirmDataList.get(0);
		if(null == confirmData){
			// ウィザードのデータモデル値初期化例外
			logUty.putlog("checkStartData", "Confirmation data is null.");
	        SJctrError err = new SJctrError(
	        		210, 22, 107005);
	        SJcException exp = err.createException();
	        throw exp;
		}

		return ret;
	}

	/**
	 * 引数で指定されたキーセットのデータオブジェクトモデルを作成する。<br>
	 * 確認データの必要データマップをキャッシュに設定してから作成する<br>
	 * @throws SJcException
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		// No null or size checks are done here; the cache is expected to have passed
		// checkStartData.
		List<?> confirmDataList = getCache(SJctrAssignJournalVolsConfirmData.class);
		SJctrAssignJournalVolsConfirmData confirmData = (SJctrAssignJournalVolsConfirmData)confirmDataList.get(0);

		// 確認データの必要データマップをキャッシュに設定
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		// The base builds the models only after the needed-data map is in the proxy cache, so the
		// models it builds can read that data.
		super.makeDataObjectModel(keyList);
	}


	/**
	 * 対象選択を実装<br>
	 */
	@Override
	public boolean checkConstructData() {
		// All three models are read through the keys registered in initDataModel.
		SJctrTableDataModel confirmJournalIdTable = (SJctrTableDataModel) getDataObjectModel(KEY_CONF_TABLE_SEL_JNL);
		SJctrTableDataModel confirmAssignJournalVolsTable = (SJctrTableDataModel) getDataObjectModel(KEY_CONF_TABLE_ASSIGNED_JNL_VOL);
		SJctrTableDataModel confirmUnassignJournalVolsTable = (SJctrTableDataModel) getDataObjectModel(KEY_CONF_TABLE_UNASSIGNED_JNL_VOL);

		// キャッシュから、JNLの追加情報の確認画面データクラスを取得
		SJctrAssignJournalVolsConfirmData confirmData = (SJctrAssignJournalVolsConfirmData)(getProxy().getCache(SJctrAssignJournalVolsConfirmData.class)).get(0);

		// 確認画面にJNLG IDリストを設定
		((SJctrJournalIdTableDataModel)confirmJournalIdTable).setBasicDataList(confirmData.getJnlgInfo());
		// The instanceof checks skip the list assignment when the model under a key is not an
		// SJctrAssignJournalVolsTableDataModel.
		if (confirmAssignJournalVolsTable instanceof SJctrAssignJournalVolsTableDataModel) {
			// 確認画面にJNLVOL追加対象リストを設定
			((SJctrAssignJournalVolsTableDataModel)confirmAssignJournalVolsTable).setBasicDataList(confirmData.getAddJnlVolInfo());
		}
		if (confirmUnassignJournalVolsTable instanceof SJctrAssignJournalVolsTableDataModel) {
			// 確認画面にJNLVOL解除対象リストを設定
			((SJctrAssignJournalVolsTableDataModel)confirmUnassignJournalVolsTable).setBasicDataList(confirmData.getRemoveJnlVolInfo());
		}

		return true;
	}

	/**
	 * JNLVol割り当て／未割り当て実行用APIの確認データを取得する<br>
	 * @return Map<String, List<?>>
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// The cached list is returned under the fully qualified class name of the confirmation
		// data.
		Map<String, List<?>> retMap = new HashMap<String,List<?>>();

		List<?> confirmDataList = getCache(SJctrAssignJournalVolsConfirmData.class);

		// クラス名でマップに設定
		retMap.put(SJctrAssignJournalVolsConfirmData.class.getName(), confirmDataList);

		return retMap;
	}

	/**
	 * ステータスを含む確認画面メッセージを取得する<br>
	 * @param result Object
	 */
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		// 割り当て確認画面・未割り当て確認画面クラス作成
		SJctrAssignJournalVolsConfirmData confirmData = (SJctrAssignJournalVolsConfirmData)(getProxy().getCache(SJctrAssignJournalVolsConfirmData.class)).get(0);
		SJctrAssignJournalVolsTableDataModel confirmAssignedTable = (SJctrAssignJournalVolsTableDataModel) getDataObjectModel(KEY_CONF_TABLE_ASSIGNED_JNL_VOL);
		SJctrAssignJournalVolsTableDataModel confirmUnassignedTable = (SJctrAssignJournalVolsTableDataModel) getDataObjectModel(KEY_CONF_TABLE_UNASSIGNED_JNL_VOL);
		// プロパティ表示用データマップを設定
		confirmAssignedTable.setBasicDataMap(confirmData.getNeedDataMap());
		confirmUnassignedTable.setBasicDataMap(confirmData.getNeedDataMap());

		// 確認画面用データモデルに表示対象のデータを設定
		confirmAssignedTable.setBasicDataList(confirmData.getAddJnlVolInfo());
		confirmUnassignedTable.setBasicDataList(confirmData.getRemoveJnlVolInfo());

		// 確認画面用データモデルを初期化
		confirmAssignedTable.makeDataModel();
		confirmUnassignedTable.makeDataModel();

		// The result's first element must be a list whose first inner list holds the per-volume
		// errors; the unchecked cast fails at use if the shape differs.
		List<List<SJctrRcOperationErrorForJnlVol>> tempList = (List<List<SJctrRcOperationErrorForJnlVol>>)result.get(0);
		List<SJctrRcOperationErrorForJnlVol> errorList = tempList.get(0);

		// JNLVolに対してのエラーリストを生成
		List<SJctrErrorColumnData> errColumnAssignedList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<SJctrErrorColumnData> errColumnUnassignedList = new ArrayList<SJctrErrorColumnData>(errorList.size());

		List rowAssignedDataList = confirmData.getAddJnlVolInfo();
		List rowUnassignedDataList = confirmData.getRemoveJnlVolInfo();

		// 二分探索のためにソートする
		Collections.sort(rowAssignedDataList);
		Collections.sort(rowUnassignedDataList);

		for (SJctrRcOperationErrorForJnlVol error: errorList) {
			// The error's integer LDEV index is turned into an SJmoLdevIndex so it can serve as
			// the search key.
			SJmoLdevIndex ldevIndex = SJctrRemoteReplicationUtility.convertToLdevIndexFromInt(error.getLdevIndex());

			// ボリューム割り当て対象のデータ一覧からエラーのボリュームを探す
			int assignIndex = Collections.binarySearch(rowAssignedDataList, ldevIndex);
			// The assign list is searched first, so a volume found in both lists is reported only
			// as an assign error.
			if (0 <= assignIndex) {
				// JNLV割り当て対象
				SJmoLdevDetail ldevInfo = (SJmoLdevDetail)rowAssignedDataList.get(assignIndex);
				// エラーとボリュームの情報をエラー表示用データに追加
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevInfo, error);
				errColumnAssignedList.add(errColumn);
			} else {
				// ボリューム未割り当て対象のデータ一覧からエラーのボリュームを探す
				int unAssignIndex = Collections.binarySearch(rowUnassignedDataList, ldevIndex);
				// An error whose volume is in neither list is dropped and shown in no table.
				if (0 <= unAssignIndex) {
					// JNLV未割り当て対象
					SJmoLdevDetail ldevInfo = (SJmoLdevDetail)rowUnassignedDataList.get(unAssignIndex);
					// エラーとボリュームの情報をエラー表示用データに追加
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevInfo, error);
					errColumnUnassignedList.add(errColumn);
				}
			}
		}

		// エラー表示用クラスに確認画面テーブルとボリュームエラーを関連付ける
		SJctrErrorTableModel errAssignedTable = new SJctrErrorTableModel();
		SJctrErrorTableModel errUnassignedTable = new SJctrErrorTableModel();
		// The error tables are stored under the same keys as the volume tables, so later lookups
		// by these keys return the error tables.
		addDataObjectModel(KEY_CONF_TABLE_ASSIGNED_JNL_VOL, errAssignedTable);
		addDataObjectModel(KEY_CONF_TABLE_UNASSIGNED_JNL_VOL, errUnassignedTable);
		// Each error table wraps the volume table it replaces, together with its matched errors
		// and a comparator for them.
		errAssignedTable.initialize(confirmAssignedTable, errColumnAssignedList, new SJctrErrorColumnDataComparator());
		errUnassignedTable.initialize(confirmUnassignedTable, errColumnUnassignedList, new SJctrErrorColumnDataComparator());
	}
}
