/*
 * Column for the secondary KMIP server's password that never shows the stored value. It replaces
 * only its parent's display text.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.List;

import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * セカンダリKMIPサーバー用パスワード設定用Column<P>
 *
 * <P>
 * 機能概要：セカンダリKMIPサーバー用パスワード設定用Column。値はConfigrationを基にする。<BR>
 *
 */
public class SJctrSeconPasswordColumnFromConfigration extends
		SJctrPasswordColumnFromConfigration {

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrSeconPasswordColumnFromConfigration(final String title) {
		super(title);
	}

	/**
	 * The choice depends on the secondary configuration's key-update flag, not its enabled flag.
	 * True shows a fixed six-asterisk mask and false shows "-".
	 */
	@Override
	public String toDispString(List<?> dataList){
		// ライン毎のデータを取得
		SJctrConfiguration data = (SJctrConfiguration) dataList.get(0);
		// 仮置き
		String rtn = "-";

		// セカンダリKMIPサーバーのパスワードの表示
		SJctrConfiguration confSecon = data.getConfSecon();
		// キー更新が有効な場合"******"表示。
		if(confSecon.getKeyupdate()){
			rtn = "******";
		}
		// その他の場合は"-"のまま

		return rtn;
	}

}
