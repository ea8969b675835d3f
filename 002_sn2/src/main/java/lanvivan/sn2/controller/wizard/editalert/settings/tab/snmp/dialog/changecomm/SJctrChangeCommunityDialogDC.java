/*
 * Lets the user rename one SNMP trap community in the shared dialog data. checkStartData reads the
 * SJctrSNMPDialogData stored as element 0 of the "COM_DIALOG_DATA" cache and puts the community of
 * the first selected row into the text model. checkEndData validates the typed name and rejects it
 * if the trap table already has it. It then moves that community's address map under the new name
 * and writes the list back to the cache. The trap table maps a community name to a map of address
 * to address type.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.changecomm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertUtility;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model.SJctrCommunityDataModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model.SJctrSNMPDialogData;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPTableRowData;

public class SJctrChangeCommunityDialogDC extends SJctrDialogDataController implements SJctrEditAlertDef {

    /**
     * The only model here that carries user input: checkStartData fills it and checkEndData reads
     * the edited name from it.
     */
    private SJctrCommunityDataModel commModel;

    public SJctrChangeCommunityDialogDC() throws SJcException {
        super(33595521);
        initDataModel();
    }

    private void initDataModel() {
        commModel = new SJctrCommunityDataModel();
        addDataObjectModel("COM_COMMUNITY", commModel);

        SJctrFooterDataModel footer = new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL);
        addDataObjectModel("COM_FOOTER", footer);
    }

    @Override
    public boolean checkStartData() {
        List<?> dataList = getCache("COM_DIALOG_DATA");
        if (dataList == null) {
            // 致命的エラー107025を表示する。
            SJctrEditAlertUtility.errorMsg(3, 22, 107025);
        }
        SJctrSNMPDialogData data = (SJctrSNMPDialogData) dataList.get(0);
        // Only the first selected row is used, so with several rows selected the community of row
        // 0 is the one renamed.
        SJctrSNMPTableRowData row = (SJctrSNMPTableRowData) data.getSelectedList().get(0);
        commModel.setText(row.getCommunity());

        return true;
    }

    @Override
    public boolean checkEndData() {
        commModel.chkData();

        List<?> dataList = getCache("COM_DIALOG_DATA");
        SJctrSNMPDialogData data = (SJctrSNMPDialogData) dataList.get(0);
        Map<String, Map<String, Integer>> trapData = data.getTrapTableData();
        String newCommunity = commModel.getText();

        // The old key is still present at this point, so typing the unchanged name also hits this
        // check.
        if (trapData.containsKey(newCommunity)) { // 既に同じコミュニティ文字列が設定されている場合、エラー表示する。
            SJctrEditAlertUtility.errorMsg(3, 22, 205027);
        }
        SJctrSNMPTableRowData row = (SJctrSNMPTableRowData) data.getSelectedList().get(0);
        String oldCommunity = row.getCommunity();
        Map<String, Integer> addrMap = trapData.get(oldCommunity);
        trapData.remove(oldCommunity);
        trapData.put(newCommunity, addrMap);

        // Stores the same list back under "COM_DIALOG_DATA"; the trap map obtained from its dialog
        // data was changed above.
        putCache("COM_DIALOG_DATA", dataList);

        return true;
    }

    @Override
    public String getDispName() {
        return getOwner().getComUtility().getGuidance("CHANGE_COMMUNITY");
    }
}
