/*
 * A confirmation table model that shows the password data held in the confirmation data. It builds
 * one parent column for minimum character counts, with five child columns for numeric, uppercase,
 * lowercase, symbol and total counts. It reads its rows from a proxy cache instead of querying the
 * model, so it applies no filter and no range.
 */
package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.model;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.column.SJctrEditPassLowColumnFromPassInfo;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.column.SJctrEditPassMiniNumColumnFromPassInfo;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.column.SJctrEditPassNumColumnFromPassInfo;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.column.SJctrEditPassSymColumnFromPassInfo;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.column.SJctrEditPassTotalColumnFromPassInfo;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.column.SJctrEditPassUppColumnFromPassInfo;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data.SJctrEditPassConfirmData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrEditPassConfirmTableDataModel extends SJctrTableDataModel {

//////////////////////////////////////////////////////////////////////////////////////
//
//		public Methods
//
//////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 添付コンストラクタ
	 */
	public SJctrEditPassConfirmTableDataModel() {
		super(false);
	}

//////////////////////////////////////////////////////////////////////////////////////
//
//		Protected Methods
//
//////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected void initTable() {

		// The parent column must be added before the lookup on the next line, because the child
		// columns are attached to whatever getColumnInfo returns for the same key string.
		addColumn(new SJctrEditPassMiniNumColumnFromPassInfo("COM_COL_MINIMUM"));
		SJctrColumn minimumColumn = getColumnInfo("COM_COL_MINIMUM");
		minimumColumn.addColumn(new SJctrEditPassNumColumnFromPassInfo("COM_COL_MINIMUM_NUMERIC"));
		minimumColumn.addColumn(new SJctrEditPassUppColumnFromPassInfo("COM_COL_MINIMUM_UPPERCASE"));
		minimumColumn.addColumn(new SJctrEditPassLowColumnFromPassInfo("COM_COL_MINIMUM_LOWERCASE"));
		minimumColumn.addColumn(new SJctrEditPassSymColumnFromPassInfo("COM_COL_MINIMUM_SYMBOLS"));
		minimumColumn.addColumn(new SJctrEditPassTotalColumnFromPassInfo("COM_COL_MINIMUM_TOTAL"));

	}

	/**
	 * CLS_GET is ignored; every call returns the list held by the first cached confirmation data.
	 * If the cached list is empty, get(0) throws IndexOutOfBoundsException. If its first element
	 * is not SJctrEditPassConfirmData, the cast throws ClassCastException.
	 */
	@Override
	public List<?> getBasicDataList (Class<?> CLS_GET) {

		// プロキシのキャッシュから確認データリストを取得
		List<?> confirmDataList = getDataController().getProxy().getCache("COM_CONFIRMDATALIST");

		// 確認データを取得
		SJctrEditPassConfirmData confData = (SJctrEditPassConfirmData)confirmDataList.get(0);

		// 確認データからパスワードデータリストを取得
		return confData.getPassDataList();

	}

	/**
	 * No search terms for any kind, because rows come from the cache rather than from a model
	 * query.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter( Class<? extends SJmoGetKind_IF> kind ) {
		return Collections.<SJmoSearchTerm_IF>emptyList();
	}
	/**
	 * Returns null for every kind, so no range is applied.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange( Class<? extends SJmoGetKind_IF> kind ) {
		return null;
	}
}
