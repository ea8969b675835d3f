/*
 * Combo-box model for the first volume-type choice, with items keyed B, E, T, S and A. The
 * constructor stores the parent screen's display ID and a type code. initDataModel uses both to
 * pick which keys to add, selects the first one, and then runs the authorization checks. Selecting
 * an item fires CHANGE_VOLTYPE1. getbyVolType turns the selected key into the byte code that the
 * volume-type-2 model reads.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorize;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.forcibly.createldevs.base.SJctrForciblyCreateLDEVsBaseDC;

public class SJctrCreateLDEVsVolumeType1DataModel extends SJctrComboBoxDataModel implements SJctrCreateLDEVsDef {
	
	/**
	 * This is the parent screen ID that picks the switch branch in initDataModel.
	 */
	private int iDispID = 0 ;
	
	/**
	 * This is a type code that narrows the items within some branches; the values 1 to 4 are
	 * tested.
	 */
	private int iType =0;
	
	/////////////////////////////////
	//	SJctrComboBoxDataModel引数付きコンストラクタ
	//	引数として親画面のdispIDを渡す
	/////////////////////////////////
	public SJctrCreateLDEVsVolumeType1DataModel( int idisp, int iType ) {
		
		iDispID = idisp ;
		
		this.iType = iType;
		
		initListener();
		
	}
	
	private void initListener() {
		SJctrItemSelectListener listener;
		
		listener = new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {

				// Only selection events send CHANGE_VOLTYPE1; deselection events are ignored.
				if( event.isSelect() ) {	
					
					fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_VOLTYPE1);	
					
				}
			}
		};	
		
		addItemSelectListener(listener);		
	
	}
	

	
	public void initDataModel() {	
		
		// Items are added with listening off, and it is turned back on at the end.
		super.setEnableListener(false);
		
		// 親画面のdispIDに応じて選択可能なボリュームタイプを設定する
		switch (iDispID) {
		
		// Type 3 gives only B, type 4 gives only E, and any other type gives B then E.
		case 0x0501:
		case 0x0502:
			
			if (iType ==3) {
				addItem("B", getComUtility().getGuidance("BASIC") );
			} else if(iType == 4) {
				addItem("E", getComUtility().getGuidance("EXTERNAL") );
			} else {
				addItem("B", getComUtility().getGuidance("BASIC") );
				addItem("E", getComUtility().getGuidance("EXTERNAL") );
			}

			setSelectedIndex(0);
			break;
			
			
		// Type 3 gives only B and type 4 gives only E. Any other type adds nothing here, and
		// setSelectedIndex(0) is then called on an empty list.
		case 0x0503:
		case 0x1011101:
			
			if (iType ==3) {
				addItem("B", getComUtility().getGuidance("BASIC") );
			} else if(iType == 4) {
				addItem("E", getComUtility().getGuidance("EXTERNAL") );
			}

			setSelectedIndex(0);
			break;
			
		// This branch ignores iType and always offers B then E.
		case 0x0605:
			addItem("B", getComUtility().getGuidance("BASIC") );
			addItem("E", getComUtility().getGuidance("EXTERNAL") );
			setSelectedIndex(0);
			break;
			
			
		case 0x0901:
		case 0x0903:
		case 0x1003201:
			// Type 2 gives only T, type 1 gives only S, and any other type gives T then S.
			if ( iType == 2 ) 
			{
				addItem("T", getComUtility().getGuidance("THP") );
			}
			
			else if(iType == 1) {
				addItem("S", getComUtility().getGuidance("SS-VVOL") );
			}
			else {
				addItem("T", getComUtility().getGuidance("THP") );
				addItem("S", getComUtility().getGuidance("SS-VVOL") );
			}
			setSelectedIndex(0);
			
			break;
			
		case 0x1004:
			// This branch ignores iType and always offers E only.
			addItem("E", getComUtility().getGuidance("EXTERNAL") );

			setSelectedIndex(0);
			break;
			

			
		default:
			// The test compares the exact class, so a subclass of the forcibly controller takes
			// the else branch. The forcibly controller gets B and E; any other controller gets all
			// five keys in the order B, T, E, S, A.
			if (getDataController().getClass() == SJctrForciblyCreateLDEVsBaseDC.class) {
				addItem("B", getComUtility().getGuidance("BASIC") );
				addItem("E", getComUtility().getGuidance("EXTERNAL") );
			} else {
				addItem("B", getComUtility().getGuidance("BASIC") );
				addItem("T", getComUtility().getGuidance("THP") );

				addItem("E", getComUtility().getGuidance("EXTERNAL") );
				addItem("S", getComUtility().getGuidance("SS-VVOL") );
				
				addItem("A", getComUtility().getGuidance("ALU") );
			}

			setSelectedIndex(0);
			
			break;
			
		}
		
		// This must run after the items are added, because each check receives the item returned
		// by getItem.
		chkAuthorize();
		
		super.setEnableListener(true);
			
	}
	
	/**
	 * The data controller must be an SJctrCreateLDEVsBaseDC. All five keys are checked even when
	 * initDataModel added fewer, so the checks also see what getItem returns for keys that were
	 * not added.
	 */
	private void chkAuthorize() {
		
		SJctrCreateLDEVsAuthorize aut = ((SJctrCreateLDEVsBaseDC) getDataController()).getAuthorize();

		aut.chkPP("B", getItem("B"));
		aut.chkPP("E", getItem("E"));
		aut.chkPP("T", getItem("T"));
		aut.chkPP("S", getItem("S"));
		aut.chkPP("A", getItem("A"));

		aut.chkResource("B", getItem("B"));
		aut.chkResource("E", getItem("E"));
		aut.chkResource("T", getItem("T"));
		aut.chkResource("S", getItem("S"));
		aut.chkResource("A", getItem("A"));

	}
	

	/**
	 * The mapping is B→0, E→1, S→2, T→3, A→5. Any other key gives 0, the same as B. For example,
	 * selecting T returns 3. getSelection must be non-null.
	 */
	public byte getbyVolType () {
		
		byte rtn = 0;
		String strVolType1 = getSelection();
		
		if( strVolType1.equals("B") ) {
			rtn = 0;
		} else if ( strVolType1.equals("E") ) { 
			rtn = 1 ;
		} else if ( strVolType1.equals("S") ) { 
			rtn = 2 ;
		} else if ( strVolType1.equals("T") ) { 
			rtn = 3 ;
		} else if ( strVolType1.equals("A") ) { 
			rtn = 5 ;
		}

		return rtn;
	}
}
