/*
 * On a selection change, reads the selected rows of the "COM_TABLE" model and turns each into an
 * SJmoTiPvolMu built from its P-VOL LDEV index and its getMu value. It hands that list to the
 * subclass's launch, then removes the related display data for this data controller's uId and
 * queues it for a display update. Subclasses supply only launch.
 */
package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

abstract public class SJctrTiPvolMuDialogListener extends SJctrItemSelectListenerLReplicaBase{

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		SJctrDataController dc = event.getSource().getDataController();
		SJctrUserController uc = dc.getOwner();

		// The model registered as "COM_TABLE" must be an SJctrOperatePairsTableModel, or this cast
		// throws ClassCastException.
		SJctrTableDataModel pairsTopTable = (SJctrOperatePairsTableModel) dc.getDataObjectModel("COM_TABLE");
		List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

		// This unchecked cast inspects no elements; a row that is not a pair info object fails
		// only when the loop reads it.
		List<SJmoLocalReplicationTiPairVolInfo> pairs = (List<SJmoLocalReplicationTiPairVolInfo>) selectedPairsList;

		// Gets one entry per selected row, in selection order. With nothing selected the list is
		// empty, and launch is still called.
		List<SJmoTiPvolMu> tiPVolMuList = new ArrayList<>();
		for (SJmoLocalReplicationTiPairVolInfo localReplicationTiPairInfo : pairs) {
			SJmoLdevIndex pVol = localReplicationTiPairInfo.getPVolIndex();

			// Splits the P-VOL index into its three parts (getSLdkc, getSCu, getSLdev) and pairs
			// them with this row's MU value.
			SJmoTiPvolMu tiPvolMu = SJctrTiReplicationUtility.createTiPVolMuInfo(pVol.getSLdkc(), pVol.getSCu(),
					pVol.getSLdev(), localReplicationTiPairInfo.getMu());
			tiPVolMuList.add(tiPvolMu);
		}

		// launch runs before the related display data is removed, so it still sees that data.
		launch(dc, tiPVolMuList);

		//作成対象に、もし、それ以外のオブジェクトが残っていたらクリア
		SJctrRelatedDispDataObject removeRelated = uc.removeRelatedDispData(dc.getuId());
		// Queues the removed object so the display is refreshed for it.
		dc.addUpdateDisp(removeRelated);
	}

	/**
	 * ダイアログの起動
	 * @param dc
	 * @param tiPvolMuList
	 */
	abstract protected void launch(SJctrDataController dc, List<SJmoTiPvolMu> tiPvolMuList);

}
