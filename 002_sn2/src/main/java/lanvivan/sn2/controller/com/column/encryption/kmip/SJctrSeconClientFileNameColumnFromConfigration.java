/*
 * Column for the secondary KMIP server's client file name. It keeps its parent column's setup and
 * replaces only the displayed text, which it reads from the secondary configuration nested inside
 * the row's configuration.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.List;

import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * セカンダリKMIPサーバー用クライアントファイル名設定Columnクラス<P>
 *
 * <P>
 * 機能概要：セカンダリKMIPサーバー用クライアントファイル名を設定するためのカラム。値はConfigrationを基にする。<BR>
 *
 */
public class SJctrSeconClientFileNameColumnFromConfigration extends
		SJctrClientFileNameColumnFromConfigration {

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrSeconClientFileNameColumnFromConfigration(final String title) {
		super(title);
	}

	/**
	 * Only the secondary's own enabled flag decides; a disabled secondary shows "-".
	 * getConfSecon() must return a non-null configuration.
	 */
	@Override
	public String toDispString(List<?> dataList){
		// ライン毎のデータを取得
		SJctrConfiguration data = (SJctrConfiguration) dataList.get(0);
		// 仮置き
		String rtn = "-";

		// セカンダリKMIPサーバーのクライアントファイル名の表示
		SJctrConfiguration confSecon = data.getConfSecon();
		if(confSecon.getEnabled()){
			rtn = confSecon.getCFileName();
		}
		// その他の場合は"-"のまま

		return rtn;
	}
}
