/*
 * Confirmation screen for port-bound CHAP user removal, driven by a one-element list of
 * SJctrRemoveChapUsersConfirmData cached under that class. checkStartData checks the list before
 * anything else runs. checkConstructData and makeDataObjectModel give the "COM_TABLE" model its
 * rows and the port detail data it needs, and getConfirmData exposes the list keyed by class name.
 * After apply, getConfirmWithStatus rebuilds the table and puts an error table under the same key,
 * with each returned error matched to its row.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removechapusers;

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
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

/**
 * 認証ユーザー（ポートに紐づく）削除 確認画面DC
 */
public class SJctrRemoveChapUsersConfirmDC extends SJctrConfirmDataController {
	private static final int DISP_ID = 17871144;
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * 生成子
	 */
	public SJctrRemoveChapUsersConfirmDC() throws SJcException {
		super(DISP_ID);
		// The table is registered under KEY_TABLE here, which the later steps rely on when they
		// look it up by that key.
		initDataModel();
	}

	/**
	 * データ初期化
	 */
	private void initDataModel() {
		SJctrRemoveChapUsersConfirmTableDataModel table = new SJctrRemoveChapUsersConfirmTableDataModel();
		table.setPaging(false);
		addDataObjectModel(KEY_TABLE, table);
	}

	/**
	 * {@inheritDoc} 様々なチェックを行う。
	 */
	@Override
	public boolean checkStartData() {
    	// The method never returns false. A missing list, an empty list or a null first element
    	// each throws with code 107001.
    	boolean ret = true;
        SJctrRemoveChapUsersConfirmData confirmData = null;
        List<?> confirmDataList = (List<?>)getCache(SJctrRemoveChapUsersConfirmData.class);
        if (null == confirmDataList) {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(12, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 == confirmDataList.size()) {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(12, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        confirmData = (SJctrRemoveChapUsersConfirmData)confirmDataList.get(0);
        if (null == confirmData) {
            logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(12, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
		}
		return ret;
	}

	/** {@inheritDoc} */
	@Override
	public boolean checkConstructData() {

		SJctrTableDataModel tableDataModel = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);

		// Row data is set only while the model under the key is the confirm table model. Otherwise
		// this step does nothing and still returns true.
		if(tableDataModel instanceof SJctrRemoveChapUsersConfirmTableDataModel){

			SJctrRemoveChapUsersConfirmData confirmData = (SJctrRemoveChapUsersConfirmData) getProxy().getCache(SJctrRemoveChapUsersConfirmData.class).get(0);
			((SJctrRemoveChapUsersConfirmTableDataModel) tableDataModel).setBasicDataList(confirmData.getChapUserList());
		}
		return true;
	}

	/** {@inheritDoc} */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {

		@SuppressWarnings("unchecked")
		List<SJctrRemoveChapUsersConfirmData> confirmDataList = (List<SJctrRemoveChapUsersConfirmData>)getCache(SJctrRemoveChapUsersConfirmData.class);
        // The need-data entries are copied into the proxy cache before super builds the models, so
        // the models can find the port detail data there.
        SJctrRemoveChapUsersConfirmData confirmData = confirmDataList.get(0);

        // モデルデータ作成に必要なデータを入力する
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap() );

		// モデル作成
		super.makeDataObjectModel(keyList);
	}

	/** {@inheritDoc} */
	@Override
	public Map<String,List<?>> getConfirmData() {
		Map<String,List<?>> retMap = new HashMap<>();
		List<?> confirmDataList = (List<?>)getCache(SJctrRemoveChapUsersConfirmData.class);
        retMap.put(SJctrRemoveChapUsersConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

	/** {@inheritDoc} */
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException{

		SJctrRemoveChapUsersConfirmData confirmData = (SJctrRemoveChapUsersConfirmData)getProxy().getCache(SJctrRemoveChapUsersConfirmData.class).get(0);
		List<SJctrChapUserWithTgInfo> rowDataList = confirmData.getChapUserList(); //編集対象（選択行）

		// 表作成
		SJctrRemoveChapUsersConfirmTableDataModel confirmTable = (SJctrRemoveChapUsersConfirmTableDataModel)getDataObjectModel(KEY_TABLE);
		confirmTable.setBasicDataList(rowDataList);
		// The port detail list is taken from the need-data map under its class name, which is the
		// key this method expects.
		confirmTable.setBasicData(SJmoGetPortDetail.class, (List)(confirmData.getNeedDataMap().get(SJmoGetPortDetail.class.getName())));
		confirmTable.makeDataModel();

		// エラーコードに紐づいて来たエラーデータの整理
		@SuppressWarnings("unchecked")
		List<List<SJctrIscsiOperationError>> tempList = (List<List<SJctrIscsiOperationError>>)result.get(0);
        // Only the first inner list of the first result element is read as the error list.
        List<SJctrIscsiOperationError> errorList = tempList.get(0);
        List<SJctrErrorColumnData> errColumnList = new ArrayList<>(errorList.size());
        // A sorted copy is searched, so rowDataList keeps its order. Collections.binarySearch
        // needs the list sorted by the same natural ordering it compares with.
        List<SJctrChapUserWithTgInfo> searchRowDataList = new ArrayList<>(rowDataList);
        Collections.sort(searchRowDataList);
        for (SJctrIscsiOperationError error : errorList) {
            SJctrChapUserWithTgInfo key = (SJctrChapUserWithTgInfo)error.getKey();
            // A negative index means no row compares equal to the error key, and that error gets
            // no row. For example, with three rows and two errors of which only one key matches,
            // the error table gets one row.
            int index = Collections.binarySearch(searchRowDataList, key);
            if ( index >= 0) {  // 即ち、見つかったとき
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(searchRowDataList.get(index), error);
                errColumnList.add(errColumn);
            }
        }

		// エラーテーブル作成
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the confirm table under KEY_TABLE. The confirm table is still
		// passed to initialize as the source of the row display.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());

	}

}
