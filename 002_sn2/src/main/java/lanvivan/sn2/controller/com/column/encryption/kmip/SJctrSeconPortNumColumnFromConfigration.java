package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * セカンダリKMIPサーバーポート番号設定用Column<P>
 *
 * <P>
 * 機能概要：セカンダリKMIPサーバーポート番号設定用Column。値はConfigrationを基にする。<BR>
 *
 */
public class SJctrSeconPortNumColumnFromConfigration extends
		SJctrPortNumColumnFromConfigration {

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrSeconPortNumColumnFromConfigration(final String title) {
		super(title);
	}

	/**
	 * This shows the secondary port from getConfSecon.
	 */
	@Override
	public String toDispString(List<?> dataList){
		// ライン毎のデータを取得
		SJctrConfiguration data = (SJctrConfiguration) dataList.get(0);

		// 仮置き
		String rtn = "-";
		SJctrConfiguration confSecon = data.getConfSecon();

		// セカンダリKMIPサーバーが有効な場合ポート番号の表示
		if(confSecon.getEnabled()){
			// Port 5696 shows as "5696"; a disabled secondary leaves "-".
			rtn = Integer.toString(confSecon.getPort());
		}
		// その他の場合は"-"のまま

		return rtn;
	}

	/**
	 * Sorting uses the secondary port rather than the primary one inherited from the parent.
	 */
	@Override
	protected long getNumber(final Map<String, Object> dat) {
		// ライン毎のデータを取得
		SJctrConfiguration data = (SJctrConfiguration) getPrimaryKeyObject(dat);

		return data.getConfSecon().getPort();
	}

}
