package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * セカンダリサーバー接続時の最大リトライ数設定用Column<P>
 *
 * <P>
 * 機能概要：セカンダリサーバー接続時の最大リトライ数設定用Column。値はConfigrationを基にする。<BR>
 *
 */
public class SJctrSeconNumOfRetriesColumnFromConfigration extends
		SJctrNumOfRetriesColumnFromConfigration {

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrSeconNumOfRetriesColumnFromConfigration(final String title) {
		super(title);
	}

	/**
	 * This shows the retry count from the secondary settings, not from the row.
	 */
	@Override
	public String toDispString(List<?> dataList){
		// ライン毎のデータを取得
		SJctrConfiguration data = (SJctrConfiguration) dataList.get(0);
		// 仮置き
		String rtn = "-";

		// セカンダリKMIPサーバーの再試行回数の表示
		SJctrConfiguration confSecon = data.getConfSecon();
		// The count is shown only when the secondary is enabled; otherwise the cell stays "-".
		if(confSecon.getEnabled()){
			rtn = Integer.toString(confSecon.getRetryTimes());
		}
		// その他の場合は"-"のまま

		return rtn;
	}

	/**
	 * Sorting uses the secondary retry count rather than the primary one inherited from the parent.
	 */
	@Override
	protected long getNumber(final Map<String, Object> dat) {
		// ライン毎のデータを取得
		SJctrConfiguration data = (SJctrConfiguration) getPrimaryKeyObject(dat);

		return data.getConfSecon().getRetryTimes();
	}
}
