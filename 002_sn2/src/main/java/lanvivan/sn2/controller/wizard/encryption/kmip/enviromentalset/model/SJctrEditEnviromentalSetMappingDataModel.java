/*
 * Radio group choosing whether KMIP mapping is enabled, with enable, disable and a blank dummy
 * entry. Selecting an entry fires SELECT_MAPPING to the environment-setting controller. refData
 * picks the entry from the policy value and the configuration, then applies two restrictions in
 * order. First, a protected configuration locks the choice to enable. Second, a missing KEK key
 * disables both real choices. isEnable and isDummy read the current selection back.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;

public class SJctrEditEnviromentalSetMappingDataModel extends SJctrRadioButtonGroupDataModel implements SJctrEncryptionKeyDef {
    public static final String KEY_ENABLE = "COM_ENABLE";
    public static final String KEY_DISABLE = "COM_DISABLE";
    public static final String KEY_DUMMY = "COM_DUMMY";

    public SJctrEditEnviromentalSetMappingDataModel() {

        super();

        add(KEY_ENABLE, "ENABLE");
        add(KEY_DISABLE, "DISABLE");
        initListener();
    }

    //////////////////////////////////////////////////////////////////////////////////
    /////// リスナー
    //////////////////////////////////////////////////////////////////////////////////
    private void initListener() {

        addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Events whose isSelect() is false send nothing.
                if (event.isSelect()) {

                    fireMessageEvent(SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_MAPPING);

                }

            }
        });
    }
    /*--------------------------------------------------*/
    /** データセット									*/
    /*--------------------------------------------------*/
    public void refData(SJctrConfiguration data,
            int policyInfo) {

        setEnableListener(false);
        // The first refresh adds the entries again with guidance labels and a blank dummy. The
        // dummy's enabled state is set only in the policy branch below.
        if (getSelect() == null) {
            add(KEY_ENABLE, getComUtility().getGuidance("ENABLE"));
            add(KEY_DISABLE, getComUtility().getGuidance("DISABLE"));
            add(KEY_DUMMY, "");

            setEnable(KEY_ENABLE, true);
            setEnable(KEY_DISABLE, true);
        }

        //------------Policy情報---0の場合、ダミーを選択-----------------------------------------------
        if (policyInfo == 0) {//0:権限なし   1:権限あり
            // Without permission the dummy is shown and all three buttons stay enabled.
            setSelect(KEY_DUMMY);
            setEnable(KEY_ENABLE, true);
            setEnable(KEY_DISABLE, true);
            setEnable(KEY_DUMMY, true);
        } else{
            // The saved enabled flag picks the entry; a protected configuration then overrides it.
            if(data.getEnabled()){
            	setSelect(KEY_ENABLE);
            }else{
            	setSelect(KEY_DISABLE);
            			}

            // Protection forces enable and disables the disable button. For example, policy 1 with
            // enabled false and protect true ends with enable selected and only enable usable.
            if (data.isProtect()) {
                setEnable(KEY_ENABLE, true);
                setEnable(KEY_DISABLE, false);

                setSelect(KEY_ENABLE);
            }
        }
        /*KEK鍵が存在しない場合 ---------------------------*/
        List encInfList = getDataController().getProxy().getCache(SJmoGetEncryptionKeyInfoMgr.class);
        // Applied after the policy logic, so without a KEK key both real choices are disabled even
        // when policy or protection enabled them; the selection itself is kept.
        if(!(SJctrEncryptionKeysUtility.isKekKey(encInfList))){
        	setEnable(KEY_ENABLE, false);
            setEnable(KEY_DISABLE, false);

        }

        setEnableListener(true);
    }

    //-----------------------------------------------------
    public boolean isEnable() {
        boolean rtn = false;
        // Both disable and dummy give false here, so isDummy is needed to tell them apart.
        if (getSelect().equals(KEY_ENABLE)) {
            rtn = true;
        } else {
            rtn = false;
        }
        return rtn;
    }

    public boolean isDummy() {
        boolean rtn = false;
        if (getSelect().equals(KEY_DUMMY))
            rtn = true;
        else rtn = false;

         return rtn;

    }

}
