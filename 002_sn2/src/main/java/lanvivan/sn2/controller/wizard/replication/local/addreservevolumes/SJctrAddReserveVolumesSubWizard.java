/*
 * Builds the confirmation data for the add-reserve-volumes wizard. It takes the first cached
 * SJctrAddReserveVolumesConfirmData from the wizard window's proxy and sorts its selected LDEVs
 * into a mainframe list and an open list, recording which kinds were present. It then hands the
 * resulting SJctrAddReserveVolumesAC to the wizard. CONFIRM_DC serves both as the confirm class
 * and as the key for the related display data the AC is registered with.
 */
package lanvivan.sn2.controller.wizard.replication.local.addreservevolumes;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;


public class SJctrAddReserveVolumesSubWizard extends SJctrSubWizard {

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrAddReserveVolumesAC ac = new SJctrAddReserveVolumesAC();

		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(SJctrAddReserveVolumesConfirmData.class);
		
		// With no cached confirm data the method returns before any AC is added, so the wizard
		// gets no confirm entry.
		if ( null == confirmDataList || 0 == confirmDataList.size() ) {
			return;
		}

		SJctrAddReserveVolumesConfirmData confirmData = (SJctrAddReserveVolumesConfirmData)confirmDataList.get(0);
		
		List<SJmoLdevDetail> siList=new  ArrayList<SJmoLdevDetail>();
		List<SJmoLdevDetail> simfList= new  ArrayList<SJmoLdevDetail>();

		// 1: open volumes only, 2: mainframe volumes only, 3: both
		int ApplyStatusflg = 0 ;
		for( SJmoLdevDetail selectedVol : confirmData.getLDEVsInfo() ) {
			
			// The mainframe test runs first, so a volume that passes both checks lands only in
			// simfList. Example: an open volume followed by a mainframe one moves the flag from 0
			// to 1 to 3.
			if( SJctrLdevUtility.isMFVolume( selectedVol ) ){
				simfList.add(selectedVol) ;
				if( ApplyStatusflg == 0 )
				{
					ApplyStatusflg = 2 ;
				} else if( ApplyStatusflg == 1 )
				{
					ApplyStatusflg = 3 ;				
				}
			} else if(SJctrLdevUtility.isOpenVolume( selectedVol ) ){
				siList.add(selectedVol) ;
				if( ApplyStatusflg == 0 )
				{
					ApplyStatusflg = 1 ;
				} else if( ApplyStatusflg == 2 )
				{
					ApplyStatusflg = 3 ;				
				}
			}
			else	{
				// A volume of neither kind stops the whole build: it is logged and an SJcException
				// is thrown, so no partial AC is added.
				dc.getLogUty().putlog("constructConfirmData", "Unexpected volume");
				SJctrError err = new SJctrError(209, 22, 107002);

				SJcException exp=err.createException();
				throw exp;
			}			
		}

		// An empty LDEV list leaves the flag at 0 with both lists empty, and the AC is still
		// added.
		ac.setApplyStatus(ApplyStatusflg) ;
		
		ac.setApplyDataSI(siList) ;		
		ac.setApplyDataSIMF(simfList);	
		wizard.addConfirmData(ac, related);
		
	}
	
	@Override
	public Class<?>[] getClassList() {
		Class<?> clsList[] = {
				SJctrAddReserveVolumesDC.class
		};
		
		return clsList;
	}
	
	public static final String TITLE = "ADD_RESERVE_VOLS";
	
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", SJctrAddReserveVolumesSubWizard.TITLE);
	}
	
	private static final Class<?> CONFIRM_DC = SJctrAddReserveVolumesConfirmDC.class;

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
	
}
