/*
 * Column that labels the secondary server's connection state with localized guidance text. It
 * overrides only the display of its parent class.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.List;

import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * 接続先Map種類表示用Column<P>
 *
 * <P>
 * 機能概要：接続先Map種類ラベル表示用Column。<BR>
 *
 */
public class SJctrSeconKmipMapColumnFromConfigration extends
		SJctrKmipMapColumnFromConfigration {

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrSeconKmipMapColumnFromConfigration(final String title) {
		super(title);
	}

	@Override
	public String toDispString(List<?> dataList){
		SJctrConfiguration data = (SJctrConfiguration)dataList.get(0);
		// 仮置き
		String rtn = "-";
		SJctrConfiguration confSecon = data.getConfSecon();

		// KMIP初期化中Mapになるため"未設定"と表示。
		if(data.isInitializeEnc()){
			// Initialization on the main configuration takes precedence: while isInitializeEnc()
			// is true, NOSET text is shown even if the secondary is enabled. The text is fetched
			// through getTable(), so the column must already belong to a table.
			rtn = getTable().getComUtility().getGuidance("NOSET");
		}

		// セカンダリが有効な場合のみ"Enable"、その他場合は"Disable"
		else if(confSecon.getEnabled()){
			rtn = getTable().getComUtility().getGuidance("ENABLE");
		}else{
			rtn = getTable().getComUtility().getGuidance("DISABLE");
		}

		// All three branches assign a guidance string, so the initial "-" is never returned.
		return rtn;
	}
}
