/*
 * Builds the navigation request for a row's external volume. It takes the SJmoExdVolumeInfo
 * primary key object through the owning column and returns the parameters for moving to the LDEV
 * list view.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevDC;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部接続ボリュームモデルのSJmoExdVolumeInfoオブジェクトを基に
 * 該当するLDEV一覧画面へ移動するリンクアクションです。
 */
public class SJctrExternalVolumeLinkAction
	extends SJctrColumnLinkAction
{
	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData)
	{
		ArrayList<Object> param = new ArrayList<Object>();
		
		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)getColumn().getPrimaryKeyObject(rowData);
		EXDExternalVolume extvol = volumeInfo.getRmiExdVolumeInfo();
		// The list holds four entries in a fixed order: the MOVE_LISTVIEW notify state, the
		// SJctrPgLdevDC class as destination, then getIFB4 and getIPG of the wrapped external
		// volume.
		param.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		param.add(SJctrPgLdevDC.class);
		param.add(extvol.getIFB4());
		param.add(extvol.getIPG());
		return param;
	}
}
