/*
 * Shows the secondary server's root file name. It keeps the RFILENAME label, string sort type and
 * empty model-kind list of the primary root-file-name column it extends.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.List;

import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * セカンダリ用ルートファイル名設定用Column<P>
 *
 * <P>
 * 機能概要：セカンダリ用ルートファイル名表示用Column。値はConfigrationを基にする。<BR>
 *
 */
public class SJctrSeconRootFileNameColumnFromConfigration extends
		SJctrRootFileNameColumnFromConfigration {

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrSeconRootFileNameColumnFromConfigration(final String title) {
		super(title);
	}

	/**
	 * Gated on the secondary's enabled flag alone, so a disabled secondary shows "-" even when the
	 * primary is enabled.
	 */
	@Override
	public String toDispString(List<?> dataList){
		SJctrConfiguration data = (SJctrConfiguration)dataList.get(0);
		// 仮置き
		String rtn = "-";

		// セカンダリKMIPサーバーが有効な場合のみ表示
		SJctrConfiguration confSecon = data.getConfSecon();
		if(confSecon.getEnabled()){
			rtn = confSecon.getRFileName();
		}

		return rtn;

	}
}
