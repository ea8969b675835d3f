/*
 * Builds the request for removing reserve volumes. It inherits the add-reserve-volumes handler and
 * overrides only createSetList, so the same apply flow sends a removal request instead of an add
 * request.
 */
package lanvivan.sn2.controller.wizard.replication.local.rmreservevolumes;

import java.util.List;

import lanvivan.serverux.dataimpl.MRCFsetAtrbMain;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.addreservevolumes.SJctrAddReserveVolumesAC;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrRemoveReserveVolumesAC extends SJctrAddReserveVolumesAC {

	private static final long serialVersionUID = 2086736755262500692L;

	/* 
	 * ボリューム削除処理を実行させる為の、設定データWEBAPIに対するリクエストデータを作成する
	 */
	@Override
	public MRCFsetAtrbMain createSetList(List<SJmoLdevDetail> ldevInfoList,
		short sKind) {
		// The request comes wholly from the utility method, and the LDEV list and sKind are passed
		// through unchanged.
		MRCFsetAtrbMain applymain = null;
		applymain =
			SJctrReplicationUtility.createRemovedReserveVolumeApplyDataMain(
				ldevInfoList, sKind);

		return applymain;

	} // createSetList

}
