/*
 * Confirm-screen table listing the edited ports with their new T10PI value. It ignores fetched
 * models and loads the confirm data that SJctrEditT10PIModeDC.checkEndData cached, using its port
 * list as both the table keys and the port-detail basic data.
 */
package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

/**
 * DataModelクラス。<br>
 * T10PIモード編集の確認画面で、編集対象のポート一覧を表示するテーブルモデルとして使用される。<br>
 * 表示データはキャッシュに格納された確認データから取得する。
 *
 * @see SJctrEditT10PIModeConfirmData
 */
public class SJctrEditT10PIModeSelectPortConfirmTableModel extends
		SJctrEditT10PIModeSelectPortTableModel {

	public SJctrEditT10PIModeSelectPortConfirmTableModel() {
		super(false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		// The superclass gets an empty model map, so rows come only from the cached confirm data.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<>();
		super.setModelData(map);

		List<?> confirmDataList = (List<?>) getDataController().getProxy()
				.getCache("CONFIRM_DATA");

		// On a missing or empty entry, only a log line is written and no confirm rows are set.
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			// 確認データが無い場合はログを出力して終了
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}
		// Only element 0 is used; checkEndData stores a one-element list.
		SJctrEditT10PIModeConfirmData confirmData = (SJctrEditT10PIModeConfirmData) confirmDataList.get(0);

		this.setConfirmData(confirmData);
	}

	/**
	 * 引数のデータをもとにテーブル表示用のデータを生成し保持する。
	 *
	 * @param confirmData 表示用のデータ
	 */
	public void setConfirmData(SJctrEditT10PIModeConfirmData confirmData) {
		// テーブルのキーデータとして設定
		setTableKeyData(confirmData.getPortDtlList());

		//データ情報として保存
		setBasicData(SJmoGetPortDetail.class, confirmData.getPortDtlList());
	}

}
