/*
 * Data controller for the MP-change confirm screen. Its constructor registers a confirm table
 * model under KEY_TABLE. getConfirmData publishes the cached SJctrChangeMpConfirmData list under
 * the class name of KEY_CLASS_CHANGEMPCONFIRMDATA. After the apply, getConfirmWithStatus pairs the
 * per-LDEV error list with the LDEV rows by position and keeps only the failed rows. It then swaps
 * the KEY_TABLE model for an error table built over them.
 */
package lanvivan.sn2.controller.wizard.ownership.changemp.dc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpConfirmData;
import lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpDef;
import lanvivan.sn2.controller.wizard.ownership.changemp.model.SJctrChangeMpConfirmTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * プロセッサブレード割り付け確認画面のDataControllerです。
 *
 */
public class SJctrChangeMpConfirmDC extends SJctrConfirmDataController implements SJctrChangeMpDef{

	/**
	 * BladeごとにLDEVを割り付ける画面のDataControllerです。
	 * @throws SJcException
	 */
	public SJctrChangeMpConfirmDC() throws SJcException {
		// Binds this controller to the confirm screen's controller ID before any model is added.
		super(DISP_ID_CHANGEMP_CONFIRM);
		initDataModel();
	}


	/**
	 * テーブルのデータモデルを初期化します。
	 */
	private void initDataModel(){
		// getConfirmWithStatus later replaces this model under the same key.
		addDataObjectModel(KEY_TABLE, new SJctrChangeMpConfirmTableModel());
	}

	/**
	 * 確認画面に表示する選択内容を設定します。<br>
	 *
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();

		List<?> confirmDataList = getCache(KEY_CLASS_CHANGEMPCONFIRMDATA);
		if(confirmDataList == null || confirmDataList.size() == 0){
			SJctrLogUty.warn(getClass().getSimpleName(),"getConfirmData","confirmDataList not found");
			// A missing cache yields an empty map after a warning, not an exception.
			return map;
		}

		// 確認画面に表示する選択内容を設定します。
		map.put(KEY_CLASS_CHANGEMPCONFIRMDATA.getName(), confirmDataList);

		return map;
	}


	@Override
	public void getConfirmWithStatus(List<Object> destErrorList)
			throws SJcException {

		// Unlike getConfirmData, this method does not check for a null or empty cache before
		// taking element 0.
		List<?> confirmDataList = getCache(KEY_CLASS_CHANGEMPCONFIRMDATA);
		//ここは一個しかないから必ず０番であてる
		SJctrChangeMpConfirmData confirmData = (SJctrChangeMpConfirmData) confirmDataList.get(0);

		SJctrChangeMpConfirmTableModel table = (SJctrChangeMpConfirmTableModel) getDataObjectModel(KEY_TABLE);

		//エラーメッセージを取得する
		List<SJctrError> errorList = new ArrayList<SJctrError>();
		// Each outer element is cast to a list of error lists. The break leaves only the inner
		// loop, so a later outer element with a non-empty list replaces the one chosen earlier.
		for(int i=0;i<destErrorList.size();i++){
			List<List<SJctrError>> tempList = (List<List<SJctrError>>) destErrorList.get(i);
			for(int j=0;j < tempList.size();j++){
				List<SJctrError> wkErrData = tempList.get(j);
				if((wkErrData != null) && (wkErrData.size()>0)){
						errorList=wkErrData;//エラー発生時はエラーセットを取得
					break;
				}
			}
		}
		List rowDataList = confirmData.getLdevDetailList();
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());

		//エラーが発生したデータの集合を取得したい
		List<SJctrLDEVDetail> tblList = new ArrayList<SJctrLDEVDetail>();

		//エラーメッセージに合致するリストを作成する
		for(int index=0;index<rowDataList.size();index++){
			// The error at position index is paired with the LDEV row at the same position, so
			// errorList needs at least as many entries as there are rows.
			SJctrError errMsg = errorList.get(index);
			SJctrLDEVDetail ldev = (SJctrLDEVDetail) rowDataList.get(index);
			SJmoLdevIndex errKey = new SJmoLdevIndex();
			errKey.setLdevIndex(ldev.getSLdkc(),ldev.getSCu(),ldev.getSLdev());

			SJctrError err = new SJctrError(errMsg.getFunc(), errMsg.getModule(), errMsg.getError());
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);

			// Rows with a zero code are left out, so both tblList and errList hold only failed
			// LDEVs, in matching order.
			if(errMsg.getError() != 0){
				tblList.add(ldev);
				errList.add(errColumn);
			}
		}

		//エラーのあったLDEVリスト
		table.setBasicData(SJmoGetLdevDetail.class,tblList);
		table.makeDataModel();

		//全体のエラーテーブル

		SJctrLdevIndexComparator COMPARATOR = new SJctrLdevIndexComparator();

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Replaces the confirm model under KEY_TABLE; the old model stays reachable through the
		// local variable for the next call.
		addDataObjectModel(KEY_TABLE, errTable);

		// The error table wraps the rebuilt confirm model and its error columns, ordered by LDEV
		// index.
		errTable.initialize(table,errList,COMPARATOR);
	}

}
