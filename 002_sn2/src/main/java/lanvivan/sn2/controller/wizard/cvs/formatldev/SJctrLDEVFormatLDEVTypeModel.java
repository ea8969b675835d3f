/*
 * Fills a combo box with the format methods offered for a set of LDEVs. A quick or control-block
 * option is added only when every LDEV falls into one plain category, and the normal format is
 * always added last. Any selection change marks the model as changed.
 */
package lanvivan.sn2.controller.wizard.cvs.formatldev;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrLDEVFormatLDEVTypeModel extends SJctrComboBoxDataModel
		implements SJctrCVSMacro {
	public static final String CVS_ID = "CVS";
	
	/**
	 * Bit flags combined with OR across the LDEVs. Only a result equal to exactly BASIC or exactly
	 * EXTMF offers an extra option.
	 */
	public static final byte FMT_TYPE_BASIC	= 0x01;
	public static final byte FMT_TYPE_EXTMF	= 0x02;
	public static final byte FMT_TYPE_OTHER	= 0x04;

	public SJctrLDEVFormatLDEVTypeModel() {
		initComboBox();
	}

	/* -------------------------------------------------------
	 * function : Combobox init
	 * -------------------------------------------------------
	 */
	private void initComboBox(){
		
		/* ***************************************************
		 * Set index of combo box
		 * 0 : ComboBox init
		 * ***************************************************/
		setSelectedIndex(0);
		
		/* ***************************************************
		 * Add selection event of combo box
		 * ***************************************************/
		addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				setChangeCheck(true);
			}
		});
	}
	
	/***************************************************************************
	 * Comment		: update combo box
	 ***************************************************************************
	 */
	public void updateComboBox( ArrayList<SJctrLDEVDetail> originLdevDtlList,
								ArrayList<SJmoPgDetail> pgList) {
		byte formatType = 0;
		byte volumeFlg = 0;
		byte volumeType = -1;
		// When the parity groups are in virtual mode, the LDEVs are not examined and only the
		// normal format is offered.
		if (SJctrParityGroupUtility.checkVirtMode(pgList))
		{
			formatType = FMT_TYPE_OTHER;
		} else {
			// Example: one LDEV of type 0 and one of type 1 with flag 0x01 give 0x01 | 0x02 =
			// 0x03. That matches neither single flag, so only the normal format is listed. An
			// empty list leaves 0, with the same result.
			for(int i = 0; i < originLdevDtlList.size(); i++) {
				SJctrLDEVDetail index = originLdevDtlList.get(i);
				volumeFlg = index.getByVolumeFlag();
				volumeType = index.getByVolumeType();
				
				// ボリュームタイプ1でもVolumeFlag==0x03の場合はその他扱い
				if (index.getbPoolVol()) {
					formatType = FMT_TYPE_OTHER;
					break;
				} else if (volumeType == (byte)0) {
					formatType |= FMT_TYPE_BASIC;
				} else if ( (volumeType == (byte)1) && (volumeFlg != (byte)0x03) ){
					formatType |= FMT_TYPE_EXTMF;
				} else {
					// Later LDEVs can still OR bits onto OTHER, but the result then never equals
					// BASIC or EXTMF.
					formatType = FMT_TYPE_OTHER;
				}
			}
		}
		if ( formatType == FMT_TYPE_BASIC ) {
			addItem(getComUtility().getGuidance(CVS_ID, "QUICK_FORMAT"));
		}else if ( formatType == FMT_TYPE_EXTMF ) {
			addItem(getComUtility().getGuidance(CVS_ID, "WRITE_TO_CTRL_BLK"));
		}
		
		addItem(getComUtility().getGuidance(CVS_ID, "NORMAL_FORMAT"));
	}

	
}
