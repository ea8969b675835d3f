/*
 * Manages a two-button ENABLE/DISABLE radio group and decides which buttons are usable from the
 * pool or parity group details passed in. The constructor adds both buttons, selects DISABLE and
 * registers a listener that sends CHANGE_DM when a button becomes selected. refData and refDataEx
 * rebuild that state with the listener switched off: each starts with both buttons disabled and
 * DISABLE selected, then, only when bOpen is true, builds a two-bit mask from the details and
 * enables buttons by it. isDM reads the outcome back as a boolean.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public class SJctrCreateLDEVsDmDataModel
	extends SJctrRadioButtonGroupDataModel
	implements SJctrCreateLDEVsDef {

	//============================================================================================
	// 定数
	//============================================================================================
	public static final String			KEY_DM_ENA_BTN					= "COM_ENABLE";		// 有効ボタン
	public static final String			KEY_DM_DIS_BTN					= "COM_DISABLE";	// 無効ボタン

	//============================================================================================
	// パブリック
	//============================================================================================
	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsDmDataModel() {
		// The labels here are plain text; refData and refDataEx add the same keys again with
		// guidance text as labels.
		add(KEY_DM_ENA_BTN, "ENABLE");
		add(KEY_DM_DIS_BTN, "DISABLE");
		setSelect(KEY_DM_DIS_BTN);

		addItemSelectListener(
			new SJctrItemSelectListener() {
				@SuppressWarnings("unchecked")
				@Override
				public void selectChanged(SJctrItemSelectEvent event) {
					// Events with isSelect() false are ignored, so only the button that becomes
					// selected sends CHANGE_DM.
					if (event.isSelect()) {
						fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_DM);
					}
				}
			}
		);
	}

	/**
	 * プール情報をセットします。
	 *
	 * @param PoolDetail プール詳細のリスト
	 * @param PoolIndexList 選択済みプールのリスト
	 * @param bOpen OPENボリュームかどうか
	 */
	public void refData(@SuppressWarnings("rawtypes") List PoolDetail, @SuppressWarnings("rawtypes") List PoolIndexList, boolean bOpen) {
		// The listener stays off until the end of the method, so the many setSelect calls below
		// send no CHANGE_DM message to the controller.
		super.setEnableListener(false);

		add(KEY_DM_ENA_BTN, getComUtility().getGuidance("ENABLE"));
		add(KEY_DM_DIS_BTN, getComUtility().getGuidance("DISABLE"));
		// Reset state used as is when bOpen is false: both buttons disabled and DISABLE selected.
		setEnable(KEY_DM_ENA_BTN, false);
		setEnable(KEY_DM_DIS_BTN, false);
		setSelect(KEY_DM_DIS_BTN);

		if (!bOpen) {
			// OPENボリューム以外の場合ノータッチ
		} else {

			int iKind = 0;

            for (int i = 0; i < PoolDetail.size(); i++) {
            	SJctrPoolDetail pool = (SJctrPoolDetail)PoolDetail.get(i);

            	if (pool.isDmAttri()) {
            		// Bit 0 marks that some pool has the DM attribute, bit 1 that some pool lacks
            		// it. Example: one DM pool and one non-DM pool give 0x01 | 0x02 = 0x03, so
            		// both buttons are enabled; an empty list leaves 0 and the default branch.
            		iKind |= 0x01;
            	} else {
            		iKind |= 0x02;
            	}
            }

            //
			// iKind
			// 00 ・・・ 対象なし
			// 01 ・・・ enable
			// 10 ・・・ disable
			// 11 ・・・ enable & disable
			//

            switch (iKind) {
            case 0x01:
        		setEnable(KEY_DM_ENA_BTN, true);
        		setEnable(KEY_DM_DIS_BTN, false);
        		setSelect(KEY_DM_ENA_BTN);
            	break;

            case 0x02:
        		setEnable(KEY_DM_ENA_BTN, false);
        		setEnable(KEY_DM_DIS_BTN, true);
        		setSelect(KEY_DM_DIS_BTN);
            	break;

            // With both kinds present both buttons are usable, and DISABLE is chosen unless the
            // first selected pool below is a DM pool.
            case 0x03:
        		setEnable(KEY_DM_ENA_BTN, true);
        		setEnable(KEY_DM_DIS_BTN, true);
        		setSelect(KEY_DM_DIS_BTN);
            	break;

            default:
        		setEnable(KEY_DM_ENA_BTN, false);
        		setEnable(KEY_DM_DIS_BTN, false);
        		setSelect(KEY_DM_DIS_BTN);
            	break;

            }

            // poolIndexList.get(0)を参照
            if( PoolIndexList != null && PoolIndexList.size() > 0 ){
            	SJmoPoolIndex poolIndex = (SJmoPoolIndex) PoolIndexList.get(0);

            	// binarySearch needs PoolDetail sorted in an order that the SJmoPoolIndex key can
            	// be compared against; a negative index skips the override and keeps the selection
            	// set by the switch.
            	int index = Collections.binarySearch( PoolDetail, poolIndex );
            	if( index >= 0 ){
            		SJctrPoolDetail poolDetail = (SJctrPoolDetail) PoolDetail.get(index);
            		// Selecting ENABLE here cannot hit a disabled button: a DM pool found in the
            		// list has already set bit 0, which enables ENABLE in cases 0x01 and 0x03.
            		if( poolDetail.isDmAttri() ){
            			setSelect(KEY_DM_ENA_BTN);
            		}
            	}
            }
		}

		// Listener is switched back on only after the final selection is in place.
		super.setEnableListener(true);
	}

	public void refDataEx(@SuppressWarnings("rawtypes") List pgDetail, @SuppressWarnings("rawtypes") List freeList, boolean bOpen) {
		super.setEnableListener(false);

		add(KEY_DM_ENA_BTN, getComUtility().getGuidance("ENABLE"));
		add(KEY_DM_DIS_BTN, getComUtility().getGuidance("DISABLE"));
		setEnable(KEY_DM_ENA_BTN, false);
		setEnable(KEY_DM_DIS_BTN, false);
		setSelect(KEY_DM_DIS_BTN);

		if (!bOpen) {
			// OPENボリューム以外の場合ノータッチ
		} else {
			int iKind = 0;

            for (int i = 0; i < pgDetail.size(); i++) {
            	SJctrPGDetail pg = (SJctrPGDetail)pgDetail.get(i);

            	// Unlike refData, a parity group counts only if it has at least one free data
            	// entry; for example a DM group with no free entries adds no bit, so a list made
            	// only of such groups leaves iKind at 0 and both buttons disabled.
            	if (pg.getAllFreeData().size() > 0){
                	if (pg.isDmAttri()) {
                		iKind |= 0x01;
                	} else {
                		iKind |= 0x02;
                	}
            	}
            }

            //
			// iKind
			// 00 ・・・ 対象なし
			// 01 ・・・ enable
			// 10 ・・・ disable
			// 11 ・・・ enable & disable
			//

            switch (iKind) {
            case 0x01:
        		setEnable(KEY_DM_ENA_BTN, true);
        		setEnable(KEY_DM_DIS_BTN, false);
        		setSelect(KEY_DM_ENA_BTN);
            	break;

            case 0x02:
        		setEnable(KEY_DM_ENA_BTN, false);
        		setEnable(KEY_DM_DIS_BTN, true);
        		setSelect(KEY_DM_DIS_BTN);
            	break;

            case 0x03:
        		setEnable(KEY_DM_ENA_BTN, true);
        		setEnable(KEY_DM_DIS_BTN, true);
        		setSelect(KEY_DM_DIS_BTN);
            	break;

            default:
        		setEnable(KEY_DM_ENA_BTN, false);
        		setEnable(KEY_DM_DIS_BTN, false);
        		setSelect(KEY_DM_DIS_BTN);
            	break;
            }
		}

		super.setEnableListener(true);
	}

	/**
	 * 有効無効の選択状態を判定します。
	 * @return true:有効、false:無効
	 */
	public boolean isDM(){
		boolean rtn = false;
		// True only when the ENABLE key is the selected one; a disabled but selected button still
		// counts by its key.
		if (getSelect().equals(KEY_DM_ENA_BTN)) {
			rtn = true;
		}
		return rtn;
	}
}
