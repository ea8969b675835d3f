/*
 * Groups the wizard's pool-selection controls as child data models under three keys: a two-option
 * pool-type radio group, the selected-pool model and the pool-select button model. The constructor
 * builds and registers all three, then listens to the radio group so that choosing a type fires
 * the CHANGE_VOLTYPE2 message for the wizard to handle. isPbTSMRadioBtn reads the radio group's
 * current choice. refData passes pool data to the selected-pool child and marks it dirty.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

/**
 * HDP ボリュームを作るプールの選択部品(プール種別のラジオボタン、選択したプール、プール選択ボタン)。<br>
 * プール種別は "COM_DP_BTN"(Dynamic Provisioning)と "COM_TSM_BTN"(Dynamic Tiering)です。
 */
public class SJctrCreateLDEVsPoolModel extends SJctrSimpleDataModel implements SJctrCreateLDEVsDef {

	private static final long serialVersionUID = 1L;

	/** プール種別のラジオボタン */
	public static final String KEY_POOLTYPE = "COM_POOLTYPE";
	/** Dynamic Provisioning */
	public static final String KEY_DP_BTN = "COM_DP_BTN";
	/** Dynamic Tiering */
	public static final String KEY_TSM_BTN = "COM_TSM_BTN";
	/** 選択したプール */
	public static final String KEY_SELPOOL = "COM_SELPOOL";
	/** プール選択ボタン */
	public static final String KEY_SELPOOL_BTN = "COM_SELPOOL_BTN";

	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsPoolModel() {
		SJctrRadioButtonGroupDataModel poolType = new SJctrRadioButtonGroupDataModel();
		poolType.add(KEY_DP_BTN);
		poolType.add(KEY_TSM_BTN);
		// The default is Dynamic Provisioning, so isPbTSMRadioBtn returns false until the user
		// picks the other button.
		poolType.setSelect(KEY_DP_BTN);
		addDataModel(KEY_POOLTYPE, poolType);
		addDataModel(KEY_SELPOOL, new SJctrCreateLDEVsSelPoolModel());
		addDataModel(KEY_SELPOOL_BTN, new SJctrCreateLDEVsSelectPoolButtonModel());
		// The listener is added after the default has been selected, so that initial setSelect
		// cannot reach this listener or send a message from inside the constructor.
		poolType.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Events whose isSelect is false are ignored, so only the newly chosen button
				// triggers the message.
				if (event.isSelect()) {
					// プール種別を変えたら、選択したプールを選び直す
					fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_VOLTYPE2);
				}
			}
		});
	}

	/**
	 * Dynamic Tiering のプールを選ぶか。
	 */
	public boolean isPbTSMRadioBtn() {
		SJctrRadioButtonGroupDataModel poolType = (SJctrRadioButtonGroupDataModel) getDataModel(KEY_POOLTYPE);
		return KEY_TSM_BTN.equals(poolType.getSelect());
	}

	/**
	 * 選択したプールの表示を更新します。
	 * @param poolDetail プール詳細
	 * @param poolIndexList 選択したプール
	 */
	@SuppressWarnings("rawtypes")
	public void refData(List poolDetail, List poolIndexList) {
		SJctrCreateLDEVsSelPoolModel selPool = (SJctrCreateLDEVsSelPoolModel) getDataModel(KEY_SELPOOL);
		selPool.refData(poolDetail, poolIndexList);
		// Every part of the child is flagged dirty so the refreshed pool values are picked up on
		// the next update.
		selPool.setDirtyAll();
	}
}
