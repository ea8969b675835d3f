/*
 * Secondary-server version of the timeout column. It keeps the parent's TIMEOUT_UNIT label and
 * numeric sort type 1. Both the displayed text and the sort number are read from the configuration
 * returned by getConfSecon().
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * セカンダリKMIPサーバー用情報交換所要時間Column<P>
 *
 * <P>
 * 機能概要：セカンダリKMIPサーバー用情報交換所要時間を設定するためのカラム。値はConfigrationを基にする。<BR>
 *
 */
public class SJctrSeconTimeoutColumnFromConfigration extends
		SJctrTimeoutColumnFromConfigration {

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrSeconTimeoutColumnFromConfigration(final String title) {
		super(title);
	}

	@Override
	public String toDispString(List<?> dataList){
		SJctrConfiguration data = (SJctrConfiguration)dataList.get(0);
		SJctrConfiguration confSecon = data.getConfSecon();
		// 仮置き
		String rtn = "-";

		// セカンダリKMIPサーバーが有効な場合のみ
		// 情報交換の所要時間表示
		if(confSecon.getEnabled()){
			rtn = Integer.toString(confSecon.getTimeout());
		}
		// その他の場合は"-"のまま

		return rtn;

	}

	/**
	 * Returns the secondary timeout even when the secondary is disabled and its cell shows "-".
	 * Like the display, it needs getConfSecon() to be non-null.
	 */
	@Override
	protected long getNumber(final Map<String, Object> dat) {
		// ライン毎のデータを取得
		SJctrConfiguration data = (SJctrConfiguration) getPrimaryKeyObject(dat);

		// 該当データのTimeout値
		return data.getConfSecon().getTimeout();
	}
}
