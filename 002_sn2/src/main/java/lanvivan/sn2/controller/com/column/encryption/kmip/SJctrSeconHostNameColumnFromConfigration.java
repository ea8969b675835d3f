/*
 * Column for the secondary KMIP server's host name. It inherits its parent's setup and reads the
 * host from the nested secondary configuration instead of the row's own.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.List;

import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * セカンダリKMIPサーバー名表示用Column<P>
 *
 * <P>
 * 機能概要：セカンダリKMIPサーバー名表示用Column。値はConfigrationを基にする。<BR>
 *
 */
public class SJctrSeconHostNameColumnFromConfigration extends
		SJctrHostNameColumnFromConfigration {

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrSeconHostNameColumnFromConfigration(final String title) {
		super(title);
	}


	/**
	 * The gate is the secondary's enabled flag, not the primary's. A disabled secondary shows "-"
	 * even when the primary is enabled.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrConfiguration data = (SJctrConfiguration)dataList.get(0);
		// 仮置き
		String rtn = "-";

		// サーバー設定が有効な場合のみ"-"を上書きしKMIPサーバー名を表示
		SJctrConfiguration confSecon = data.getConfSecon();
		if(confSecon.getEnabled()){
			rtn = confSecon.getHost();
		}
		// その他の場合は"-"のまま

		return rtn;
	}

}
