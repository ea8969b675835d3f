/*
 * Picks the status icon of an MP blade row from its status code: 4096 gives 12289, 4099 gives
 * 12291, and any other code, such as 4097, gives 12292.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

public class SJctrStatusColumnCellObject extends SJctrColumnCellObjectForIcon {

	@Override
	public int getIconID(List<?> dataList) {

		int icon = 12294;
		int status = ((SJmoMPBladeInfo) dataList.get(0)).getMpBladeStatus();

		// MPブレードの状態コードに対応するアイコンIDを選ぶ
		switch (status) {

		case 4096:
			icon = 12289;
			break;

		case 4099:
			icon = 12291;
			break;

		default:
			icon = 12292;
			break;
		}

		return icon;
	}

}
