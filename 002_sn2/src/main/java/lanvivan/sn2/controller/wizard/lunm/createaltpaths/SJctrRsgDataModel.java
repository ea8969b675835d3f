package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Combobox of RSG names. The names map to ids through rsgMap, and "Any" maps to ANY_RSG_ID.
 */
public class SJctrRsgDataModel extends SJctrComboBoxDataModel {

    // combobox item to RSG id
    private Map<String, Integer> rsgMap = new HashMap<String, Integer>();

    //Row key
    public static final String KEY_RSG = "COM_RSGNAME";

    //Description guide key
    public static final String GUIDE_DISPLAY_ID_RSG = "RSG";

    //RSG id when no RSG is specified
    public static final int ANY_RSG_ID = -1;
    //combobox item when no RSG is specified
    public static final String RSG_CONBOBOX_ANY = "Any";

    /**
     * Stays false until the first selection event, so the automatic initial selection does not
     * start a refresh.
     */
    private boolean initFlg = false;

    public SJctrRsgDataModel() {
        super();

        initListener();
    }

    private void initListener() {

        //refresh the available ports table when the RSG selection changes (skipped for the first selection)
        addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    // The first selection only sets the flag. Every later selection refreshes the
                    // available ports table.
                    if(initFlg) {
                        //get the DataController
                        SJctrDataController dc = getDataController();
                        SJctrDataObjectModel<? extends SJctrDataObject> portTable = dc.getDataObjectModel("COM_TABLE_AVAILABLE");
                        // This cast assumes the controller registered an
                        // SJctrCreateAltPathsAvailablePortsTableModel under "COM_TABLE_AVAILABLE".
                        // Any other model type throws ClassCastException.
                        SJctrCreateAltPathsAvailablePortsTableModel hgTableModel = (SJctrCreateAltPathsAvailablePortsTableModel) portTable ;
                        
                        //refresh the table
                        hgTableModel.doRefresh();
                    }
                    initFlg = true;
                }
            }
        });
    }

    //set the RSG map shown in the combobox
    public void setRsgMap(Map<String, Integer> map) {
        // The map is stored by reference, not copied, so later changes made by the caller show up
        // here.
        rsgMap = map;
    }

    //get the RSG id selected in the combobox
    public int getSelectionRsgId() {
        int resultId = ANY_RSG_ID;
        String selectItem = super.getSelection();
        if (selectItem != null && !selectItem.equals(RSG_CONBOBOX_ANY)) {
            // If the name is not in rsgMap, get returns null and unboxing it throws
            // NullPointerException. Every combobox item other than "Any" needs an entry.
            resultId = rsgMap.get(selectItem);
        }
        return resultId;
    }
}
