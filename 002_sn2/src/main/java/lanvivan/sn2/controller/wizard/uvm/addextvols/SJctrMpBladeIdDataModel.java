/*
 * Combo box of MP blades. initGuidance adds an AUTO item named by toDecString(0xFF).
 * makeDataObject then adds one item per MP blade from the cached all-DKC info, and removes the
 * AUTO item again unless some blade reports the fixed-MP-disabled state. Item names are blade IDs
 * as decimal text, which lets getSelectMpBladeId parse the chosen name back into a short.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

/**
 * MPブレード選択コンボボックスのデータModelクラス。
 */
public class SJctrMpBladeIdDataModel extends SJctrComboBoxDataModel
{
    /**
     * Filled in initGuidance with the AUTO guidance text.
     */
    protected String autoLabel = "";

    // 有効/無効を表す固定MP状態
    private int FIXED_MP_DISABLE = 1;
    private int FIXED_MP_ENABLE = 0;    

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        String name = SJctrComUtility.toDecString(0xFF);
        autoLabel = util.getGuidance("AUTO");
        this.addItem(name, autoLabel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void makeDataObject() {
        boolean autoMp = false;
        SJctrComUtility util = this.getDataController().getOwner().getComUtility();
        
        SJctrWizardDataController dc = (SJctrWizardDataController) this.getDataController();
        List<SJmoAllDKCInfo> ownerAllDkcInfos = 
                (List<SJmoAllDKCInfo>)dc.getCache(SJmoGetAllDKCInfo.class);

        // Walks three levels: each cached entry, each of its DKCs, and each MP blade of those
        // DKCs.
        for (SJmoAllDKCInfo allDkcInfo : ownerAllDkcInfos) {
            ArrayList<SJmoDKCInfo> dkcInfos = allDkcInfo.getDKCInfo();
            for (SJmoDKCInfo dkcInfo : dkcInfos) {
                ArrayList<SJmoMPBladeInfo> mpBladeInfos = dkcInfo.getMPBladeInfo();
                for (SJmoMPBladeInfo mpBladeInfo : mpBladeInfos) {
                    // 一つでも固定MPが無効であればautoモードを表示する。
                    if (mpBladeInfo.getFixedMpStat() == FIXED_MP_DISABLE) {
                        // One blade in state 1 is enough to keep AUTO, and the flag is never reset
                        // inside the loop.
                        autoMp = true;
                    }
                    // mpBladeIdを追加する
                    String name = SJctrComUtility.toDecString(mpBladeInfo.getMpBladeId());
                    String label = SJctrOwnerShipUtility.toMpBladeIdDisplay(util, mpBladeInfo.getMpBladeId());
                    this.addItem(name, label);
                }
            }
        }
        
        // When no fixed MP is disabled, the AUTO item added in initGuidance is removed by its
        // name.
        if (autoMp == false) {
            // auto=0xFFを削除する
            this.removeItem(SJctrComUtility.toDecString(0xFF));
        }
        // Selects whichever item is now first in the list.
        this.setSelectedIndex(0);
    }
    
    /**
     * Requires a selection. The chosen name is parsed with Short.parseShort, so a blade item
     * yields its ID and the AUTO item yields the value its name was built from.
     */
    public short getSelectMpBladeId() {
        String name = this.getSelection();
        return Short.parseShort(name);
    }
}
