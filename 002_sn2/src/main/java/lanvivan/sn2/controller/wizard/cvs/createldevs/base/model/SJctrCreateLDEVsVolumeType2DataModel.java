/*
 * Radio group choosing between Open and Mainframe. init sets up both buttons disabled with Open
 * selected. refData enables buttons from the emulation types of parity-group details, and
 * refData_HDP does the same from pool details. Afterwards, if exactly one button is enabled, it
 * becomes the selection. Selecting a button fires CHANGE_VOLTYPE2.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorize;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;

public class SJctrCreateLDEVsVolumeType2DataModel  extends SJctrRadioButtonGroupDataModel  implements SJctrCreateLDEVsDef {

	public SJctrCreateLDEVsVolumeType2DataModel() {
		
		// The constructor registers both keys with fixed labels. init later calls add again with
		// guidance text.
		add( "COM_OPN_BTN", "OPEN" );
		add( "COM_MF_BTN" , "MAINFRAME" );

		
		initListener();
	
	}
	
	public void init() {
		// Setup runs only while nothing is selected. Once a selection exists, init does nothing,
		// and enable flags set by earlier refData calls carry over.
		if (this.getSelect() == null) {
			add( "COM_OPN_BTN", getComUtility().getGuidance("OPEN") );
			add( "COM_MF_BTN" , getComUtility().getGuidance("MAINFRAME") );

			setEnable( "COM_OPN_BTN" , false );
			setEnable( "COM_MF_BTN" , false );

			setSelect( "COM_OPN_BTN" );
		}
	}
	

	public void refData(List<SJctrPGDetail> pgDetailList) {
		
		super.setEnableListener(false);

		init();

		// Both dc and aut need the data controller to be an SJctrCreateLDEVsBaseDC.
		SJctrCreateLDEVsBaseDC dc = (SJctrCreateLDEVsBaseDC)getDataController();

		SJctrCreateLDEVsAuthorize aut = ((SJctrCreateLDEVsBaseDC)getDataController()).getAuthorize();
		
		if( pgDetailList == null || pgDetailList.size() == 0 ) {

	  		//データテーブルが空の場合はOpenを選択する
			setSelect( "COM_OPN_BTN" );
			
		} else {
			
			boolean bRet = false;
			
			for( SJctrPGDetail selectPgDetail : pgDetailList ) {
				
				// Only groups with free data count in this pass. Each such group enables Open if
				// its base emulation name isOpen, and otherwise enables Mainframe.
				if (selectPgDetail.getAllFreeData().size() > 0) {
					
					bRet = true;
					
						String strEmulation = dc.getCVSUty().getEmulationTypeName(selectPgDetail.getBaseEmulationType());
					
						if (dc.getCVSUty().isOpen(strEmulation)) {
							setEnable( "COM_OPN_BTN" , true );
						}
						
						else {
							setEnable( "COM_MF_BTN" , true );
						}
				}
			}
			
			//空きデータが存在しない場合
			if(bRet == false) {
				
				//空きデータが存在しない場合、BaseのエミュレーションタイプでOpen/MFを判定する
				for( SJctrPGDetail selectPgDetail : pgDetailList ) {
					
					// This fallback runs when no group has free data, and then every group's base
					// emulation decides which buttons are enabled.
					bRet = true;
					
					String strEmulation = dc.getCVSUty().getEmulationTypeName(selectPgDetail.getBaseEmulationType());
				
					if (dc.getCVSUty().isOpen(strEmulation)) {
						setEnable( "COM_OPN_BTN" , true );
					}
					else {
						setEnable( "COM_MF_BTN" , true );
					}
					
				}
				
			}
		}
		
		// COM_VOLTYPE1 must be registered and initialized before this runs. Unless its code is 1
		// (E), a failed chkOVM turns Open off and a failed chkVll turns Mainframe off, overriding
		// the enables above.
		SJctrCreateLDEVsVolumeType1DataModel dataModel = (SJctrCreateLDEVsVolumeType1DataModel) dc.getDataObjectModel( "COM_VOLTYPE1"  );
		// 1 = EXTERNAL
		if (dataModel.getbyVolType() != 1 ) {
			
			if (!aut.chkOVM()) setEnable( "COM_OPN_BTN" , false );
			if (!aut.chkVll()) setEnable( "COM_MF_BTN" , false );

		}
		
		// With exactly one button enabled, that button is selected. With both or neither enabled,
		// the existing selection stays.
		if( isEnable( "COM_OPN_BTN" ) && !isEnable( "COM_MF_BTN" )) {
			setSelect( "COM_OPN_BTN");
		} else if( !isEnable( "COM_OPN_BTN" ) && isEnable( "COM_MF_BTN" )) {
			setSelect( "COM_MF_BTN");
		}
		
		super.setEnableListener(true);		
	}
	
	/**
	 * This changes both buttons together and leaves the selection unchanged.
	 */
	public void setAllEnable( boolean bFlg ) {
		setEnable( "COM_OPN_BTN" , bFlg );
		setEnable( "COM_MF_BTN" , bFlg );
	}

	


	private void initListener() {
		SJctrItemSelectListener listener;
		
		listener = new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {

				if( event.isSelect() ) {	
					
					fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_VOLTYPE2);	
					
				}
			}
		};	
		
		addItemSelectListener(listener);
		
	}	
	
	/**
	 * Pool variant of refData. It reads isOpen straight from each pool and applies no
	 * authorization checks.
	 */
	public void refData_HDP( List<SJctrPoolDetail> PoolDetail ) {
		
		super.setEnableListener(false);

		init();
		
		// An empty or null list only selects Open, and the enable flags stay as they were.
		if( PoolDetail == null || PoolDetail.size() == 0 ) {

			setSelect( "COM_OPN_BTN" );

		} else {
			
			for( SJctrPoolDetail pDetail : PoolDetail ) {

				if (pDetail.isOpen()) {
					setEnable( "COM_OPN_BTN" , true );
				}
				
				else {
					setEnable( "COM_MF_BTN" , true );
				}
				
			}

			// The same single-enabled-button rule as in refData applies here.
			if( isEnable( "COM_OPN_BTN" ) && !isEnable( "COM_MF_BTN" )) {
				setSelect( "COM_OPN_BTN");
			} else if( !isEnable( "COM_OPN_BTN" ) && isEnable( "COM_MF_BTN" )) {
				setSelect( "COM_MF_BTN");
			}
		}

		super.setEnableListener(true);		

	}
}
