package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * セカンダリKMIPサーバー用間隔設定用Column<P>
 *
 * <P>
 * 機能概要：セカンダリKMIPサーバー用間隔を設定するためのカラム。値はConfigrationを基にする。<BR>
 *
 */
public class SJctrSeconRetryIntervalColumnFromConfigration extends
		SJctrRetryIntervalColumnFromConfigration {

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrSeconRetryIntervalColumnFromConfigration(final String title) {
		super(title);
	}


	/**
	 * This shows the secondary retry interval only when the secondary is enabled.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrConfiguration data = (SJctrConfiguration)dataList.get(0);
		// 仮置き
		String rtn = "-";

		// セカンダリKMIPサーバーが有効な場合のみ
		SJctrConfiguration confSecon = data.getConfSecon();
		if(confSecon.getEnabled()){
			// An interval of 10 shows as "10" only when the secondary is enabled.
			rtn = Integer.toString(confSecon.getRetryInterval());
		}
		// その他の場合は"-"のまま

		return rtn;

	}

	/**
	 * Sorting uses the secondary retry interval rather than the primary one inherited from the parent.
	 */
	@Override
	protected long getNumber(final Map<String, Object> dat) {
		// ライン毎のデータを取得
		SJctrConfiguration data = (SJctrConfiguration) getPrimaryKeyObject(dat);

		return data.getConfSecon().getRetryInterval();
	}
}
