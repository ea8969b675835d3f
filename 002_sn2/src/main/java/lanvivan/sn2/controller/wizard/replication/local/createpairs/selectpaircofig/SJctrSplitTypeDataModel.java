/*
 * Fills a split-type combo box for the create-pair settings step and reports the user's choice to
 * the wizard. makeDataModel builds the four possible items, each pairing a key with a guidance
 * label. refSpritType later rebuilds the visible list from those items based on copy type, the two
 * volume flags and the user's role. The item fields stay null until makeDataModel runs, so
 * refSpritType depends on it having been called first.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import java.util.HashMap;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrSplitTypeDataModel extends SJctrComboBoxDataModel{

	private HashMap<String, Object> ITEM_NON_SPLIT 		 	= null;
	private HashMap<String, Object> ITEM_QUICK_SPLIT 		= null;
	private HashMap<String, Object> ITEM_STEADY_SPLIT 	= null;
	private HashMap<String, Object> ITEM_MIGRATION 		= null;
	private SJctrItemSelectListener itemSelectListener = null;


//**************************************************
//	makeDataModel
//**************************************************
	@Override
	public void makeDataModel() {
		super.makeDataModel();
		final SJctrComUtility comUtil = getComUtility();
		ITEM_NON_SPLIT 		= this.createItem("NON_SPLIT", comUtil.getGuidance("NON_SPLIT"));
		ITEM_QUICK_SPLIT 	= this.createItem("QUICK_SPLIT", comUtil.getGuidance("QUICK_SPLIT"));
		// The steady-split item is stored under the key NORMAL_SPLIT while its label comes from
		// the STEADY_SPLIT guidance entry, so lookups by key must use NORMAL_SPLIT.
		ITEM_STEADY_SPLIT 	= this.createItem("NORMAL_SPLIT", comUtil.getGuidance("STEADY_SPLIT"));
		ITEM_MIGRATION 	= this.createItem("MIGRATION", comUtil.getGuidance("MIGRATION"));
	}

//**************************************************
//	refSpritType
//**************************************************
	public void refSpritType(final int cpType, final boolean bUseNormalVol, final boolean bUseFiconUVMVol){
		this.clearSelection();
		this.removeAllItems();
		// Only copy types 0 and 1 offer a split choice; any other type leaves the emptied list
		// disabled.
		if (cpType!=1 && cpType!=0) {
			this.setEnable(false);
		} else {
			this.setEnable(true);
			if (bUseNormalVol) {
				final SJcRoleResourceContainer roleRscContainer = this.getDataController().getOwner().getAuthorizeContainer().getRoleResourceContainer();
				this.addItem(ITEM_NON_SPLIT);
				// checkAuthority(102) gates the two split variants; without it bUseNormalVol
				// yields Non Split alone. Migration is added independently whenever
				// bUseFiconUVMVol is true.
				if (roleRscContainer.checkAuthority(102)){
					this.addItem(ITEM_QUICK_SPLIT);
					this.addItem(ITEM_STEADY_SPLIT);
				} else {
					// 何もしない（Non Split のみ設定）
				}
			}
			if (bUseFiconUVMVol) {
				this.addItem(ITEM_MIGRATION);
			}
			this.setSelectedIndex(0);
		}
	}


//**************************************************
//	ItemListener
//**************************************************
	public void initListener(){
		// The null check keeps repeated calls from registering a second listener.
		if (itemSelectListener==null){
			itemSelectListener = new SJctrItemSelectListener() {
				@Override
				public void selectChanged(final SJctrItemSelectEvent<?> event) {
					// Only selection events raise CHG_SPLITTYPE; deselection events are ignored.
					if (event.isSelect()){
						fireMessageEvent(SJctrSelectPairConfigDC.CREATEPAIR_MSG.CHG_SPLITTYPE);
					}
				}
			};
			addItemSelectListener(itemSelectListener);		// ItemListenerを追加
		}
	}



}
