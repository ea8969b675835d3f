/*
 * On a selection event from the TI pair top table, opens TI pair creation with the table's
 * selected rows as root volumes. With no selected rows, it opens the wizard with nothing
 * preselected. Rows are compared on their cascade flag, and a row that differs from the first row
 * triggers createError with code 206315.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

/**
 * TI Pair TopからTI ペア作成サプウィザードを開くためのリスナ
 *
 */
public class SJctrItemSelectListenerCreateTiPairFromTiPvol implements
		SJctrItemSelectListener {
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {

		if (event.isSelect()) {
			SJctrDataController dc = event.getSource().getDataController();
			dc.getOwner();
			SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel( "COM_TABLE");

			List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

			List<SJmoTiPvolInfo> targetList = new ArrayList<SJmoTiPvolInfo>();
			if (selectedPairsList != null && selectedPairsList.size() > 0) {
				// The unchecked cast assumes every row of COM_TABLE is an SJmoTiPvolInfo.
				List<SJmoTiPvolInfo> selectedPvols = (List<SJmoTiPvolInfo>) selectedPairsList;
				// The first row's cascade flag is the reference. For example, with flags true,
				// true, false, createError is called on reaching the third row.
				boolean bExCascade = selectedPvols.get(0).getBCascade();
				for(SJmoTiPvolInfo sJmoTiPvolInfo: selectedPvols){
					if(bExCascade != sJmoTiPvolInfo.getBCascade()){
						SJctrCreateTIPairUtility.createError( 206315);
					}
					targetList.add(sJmoTiPvolInfo);

				}
			}
			// A null or empty selection leaves targetList empty, so the wizard opens without a
			// parameter map.
			if(targetList.size() == 0){
				SJctrCreateTIPairsSubWizard.makeCreateTiPairWizard(dc);
			}else{
				SJctrCreateTIPairsSubWizard.makeCreateTiPairWizardAtTIRootVol(dc, targetList);
			}
		}

	}

}
